package com.application.services.partner.promos

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.ads.view.AdsDiyHomeFragment
import com.application.services.partner.ads.view.AdsHistoryFragment
import com.application.services.partner.base.GrowthHomeFragment
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingFragment
import com.application.services.partner.offer.ui.home.OffersHomeFragment
import com.application.services.partner.offer.ui.offerconfig.OfferConfigFragment
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2Fragment
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2Fragment
import com.application.services.partner.promos.view.CreatePromoFragment
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.replacementoffer.config.ReplacementOfferConfigFragment
import com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.bundleToMap
import com.application.services.partner.utils.dynamicfeatures.LegacyFeatureMarker
import com.application.services.partner.utils.mapToBundle
import com.application.services.partner.utils.queryParamsToMap

/**
 * The navigation entry of the promos feature module ("zmfeaturepromos"): the growth tab, and the
 * growth, offers, ads and replacement-offer screens that the deeplink router opens by name. The
 * router hands either the deeplink (under "deeplink", with its extras) or the link's query
 * parameters; screens that read a nested "bundle" of parameters get both merged. The empty name
 * (the promos links) opens the promo home; other unknown names give null.
 */
class PromosFeatureImpl : LegacyFeatureMarker {

    override fun createFragment(featureArg: String, arguments: Bundle?): Fragment? {
        val deeplink = arguments?.getParcelable<Uri>("deeplink")
        return when (featureArg) {
            "growthhomefragment" -> GrowthHomeFragment().withArguments(arguments)
            "OffersHomeFragment" ->
                OffersHomeFragment.newInstance(arguments, arguments?.getBoolean("is_bottom_tab_mode", true) ?: true)
            "AdsDiyHomeFragment" -> AdsDiyHomeFragment.newInstance(0, deeplink)
            "AdsHistoryFragment" -> AdsHistoryFragment().withArguments(arguments)
            "CreatePromoFragment" -> CreatePromoFragment.newInstance(
                deeplink?.getQueryParameter("category"),
                deeplink?.getQueryParameter("type"),
                deeplink?.getQueryParameter("promoId"),
                deeplink?.getBooleanQueryParameter("defaultFill", false) ?: false
            )
            "OfferConfigFragment" -> OfferConfigFragment().withArguments(Bundle().apply {
                putString("offer_id", parametersOf(arguments, deeplink)["offer_id"])
                putBundle("bundle", parametersOf(arguments, deeplink).mapToBundle())
            })
            "OfferConfigV2Fragment" -> OfferConfigV2Fragment().withArguments(
                Bundle().apply { putBundle("bundle", parametersOf(arguments, deeplink).mapToBundle()) }
            )
            "OfferPreviewV2Fragment" -> OfferPreviewV2Fragment.newInstance(parametersOf(arguments, deeplink))
            "GrowthApprovalTrackingFragment" -> GrowthApprovalTrackingFragment().withArguments(arguments)
            "ReplacementOfferTracking" -> ReplacementOfferTrackingFragment().withArguments(arguments)
            "ReplacementOfferConfigFragment" -> ReplacementOfferConfigFragment().withArguments(
                Bundle().apply { putBundle("bundle", parametersOf(arguments, deeplink).mapToBundle()) }
            )
            // The router's route for the promos links (host "promos", or res_growth's "promos" path):
            // the promo home, which opens the link's own page (promo-info, promo-create) itself. Opened
            // outside the bottom tab it shows a back button, as the growth and offers pages open it.
            "" -> PromoHomeFragment.newInstance(
                forceBack = arguments?.getBoolean("is_bottom_tab_mode", true) == false,
                bundle = arguments
            )
            else -> null
        }
    }

    /** The module's tab: the growth home. */
    override fun createTabsFragment(featureArg: String?, arguments: Bundle?): TabsBaseFragment? =
        GrowthHomeFragment().withArguments(arguments)

    /** The module opens no activity of its own. */
    override fun createIntent(linkingContext: Context): Intent? = null

    /** The deeplink's query parameters, overridden by the plain string arguments. */
    private fun parametersOf(arguments: Bundle?, deeplink: Uri?): Map<String, String> =
        HashMap<String, String>().apply {
            deeplink?.let { putAll(it.queryParamsToMap()) }
            arguments?.let { putAll(it.bundleToMap()) }
        }

    private fun <F : Fragment> F.withArguments(arguments: Bundle?): F = apply {
        if (arguments != null) this.arguments = arguments
    }
}
