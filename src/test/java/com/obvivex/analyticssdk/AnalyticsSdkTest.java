/*
 * Exercises the analytics SDK through BaseSdk and AnalyticsEvent on a Robolectric activity, and
 * reads each sent event back from the SDK's log with SdkTestSupport. setUp resets the process
 * statics before each test, so every test starts as a new launch with the SDK not yet ready.
 * Events are found by their id, such as "53" for the launch event. Their params are then checked
 * for the values and renamed fields that each builder produces.
 */
package com.obvivex.analyticssdk;

import static com.obvivex.analyticssdk.SdkTestSupport.lastParams;
import static com.obvivex.analyticssdk.SdkTestSupport.logged;
import static com.obvivex.analyticssdk.SdkTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsSdkTest {
    private Activity activity;

    @Before
    public void setUp() {
        SdkTestSupport.freshProcess();
        // setup() runs the activity through create, start and resume, so the SDK works with a live
        // activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A device id asked for before init is held back and handed over once init runs. The id is the
     * same on every request, even after a simulated restart, and the launch event marks the user
     * as new only on the first launch.
     */
    @Test
    public void initSendsLaunchAndHandsTheSameDeviceIdOnEveryLaunch() throws Exception {
        final List<String> ids = new ArrayList<>();
        ObtainDeviceidCallback callback = new ObtainDeviceidCallback() {
            @Override
            public void onReceived(String deviceId) {
                ids.add(deviceId);
            }
        };
        BaseSdk.getDeviceId(activity, callback);
        // Before init the callback is not called at all.
        assertTrue(ids.isEmpty());

        BaseSdk.init(activity, "key", "channel", "extra");
        // init answers the waiting request, so this is the first id, and it sends one launch event
        // flagged as new.
        assertEquals(1, ids.size());
        assertNotNull(ids.get(0));
        assertEquals(1, sent("53").size());
        assertEquals(1, lastParams("53").getInt("isUserNew"));
        Information information = BaseSdk.getInformation(activity);
        // getInformation keeps the key, channel and extra given to init, next to the device id.
        assertEquals(ids.get(0), information.deviceId);
        assertEquals("key", information.appKey);
        assertEquals("channel", information.channel);
        assertEquals("extra", information.extra);

        BaseSdk.getDeviceId(activity, callback);
        // freshProcess clears the statics but not the stored data, so the second init is a
        // relaunch: it finds the same id and sends isUserNew 0.
        SdkTestSupport.freshProcess();
        BaseSdk.init(activity);
        BaseSdk.getDeviceId(activity, callback);
        // Three ids: the first launch, the repeated request, and the request after the relaunch.
        assertEquals(3, ids.size());
        assertEquals(ids.get(0), ids.get(1));
        assertEquals(ids.get(0), ids.get(2));
        assertEquals(0, lastParams("53").getInt("isUserNew"));
    }

    /**
     * Calls made before the SDK is ready leave no trace. A permissions result with request code
     * 111 makes the SDK ready and sends the launch event, while 100 does not.
     */
    @Test
    public void callsBeforeTheSdkIsReadyAreIgnored() throws Exception {
        BaseSdk.setDebug(true);
        BaseSdk.setEnvironment(activity, "staging");
        BaseSdk.onEvent(activity, "7", "early");
        BaseSdk.onResume(activity);
        // getInformation stays null until the SDK is ready.
        assertNull(BaseSdk.getInformation(activity));
        assertTrue(sent("7").isEmpty());
        // Even with debug on, onResume logs nothing before the SDK is ready.
        assertFalse(logged("AnalyticsSdk").contains("onResume android.app.Activity"));

        BaseSdk.onRequestPermissionsResult(activity, 100);
        assertTrue(sent("53").isEmpty());
        BaseSdk.onRequestPermissionsResult(activity, 111);
        assertEquals(1, sent("53").size());

        // Once the SDK is ready, the environment it is given is stamped on each later event, next
        // to the event's label.
        BaseSdk.setEnvironment(activity, "staging");
        BaseSdk.onEvent(activity, "7", "ready");
        assertEquals("staging", sent("7").get(0).getString("environment"));
        assertEquals("ready", sent("7").get(0).getString("label"));
    }

    /**
     * setDebug switches the lifecycle log lines: with false, onResume and onPause log nothing;
     * with true, each logs its name followed by the activity class.
     */
    @Test
    public void debugSwitchesTheSdkLog() {
        BaseSdk.init(activity);
        BaseSdk.setDebug(false);
        BaseSdk.onResume(activity);
        BaseSdk.onPause(activity);
        assertFalse(logged("AnalyticsSdk").contains("onResume android.app.Activity"));
        assertFalse(logged("AnalyticsSdk").contains("onPause android.app.Activity"));
        BaseSdk.setDebug(true);
        BaseSdk.onResume(activity);
        BaseSdk.onPause(activity);
        assertTrue(logged("AnalyticsSdk").contains("onResume android.app.Activity"));
        assertTrue(logged("AnalyticsSdk").contains("onPause android.app.Activity"));
    }

    /**
     * Events are posted as JSON to the URL given to init. A loopback server on port 0, which lets
     * the system pick a free port, collects each request body.
     */
    @Test
    public void eventsReachTheServerGivenToInit() throws Exception {
        final BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try (InputStream body = exchange.getRequestBody()) {
                    // Each body is one event record. Wrapping a parse failure in IOException lets
                    // handle keep its declared signature.
                    received.add(new JSONObject(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    throw new IOException(e);
                }
                // Status 204 with length -1 answers with no body.
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        });
        server.start();
        try {
            BaseSdk.init(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/events");
            // Without synchronous sending the launch event may arrive later, so the test waits up
            // to ten seconds for it.
            assertEquals("53", received.poll(10, TimeUnit.SECONDS).getString("id"));

            // With synchronous sending on, onEvent has delivered the event before it returns, so
            // poll without a timeout already finds it.
            BaseSdk.synchronizationSend(true);
            BaseSdk.onEvent(activity, "7", "sync");
            JSONObject event = received.poll();
            assertEquals("sync", event.getString("label"));
            // Each event carries the SDK's device id.
            assertEquals(BaseSdk.getInformation(activity).deviceId, event.getString("deviceId"));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Event 62 reports a consumption as negative for either sign: consuming 5 or -5 both give -5,
     * and gaining -5 gives 5. The other builders rename fields: payPrice to sellPrice, currencyNum
     * to cardValue, getItemNum to get_num, level to stage, playerFight to efficiency, and
     * userRoleId to playerName.
     */
    @Test
    public void currencySignsAndRenamedFields() throws Exception {
        BaseSdk.init(activity);
        AnalyticsEvent.CurrencyInfo currency = new AnalyticsEvent.CurrencyInfo();
        currency.num = 5;
        AnalyticsEvent.consumeCurrencyWithType(activity, currency);
        assertEquals(-5, lastParams("62").getDouble("consume"), 0);
        currency.num = -5;
        AnalyticsEvent.consumeCurrencyWithType(activity, currency);
        assertEquals(-5, lastParams("62").getDouble("consume"), 0);
        AnalyticsEvent.getCurrencyWithType(activity, currency);
        assertEquals(5, lastParams("62").getDouble("consume"), 0);

        AnalyticsEvent.PurchaseInfo purchase = new AnalyticsEvent.PurchaseInfo();
        purchase.payPrice = 6;
        purchase.currencyNum = 60;
        AnalyticsEvent.onPurchase(activity, purchase);
        assertEquals(6, lastParams("14").getDouble("sellPrice"), 0);
        assertEquals(60, lastParams("14").getDouble("cardValue"), 0);

        AnalyticsEvent.ItemInfo item = new AnalyticsEvent.ItemInfo();
        item.getItemNum = 3;
        AnalyticsEvent.consumeItem(activity, item);
        assertEquals(3, lastParams("61").getInt("get_num"));

        AnalyticsEvent.LevelInfo level = new AnalyticsEvent.LevelInfo();
        level.level = "1-1";
        level.playerFight = 900;
        AnalyticsEvent.gameLevel(activity, level);
        assertEquals("1-1", lastParams("22").getString("stage"));
        assertEquals(900, lastParams("22").getInt("efficiency"));

        AnalyticsEvent.UserInfo user = AnalyticsEvent.UserInfo.sharedUserInfo();
        user.userRoleId = "hero";
        AnalyticsEvent.onRole(activity, user);
        assertEquals("hero", lastParams("63").getString("playerName"));
    }

    /**
     * Each builder sends one event under its own id. The custom event is sent under the id shop
     * given in the call, copies its custom map entries into the params, and adds the last argument
     * as value.
     */
    @Test
    public void eachBuilderSendsItsEventId() throws Exception {
        BaseSdk.init(activity);
        AnalyticsEvent.UserInfo user = AnalyticsEvent.UserInfo.sharedUserInfo();
        user.userName = null;
        // updateUserInfo replaces a null userName with an empty string in the object it is given.
        AnalyticsEvent.updateUserInfo(user);
        assertEquals("", user.userName);
        AnalyticsEvent.onRegister(activity, new AnalyticsEvent.RegisterInfo());
        AnalyticsEvent.onBtnPress(activity, new AnalyticsEvent.ButtonInfo());
        AnalyticsEvent.gameTask(activity, new AnalyticsEvent.TaskInfo());
        AnalyticsEvent.gameStart(activity, user);
        AnalyticsEvent.CustomInfo custom = new AnalyticsEvent.CustomInfo();
        custom.custom.put("coins", 3);
        AnalyticsEvent.setCustomEvent(activity, "shop", "shop", custom, "v");
        // The ids of the four builders above, each of which must have been sent exactly once.
        for (String id : new String[]{"6", "1307", "17", "15"}) {
            assertEquals(id, 1, sent(id).size());
        }
        assertEquals(3, lastParams("shop").getInt("coins"));
        assertEquals("v", lastParams("shop").getString("value"));
    }
}
