// Stand-in for an immersion (status bar) helper of an outside library, kept under its obfuscated name: sets the window's status bar.
package u7c72u8836u9c45u77e1.u9f98u9c45u7c72u7cf4u8c9cu9c45.u8836u9c45u9f15;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class u9dd9u9f98_2 {
    private final Activity activity;
    private boolean darkFont;
    private int colorRes;

    private u9dd9u9f98_2(Activity activity) {
        this.activity = activity;
    }

    public static u9dd9u9f98_2 齇籲鼕(Activity activity) {
        return new u9dd9u9f98_2(activity);
    }

    public u9dd9u9f98_2 龘鼕糴(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public u9dd9u9f98_2 鱅簾颱齇爩齇鷙竈(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public void 糴籲貜鱅鱅竈蠶() {
        Window w = activity.getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View v = w.getDecorView();
        int f = v.getSystemUiVisibility();
        v.setSystemUiVisibility(darkFont ? f | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : f & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
