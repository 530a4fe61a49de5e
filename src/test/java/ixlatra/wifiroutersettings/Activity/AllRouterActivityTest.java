/*
 * Robolectric tests of the router list screen: that it shows every router from the app's resources
 * with all four values, and that the search field filters the rows ignoring case. JUnit makes a
 * new instance for each test, so the field initialisers build a fresh activity every time. Rows
 * are read by asking the list's adapter for a view with no recycled one.
 */
package ixlatra.wifiroutersettings.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ixlatra.wifiroutersettings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllRouterActivityTest {

    private final AllRouterActivity activity = Robolectric.buildActivity(AllRouterActivity.class).setup().get();
    private final ListView list = activity.findViewById(R.id.allRouterData);

    private String rowText(int position, int id) {
        // Passing null as convertView makes the adapter inflate a fresh row for each read.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** The filter works on its own thread and hands its result to the main looper. */
    private void type(String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(text);
        // Waits one second in 10 ms steps and idles the main looper after each, so publishResults
        // runs whenever the filter thread finishes; the loop never ends early.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsEveryRouterOfTheResourcesWithItsFourValues() {
        String[] names = {"TP-Link", "Netgear", "Linksys", "ASUS", "Tenda", "ZyXEL"};
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], rowText(i, R.id.name));
        }
        // Index 1 is Netgear, so these are its address and login.
        assertEquals("192.168.1.1", rowText(1, R.id.address));
        assertEquals("admin", rowText(1, R.id.username));
        assertEquals("password", rowText(1, R.id.password));
    }

    @Test
    public void searchNarrowsTheListIgnoringCaseAndWidensItAgain() throws InterruptedException {
        // Lower-cased to "link", it matches TP-Link and Linksys in their list order.
        type("LINK");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("TP-Link", rowText(0, R.id.name));
        assertEquals("Linksys", rowText(1, R.id.name));
        type("LINKS");
        assertEquals(1, list.getAdapter().getCount());
        // An empty text matches every name, so all six routers come back.
        type("");
        assertEquals(6, list.getAdapter().getCount());
    }
}
