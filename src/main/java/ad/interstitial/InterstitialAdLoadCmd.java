/*
 * Serves an interstitial ad load command: handleRequest parses the JSON payload into slot and
 * request parameters, fills in identifiers, then runs an AdRequestTask load and an AdContentLoader
 * request for the same wall tag. Outcomes reach the remote caller through AdLoadListenerHolder, as
 * code 200 with the JSON ad map or as the error code. Finally the slot parameters are flagged,
 * stored in AdCache under the wall tag, and ads are cached.
 */
package ad.interstitial;

import android.content.Context;
import android.util.Pair;

import com.huawei.openalliance.ad.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ad.ppskit.beans.inner.BaseAdReqParam;
import com.huawei.openalliance.ad.ppskit.beans.metadata.DelayInfo;
import com.huawei.openalliance.ad.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.ppskit.beans.server.AdContentRsp;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ads.sdk.api.remote.callback.RemoteCallback;
import ads.sdk.kit.ipc.command.config.Holder;
import ads.sdk.kit.ipc.command.util.JsonUtil;

public class InterstitialAdLoadCmd extends BaseCommand {
    private static final String TAG = "CmdReqInterstitialAd";

    public InterstitialAdLoadCmd() {
        super("interstitial_ad_load");
    }

    @Override
    public int getCommandType() {
        return 1;
    }

    @Override
    public void handleRequest(Context context, String wallTag, String requestTag,
        String contentJson, RemoteCallback listener) throws JSONException {
        // Both "adSlotParam" and "content" are required; getString throws JSONException when
        // either is absent, and it propagates to the caller.
        JSONObject requestContentJson = new JSONObject(contentJson);
        String adSlotParam = requestContentJson.getString("adSlotParam");
        String request = requestContentJson.getString("content");
        AdSlotParam slotParam = JsonUtil.fromJson(adSlotParam, AdSlotParam.class);
        BaseAdReqParam adReqParam = JsonUtil.fromJsonBase(request, BaseAdReqParam.class);
        // Timeout stays 0 when JsonUtil returns null for the request body.
        long timeout = 0;
        if (adReqParam != null) {
            timeout = adReqParam.蠶鱅鼕();
        }
        long requestTime = System.currentTimeMillis();
        AdLogger.info(TAG, "doRequestAd " + requestTime);
        Pair<String, Boolean> ids = AdIdProvider.getInstance().getIds(context);
        // Identifiers are set only when the provider returns a pair.
        if (ids != null) {
            slotParam.鬚竈齇竈矡糴(ids.first);
            slotParam.糴籲貜鱅鱅竈蠶(ids.second);
        }
        AdContentLoader loader = new AdContentLoader(context);
        DelayInfo delayInfo = loader.createDelayInfo();
        // optLong gives 0 when the start timestamp is absent.
        long startTime = requestContentJson.optLong("sdk_kit_ipc_start_ts");
        reportStartDelay(delayInfo, timeout, startTime, delayTag);
        loader.setSlotId(requestTag);
        // Caching applies only when the holder supports it for this wall tag and the app is not in
        // the foreground.
        boolean isNeedCacheAds = Holder.getInstance(context).isCacheSupported(wallTag) && !AppStateChecker.getAppState(context).isForeground();
        AdLogger.debug(TAG, "doRequestAd, isNeedCacheAds " + isNeedCacheAds);
        AdRequestTask adRequestTask = new AdRequestTask(context, new AdLoadListenerHolder(listener, commandName, delayInfo), isNeedCacheAds);
        adRequestTask.setSlotId(requestTag);
        // The boolean result is passed to reportResult below; the log line names 12 as the ad
        // type.
        boolean adLoaded = adRequestTask.loadAd(isNeedCacheAds, wallTag, slotParam.龘鷙(), 12, System.currentTimeMillis());
        delayInfo.竈爩癵籲().爩颱(System.currentTimeMillis());
        // Runs after loadAd returns; this response is what gets reported and saved below.
        AdContentRsp response = loader.requestAd(wallTag, slotParam, isNeedCacheAds);
        AdLogger.info(TAG, "doRequestAd, ad loaded," + "adType is " + 12);
        AdLogger.debug(TAG, "doRequestAd, request id is " + slotParam.鼕蠶鱅爩鬚蠶鬚());
        adRequestTask.reportResult(wallTag, response, slotParam, adLoaded);
        loader.saveAdRecord(wallTag, response, new AdContentRecord.Entry(requestTag), 12, requestTime, false);
        // The object returned here is flagged and stored in AdCache.cachedParams under the wall
        // tag before caching runs.
        AdSlotParam cachedParams = slotParam.癵籲簾龘龘齇齇鱅();
        cachedParams.竈爩癵籲(true);
        AdCache.cachedParams.put(wallTag, cachedParams);
        AdCache.cacheAds(context, wallTag, requestTag);
    }

    /**
     * Turns AdRequestTask load callbacks into reports on the remote callback, tagged with the id
     * that handleRequest passes as the command name.
     */
    public static class AdLoadListenerHolder implements AdRequestTask.AdLoadListener {

        public RemoteCallback listener;

        public String requestId;

        public AdLoadListenerHolder(RemoteCallback listener, String requestId, DelayInfo delayInfo) {
            this.listener = listener;
            this.requestId = requestId;
        }

        @Override
        public void onAdLoadFailed(int errCode) {
            AdResultReporter.report(listener, requestId, errCode, "");
        }

        @Override
        public void onAdLoadSuccess(Map<String, List<AdContentData>> adDataMap) {
            AdResultReporter.report(listener, requestId, 200, JsonUtil.toJson(adDataMap));
        }
    }
}
