/*
 * Holds the name of the currently selected fragment as observable LiveData, which has no value
 * until it is first set.
 */
package com.gardania.arakattalai.ui.nayanmargal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NayanmargalViewModel extends ViewModel {

    // Track the currently selected fragment name
    private MutableLiveData<String> currentFragmentName = new MutableLiveData<>();

    public MutableLiveData<String> getCurrentFragmentName() {
        return currentFragmentName;
    }

    /**
     * setValue must run on the main thread; background callers need postValue on the object the
     * getter returns.
     */
    public void setCurrentFragmentName(String name) {
        currentFragmentName.setValue(name);
    }
}
