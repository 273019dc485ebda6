// Stand-in for the analytics SDK's MobclickAgent: logs the event.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        // Only logs here, unlike the Umeng SDK, which records the event for its analytics reports.
        Log.d("MobclickAgent", eventId);
    }
}
