/*
 * Holds one devotee's name, city and mobile number together with an integer count. All four are
 * set by the constructor and can be changed through setters.
 */
package com.gardania.arakattalai.pojo;

public class PanchatcharamUsers {
    /**
     * The fields have no access modifier, so classes in the same package can read and write them
     * directly as well as through the accessors.
     */
    String devotee;
    String devoteeCity;
    /**
     * The mobile number is kept as a String, so leading zeros or a plus sign are preserved as
     * given.
     */
    String devoteeMobile;
    /**
     * The count is a primitive int, so unlike the string fields it can never hold null.
     */
    int panchatcharam_count;

    public PanchatcharamUsers(String devotee, String devoteeCity, String devoteeMobile, int panchatcharam_count) {
        this.devotee = devotee;
        this.devoteeCity = devoteeCity;
        this.devoteeMobile = devoteeMobile;
        this.panchatcharam_count = panchatcharam_count;
    }

    public String getDevotee() {
        return devotee;
    }

    public void setDevotee(String devotee) {
        this.devotee = devotee;
    }

    public String getDevoteeCity() {
        return devoteeCity;
    }

    public void setDevoteeCity(String devoteeCity) {
        this.devoteeCity = devoteeCity;
    }

    public String getDevoteeMobile() {
        return devoteeMobile;
    }

    public void setDevoteeMobile(String devoteeMobile) {
        this.devoteeMobile = devoteeMobile;
    }

    public int getPanchatcharam_count() {
        return panchatcharam_count;
    }

    public void setPanchatcharam_count(int panchatcharam_count) {
        this.panchatcharam_count = panchatcharam_count;
    }
}
