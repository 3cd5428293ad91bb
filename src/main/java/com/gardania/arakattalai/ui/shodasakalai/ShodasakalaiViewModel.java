/*
 * Holds the current fragment name as observable LiveData that starts unset; the setter uses
 * setValue, so it must be called on the main thread.
 */
package com.gardania.arakattalai.ui.shodasakalai;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShodasakalaiViewModel extends ViewModel {
    private MutableLiveData<String> currentFragmentName;
    public ShodasakalaiViewModel() {
        currentFragmentName = new MutableLiveData<>();
    }
    public MutableLiveData<String> getCurrentFragmentName() {
        return currentFragmentName;
    }
    public void setCurrentFragmentName(String name) {
        currentFragmentName.setValue(name);
    }
}
