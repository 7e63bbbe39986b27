/*
 * Exercises MainActivity's drawer and three home pages, plus the search, donation and debug
 * screens and the group openers. Each check asks which activity a click started, using the intents
 * Robolectric records. PrefsManager's singleton is cleared before every test. page() pulls a home
 * fragment from the fragment manager, and firstItem() lays out a RecyclerView so its first row
 * exists. Two tests use a loopback HttpServer on a free port, then poll the main looper until the
 * reply's dialog replaces the one on screen.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.edou.toolschenzhi.R;
import com.sun.net.httpserver.HttpServer;
import com.ralverel.app.fragment.Home1Fragment;
import com.ralverel.app.fragment.Home2Fragment;
import com.ralverel.app.fragment.Home3Fragment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.color2.PrefsManager;
import app.dialog.PlayerHolder;
import app.net.request.HttpRequest;
import strings.StringDecoder;
import ui.listeners.ItemActionClickListener;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Turns the started intent's component name back into a Class so assertions compare classes; a
     * name that doesn't load fails the test as an AssertionError rather than a checked exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void freshPreferences() {
        // Clears PrefsManager's static instance so no test starts with the one an earlier test
        // left behind.
        PrefsManager.instance = null;
    }

    private static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        // Returns the first attached fragment of the requested type, failing with the type as the
        // message if that page was never added.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    private static View firstItem(RecyclerView rv) {
        // A RecyclerView creates no rows until measured and laid out; a 1000 by 2000 layout gives
        // room for at least the first row, and getChildAt(0) is that row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(0).findViewById(R.id.button1);
    }

    @Test
    public void drawerSwitchesPagesAndOpensDonationList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each drawer row is a ViewGroup whose second child is its label, expected to equal the
        // row's entry name; for example, R.id.juan shows "juan".
        for (int row : new int[]{R.id.qun, R.id.gxrz, R.id.juan, R.id.yijian, R.id.set}) {
            assertEquals(activity.getResources().getResourceEntryName(row), ((TextView) ((ViewGroup) activity.findViewById(row)).getChildAt(1)).getText());
        }
        activity.findViewById(R.id.home2).performClick();
        // Tapping home2 selects the second page, index 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        activity.findViewById(R.id.juan).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only what
        // the following click started.
        assertEquals(DonationListActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
        activity.findViewById(R.id.gxrz).performClick();
        assertEquals(BrowserActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void homeChipOpensTheFirstToolOfItsGroup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup flow1 = page(activity, Home2Fragment.class).getView().findViewById(R.id.flow1);
        flow1.getChildAt(0).findViewById(R.id.chip).performClick();
        assertEquals(ClockActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void groupOpenersIgnoreNamesOutsideTheirGroup() {
        DonationListActivity activity = Robolectric.buildActivity(DonationListActivity.class).setup().get();
        // Listener 0 opens AbbreviatedActivity. "x" is in neither the first nor the seventh group,
        // so neither opener starts anything and the queue ends empty.
        new ItemActionClickListener(0).onClick(new View(activity));
        assertEquals(AbbreviatedActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
        PlayerHolder.openFromFirstGroup(activity, "x");
        PlayerHolder.openFromSeventhGroup(activity, "x");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void searchFiltersTheToolListAndOpensOne() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.edittext1.setText("no such tool");
        // Filtering runs as posted work, so the looper is idled before the count is read; "no such
        // tool" matches nothing, while an empty query lists everything, which is one entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.rv.getAdapter().getItemCount());
        activity.edittext1.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.rv.getAdapter().getItemCount());
        // The one name of the hidden list matches the hidden name lists of the fifth and sixth groups
        firstItem(activity.rv).performClick();
        // One click starts two screens, read back in launch order: MusicActivity first, then
        // VideoSearchActivity.
        assertEquals(MusicActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
        assertEquals(VideoSearchActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void homePagesOpenSearchDonationsAndLinks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home1Fragment home1 = page(activity, Home1Fragment.class);
        home1.getView().findViewById(R.id.button1).performClick();
        assertEquals(SearchActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
        // Feeds the callback a JSON array with one link stored under the empty key, and null as
        // the second argument; the row built from it then opens a view intent carrying that link
        // as its data.
        home1.new LinksCallback().onResult("[{\"\":\"https://example.org/a\"}]", null);
        firstItem(home1.rv2).performClick();
        assertEquals("https://example.org/a", shadowOf(activity).getNextStartedActivity().getDataString());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // After switching to page index 2, idling lets Home3Fragment create its view before its rv
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        firstItem(page(activity, Home3Fragment.class).getView().findViewById(R.id.rv)).performClick();
        assertEquals(DonationListActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void home3LinkReplyOffersNamesThatOpenTheirTool() throws Exception {
        // Port 0 lets the system choose a free port, read back below through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = "[{\"\":\"\"}]".getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            HttpRequest request = HttpRequest.create(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            request.callback = page(activity, Home3Fragment.class).new LinkCallback();
            // The dialog showing before the post is remembered, so the loop can tell when the
            // reply's own dialog has replaced it.
            Dialog consent = ShadowDialog.getLatestDialog();
            // Home3's own execute() names a hidden HTTP method that OkHttp refuses; post() reaches the server
            request.post();
            // Polls up to 50 times at 100 ms, about 5 s, idling the looper so the reply posted
            // back to the UI thread can open its dialog.
            for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == consent; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View name = ShadowDialog.getLatestDialog().findViewById(R.id.button1);
            // the empty name also holds the hidden marks: the code request's loading dialog stops at its hidden colour
            assertThrows(StringIndexOutOfBoundsException.class, name::performClick);
            // These checks run after the thrown click, so both tool screens were already started
            // before the click reached the step that throws.
            assertEquals(MusicActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
            assertEquals(VideoSearchActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
        } finally {
            // Stopped in finally with no delay, so a failed assertion does not leave the port
            // bound.
            server.stop(0);
        }
    }

    @Test
    public void debugScreenShowsAndCopiesTheTrace() {
        // The extra's key comes from StringDecoder.decode(""), the same call used to build the
        // name, instead of a literal.
        Intent intent = new Intent(app, DebugActivity.class).putExtra(StringDecoder.decode(""), "java.lang.IllegalStateException");
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        assertEquals("java.lang.IllegalStateException", activity.textView.getText().toString());
        // fab copies the shown trace; the clip's first item must match it exactly.
        activity.fab.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("java.lang.IllegalStateException", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
