/*
 * Holds one project record: an id, amount and day count, a join flag with a join status, title,
 * temple and city names each paired with a _tname form, location, image, start and end date and
 * time, status, description and a gallery list. Every value is copied in by the constructor
 * without parsing or validation and read through getters; isExpanded is the only field a caller
 * can reassign afterwards.
 */
package com.gardania.arakattalai.pojo;

import java.util.List;

public class Project {
    private int id;
    private String title;
    /**
     * temple_name and temple_tname, like the city pair, are independent strings; nothing here
     * chooses between them or checks that both are present.
     */
    private String temple_name;
    private String temple_tname;
    private String city_name;
    private String city_tname;
    private String location;
    private String img;
    private int amount;
    private String start_date;
    private String start_time;
    private String end_date;
    private String end_time;
    /**
     * Taken as given, not derived from the start and end dates, so it can disagree with them if
     * the caller passes mismatched values.
     */
    private int no_of_days;
    /**
     * The flag and join_status are stored separately with no link between them; a caller reading
     * both gets exactly what was passed.
     */
    private boolean join_check;
    private String join_status;
    private String status;
    private String description;
    private List<Gallery> galleryList;
    /**
     * Not touched by the constructor, so it starts false on every instance.
     */
    public boolean isExpanded;

    public Project(int id, String title, String ttitle, String temple_name, String temple_tname, String city_name,
                   String city_tname, String location, String img, int amount, String start_date, String start_time,
                   String end_date, String end_time, int no_of_days, boolean join_check, String join_status,
                   String status, String description, List<Gallery> galleryList) {
        this.id = id;
        this.title = title;
        this.temple_name = temple_name;
        this.temple_tname = temple_tname;
        this.city_name = city_name;
        this.city_tname = city_tname;
        this.location = location;
        this.img = img;
        this.amount = amount;
        this.start_date = start_date;
        this.start_time = start_time;
        this.end_date = end_date;
        this.end_time = end_time;
        this.no_of_days = no_of_days;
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

    public String getTemple_name() {
        return temple_name;
    }

    public String getTemple_tname() {
        return temple_tname;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_tname() {
        return city_tname;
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
