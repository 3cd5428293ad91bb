/*
 * Holds one fixed string in LiveData, set once in the constructor and exposed read-only through
 * getText for observers.
 */
package com.gardania.arakattalai.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public GalleryViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is donations fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
