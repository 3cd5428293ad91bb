/* Replacement for the AutoImageSlider library: how a slide's image fills the slider. */
package com.gallarex.autoimageslider.Enums;

public enum ImageScaleType {
    FIT
}
