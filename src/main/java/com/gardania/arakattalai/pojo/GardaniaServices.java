/*
 * Holds one service event: temple, festival, city, place, image, amount, date, time, status,
 * description and the event's gallery. The constructor sets all of these once and only getters
 * follow, so they never change afterwards. The public isExpanded flag is the one piece of state
 * outside code can change.
 */
package com.gardania.arakattalai.pojo;

import java.util.List;

public class GardaniaServices {
    private String temple_name;
    private String festival_name;
    private String city_name;
    private String location;
    private String img;
    /**
     * An int, so the amount can only be a whole number.
     */
    private int amount;
    /**
     * Date and time are kept as strings without parsing; their format is whatever the caller
     * passes in.
     */
    private String date;
    private String time;
    private String status;
    private String description;
    /**
     * The list reference is stored as passed, so later changes the caller makes to that list show
     * through getGalleryList.
     */
    private List<Gallery> galleryList;
    /**
     * Public and mutable, unlike the other fields; it starts as false and changes only when code
     * outside the class sets it.
     */
    public boolean isExpanded;

    public GardaniaServices(int id, String temple_name, String festival_name, String city_name, String location,
                            String img, int amount, String date, String time, String status, String description,
                            List<Gallery> galleryList) {
        this.temple_name = temple_name;
        this.festival_name = festival_name;
        this.city_name = city_name;
        this.location = location;
        this.img = img;
        this.amount = amount;
        this.date = date;
        this.time = time;
        this.status = status;
        this.description = description;
        this.galleryList = galleryList;
    }

    public String getTemple_name() {
        return temple_name;
    }

    public String getFestival_name() {
        return festival_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getLocation() {
        return location;
    }

    public String getImg() {
        return img;
    }

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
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
