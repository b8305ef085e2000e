// Stand-in for js_pdf (com.demon.js_pdf, not served here): shows a local file, such as a PDF
// report, in a WebView. The pdf.js viewer the library brings is not here; the WebView gets the
// file itself.
package com.demon.js_pdf;

import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

public final class WebViewHelper {
    private WebViewHelper() {
    }

    /** Loads the file at that path (or that URL, if it is one) into the WebView. */
    public static void WebViewLoadPDF(WebView webView, String path) {
        if (webView == null || path == null || path.isEmpty()) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        String url = path.contains("://") ? path : Uri.fromFile(new File(path)).toString();
        webView.loadUrl(url);
    }
}
