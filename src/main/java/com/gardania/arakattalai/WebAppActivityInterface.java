package com.gardania.arakattalai;

import android.app.Activity;
import android.webkit.WebView;

/** The bridge that pages shown in the app's WebViews reach as window.Android. */
public class WebAppActivityInterface {
    private final Activity activity;
    private final WebView webView;

    public WebAppActivityInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}
