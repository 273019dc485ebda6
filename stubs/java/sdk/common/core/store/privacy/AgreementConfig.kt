// Stand-in for an SDK's privacy consent store, kept in SharedPreferences.
package sdk.common.core.store.privacy

import android.content.Context
import com.cytaria.wifi.dynamic.app.MyApplication

class AgreementConfig {
    companion object {
        private fun prefs() = MyApplication.getContext().getSharedPreferences("agreement", Context.MODE_PRIVATE)

        fun isAgreed(): Boolean = prefs().getBoolean("agreed", false)

        fun setAgreed(agreed: Boolean) {
            prefs().edit().putBoolean("agreed", agreed).apply()
        }
    }
}
