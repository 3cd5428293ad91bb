/* Replacement for the AutoImageSlider library: one slide (its image address; the title is not shown). */
package com.gallarex.autoimageslider.Models;

public class ImageSlidesModel {
    private final String imageUrl;

    public ImageSlidesModel(String imageUrl, String title) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
