// Stand-in for the ad SDK's RemoteCallback: receives a command's result.
package ads.sdk.api.remote.callback;

public interface RemoteCallback {
    void onRemoteResult(String command, int code, String body);
}
