// Stand-in (stubs/) for the ad-measurement (Open Measurement) SDK's publisher base that JsWebView
// extends: it holds the bridge to the measured WebView.
package app.web;

import app.web.bridge.WebViewBridge;

public abstract class WebViewBase {
    public WebViewBridge webViewBridge;
}
