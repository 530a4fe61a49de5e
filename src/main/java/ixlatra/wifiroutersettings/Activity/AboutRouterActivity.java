/*
 * Shows details of the current Wi-Fi connection on a screen of cards. onCreate binds the views
 * into static TextView fields, and onResume calls getCurrentSsid, which reads the connection and
 * DHCP data from the system services and writes them into those fields. The screen is therefore
 * refilled every time it comes back to the front, for example after the Wi-Fi settings button has
 * opened the system settings. The refresh button hides the buttons and cards and shows them again
 * 300 ms later. The static routerAddress is set as a side effect of getCurrentSsid.
 */
package ixlatra.wifiroutersettings.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixlatra.wifiroutersettings.R;

public class AboutRouterActivity extends AppCompatActivity {

    /**
     * Set by getCurrentSsid to the first DHCP DNS server address in dotted form; it is public
     * static, so it is readable from other classes once this screen has resumed with a connection.
     */
    public static String routerAddress;
    CardView cardView, cardView2;
    ImageView wifiSettingButton, refreshButton;
    private ImageView iv_back;
    /**
     * Static so that the static getCurrentSsid can write to them; they are bound in onCreate and
     * must be set before that method runs.
     */
    public static TextView wifiname, ipaddress, macaddress, wifispeed, dns1, dns2, mask, wifistatus, routerid, routerpass;

    @SuppressLint({"ResourceAsColor", "WrongConstant"})
    public static String getCurrentSsid(Context cont) {
        String ssid = null;
        ConnectivityManager connManager = (ConnectivityManager) cont
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo.isConnected()) {
            final WifiInfo connectionInfo = ((WifiManager) cont.getSystemService(WIFI_SERVICE)).getConnectionInfo();
            if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                ssid = connectionInfo.getSSID();
                DhcpInfo dhcpInfo = ((WifiManager) cont.getSystemService(WIFI_SERVICE)).getDhcpInfo();
                // Formatter turns the int address, stored low byte first, into dotted text:
                // 0x0101A8C0 becomes 192.168.1.1.
                routerAddress = Formatter.formatIpAddress(dhcpInfo.dns1);
                wifistatus.setText("Connected");
                wifistatus.setTextColor(cont.getResources().getColor(R.color.green));
                // the SSID is reported surrounded by quotes
                wifiname.setText(ssid.substring(1, ssid.length() - 1));
                ipaddress.setText(Formatter.formatIpAddress(connectionInfo.getIpAddress()));
                macaddress.setText(connectionInfo.getMacAddress());
                wifispeed.setText(connectionInfo.getLinkSpeed() + " Mbps");
                dns1.setText(Formatter.formatIpAddress(dhcpInfo.dns1));
                dns2.setText(Formatter.formatIpAddress(dhcpInfo.dns2));
                mask.setText(Formatter.formatIpAddress(dhcpInfo.netmask));
                // Both credential fields always show the fixed text admin; nothing here is read
                // from the device.
                routerid.setText("admin");
                routerpass.setText("admin");
            }
        } else {
            wifistatus.setText("Disconnect");
            wifistatus.setTextColor(cont.getResources().getColor(R.color.red));
        }
        return ssid;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_router);

        cardView = findViewById(R.id.card_view);
        cardView2 = findViewById(R.id.card_view2);
        wifiSettingButton = findViewById(R.id.wifisetting);
        refreshButton = findViewById(R.id.refresh);
        wifiname = findViewById(R.id.wifiname);
        ipaddress = findViewById(R.id.ipaddress);
        macaddress = findViewById(R.id.macaddress);
        wifispeed = findViewById(R.id.wifispeed);
        dns1 = findViewById(R.id.dns1);
        dns2 = findViewById(R.id.dns2);
        mask = findViewById(R.id.mask);
        wifistatus = findViewById(R.id.wifistatus);
        routerid = findViewById(R.id.routerid);
        routerpass = findViewById(R.id.routerpass);
        wifiSettingButton.setOnClickListener(new WifiSettingsClickListener());
        refreshButton.setOnClickListener(new RefreshClickListener());

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning from the system Wi-Fi settings shows the new
        // connection state.
        getCurrentSsid(this);
        super.onResume();
    }

    class WifiSettingsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        }
    }

    class RefreshClickListener implements View.OnClickListener {

        @Override
        @SuppressLint({"RestrictedApi", "WrongConstant"})
        public void onClick(View v) {
            // Hides the controls and cards, then ShowCardsRunnable makes them visible again 300 ms
            // later on this thread's looper; the displayed values are not reread here.
            wifiSettingButton.setVisibility(View.INVISIBLE);
            refreshButton.setVisibility(View.INVISIBLE);
            cardView.setVisibility(View.GONE);
            cardView2.setVisibility(View.GONE);

            new Handler().postDelayed(new ShowCardsRunnable(), 300);
        }

        class ShowCardsRunnable implements Runnable {
            @Override
            @SuppressLint({"RestrictedApi", "WrongConstant"})
            public void run() {
                wifiSettingButton.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
                cardView2.setVisibility(View.VISIBLE);
            }
        }
    }
}
