/*
 * Holds one scheme option, a selected-member count, a title, a description and an int amount, set
 * once by the constructor and read through getters; changing any value means building a new
 * instance.
 */
package com.gardania.arakattalai.pojo;

public class Scheme {
    private int selectedMembers;
    private String title;
    private String description;
    private int amount;

    public Scheme(int id, int selectedMembers, String title, String description, int amount) {
        this.selectedMembers = selectedMembers;
        this.title = title;
        this.description = description;
        this.amount = amount;
    }

    public int getSelectedMembers() {
        return selectedMembers;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getAmount() {
        return amount;
    }
}
