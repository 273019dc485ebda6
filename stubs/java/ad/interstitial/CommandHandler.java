// Stand-in for the ad SDK's CommandHandler: an IPC command the dispatcher calls.
package ad.interstitial;

import android.content.Context;

import org.json.JSONException;

import ads.sdk.api.remote.callback.RemoteCallback;

public interface CommandHandler {
    int getCommandType();

    void handleRequest(Context context, String wallTag, String requestTag, String contentJson,
        RemoteCallback listener) throws JSONException;
}
