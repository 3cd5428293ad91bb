/*
 * Carries one notification's five text values: title, date, description, message and message
 * content. They are fixed at construction, because the class offers getters but no setters.
 */
package com.gardania.arakattalai.pojo;

public class NotificationItem {
    private String title;
    /**
     * The date is held as plain text, and nothing here parses or checks its format.
     */
    private String date;
    private String description;
    private String message;
    private String message_content;

    public NotificationItem(String title, String date, String description, String message, String message_content) {
        this.title = title;
        this.date = date;
        this.description = description;
        this.message = message;
        this.message_content = message_content;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_content() {
        return message_content;
    }
}
