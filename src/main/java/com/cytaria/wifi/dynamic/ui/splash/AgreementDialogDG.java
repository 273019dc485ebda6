/*
 * Shows a consent dialog for the privacy policy and the user service agreement. Companion builds
 * it for a non-null Activity, stores the callback, records the owner activity and shows it.
 * onCreate then sets up the window and calls initView, which fills in the title, builds the
 * agreement text with two tappable links, and wires the cancel and agree buttons to the callback.
 * Each link goes through Helper, which sets the "agreementDialogIsClick" MMKV flag before opening
 * the matching web page. Taps outside the dialog and every key press are ignored, except that back
 * finishes the owner activity.
 */
package com.cytaria.wifi.dynamic.ui.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gzh.base.yuts.YMmkvUtils;
import com.cytaria.wifi.dynamic.R;
import com.cytaria.wifi.dynamic.ui.web.WebHelperDG;
import com.cytaria.wifi.dynamic.util.SpanUtils;
import com.umeng.analytics.MobclickAgent;

public final class AgreementDialogDG extends Dialog {
    public static final Companion Companion = new Companion();
    /**
     * Set by Companion before show(). Both button listeners call it on every tap, so it must be
     * set before the user can tap.
     */
    public AgreementCallBack mCallBack;

    public AgreementDialogDG( Context context) {
        super(context);
    }

    public AgreementDialogDG( Context context,  int themeResId) {
        super(context, themeResId);
    }

    /**
     * Called from onCreate after setContentView, because findViewById only finds views once the
     * layout is in place.
     */
    private final void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        // The title is a fixed prefix followed by the app name from resources.
        tvTitle.setText("欢迎使用" + getContext().getString(R.string.app_name));

        TextView tv_agreement = findViewById(R.id.tv_agreement);
        // A transparent highlight color means tapping a link span leaves no colored background
        // behind it.
        tv_agreement.setHighlightColor(Color.TRANSPARENT);

        // The text is built as a lead-in sentence, the first colored and clickable link, a
        // connector, the second link, and a closing sentence. create() then applies the result to
        // tv_agreement.
        SpanUtils
                .with(tv_agreement)
                //正常文本
                .append("我们非常重视对个人信息的保护，在您使用我们产品前，请仔细阅读")
                .append("《隐私政策》")
                .setForegroundColor(Color.parseColor("#48C9E6"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The analytics event is logged before the privacy page opens.
                        MobclickAgent.onEvent(getContext(),"ysxy");
                        Helper.INSTANCE.showPrivacy(getContext());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super applies the default link color and underline. The color is then
                        // overwritten so the link draws in the same blue as its foreground span,
                        // whatever the TextView's link color is.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#48C9E6"));
                        ds.setUnderlineText(true);
                    }
                }).append("和").append("《用户服务协议》")
                .setForegroundColor(Color.parseColor("#48C9E6"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        MobclickAgent.onEvent(getContext(),"yhxy");
                        Helper.INSTANCE.showAgreement(getContext());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#48C9E6"));
                        ds.setUnderlineText(true);
                    }
                }).append("全部条款。点击\"同意\"视为您已同意上述协议的全部内容。")
                .create();

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Cancel only reports onDelay and leaves the dialog open. Closing it is up to the
                // callback.
                mCallBack.onDelay();
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        mCallBack.onAgree();
                        // The dialog is dismissed after onAgree returns.
                        AgreementDialogDG.this.dismiss();
                    }
                }
        );
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android refuses window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.yuutils_cs_tip);
        // Together with onKeyDown, this means that within this class only the agree button
        // dismisses the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // The transparent background removes the default dialog frame, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full screen width, height fitted to the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    @Override
    public boolean onKeyDown( int keyCode,  KeyEvent event) {
        // Back finishes the owner activity rather than closing the dialog. getOwnerActivity is
        // null when the dialog was not created through Companion, and then back does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Activity ownerActivity = getOwnerActivity();
            if (ownerActivity != null) {
                ownerActivity.finish();
            }
        }
        // Returning true for every key stops the default Dialog key handling, including the cancel
        // on back.
        return true;
    }

    public static void showAgreementDialog(Activity activity, AgreementCallBack callBack) {
        // Static entry point that delegates to the Companion instance.
        Companion.showAgreementDialog(activity, callBack);
    }

    public final void setCallBack(AgreementCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface AgreementCallBack {
        public void onDelay();
        public void onAgree();
    }

    public static final class Helper {
        public static final Helper INSTANCE = new Helper();

        public final void showAgreement( Context context) {
            // The flag is written before the page opens, so it is set even if opening the page
            // fails.
            YMmkvUtils.set("agreementDialogIsClick", true);
            // The page key, title and the value 1 are passed to WebHelperDG.showWeb as given.
            WebHelperDG.INSTANCE.showWeb(context, "user_agreement", "用户协议", 1);
        }

        public final void showPrivacy( Context context) {
            YMmkvUtils.set("agreementDialogIsClick", true);
            WebHelperDG.INSTANCE.showWeb(context, "privacy_agreement", "隐私协议", 1);
        }

        private Helper() {
        }
    }

    public static final class Companion {

        public final void showAgreementDialog( Activity activity,  AgreementDialogDG.AgreementCallBack callBack) {

            AgreementDialogDG dialog = null;
            // With a null activity no dialog is created, and the callback is never invoked.
            if (activity != null) {
                dialog = new AgreementDialogDG(activity);
            }
            if (dialog != null) {

                dialog.setCallBack(callBack);
                // Recording the owner activity is what lets onKeyDown finish it on back.
                dialog.setOwnerActivity(activity);
                dialog.show();
            }


        }
        public Companion() {
        }

    }
}
