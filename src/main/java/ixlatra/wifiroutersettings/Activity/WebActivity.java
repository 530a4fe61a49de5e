/*
 * Opens the router's admin page inside the app, with a back arrow that leaves like the system back
 * key. The address is read from the static HomeActivity.url during onCreate, so it has to be set
 * before this screen starts.
 */
package ixlatra.wifiroutersettings.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import ixlatra.wifiroutersettings.R;

/**
 * Shows the router's web page, HomeActivity.url, keeping its links inside the WebView.
 */
public class WebActivity extends AppCompatActivity {

    WebView webView;
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView = findViewById(R.id.webView);
        // Without a client a clicked link or redirect goes to an outside browser; a plain
        // WebViewClient makes the WebView load every navigation itself.
        webView.setWebViewClient(new WebViewClient());
        // Router pages run scripts for their login forms.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(HomeActivity.url);
    }
}
