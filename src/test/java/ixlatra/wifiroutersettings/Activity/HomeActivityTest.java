/*
 * Robolectric tests of the home screen's four buttons, each of which shows a loader dialog and
 * then opens one screen. BUTTONS and SCREENS are parallel arrays: the button at index i must open
 * the screen at index i, and assertOpened counts on index 3 being the router web page. With no
 * active network the screen must open exactly one second after the click; with the network left at
 * its default it opens once the ad's load has failed, which happens when the main looper runs the
 * queued onError. The last test presses each inner screen's back arrow and expects it to finish.
 */
package ixlatra.wifiroutersettings.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import ixlatra.wifiroutersettings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static final int[] BUTTONS = {R.id.help, R.id.start1, R.id.defaultid, R.id.gotorouter};
    private static final Class<?>[] SCREENS = {HelpActivity.class, AboutRouterActivity.class,
            AllRouterActivity.class, WebActivity.class};

    /** Starts HomeActivity the way the launcher does, from the manifest's MAIN intent. */
    private HomeActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checking the launch intent's class proves the manifest makes HomeActivity the launcher
        // screen.
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    }

    private void assertOpened(HomeActivity home, int i) {
        // The loader must already be dismissed when the next screen opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // getNextStartedActivity removes the intent it returns, so each loop pass sees only its
        // own button's screen.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SCREENS[i].getName(), next.getComponent().getClassName());
        // The gotorouter button must also store the router page address for WebActivity to read.
        if (i == 3) {
            assertEquals("http://tplinkwifi.net/", HomeActivity.url);
        }
    }

    @Test
    public void offlineEachButtonShowsTheLoaderThenOpensItsScreenAfterOneSecond() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = launch();
        for (int i = 0; i < BUTTONS.length; i++) {
            home.findViewById(BUTTONS[i]).performClick();
            Dialog loader = ShadowDialog.getLatestDialog();
            assertTrue(loader.isShowing());
            // 999 ms then 1 ms pins the delay to exactly one second; peek, unlike get, leaves the
            // queue untouched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
            assertTrue(loader.isShowing());
            assertEquals(null, shadowOf(home).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertOpened(home, i);
        }
    }

    @Test
    public void onlineEachButtonOpensItsScreenWhenTheAdFails() {
        HomeActivity home = launch();
        for (int i = 0; i < BUTTONS.length; i++) {
            home.findViewById(BUTTONS[i]).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Runs the onError that loadAd posted; no clock time passes, so the screen must open
            // on the failed load alone.
            shadowOf(Looper.getMainLooper()).idle();
            assertOpened(home, i);
        }
    }

    @Test
    public void backOnEachInnerScreenFinishesIt() {
        for (Class<?> screen : SCREENS) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<AppCompatActivity>) screen).setup().get();
            activity.findViewById(R.id.iv_back).performClick();
            // isFinishing is true once onBackPressed has finished the activity.
            assertTrue(activity.isFinishing());
        }
    }
}
