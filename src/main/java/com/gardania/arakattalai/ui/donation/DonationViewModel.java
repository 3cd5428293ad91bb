/*
 * Holds one LiveData string, set once to a fixed message in the constructor and exposed read-only
 * through getText.
 */
package com.gardania.arakattalai.ui.donation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DonationViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public DonationViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is donations fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
