/*
 * Home menu that opens one of four screens after a loading dialog and, when a network is
 * available, an interstitial ad. Each button click stores its choice in itempos and calls
 * ShowProgressDialog, which shows a non-cancelable dialog. Offline, a one-second delay then hides
 * the dialog and starts the chosen activity. Online, LoadFBAds requests an ad whose callbacks hide
 * the dialog and, on dismissal or on load error, start the same activity. itempos is the state
 * shared between the click and those later callbacks, so it must be set before ShowProgressDialog
 * runs.
 */
package ixlatra.wifiroutersettings.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ixlatra.wifiroutersettings.R;
import ixlatra.wifiroutersettings.SimpleLoader.ArcConfiguration;
import ixlatra.wifiroutersettings.SimpleLoader.SimpleArcDialog;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    SimpleArcDialog ArcLoader;
    /**
     * Chosen screen: 0 help, 1 about router, 2 all routers, 3 web page; read later by the delayed
     * runnable or by the ad callbacks.
     */
    int itempos;
    ImageView help, start1, gotorouter, defaultid;
    /**
     * Public static address, assigned just before WebActivity is started for choice 3.
     */
    public static String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ArcLoader = new SimpleArcDialog(this);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bindview();
    }

    private void bindview() {
        help = findViewById(R.id.help);
        help.setOnClickListener(HomeActivity.this);
        start1 = findViewById(R.id.start1);
        start1.setOnClickListener(HomeActivity.this);
        defaultid = findViewById(R.id.defaultid);
        defaultid.setOnClickListener(HomeActivity.this);
        gotorouter = findViewById(R.id.gotorouter);
        gotorouter.setOnClickListener(HomeActivity.this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id leaves itempos unchanged and shows no dialog.
        switch (v.getId()) {
            case R.id.help:
                itempos = 0;
                ShowProgressDialog();
                break;
            case R.id.start1:
                itempos = 1;
                ShowProgressDialog();
                break;
            case R.id.defaultid:
                itempos = 2;
                ShowProgressDialog();
                break;
            case R.id.gotorouter:
                itempos = 3;
                ShowProgressDialog();
                break;
        }
    }

    // Network Available
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // True only when an active network exists and is connected or connecting; a null network
        // info means there is none.
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    // ArcLoading
    public void ShowProgressDialog() {


        // A new configuration is built on each call, while the single dialog created in onCreate
        // is reused.
        ArcConfiguration configuration = new ArcConfiguration(this);
        ArcLoader.setConfiguration(configuration);

        ArcLoader.setCancelable(false);
        ArcLoader.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        ArcLoader.show();

        // Online, the dialog stays up until onAdLoaded or onError hides it.
        if (isOnline()) {
            LoadFBAds();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HideProgressDialog();
                    // The two if chains pick exactly one screen for itempos 0 to 3: for example, 2
                    // fails both tests of the first chain and starts AllRouterActivity in the
                    // second.
                    if (itempos == 0) {
                        Intent in = new Intent(HomeActivity.this, HelpActivity.class);
                        startActivity(in);
                    } else if (itempos == 1) {
                        Intent in1 = new Intent(HomeActivity.this, AboutRouterActivity.class);
                        startActivity(in1);
                    }
                    if (itempos == 2) {
                        Intent in2 = new Intent(HomeActivity.this, AllRouterActivity.class);
                        startActivity(in2);
                    } else if (itempos == 3) {
                        url = "http://tplinkwifi.net/";
                        Intent in3 = new Intent(HomeActivity.this, WebActivity.class);
                        startActivity(in3);
                    }
                }
            }, 1000);
        }
    }

    public void HideProgressDialog() {
        ArcLoader.dismiss();
    }

    /**
     * Replaced by a new instance on every online click; the listener reads this field to show the
     * loaded ad.
     */
    private InterstitialAd interstitialAdFB;

    public void LoadFBAds() {

        // FACEBOOK
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The dialog was already hidden in onAdLoaded, so dismissal only starts the chosen
                // screen.
                Log.e("TAG", "Interstitial ad dismissed.");
                if (itempos == 0) {
                    Intent in = new Intent(HomeActivity.this, HelpActivity.class);
                    startActivity(in);
                } else if (itempos == 1) {
                    Intent in1 = new Intent(HomeActivity.this, AboutRouterActivity.class);
                    startActivity(in1);
                }
                if (itempos == 2) {
                    Intent in2 = new Intent(HomeActivity.this, AllRouterActivity.class);
                    startActivity(in2);
                } else if (itempos == 3) {
                    url = "http://tplinkwifi.net/";
                    Intent in3 = new Intent(HomeActivity.this, WebActivity.class);
                    startActivity(in3);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());

                // A failed load still leads to the chosen screen, so the menu keeps working
                // without an ad.
                HideProgressDialog();
                if (itempos == 0) {
                    Intent in = new Intent(HomeActivity.this, HelpActivity.class);
                    startActivity(in);
                } else if (itempos == 1) {
                    Intent in1 = new Intent(HomeActivity.this, AboutRouterActivity.class);
                    startActivity(in1);
                }
                if (itempos == 2) {
                    Intent in2 = new Intent(HomeActivity.this, AllRouterActivity.class);
                    startActivity(in2);
                } else if (itempos == 3) {
                    url = "http://tplinkwifi.net/";
                    Intent in3 = new Intent(HomeActivity.this, WebActivity.class);
                    startActivity(in3);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                HideProgressDialog();
                // The ad is shown only after the dialog has been dismissed.
                interstitialAdFB.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        });
        // Loading is asynchronous; results arrive through the listener set above.
        interstitialAdFB.loadAd();
    }
}
