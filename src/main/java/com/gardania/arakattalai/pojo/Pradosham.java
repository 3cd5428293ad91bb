/*
 * Holds one pradosham entry, an int amount, date, status and description strings and a gallery
 * list, copied in by the constructor and read back unchanged through getters.
 */
package com.gardania.arakattalai.pojo;

import java.util.List;

public class Pradosham {
    private int amount;
    private String date;
    private String status;
    private String description;
    private List<Gallery> galleryList;
    /**
     * Never set by the constructor, so each instance starts false until a caller changes it.
     */
    public boolean isExpanded;

    public Pradosham(int id, int amount, String date, String status, String description, List<Gallery> galleryList) {
        this.amount = amount;
        this.date = date;
        this.status = status;
        this.description = description;
        this.galleryList = galleryList;
    }

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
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
