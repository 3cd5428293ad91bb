/*
 * Holds one LiveData string, set once in the constructor to a fixed text and exposed read-only
 * through getText.
 */
package com.gardania.arakattalai.ui.setting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SettingViewModel extends ViewModel {

	private final MutableLiveData<String> mText;

	public SettingViewModel() {
		mText = new MutableLiveData<>();
		mText.setValue("This is setting fragment");
	}

	public LiveData<String> getText() {
		return mText;
	}
}
