/*
 * Describes one service by an integer id and three strings: a name, a second name and a table
 * value. All are set in the constructor and can be replaced through setters.
 */
package com.gardania.arakattalai.pojo;

public class Service {
    /**
     * The field is a boxed Integer, but the constructor, getter and setter all use int, so values
     * are auto-boxed on the way in and unboxed on the way out. Because the constructor always
     * assigns it, it is never null through this class.
     */
    private Integer id;
    private String service_name;
    private String service_tname;
    private String service_table;

    public Service(int id, String service_name, String service_tname, String service_table) {
        this.id = id;
        this.service_name = service_name;
        this.service_tname = service_tname;
        this.service_table = service_table;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_tname() {
        return service_tname;
    }

    public void setService_tname(String service_tname) {
        this.service_tname = service_tname;
    }

    public String getService_table() {
        return service_table;
    }

    public void setService_table(String service_table) {
        this.service_table = service_table;
    }
}
