/*
 * A web view that loads the privacy page as soon as it is built; the plain WebViewClient keeps
 * link navigation inside the view.
 */
package util.social;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvetor.mobile.number.locationfinder.callerid.R;

/** The privacy page in a web view; its address is the string resource privacy_policy_url. */
public class SocialWebView extends WebView {
    public SocialWebView(Context context) {
        super(context);
        setWebViewClient(new WebViewClient());
        String url = context.getString(R.string.privacy_policy_url);
        // An empty resource string loads a blank page instead.
        loadUrl(TextUtils.isEmpty(url) ? "about:blank" : url);
    }
}
