/*
 * Shows a full-width, content-height window pinned to the bottom of the screen that plays the
 * frame animation of the iv_usage_anim image. The animation starts in onCreate and is stopped in
 * onDestroy if it is still running.
 */
package com.cytaria.wifi.dynamic.ui.mine

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.cytaria.wifi.dynamic.R

class UsageDialogActivityDG : AppCompatActivity() {
    /**
     * Kept as a field so onDestroy can stop the animation that onCreate started. It is null until
     * onCreate reaches the cast below.
     */
    var drawable: AnimationDrawable? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_usage_dialog_dg)
        // Bottom gravity with full width and content height makes this activity show as a bottom
        // sheet.
        window.setGravity(Gravity.BOTTOM)
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        val imageView = findViewById<ImageView>(R.id.iv_usage_anim)
        // The cast throws if the layout gives this ImageView a drawable that is not an
        // AnimationDrawable, so the layout must supply a frame animation here.
        drawable = imageView.drawable as AnimationDrawable
        drawable!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (drawable != null) {
            if (drawable!!.isRunning) {
                drawable!!.stop()
            }
        }
    }
}
