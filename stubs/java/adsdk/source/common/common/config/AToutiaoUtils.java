// Stand-in for the ad SDK's AToutiaoUtils consent flag.
package adsdk.source.common.common.config;

public class AToutiaoUtils {
    public static boolean isAgreedProtocol = false;
}
