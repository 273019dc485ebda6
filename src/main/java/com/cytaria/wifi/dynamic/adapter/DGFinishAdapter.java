/*
 * Binds a list of FinishBean rows into a RecyclerView using two layouts. Type 1 rows load a native
 * ad into a container. Type 2 rows show one of four tool prompts, chosen by itemId, each with its
 * own icon, title, accent colour and button text. Each tool description embeds a figure drawn
 * fresh from Random on every bind, so scrolling a row out and back in shows a different number.
 * Taps on the row button reach callers through the adapter's child-click listener.
 */
package com.cytaria.wifi.dynamic.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gzh.base.YSky;
import com.gzh.base.mode.YBean;
import com.gzh.luck.na_and_vi.LuckSource;
import com.cytaria.wifi.dynamic.R;
import com.cytaria.wifi.dynamic.bean.FinishBean;
import com.cytaria.wifi.dynamic.util.SpanUtils;

import java.util.List;
import java.util.Random;

public final class DGFinishAdapter extends BaseMultiItemQuickAdapter<FinishBean, BaseViewHolder> {
    public DGFinishAdapter(List<FinishBean> data) {
        super(data);
        // These view type numbers must match the values FinishBean.getItemType returns: 1 gets the
        // ad layout and 2 gets the tool layout.
        addItemType(1, R.layout.item_finish_ad_dg);
        addItemType(2, R.layout.item_finish_tool_dg);
        // Registering tv_btn sends taps on the button to the child click listener set on this
        // adapter, separate from a tap on the whole row.
        addChildClickViewIds(R.id.tv_btn);
    }

    @Override
    public void convert(BaseViewHolder holder, FinishBean item) {
        switch (holder.getItemViewType()) {
            case 1:
                // This cast requires the adapter's context to be an Activity; any other context
                // throws ClassCastException here.
                Activity ac = (Activity) getContext();
                YBean ad = YSky.findXBeanByPositionId(YSky.decode(YSky.XT_NATIVE));
                LuckSource build = new LuckSource.Builder(ac, ad).setViewGroup(holder.getView(R.id.fl_container)).setPreload(true).builder();
                // load runs on every bind of an ad row, including when a recycled holder is bound
                // again.
                build.load();
                break;
            case 2:
                Integer itemId = item.getItemId();
                // The null check avoids an unboxing NullPointerException; an itemId that is null
                // or outside 1–4 falls through every branch and sets nothing in the row.
                if (null != itemId && itemId.intValue() == 1) {
                    // nextInt(500) yields 0–499, so the figure spans 500–999; for example, a draw
                    // of 137 shows "637MB".
                    String strTwo = (new Random().nextInt(500) + 500) + "MB";
                    // The red colour and bold are chained right after the random figure is
                    // appended, before the trailing text.
                    SpanUtils.with(holder.getView(R.id.tv_desc)).append("发现还有").append(strTwo).setForegroundColor(Color.parseColor("#FD1E23")).setBold().append("垃圾未清理").create();
                    holder.setImageResource(R.id.img_left, R.mipmap.icon_finish_clean);
                    holder.setText(R.id.tv_title, "深度清理");
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#179EFB"));
                    //更新按钮颜色
                    TextView funBtnView = holder.getView(R.id.tv_btn);
                    // When the layout gives the button no background, the tint is skipped and only
                    // the text changes; otherwise the tint matches the title colour set just
                    // above.
                    Drawable drawable = funBtnView.getBackground();
                    if (null != drawable) {
                        DrawableCompat.setTint(drawable, Color.parseColor("#179EFB"));
                        ViewCompat.setBackground(funBtnView, drawable);
                    }
                    funBtnView.setText("立即清理");
                } else if (null != itemId && itemId.intValue() == 2) {
                    // The temperature spans 20–39: nextInt(20) yields 0–19, plus 20.
                    String desc = (new Random().nextInt(20) + 20) + "°C";
                    SpanUtils.with(holder.getView(R.id.tv_desc)).append("警告！手机温度").append(desc).setForegroundColor(Color.parseColor("#FD1E23")).setBold().append("，请尽快降温").create();
                    holder.setImageResource(R.id.img_left, R.mipmap.icon_finish_cool);
                    holder.setText(R.id.tv_title, "手机降温");
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#1096FA"));
                    //更新按钮颜色
                    TextView funBtnView = holder.getView(R.id.tv_btn);
                    Drawable drawable = funBtnView.getBackground();
                    if (null != drawable) {
                        DrawableCompat.setTint(drawable, Color.parseColor("#1096FA"));
                        ViewCompat.setBackground(funBtnView, drawable);
                    }
                    funBtnView.setText("立即降温");
                } else if (null != itemId && itemId.intValue() == 3) {
                    // The percentage spans 20–26, since nextInt(7) yields 0–6.
                    String strTwo = (new Random().nextInt(7) + 20) + "%";
                    SpanUtils.with(holder.getView(R.id.tv_desc)).append("发现您手机卡顿！点击立马提速").append(strTwo).setForegroundColor(Color.parseColor("#FD1E23")).setBold().create();
                    holder.setImageResource(R.id.img_left, R.mipmap.icon_finish_speed);
                    holder.setText(R.id.tv_title, "一键加速");
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#947EFE"));
                    //更新按钮颜色
                    TextView funBtnView = holder.getView(R.id.tv_btn);
                    Drawable drawableSpeed = funBtnView.getBackground();
                    if (null != drawableSpeed) {
                        DrawableCompat.setTint(drawableSpeed, Color.parseColor("#947EFE"));
                        ViewCompat.setBackground(funBtnView, drawableSpeed);
                    }
                    funBtnView.setText("立即加速");
                } else if (null != itemId && itemId.intValue() == 4) {
                    // The count spans 2–6; unlike the other branches, the figure is coloured red
                    // but not made bold.
                    String strTwo = (new Random().nextInt(5) + 2) + "个";
                    SpanUtils.with(holder.getView(R.id.tv_desc)).append(strTwo).setForegroundColor(Color.parseColor("#FD1E23")).append("应用正在耗电").create();
                    holder.setImageResource(R.id.img_left, R.mipmap.icon_finish_power);
                    holder.setText(R.id.tv_title, "一键省电");
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#11D5E2"));
                    //更新按钮颜色
                    TextView funBtnView = holder.getView(R.id.tv_btn);
                    Drawable drawable = funBtnView.getBackground();
                    if (null != drawable) {
                        DrawableCompat.setTint(drawable, Color.parseColor("#11D5E2"));
                        ViewCompat.setBackground(funBtnView, drawable);
                    }
                    funBtnView.setText("立即处理");
                }
                break;
        }
    }
}
