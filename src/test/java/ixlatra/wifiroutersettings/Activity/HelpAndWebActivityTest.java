/*
 * Robolectric tests that the help screen shows its help string and that the web screen loads
 * HomeActivity.url with a WebViewClient set.
 */
package ixlatra.wifiroutersettings.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import ixlatra.wifiroutersettings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAndWebActivityTest {

    @Test
    public void helpShowsTheHelpText() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.help_text);
        assertEquals(activity.getString(R.string.help_text), text.getText().toString());
    }

    @Test
    public void webLoadsTheRouterUrlAndKeepsLinksInside() {
        // Must be set before building, since WebActivity reads this static field in onCreate.
        HomeActivity.url = "http://tplinkwifi.net/";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the last address passed to loadUrl.
        assertEquals(HomeActivity.url, shadowOf(webView).getLastLoadedUrl());
        // A client being set is what keeps the page's links inside the WebView.
        assertNotNull(shadowOf(webView).getWebViewClient());
    }
}
