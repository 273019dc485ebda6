// Stand-in for the ad SDK's result reporter: hands the result to the RemoteCallback.
package ad.interstitial;

import ads.sdk.api.remote.callback.RemoteCallback;

public class AdResultReporter {
    public static void report(RemoteCallback callback, String requestId, int code, String body) {
        callback.onRemoteResult(requestId, code, body);
    }
}
