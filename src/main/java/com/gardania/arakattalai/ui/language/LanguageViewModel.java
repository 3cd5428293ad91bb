/*
 * Extends ViewModel without adding any fields or methods of its own.
 */
package com.gardania.arakattalai.ui.language;

import androidx.lifecycle.ViewModel;

public class LanguageViewModel extends ViewModel {
}
