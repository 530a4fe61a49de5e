/*
 * Robolectric tests of AboutRouterActivity, the screen that shows the current Wi-Fi connection.
 * Each test fakes the system services through Robolectric shadows before building the activity,
 * because the activity reads them while it is set up. The asserts then read the activity's static
 * TextView fields. Together they pin the status text and colour, how addresses and speed are
 * formatted, the Wi-Fi settings button and the timing of the refresh button.
 */
package ixlatra.wifiroutersettings.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import ixlatra.wifiroutersettings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutRouterActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers a Wi-Fi NetworkInfo of the given state with the ConnectivityManager shadow; the
     * detailed state is found by the same enum name, so CONNECTED gives DetailedState.CONNECTED.
     */
    private void setWifi(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    @Test
    public void connectedShowsEveryValueOfTheConnection() throws Exception {
        setWifi(NetworkInfo.State.CONNECTED);
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
        // Only the number is faked; the "72 Mbps" assert below expects the screen to add the unit.
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wm).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.dns1 = 0x0101A8C0; // 192.168.1.1, stored little-endian
        // All four bytes are 8, so byte order cannot change it and it must read 8.8.8.8.
        dhcp.dns2 = 0x08080808;
        // Three low bytes set; read little-endian like dns1 this is 255.255.255.0.
        dhcp.netmask = 0x00FFFFFF;
        shadowOf(wm).setDhcpInfo(dhcp);

        // setup runs create, start and resume, so the faked services have been read before the
        // asserts.
        Robolectric.buildActivity(AboutRouterActivity.class).setup();

        assertEquals("Connected", AboutRouterActivity.wifistatus.getText().toString());
        assertEquals(context.getResources().getColor(R.color.green), AboutRouterActivity.wifistatus.getCurrentTextColor());
        assertEquals("HomeNet", AboutRouterActivity.wifiname.getText().toString());
        assertEquals("192.168.1.23", AboutRouterActivity.ipaddress.getText().toString());
        assertEquals("aa:bb:cc:dd:ee:ff", AboutRouterActivity.macaddress.getText().toString());
        assertEquals("72 Mbps", AboutRouterActivity.wifispeed.getText().toString());
        assertEquals("192.168.1.1", AboutRouterActivity.dns1.getText().toString());
        assertEquals("8.8.8.8", AboutRouterActivity.dns2.getText().toString());
        assertEquals("255.255.255.0", AboutRouterActivity.mask.getText().toString());
        // No login is faked anywhere, so admin for both fields has to come from the activity
        // itself.
        assertEquals("admin", AboutRouterActivity.routerid.getText().toString());
        assertEquals("admin", AboutRouterActivity.routerpass.getText().toString());
    }

    @Test
    public void disconnectedShowsDisconnectInRed() {
        // Only the connection state is faked; the test checks just the status text and its colour.
        setWifi(NetworkInfo.State.DISCONNECTED);
        Robolectric.buildActivity(AboutRouterActivity.class).setup();
        assertEquals("Disconnect", AboutRouterActivity.wifistatus.getText().toString());
        assertEquals(context.getResources().getColor(R.color.red), AboutRouterActivity.wifistatus.getCurrentTextColor());
    }

    @Test
    public void wifiSettingButtonOpensTheSystemWifiSettings() {
        AboutRouterActivity activity = Robolectric.buildActivity(AboutRouterActivity.class).setup().get();
        activity.findViewById(R.id.wifisetting).performClick();
        // getNextStartedActivity takes the intent the button started, which must carry the system
        // Wi-Fi settings action.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void refreshHidesCardsAndButtonsFor300Ms() {
        AboutRouterActivity activity = Robolectric.buildActivity(AboutRouterActivity.class).setup().get();
        int[] ids = {R.id.card_view, R.id.card_view2, R.id.wifisetting, R.id.refresh};
        // Cards must leave the layout (GONE) while the buttons only turn invisible and keep their
        // space.
        int[] hidden = {View.GONE, View.GONE, View.INVISIBLE, View.INVISIBLE};
        activity.findViewById(R.id.refresh).performClick();
        // The paused main looper runs only tasks due by the given time, so hidden at 299 ms and
        // visible one millisecond later pins the delay to exactly 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        for (int i = 0; i < ids.length; i++) {
            assertEquals(hidden[i], activity.findViewById(ids[i]).getVisibility());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        for (int id : ids) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }
}
