/*
 * Drives the survey web view. It cancels any load with a certificate error and intercepts links in
 * the custom SDK scheme, which can carry an external-link action or a close action. An
 * external-link action becomes a viewer intent and a close action dismisses the survey dialog; all
 * other links get default handling.
 */
package app.syvebex;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Pattern;

public final class SurveyWebViewClient extends WebViewClient {

    public final SurveyManager manager;
    public final Dialog dialog;

    public SurveyWebViewClient(SurveyManager manager, Dialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The remainder keeps its case, so an external link reaches the viewer as written.
        if (url.toLowerCase().startsWith("iperceptionssdk://")) {
            url = url.substring("iperceptionssdk://".length());
            // The rest of the link is split on "|" into an action and its arguments, and the
            // action is matched case-insensitively.
            String[] iParts = url.split(Pattern.quote("|"));

            String surveyAction = "";

            if (iParts.length > 0) {
                surveyAction = iParts[0];

                if (surveyAction.equalsIgnoreCase("externalurl")) {
                    if (iParts.length >= 3) {
                        String protocol = iParts[1].substring(7);
                        String cleanUrl = iParts[2].substring(4);

                        String finalUrl = String.format("%s://%s", protocol, cleanUrl);

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl.trim()));
                        // The intent starts only if some activity resolves it, but the link is
                        // consumed either way, so the web view never loads it.
                        if (intent.resolveActivity(manager.activity.getPackageManager()) != null) {
                            manager.activity.startActivity(intent);
                        }

                        return true;
                    }
                } else if (surveyAction.equalsIgnoreCase("close")) {
                    // Dismissing fires the dialog's DismissOrientationListener, which restores the
                    // saved orientation.
                    dialog.dismiss();

                    return true;
                }
            }
        }
        // Other actions, and an external-link action with fewer than three parts, fall through to
        // default handling.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
