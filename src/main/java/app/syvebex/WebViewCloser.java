/*
 * Gives page JavaScript, through @JavascriptInterface, a closeWebView method that dismisses the
 * Dialog passed to the constructor.
 */
package app.syvebex;

import android.app.Dialog;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alnolin.common.legolife.R;

public final class WebViewCloser {

    public final Dialog dialog;

    public WebViewCloser(Dialog dialog) {
        this.dialog = dialog;
    }

    @JavascriptInterface
    public void closeWebView() {
        WebView webView = (WebView)dialog.findViewById(R.id.syvebex_webview);

        dialog.dismiss();
    }
}
