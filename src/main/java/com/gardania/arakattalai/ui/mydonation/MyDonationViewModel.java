/*
 * Declares a ViewModel with no fields or methods of its own.
 */
package com.gardania.arakattalai.ui.mydonation;

import androidx.lifecycle.ViewModel;

public class MyDonationViewModel extends ViewModel {

}
