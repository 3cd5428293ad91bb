/*
 * Holds one item as three strings: a name, a second name and a quantity. They are set by the
 * constructor and can be changed through setters.
 */
package com.gardania.arakattalai.pojo;

public class PradoshaThings {
    String things_name;
    String things_tname;
    /**
     * The quantity is stored as text, so no numeric parsing or range check happens here, and
     * callers doing arithmetic must parse it themselves.
     */
    String things_qty;
    public PradoshaThings(String things_name, String things_tname, String things_qty) {
        this.things_name = things_name;
        this.things_tname = things_tname;
        this.things_qty = things_qty;
    }

    public String getThings_name() {
        return things_name;
    }

    public void setThings_name(String things_name) {
        this.things_name = things_name;
    }

    public String getThings_tname() {
        return things_tname;
    }

    public void setThings_tname(String things_tname) {
        this.things_tname = things_tname;
    }

    public String getThings_qty() {
        return things_qty;
    }

    public void setThings_qty(String things_qty) {
        this.things_qty = things_qty;
    }
}
