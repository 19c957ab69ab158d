/*
 * Checks the conversion-event calls of TTJillionManagerHolder against the AppLog lines they
 * produce. It also covers the crash handler set up at launch, the activity's MAC address lookup,
 * and JsonUtil's conversion between sets and JSON. Tests that need initialised SDK state launch
 * the app first.
 */
package com.zenvezo.caige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.drarolix.unityproject.JsonUtil;
import com.drarolix.unityproject.TTJillionManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class EventsMacJsonTest {
    @Test
    public void conversionEventsReachAppLogWithTheirValues() throws Exception {
        AppRun.launch();
        TTJillionManagerHolder.SetRegister("player7", false);
        // The arguments map in order to order_id, product_name, payment_amount, product_num,
        // currency, product_id, success and transaction_id, as the expected JSON line shows.
        TTJillionManagerHolder.SetPurchase("o1", "coins", "6", 2, "CNY", "p9", true, 42);
        TTJillionManagerHolder.SetUpdataLevel(12);
        Properties properties = new Properties();
        properties.setProperty("song", "月亮代表我的心");
        // Each property becomes one string field of the event's JSON object, keeping its non-ASCII
        // text as is.
        TTJillionManagerHolder.TrackCustomKVEvent("guess", properties);
        TTJillionManagerHolder.SetCustomUserId("u1");

        AppRun.assertLogInOrder(
                "AppLog: onEventV3 register {\"player_account\":\"player7\",\"success\":false}",
                "AppLog: onEventV3 purchase {\"order_id\":\"o1\",\"product_name\":\"coins\",\"payment_amount\":\"6\","
                        + "\"product_num\":2,\"currency\":\"CNY\",\"product_id\":\"p9\",\"success\":true,"
                        + "\"transaction_id\":42}",
                "AppLog: onEventV3 update_level {\"level\":12}",
                "AppLog: onEventV3 guess {\"song\":\"月亮代表我的心\"}",
                "Unity: 巨量数上传SetCustomUserId");
        // A value that is not a string is refused.
        Properties numbers = new Properties();
        // put bypasses setProperty's String-only check, so an Integer value reaches the tracker.
        numbers.put("level", 3);
        // The tracker reads property values as strings, so the Integer fails with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> TTJillionManagerHolder.TrackCustomKVEvent("guess", numbers));
    }

    @Test
    public void javaCrashReachesMtaCallback() throws Exception {
        AppRun.launch();
        // The thread dies with an uncaught exception, which the handler installed at launch must
        // log with the thread name and the message.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "crashing");
        crashing.start();
        crashing.join();
        assertTrue(AppRun.log().stream().anyMatch(line -> line.startsWith("Unity: Java crash happened")
                && line.contains("crashing") && line.contains("boom")));
    }

    @Test
    public void macAddressIsWlan0sOrEmpty() throws Exception {
        UnityActivity activity = AppRun.launch();
        // Builds the expected text from wlan0 as lowercase two-digit hex bytes joined by colons;
        // bytes 0x0A and 0xFF give "0a:ff".
        String expected = "";
        NetworkInterface wlan0 = NetworkInterface.getByName("wlan0");
        byte[] mac = wlan0 == null ? null : wlan0.getHardwareAddress();
        // A missing interface or an empty hardware address leaves the expected value as "".
        if (mac != null && mac.length > 0) {
            List<String> parts = new ArrayList<>();
            for (byte b : mac) {
                parts.add(String.format("%02x", b));
            }
            expected = String.join(":", parts);
        }
        assertEquals(expected, AppRun.call(activity, "getMacAddress"));
    }

    @Test
    public void jsonSetsConvertBothWays() {
        Set<String> set = JsonUtil.jsonToSet("{\"Items\":[\"b\",\"a\",\"b\",\"c\"]}");
        // Duplicates are dropped and first-seen order is kept, so "b","a","b","c" becomes b, a, c.
        assertEquals(Arrays.asList("b", "a", "c"), new ArrayList<>(set));
        assertEquals("{\"Items\":[\"b\",\"a\",\"c\"]}", JsonUtil.setToJson(set));

        // An empty set gives null rather than an empty array, and text that is not JSON gives an
        // empty set instead of an exception.
        assertNull(JsonUtil.setToJson(Collections.emptySet()));
        assertTrue(JsonUtil.jsonToSet("not json").isEmpty());
    }
}
