/*
 * Keeps the current fragment name in a MutableLiveData that callers can observe; the value starts
 * unset, and the setter uses setValue, so it must run on the main thread.
 */
package com.gardania.arakattalai.ui.temple;

import androidx.lifecycle.MutableLiveData;

public class TempleViewModel {

    private MutableLiveData<String> currentFragmentName;

    public TempleViewModel() {
        currentFragmentName = new MutableLiveData<>();
    }

    public MutableLiveData<String> getCurrentFragmentName() {
        return currentFragmentName;
    }
    public void setCurrentFragmentName(String _currentFragmentName) {
        currentFragmentName.setValue(_currentFragmentName);
    }
}
