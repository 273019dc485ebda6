// Stand-in for the ad SDK's config-request callback.
package com.gzh.base.yok;

public interface YOkCallBack {
    void finish();
}
