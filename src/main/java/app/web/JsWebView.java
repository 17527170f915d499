/*
 * WebView wrapper that turns on JavaScript for the given view when it is off, then attaches a
 * bridge built on that view. A null view skips the settings change but still gets a bridge.
 */
package app.web;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import app.web.bridge.WebViewBridge;

public final class JsWebView extends WebViewBase {
    @SuppressLint("SetJavaScriptEnabled")
    public JsWebView(WebView webView) {
        if (webView != null && !webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        this.webViewBridge = new WebViewBridge(webView);
    }
}
