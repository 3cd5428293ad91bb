package com.gardania.arakattalai.pojo;

/**
 * One book of the trust. img is an absolute address; book_link is relative to the server's image
 * path.
 */
public class Book {
    private String name;
    private String author;
    private String img;
    private String book_link;
    private String description;

    public Book(int service_id, String name, String author, String img, String book_link, String description) {
        this.name = name;
        this.author = author;
        this.img = img;
        this.book_link = book_link;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getImg() {
        return img;
    }

    public String getBook_link() {
        return book_link;
    }

    public String getDescription() {
        return description;
    }
}
