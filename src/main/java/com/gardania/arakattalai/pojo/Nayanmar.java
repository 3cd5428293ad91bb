/*
 * Holds one nayanmar record: name, pooja day, image, start and end date and time, status,
 * description and gallery list, all kept exactly as the strings and list passed to the
 * constructor, with no parsing or checking, then read back through getters.
 */
package com.gardania.arakattalai.pojo;

import java.util.List;

public class Nayanmar {
    private String name;
    private String pooja_day;
    private String img;
    private String start_date;
    private String start_time;
    private String end_date;
    private String end_time;
    private String status;
    private String description;
    private List<Gallery> galleryList;
    /**
     * Public and not set by the constructor, so every instance starts false and callers flip it in
     * place.
     */
    public boolean isExpanded;

    public Nayanmar(int id, String name, String pooja_day, String img, String start_date, String start_time,
                    String end_date, String end_time, String status, String description, List<Gallery> galleryList) {
        this.name = name;
        this.pooja_day = pooja_day;
        this.img = img;
        this.start_date = start_date;
        this.start_time = start_time;
        this.end_date = end_date;
        this.end_time = end_time;
        this.status = status;
        this.description = description;
        // The list is kept by reference, so later changes to the caller's list show through
        // getGalleryList.
        this.galleryList = galleryList;
    }

    public String getName() {
        return name;
    }

    public String getPooja_day() {
        return pooja_day;
    }

    public String getImg() {
        return img;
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
