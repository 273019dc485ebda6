// Stand-in for the ad SDK's AToutiaoUtils consent flag: it is the consent that AgreementConfig keeps.
package adsdk.source.common.common.config

import sdk.common.core.store.privacy.AgreementConfig

object AToutiaoUtils {
    var isAgreedProtocol: Boolean
        get() = AgreementConfig.isAgreed()
        set(agreed) = AgreementConfig.setAgreed(agreed)
}
