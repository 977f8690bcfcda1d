/*
 * Lazily created singleton that wraps Android HTML helpers: parsing HTML into styled text,
 * stripping tags, escaping entities and loading markup into a WebView.
 */
package com.galdelix.westland.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.webkit.WebView;

import org.apache.commons.lang3.StringEscapeUtils;

public class HtmlUtil {

    private HtmlUtil() {}

    private static HtmlUtil mHtmlUtilInstance;

    public static final String htmlMimeType = "text/html";
    public static final String htmlEncoding = "UTF-8";

    /**
     * synchronized makes concurrent first calls create only one instance.
     */
    public static synchronized HtmlUtil getInstance() {
        if (mHtmlUtilInstance == null) {
            mHtmlUtilInstance = new HtmlUtil();
        }

        return mHtmlUtilInstance;
    }

    public Spanned textFromHtml(String string) {
        Spanned htmlSpanned;

        // FROM_HTML_MODE_LEGACY asks for the same legacy parsing that the one-argument call uses
        // on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlSpanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
        } else {
            htmlSpanned = Html.fromHtml(string);
        }

        return htmlSpanned;
    }

    /**
     * Non-greedy removal of each "<...>" tag, so "<b>Hi</b>" becomes "Hi". Entities like &amp;
     * stay as they are. Null input throws.
     */
    public String getPlainText(String InputText) {
        // The same regex runs twice, once for this log line and once for the returned value.
        System.out.println("HII : "+InputText.replaceAll("\\<.*?>",""));
        return InputText.replaceAll("\\<.*?>","");
    }

    /**
     * Example: "<a & b>" becomes "&lt;a &amp; b&gt;"; a null input returns null.
     */
    public String escapeAllHtmlCharacter(String data) {
        return StringEscapeUtils.escapeHtml4(data);
    }

    /**
     * htmlMimeType and htmlEncoding can be passed here as mimeType and encoding.
     */
    public void onLoadHtmlDataToWebView(WebView webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

}
