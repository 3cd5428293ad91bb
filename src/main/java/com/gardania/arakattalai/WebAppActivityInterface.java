package com.gardania.arakattalai;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The bridge that pages shown in the app's WebViews reach as window.Android. The invoice page calls
 * none of its methods, so it has none yet.
 */
public class WebAppActivityInterface {

    public WebAppActivityInterface(Activity activity, WebView webView) {
    }
}
