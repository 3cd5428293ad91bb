/*
 * Holds one yaathirai record: id, title with its ttitle partner, image, amount, start and end date
 * and time, day count, payment last date, days left, a join flag and status, status, description
 * and gallery list. The constructor copies every argument in without checks, and getters return
 * them unchanged.
 */
package com.gardania.arakattalai.pojo;

import java.util.List;

public class Yaathirai {
    private int id;
    private String title;
    /**
     * Kept next to title and returned by getTtitle; nothing here picks between the two.
     */
    private String ttitle;
    private String img;
    private int amount;
    private String start_date;
    private String start_time;
    private String end_date;
    private String end_time;
    /**
     * no_of_days and days_left are stored as passed, not computed from the dates, so days_left
     * does not count down as time passes.
     */
    private int no_of_days;
    private String payment_last_date;
    private int days_left;
    /**
     * The flag and join_status are independent values; nothing ties one to the other.
     */
    private boolean join_check;
    private String join_status;
    private String status;
    private String description;
    private List<Gallery> galleryList;
    /**
     * Not set by the constructor, so every instance starts false and callers toggle it directly.
     */
    public boolean isExpanded;

    public Yaathirai(int id, String title, String ttitle, String img, int amount, String start_date, String start_time,
                     String end_date, String end_time, int no_of_days, String payment_last_date, int days_left,
                     boolean join_check, String join_status, String status, String description, List<Gallery> galleryList) {
        this.id = id;
        this.title = title;
        this.ttitle = ttitle;
        this.img = img;
        this.amount = amount;
        this.start_date = start_date;
        this.start_time = start_time;
        this.end_date = end_date;
        this.end_time = end_time;
        this.no_of_days = no_of_days;
        this.payment_last_date = payment_last_date;
        this.days_left = days_left;
        this.join_check = join_check;
        this.join_status = join_status;
        this.status = status;
        this.description = description;
        this.galleryList = galleryList;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTtitle() {
        return ttitle;
    }

    public String getImg() {
        return img;
    }

    public int getAmount() {
        return amount;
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

    public int getNo_of_days() {
        return no_of_days;
    }

    public String getPayment_last_date() {
        return payment_last_date;
    }

    public int getDays_left() {
        return days_left;
    }

    public boolean getJoin_check() {
        return join_check;
    }

    public String getJoin_status() {
        return join_status;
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
