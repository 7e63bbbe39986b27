/*
 * Checks that GrsUrlQuery answers service URLs from a route table put straight into
 * GrsCacheManager's response cache, and tests its static JSON parsers. setUp builds one
 * PrefsStore, RouteManager and cache, then seeds the table; each test sets the table's expiry
 * through expiresIn, under the same key, before it queries. Every query gets a new StateHolder,
 * which reports whether the table was fresh or past its expiry.
 */
package grs.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.store.GrsCacheManager;
import app.config.store.PrefsStore;
import app.config.store.StateHolder;
import app.grs.RouteManager;
import app.grs.config.GrsManager;

// The route client as GrsClient2 wires it; its stored routes and asset config names are hidden, so the test gives it
// the parsed route table that its init puts in the cache.
@RunWith(RobolectricTestRunner.class)
public class GrsUrlQueryTest {
    /**
     * One service with two keys, so each lookup can be checked against a known ROOT and BACKUP
     * URL.
     */
    private static final String ROUTES = "{\"com.example.push\":{\"ROOT\":\"https://push.example.com\",\"BACKUP\":\"https://b.example.com\"}}";
    private Context context;
    private GrsBaseInfo info;
    private GrsCacheManager cache;
    private GrsUrlQuery query;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        info = new GrsBaseInfo();
        info.setSerCountry("DE");
        PrefsStore store = new PrefsStore(context, "grs_test");
        RouteManager routes = new RouteManager();
        cache = new GrsCacheManager(store, store, routes);
        query = new GrsUrlQuery(info, cache, routes, store);
        new GrsManager(context, info, true);
        // With the GrsBaseInfo shown, where only the service country is set, this is the package
        // name followed by "&DE#null#null".
        String key = info.getGrsParasKey(true, true, context);
        // The table is seeded under the same key that expiresIn later uses for the expiry time, so
        // both entries describe one table.
        cache.responseCache.put(key, GrsUrlQuery.parseCache(ROUTES));
    }

    private void expiresIn(long millis) {
        // The expiry is an absolute time: now plus the offset, so a negative offset gives a time
        // already past.
        cache.expireTimes.put(info.getGrsParasKey(true, true, context), System.currentTimeMillis() + millis);
    }

    @Test
    public void serviceUrlsAreAnsweredFromTheCachedRouteTable() {
        // An hour ahead, so the table counts as fresh.
        expiresIn(3600000L);
        StateHolder state = new StateHolder();

        Map<String, String> urls = query.queryUrls("com.example.push", state, context);

        assertEquals("https://push.example.com", urls.get("ROOT"));
        assertEquals("https://b.example.com", urls.get("BACKUP"));
        // A fresh table leaves the holder ready.
        assertTrue(state.isReady());
    }

    @Test
    public void anExpiredTableStillAnswersButIsMarkedForRefresh() {
        // A second in the past, so the table has expired, yet it must still answer.
        expiresIn(-1000L);
        StateHolder state = new StateHolder();

        assertEquals("https://push.example.com", query.queryUrls("com.example.push", state, context).get("ROOT"));
        // State 2 is what an expired table leaves: the URLs come back, but the holder asks for a
        // refresh.
        assertEquals(2, state.state);
    }

    @Test
    public void aServiceMissingFromTableAndConfigGetsNoUrls() {
        expiresIn(3600000L);

        // A service in neither the table nor the config yields an empty map, not null.
        assertTrue(query.queryUrls("com.example.other", new StateHolder(), context).isEmpty());
    }

    @Test
    public void routeAnswersAreReadPerServiceAndBadJsonGivesNothing() {
        assertEquals("https://push.example.com", GrsUrlQuery.parseUrls(ROUTES, "com.example.push").get("ROOT"));
        assertTrue(GrsUrlQuery.parseUrls(ROUTES, "com.example.other").isEmpty());
        // Malformed JSON gives an empty map instead of throwing.
        assertTrue(GrsUrlQuery.parseUrls("{not json", "com.example.push").isEmpty());
        assertTrue(GrsUrlQuery.parseCache("").isEmpty());
    }
}
