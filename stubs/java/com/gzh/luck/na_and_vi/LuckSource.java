// Stand-in for the ad SDK's LuckSource ad loader: there is no ad to show, so load() reports close.
package com.gzh.luck.na_and_vi;

import android.app.Activity;
import android.view.ViewGroup;

import com.gzh.base.mode.YBean;
import com.gzh.luck.listener.YResultCallBack;

public class LuckSource {
    private final YResultCallBack callBack;

    private LuckSource(Builder b) {
        callBack = b.callBack;
    }

    public void load() {
        if (callBack != null) callBack.onClose();
    }

    public static class Builder {
        private YResultCallBack callBack;

        public Builder(Activity activity, YBean bean) {
        }

        public Builder setViewGroup(ViewGroup viewGroup) {
            return this;
        }

        public Builder setPreload(boolean preload) {
            return this;
        }

        public Builder setYResultCallBack(YResultCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public LuckSource builder() {
            return new LuckSource(this);
        }
    }
}
