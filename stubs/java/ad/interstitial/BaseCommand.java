// Stand-in for the ad SDK's BaseCommand: a named command that records its start delay.
package ad.interstitial;

import com.huawei.openalliance.ad.ppskit.beans.metadata.DelayInfo;

public abstract class BaseCommand extends AbstractCommandHandler {
    protected final String commandName;
    protected String delayTag;

    public BaseCommand(String commandName) {
        this.commandName = commandName;
        this.delayTag = commandName;
    }

    protected void reportStartDelay(DelayInfo delayInfo, long timeout, long startTime, String tag) {
        delayInfo.timeout = timeout;
        delayInfo.startTime = startTime;
        delayInfo.tag = tag;
    }
}
