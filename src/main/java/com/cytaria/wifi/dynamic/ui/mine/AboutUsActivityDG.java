/*
 * Shows an about screen: initData pads the top bar for the status bar, sets dark status-bar mode
 * and fills in the title and version text, and initView makes the back icon call finish().
 */
package com.cytaria.wifi.dynamic.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytaria.wifi.dynamic.R;
import com.cytaria.wifi.dynamic.ui.base.DGBaseActivity;
import com.cytaria.wifi.dynamic.util.AppUtils;
import com.cytaria.wifi.dynamic.util.StatusBarUtil;

/**
 * 功能：关于我们
 */
public final class AboutUsActivityDG extends DGBaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_about_us_dg;
    }

    @Override
    public void initData() {
        RelativeLayout rl_top = findViewById(R.id.rl_top);
        StatusBarUtil.INSTANCE.setPaddingSmart(this, rl_top);
        StatusBarUtil.INSTANCE.darkMode(this);
        /* 设置标题 */
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("关于我们");
        /* 版本号 */
        TextView tv_version = findViewById(R.id.tv_version);
        // Puts V in front of the version name, so 1.2.0 is shown as V1.2.0.
        tv_version.setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Closing is the only action here; finish() returns to the screen that opened this one.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
           /*返回*/
                finish();
            }
        });
    }
}
