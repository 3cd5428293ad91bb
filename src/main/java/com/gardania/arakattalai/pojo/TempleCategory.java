/*
 * Holds one temple category as a serial number and two names. All are passed to the constructor,
 * and each can be read and replaced through its own getter and setter.
 */
package com.gardania.arakattalai.pojo;

public class TempleCategory {
    /**
     * sno is a boxed Integer, so unlike a primitive it may be null if the caller passes null.
     */
    private Integer sno;
    private String cat_name;
    private String cat_tname;

    public TempleCategory(Integer sno, String cat_name, String cat_tname) {
        this.sno = sno;
        this.cat_name = cat_name;
        this.cat_tname = cat_tname;
    }

    public Integer getSno() {
        return sno;
    }

    public void setSno(Integer sno) {
        this.sno = sno;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_tname() {
        return cat_tname;
    }

    public void setCat_tname(String cat_tname) {
        this.cat_tname = cat_tname;
    }
}
