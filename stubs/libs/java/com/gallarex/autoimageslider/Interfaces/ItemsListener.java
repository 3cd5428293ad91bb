/* Replacement for the AutoImageSlider library: the slider's callbacks. */
package com.gallarex.autoimageslider.Interfaces;

import com.gallarex.autoimageslider.Enums.ImageActionTypes;

public interface ItemsListener {
    void onItemChanged(int position);

    void onItemClicked(int position);

    void onTouched(ImageActionTypes action, int position);
}
