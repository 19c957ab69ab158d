// Stand-in for the ad-conversion SDK's GameReportHelper: each game event goes to AppLog with the
// values given.
package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportHelper {
    public static void onEventRegister(String playerAccount, boolean success) {
        report("register", "player_account", playerAccount, "success", success);
    }

    public static void onEventPurchase(String orderId, String productName, String paymentAmount, int productNum,
                                       String currency, String productId, boolean success, int transactionId) {
        report("purchase", "order_id", orderId, "product_name", productName, "payment_amount", paymentAmount,
                "product_num", productNum, "currency", currency, "product_id", productId,
                "success", success, "transaction_id", transactionId);
    }

    public static void onEventUpdateLevel(int level) {
        report("update_level", "level", level);
    }

    private static void report(String event, Object... keysAndValues) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                params.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        AppLog.onEventV3(event, params);
    }
}
