package com.gardania.arakattalai.pojo;

/**
 * One temple: an absolute image address, name, city and map link. amount and is_pradhosham are
 * used by the pradosham list; other lists pass 0.
 */
public class Temple {
    private String img;
    private String name;
    private String city;
    private String location;
    private Integer amount;
    private Integer is_pradhosham;

    public Temple(String img, String name, String city, String location, Integer amount, Integer is_pradhosham) {
        this.img = img;
        this.name = name;
        this.city = city;
        this.location = location;
        this.amount = amount;
        this.is_pradhosham = is_pradhosham;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getLocation() {
        return location;
    }

    public Integer getAmount() {
        return amount;
    }

    public Integer getIs_pradhosham() {
        return is_pradhosham;
    }
}
