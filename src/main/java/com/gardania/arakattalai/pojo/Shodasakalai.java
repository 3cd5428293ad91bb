/*
 * Holds one shodasakalai entry: a location with its link, an is_pournami int, start and end date
 * and time, a second ap_end date and time, status, description and gallery list. All are stored as
 * passed to the constructor and returned unchanged by getters.
 */
package com.gardania.arakattalai.pojo;

import java.util.List;

public class Shodasakalai {
    private String location;
    private String location_link;
    /**
     * An int rather than a boolean; the class keeps whatever number it is given and gives it no
     * meaning of its own.
     */
    private int is_pournami;
    private String start_date;
    private String start_time;
    private String end_date;
    private String end_time;
    /**
     * A separate end date and time from end_date and end_time; all four are plain strings, with no
     * check of their order against the start.
     */
    private String ap_end_date;
    private String ap_end_time;
    private String status;
    private String description;
    private List<Gallery> galleryList;
    /**
     * Left out of the constructor, so it starts false.
     */
    public boolean isExpanded;

    public Shodasakalai(int id, String location, String location_link, int is_pournami, String start_date,
                        String start_time, String end_date, String end_time, String ap_end_date, String ap_end_time,
                        String status, String description, List<Gallery> galleryList) {
        this.location = location;
        this.location_link = location_link;
        this.is_pournami = is_pournami;
        this.start_date = start_date;
        this.start_time = start_time;
        this.end_date = end_date;
        this.end_time = end_time;
        this.ap_end_date = ap_end_date;
        this.ap_end_time = ap_end_time;
        this.status = status;
        this.description = description;
        this.galleryList = galleryList;
    }

    public String getLocation() {
        return location;
    }

    public String getLocation_link() {
        return location_link;
    }

    public int getIs_pournami() {
        return is_pournami;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getAp_end_date() {
        return ap_end_date;
    }

    public String getAp_end_time() {
        return ap_end_time;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public List<Gallery> getGalleryList() {
        return galleryList;
    }
}
