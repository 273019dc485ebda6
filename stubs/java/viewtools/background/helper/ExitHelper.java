// Stand-in for a view helper library's ExitHelper: sets a view's background.
package viewtools.background.helper;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ExitHelper {
    public static void refreshBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
