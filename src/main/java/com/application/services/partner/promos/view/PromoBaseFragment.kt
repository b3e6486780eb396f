/*
 * Turns an incoming deep-link URI into promo, offer, tracking or approval navigation.
 * handleDeepLink picks a target name from the URI's scheme, host and path segments, then routeUri
 * dispatches on that name. Most targets build a fragment whose arguments come from the query
 * string and show it through the activity or showFragmentInActivity. "track" posts a fragment
 * result instead, "offers" re-dispatches on its second path segment, and any other name goes to
 * NavigationHelpers.openDeepLink. The untouched original URI travels along as uriBase, so full
 * query strings stay readable after re-dispatching.
 */
package com.application.services.partner.promos.view

import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import com.application.services.partner.base.approval.home.GrowthApprovalHomeFragment
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingFragment
import com.application.services.partner.offer.ui.customoffer.CustomOffersFragment
import com.application.services.partner.offer.ui.offerconfig.OfferConfigFragment
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2Fragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.LazyStubFragment
import com.application.services.partner.utils.mapToBundle
import com.application.services.partner.utils.ListUtils2
import io.perfmark.NavigationHelpers

abstract class PromoBaseFragment : LazyStubFragment() {

    override fun handleDeepLink(
        uri: Uri?,
        bundle: Bundle?
    ) {
        uri?.let { currUri ->
            val indexToGet = if (currUri.host.equals("www.partner-portal.example", ignoreCase = true)) 1 else 0

            val defaultTarget = currUri.pathSegments?.takeIf { currSegments -> currSegments.isNotEmpty() }?.getOrNull(indexToGet)
                ?: currUri.host

            // A first path segment (when a scheme is present) or the third one takes precedence
            val target = currUri.scheme?.run { currUri.pathSegments.getOrNull(0) }
                ?: currUri.pathSegments.getOrNull(2) ?: defaultTarget

            // The same URI is passed twice so that uriBase keeps the original URI when routeUri
            // re-dispatches.
            routeUri(currUri, target, currUri)
        }
    }

    /**
     * uri supplies path segments and simple query lookups, while uriBase is the URI whose full
     * query string is parsed or forwarded.
     */
    fun routeUri(uri: Uri, target: String?, uriBase: Uri) {
        when (target) {
            "promo-create" -> {
                val category = uri.getQueryParameter("category")
                val type = uri.getQueryParameter("type")
                // A missing defaultFill parameter counts as false.
                val defaultFill = uri.getBooleanQueryParameter("defaultFill", false)
                // The promoId query value is handed to the fragment as its channel argument.
                val promoId = uri.getQueryParameter("promoId")
                (activity as? BaseActivity)?.showFragment(
                    CreatePromoFragment.newInstance(category, type, channel = promoId, defaultFill = defaultFill)
                )
            }

            "offers" -> {
                // Re-dispatches on the second segment, e.g. /offers/offer-details routes to
                // "offer-details". A missing segment gives null, which falls to the else branch.
                routeUri(uri, uri.pathSegments.getOrNull(1), uriBase)
            }
            "promos" -> {
                (activity as? BaseActivity)?.showFragment(
                    fragment = PromoHomeFragment.newInstance(forceBack = true)
                )
            }
            "offer-config-v2" -> {
                // Every query pair becomes a string entry with names and values passed through
                // safeString. With a duplicate name, associate keeps the last value.
                val params = UrlQuerySanitizer(uriBase.toString()).parameterList
                    .associate { ListUtils2.safeString(it.mParameter) to ListUtils2.safeString(it.mValue) }
                showFragmentInActivity(
                    fragment = OfferConfigV2Fragment().apply {
                        arguments = Bundle().apply {
                            putBundle(
                                KEY_BUNDLE,
                                params.mapToBundle()
                            )
                        }
                    }
                )
            }
            "offer-details" -> {
                // A blank or absent offer_id falls back to the value UrlQuerySanitizer parses from
                // the full uriBase.
                val offerId = uri.getQueryParameter(OFFER_ID)?.takeIf { it.isNotBlank() }
                    ?: UrlQuerySanitizer(uriBase.toString()).getValue(OFFER_ID)
                val params = UrlQuerySanitizer(uriBase.toString()).parameterList
                    .map { Pair(it.mParameter, it.mValue) }
                // Raw query pairs are copied as strings, and a repeated name overwrites the
                // earlier one.
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                (activity as? BaseActivity)?.run {
                    this.showFragment(
                        fragment = OfferConfigFragment().apply {
                            arguments = Bundle().apply {
                                putString(OFFER_ID, ListUtils2.safeString(offerId))
                                putBundle(KEY_BUNDLE, bundle)
                            }
                        }
                    )
                }
            }
            "offer-config" -> {
                val params = UrlQuerySanitizer(uriBase.toString()).parameterList
                    .associate { ListUtils2.safeString(it.mParameter) to ListUtils2.safeString(it.mValue) }
                showFragmentInActivity(
                    fragment = CustomOffersFragment().apply {
                        arguments = Bundle().apply {
                            // Unlike offer-config-v2, the pairs are merged flat into the arguments
                            // rather than nested under KEY_BUNDLE.
                            putAll(params.mapToBundle())
                        }
                    }
                )
            }
            "track" -> {
                val offersFilter = uri.getQueryParameter(KEY_FILTER)
                // No screen is shown here. A listener on the parent fragment manager receives the
                // request, and the filter value may be null.
                parentFragmentManager.setFragmentResult(
                    KEY_OPEN_TRACK_OFFERS_SCREEN,
                    Bundle().apply {
                        putString(OFFERS_FILTER_KEY, offersFilter)
                    }
                )
            }
            "approval", "ad-approval-detail" -> {
                val fragment = GrowthApprovalHomeFragment()
                showFragmentInActivity(
                    fragment = fragment
                )
                // Routing continues inside the new fragment, which receives the full uriBase and
                // no bundle.
                fragment.handleDeepLink(uriBase, null)
            }
            "track-approval" -> {
                showFragmentInActivity(
                    fragment = GrowthApprovalTrackingFragment().apply {
                        // The whole URI goes to the tracking screen unparsed, under the key
                        // "deeplink".
                        arguments = Bundle().apply { putParcelable("deeplink", uriBase) }
                    }
                )
            }
            else -> {
                // Any unmatched or null target passes the full uriBase string to NavigationHelpers.openDeepLink. Without
                // an attached context, nothing happens.
                context?.let { c -> uriBase.toString().let { url -> NavigationHelpers.openDeepLink(c, url, null) } }
            }
        }
    }

    companion object {
        /**
         * These keys must match what the receiving fragments and the parent's result listener
         * read.
         */
        private const val OFFER_ID = "offer_id"
        private const val KEY_BUNDLE = "bundle"
        private const val KEY_FILTER = "filter"
        private const val OFFERS_FILTER_KEY = "track_offers_filter"
        private const val KEY_OPEN_TRACK_OFFERS_SCREEN = "open_track_offers"
    }
}
