/*
 * Holds one current-fragment name as LiveData. setValue must run on the main thread, and the
 * getter returns the mutable holder itself, so callers can also write it.
 */
package com.gardania.arakattalai.ui.project;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ProjectViewModel extends ViewModel {
    private MutableLiveData<String> currentFragmentName = new MutableLiveData<>();

    public MutableLiveData<String> getCurrentFragmentName() {
        return currentFragmentName;
    }

    public void setCurrentFragmentName(String name) {
        currentFragmentName.setValue(name);
    }
}
