package com.gallarex.autoimageslider;

public final class R {
    private R() {
    }

    public static final class attr {

        public static int ais_indicator_style = 0x7f040035;
        public static int ais_selected_indicator = 0x7f040037;
        public static int ais_unselected_indicator = 0x7f04003d;
        public static int ais_exception_image = 0x7f040033;
        public static int ais_dots_visible = 0x7f040032;
        public static int ais_auto_sliding = 0x7f04002f;
        public static int ais_slide_delay = 0x7f040038;
        public static int ais_time_interval = 0x7f04003a;
        public static int ais_description_color = 0x7f040031;
        public static int ais_text_align = 0x7f040039;
        public static int ais_placeholder = 0x7f040036;
        public static int ais_title_color = 0x7f04003c;
        public static int ais_corner_radius = 0x7f040030;
        public static int colorPrimary = 0x7f04013a;
        public static int ais_indicator_align = 0x7f040034;
        public static int ais_title_background = 0x7f04003b;
        public static int CENTER = 0x7f040000;
        public static int LEFT = 0x7f040001;
        public static int RIGHT = 0x7f040002;

        private attr() {
        }
    }

    public static final class color {

        public static int black = 0x7f060023;
        public static int grey_font = 0x7f06007d;
        public static int light_font = 0x7f06008c;
        public static int white = 0x7f060396;
        public static int text_shadow = 0x7f060366;
        public static int text_shadow_white = 0x7f060367;

        private color() {
        }
    }

    public static final class drawable {

        public static int indicator_selected_dot = 0x7f0800e3;
        public static int indicator_selected_dash = 0x7f0800e2;
        public static int placeholder_image_failed = 0x7f080150;
        public static int indicator_unselected_dot = 0x7f0800e5;
        public static int text_background = 0x7f08016f;
        public static int indicator_unselected_dash = 0x7f0800e4;
        public static int placeholder_default_loading = 0x7f08014f;

        private drawable() {
        }
    }

    public static final class id {

        public static int ivImage = 0x7f0901a3;
        public static int pager_dots = 0x7f09025c;
        public static int tvTitle = 0x7f09034d;
        public static int llBackground = 0x7f0901bc;
        public static int tvDesc = 0x7f09034a;
        public static int view_pager = 0x7f09036d;

        private id() {
        }
    }

    public static final class layout {

        public static int item_pager = 0x7f0c0053;
        public static int layout_slider_image = 0x7f0c0055;

        private layout() {
        }
    }

    public static final class string {

        public static int app_name = 0x7f13001c;
        public static int center = 0x7f130031;
        public static int left = 0x7f13005a;
        public static int right = 0x7f13013e;
        public static int style_dash = 0x7f13015c;
        public static int style_dot = 0x7f13015d;

        private string() {
        }
    }

    public static final class styleable {
        public static int[] AutoImageSlider = {0x7f04002f, 0x7f040030, 0x7f040031,
            0x7f040032, 0x7f040033, 0x7f040034, 0x7f040035, 0x7f040036,
            0x7f040037, 0x7f040038, 0x7f040039, 0x7f04003a,
            0x7f04003b, 0x7f04003c, 0x7f04003d};
        public static int AutoImageSlider_ais_indicator_style = 6;
        public static int AutoImageSlider_ais_selected_indicator = 8;
        public static int AutoImageSlider_ais_unselected_indicator = 14;
        public static int AutoImageSlider_ais_exception_image = 4;
        public static int AutoImageSlider_ais_dots_visible = 3;
        public static int AutoImageSlider_ais_auto_sliding = 0;
        public static int AutoImageSlider_ais_slide_delay = 9;
        public static int AutoImageSlider_ais_time_interval = 11;
        public static int AutoImageSlider_ais_description_color = 2;
        public static int AutoImageSlider_ais_text_align = 10;
        public static int AutoImageSlider_ais_placeholder = 7;
        public static int AutoImageSlider_ais_title_color = 13;
        public static int AutoImageSlider_ais_corner_radius = 1;
        public static int AutoImageSlider_ais_indicator_align = 5;
        public static int AutoImageSlider_ais_title_background = 12;

        private styleable() {
        }
    }
}
