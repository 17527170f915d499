// Stand-in (stubs/) for the ad-measurement (Open Measurement) SDK's reference to a measured WebView,
// as JsWebView builds it; it keeps the view weakly, so a closed page can be collected.
package app.web.bridge;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewBridge extends WeakReference<WebView> {
    public WebViewBridge(WebView webView) {
        super(webView);
    }
}
