/*
 * Reads screen metrics from the window manager and derives the screen width and dp-to-pixel values
 * from them, and builds a full-size tinted overlay view. The width and dp helpers go through
 * getDisplayMetrics, so a null context gives unfilled metrics rather than an exception.
 */
package ui.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.huawei.openalliance.adscore.R;

public class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();

        if (context != null) {
            WindowManager mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (mgr != null) {
                mgr.getDefaultDisplay().getMetrics(dm);
            }
        }

        // When the context or window manager is null, dm is returned unfilled.
        return dm;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static float dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        // Density 2.0 and dp 16 give 32.0, and the result is not rounded.
        return (displayMetrics.density * (float) dp);
    }

    public static View createOverlayView(Context context) {
        if (context == null) {
            return null;
        }

        View smallOverlayView = new View(context);
        smallOverlayView.setBackgroundResource(R.color.hiad_30_percent_white);
        // MATCH_PARENT on both axes makes the overlay cover its whole parent.
        smallOverlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return smallOverlayView;
    }
}
