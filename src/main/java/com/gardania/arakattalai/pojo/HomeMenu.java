/*
 * Holds one home menu entry, a title, icon and color ints and a gallery list, set once by the
 * constructor and exposed only through getters, with no setters.
 */
package com.gardania.arakattalai.pojo;

import java.util.List;

public class HomeMenu {
    private String title;
    private int icon;
    private int color;
    private List<Gallery> galleries;

    public HomeMenu(String title, int icon, int color, List<Gallery> galleries) {
        this.title = title;
        this.icon = icon;
        this.color = color;
        this.galleries = galleries;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public List<Gallery> getGalleries() {
        return galleries;
    }
}
