/*
 * Handles taps on the promo detail screen's three action buttons. Each button maps by position to
 * one entry in promos. Every tap first sends an analytics event, then acts on the entry's action:
 * a confirmation dialog, a reasons screen, or a deep link.
 */
package com.application.services.partner.promos.view

import android.net.Uri
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.models.network.deliverypromos.StatusButtons
import com.application.services.partner.promos.utils.GrowthUtils
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.replaceQueryParam
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.DebouncedOnClickListener

class PromoActionClickListener(
    private val promos: List<StatusButtons>,
    private val fragment: PromoDetailFragment,
) : DebouncedOnClickListener() {
    /**
     * The entry point is onDebouncedClick from DebouncedOnClickListener, not onClick.
     */
    override fun onDebouncedClick(view: View) {
        // The first, second and third buttons map to indexes 0, 1 and 2. If the list is shorter,
        // for example a tap on secondButton with one entry, getOrNull gives null. Any other view
        // id also gives null.
        val currentPromo = when (view.id) {
            R.id.firstButton -> promos.getOrNull(0)
            R.id.secondButton -> promos.getOrNull(1)
            R.id.thirdButton -> promos.getOrNull(2)
            else -> null
        }

        // The elements are non-null, so a null currentPromo gives -1. Otherwise this is the index
        // of the first equal entry, and that index is passed on to the dialog or the reasons
        // screen.
        val promoIndex = promos.indexOf(currentPromo)

        // The value "1" maps to renew, "2" to pause and "3" to cancel. Any other value, or a null
        // entry, is also reported as "promo_renew_tap".
        AnalyticsEvent(
            when (currentPromo?.value) {
                "1" -> "promo_renew_tap"
                "2" -> "promo_pause_tap"
                "3" -> "promo_cancel_tap"
                else -> "promo_renew_tap"
            },
            arrayOf(
                "campaign_detail_page",
                AppPreferences2.resId,
                AppPreferences2.userId,
                fragment.promoId,
            ),
        ).send()

        // A null entry or any other action only sends the event above.
        when (currentPromo?.action) {
            "CONFIRM" -> {
                val context = fragment.requireContext()
                PromoDetailFragment.showConfirmationDialog(fragment, context, currentPromo?.value, promoIndex, fragment.position)
            }
            "REASON" -> {
                // With no reasons to pick from, REASON behaves like CONFIRM and shows the
                // confirmation dialog.
                if (currentPromo?.reasonData?.reasons.isNullOrEmpty()) {
                    val context = fragment.requireContext()
                    PromoDetailFragment.showConfirmationDialog(fragment, context, currentPromo?.value, promoIndex, fragment.position)
                } else {
                    (fragment.activity as? BaseActivity)?.apply {
                        val fm = fragment.childFragmentManager
                        // The entry's value is turned into a growth bucket and passed on to
                        // PromoReasonsFragment.
                        val growthKey = GrowthUtils.toBucket(currentPromo?.value)
                        // The reasons fragment goes into the child fragment manager of the detail
                        // fragment, inside the container with the app module's fragmentContainer
                        // id.
                        BaseActivity.addFragmentWithDefaults(
                            fm,
                            com.application.services.partner.R.id.fragmentContainer,
                            PromoReasonsFragment.newInstance(promoIndex, fragment.position, growthKey),
                        )
                    } ?: run {
                        // Not hosted in a BaseActivity: fall back to the confirmation dialog
                        val context = fragment.requireContext()
                        PromoDetailFragment.showConfirmationDialog(fragment, context, currentPromo?.value, promoIndex, fragment.position)
                    }
                }
            }

            "REDIRECT" -> {
                // The deep link gets its promoId query parameter set to the fragment's promoId, or
                // to an empty string when promoId is null. If the entry has no deeplink, null is
                // passed to handleDeepLink.
                fragment.promoRepository?.handleDeepLink(
                    currentPromo?.deeplink
                        ?.let(Uri::parse)
                        ?.replaceQueryParam("promoId", fragment.promoId.orEmpty()),
                )
            }
        }
    }
}
