// Stand-in for Anko's AnkoInternals (not served): starts an activity with the pairs as extras.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

object AnkoInternals {
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((k, v) in params) {
            // Unlisted types such as Parcelable or Bundle are skipped silently here, unlike Anko,
            // which handles those and throws AnkoException for others.
            when (v) {
                null -> intent.putExtra(k, null as Serializable?)
                is String -> intent.putExtra(k, v)
                is Int -> intent.putExtra(k, v)
                is Long -> intent.putExtra(k, v)
                is Boolean -> intent.putExtra(k, v)
                is Serializable -> intent.putExtra(k, v)
            }
        }
        ctx.startActivity(intent)
    }
}
