/* Replacement for the AutoImageSlider library: the touch actions reported to an ItemsListener. */
package com.gallarex.autoimageslider.Enums;

public enum ImageActionTypes {
    DOWN, UP, MOVE
}
