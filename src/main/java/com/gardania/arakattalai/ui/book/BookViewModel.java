package com.gardania.arakattalai.ui.book;

import androidx.lifecycle.MutableLiveData;

/**
 * This class does not extend ViewModel, so it is not retained across configuration changes.
 */
public class BookViewModel {

    // Store the current fragment name in a MutableLiveData
    private MutableLiveData<String> currentFragmentName = new MutableLiveData<>();

    // Get
    public MutableLiveData<String> getCurrentFragmentName() {
        return currentFragmentName;
    }

    // Set
    public void setCurrentFragmentName(String fragmentName) {
        // setValue must run on the main thread. From background threads, use postValue.
        currentFragmentName.setValue(fragmentName);
    }
}
