/*
 * Empty ViewModel with no state or methods of its own.
 */
package com.gardania.arakattalai.ui.schemes;

import androidx.lifecycle.ViewModel;

public class SchemesViewModel extends ViewModel {
}
