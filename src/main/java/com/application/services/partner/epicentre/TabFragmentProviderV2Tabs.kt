package com.application.services.partner.epicentre

import android.net.Uri
import androidx.core.os.bundleOf
import com.application.services.partner.epicentre.tabconfig.TabFragmentProviderV2
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller

/**
 * The screen of one epicentre tab, or null for a host that is not an epicentre tab screen. The tab
 * deeplink's host picks the screen under the name and with the arguments DeepLinkRouterImpl opens
 * it with, and EpicentreFeatureImpl builds it. All of them live in this module, so nothing is added
 * to [fragmentList] (the feature modules to install).
 */
fun TabFragmentProviderV2.createTabFragment(
    tabId: String?,
    featureManager: FeatureInstaller,
    fragmentList: MutableList<String?>,
    deepLinkId: Int?,
    buttonText: String?,
    uri: Uri?
): TabsBaseFragment? {
    val params = AppUtils2.mapToBundle(AppUtils2.queryParamsToMap(uri))
    val (name, bundle) = when (tabId) {
        "growth-centre" -> "GrowthCentreFragment" to bundleOf("deeplink_params" to params)
        "growth-centre-details" -> "GrowthCentreDetailsFragment" to bundleOf("deeplink_params" to params)
        "kam-leadlist-home" -> "LeadListTabFragment" to bundleOf("deeplink_params" to params)
        "kam-leadlist-details" -> "LeadListDetailsTabFragment" to bundleOf("deeplink_params" to params)
        "epicentre-kam-chat" -> "KamChatListFragment" to params
        else -> return null
    }
    return EpicentreFeatureImpl().createFragment(name, bundle) as? TabsBaseFragment
}
