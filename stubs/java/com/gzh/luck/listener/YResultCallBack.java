// Stand-in for the ad SDK's ad result callback.
package com.gzh.luck.listener;

public interface YResultCallBack {
    void onSuccess();

    void onClose();
}
