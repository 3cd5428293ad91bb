/*
 * Holds one gallery entry as a video link, a media URL and an integer media type. All three are
 * set in the constructor, and each can be read and replaced through its own getter and setter.
 */
package com.gardania.arakattalai.pojo;

public class Gallery {
    private String video_link;
    private String media_url;
    /**
     * media_type is a boxed Integer, so it may be null if the caller passes null, and unboxing it
     * to int would then throw.
     */
    private Integer media_type;

    public Gallery(String video_link, String media_url, Integer media_type) {
        this.video_link = video_link;
        this.media_url = media_url;
        this.media_type = media_type;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    /**
     * These accessors keep the field's lowercase spelling, so the names are getmedia_url and
     * setmedia_url.
     */
    public String getmedia_url() {
        return media_url;
    }

    public void setmedia_url(String media_url) {
        this.media_url = media_url;
    }

    public Integer getMedia_type() {
        return media_type;
    }

    public void setMedia_type(Integer media_type) {
        this.media_type = media_type;
    }
}
