package com.gardania.arakattalai.pojo;

/** A temple of a list; amount and is_pradhosham are set only by the Pradosham temples list. */
public class Temple {
    private String img, name, city, location;
    private int amount, is_pradhosham;

    public Temple(String img, String name, String city, String location, int amount, int is_pradhosham) {
        this.img = img;
        this.name = name;
        this.city = city;
        this.location = location;
        this.amount = amount;
        this.is_pradhosham = is_pradhosham;
    }

    public String getImg() { return img; }
    public String getName() { return name; }
    public String getCity() { return city; }
    public String getLocation() { return location; }
    public int getAmount() { return amount; }
    public int getIs_pradhosham() { return is_pradhosham; }
}
