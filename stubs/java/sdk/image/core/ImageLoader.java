// Stand-in for an SDK's ImageLoader: hands on to Glide.
package sdk.image.core;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageLoader {
    public static RequestManager from(Activity activity) {
        return Glide.with(activity);
    }
}
