/*
 * Declares an empty ViewModel for the about screen that has no state or methods of its own.
 */
package com.gardania.arakattalai.ui.about;

import androidx.lifecycle.ViewModel;

public class AboutViewModel extends ViewModel {

}
