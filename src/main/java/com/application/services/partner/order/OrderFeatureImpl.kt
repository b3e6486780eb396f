/*
 * Maps string fragment ids and optional Bundles to order, review, complaint and refund screens,
 * and submits refund or compensation responses as LiveData. createTabsFragment handles three ids
 * and sends every other id to createOrdersTab. createFragment handles many more ids and returns
 * null for unknown ones or when a required id is missing. requestFeedback forwards to
 * submitRefundRequest, the only user of the lazily created repo. That repo is the only state the
 * class holds, so the id lookups can run in any order and repeat freely.
 */
package com.application.services.partner.order

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.OrderConfig
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.order.repos.CustomerIssuesRepo
import com.application.services.partner.order.ui.fragments.BrowseBluetoothDevicesBottomSheet
import com.application.services.partner.order.ui.fragments.NewOrdersListFragment
import com.application.services.partner.order.ui.fragments.OrderDetailFragment
import com.application.services.partner.order.ui.fragments.OrderFragment
import com.application.services.partner.order.ui.fragments.OrderInstructionBottomSheet
import com.application.services.partner.order.ui.fragments.OrderListFragment
import com.application.services.partner.order.ui.fragments.OrderRefundBottomSheet
import com.application.services.partner.order.ui.fragments.OrderRejectionFragment
import com.application.services.partner.order.ui.fragments.OrderTimelineBottomSheet
import com.application.services.partner.order.ui.fragments.PastOrdersFragment
import com.application.services.partner.order.ui.fragments.PosPlaceHolderOrderFragment
import com.application.services.partner.order.ui.fragments.ResStatusFragment
import com.application.services.partner.order.ui.fragments.RiderLocationFragment
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.order.ui.fragments.ordersv2.OrdersFragmentV2
import com.application.services.partner.order.viewmodels.CustomerIssuesRepoProvider
import com.application.services.partner.order.ui.fragments.ordersv2.alert.OrderAlertsFragment
import com.application.services.partner.order.ui.fragments.reviews.DishInsightsFragment
import com.application.services.partner.order.ui.fragments.reviews.FeedbackFragment
import com.application.services.partner.order.ui.fragments.reviews.ReviewDetailFragment
import com.application.services.partner.order.ui.fragments.reviews.ReviewsFragment
import com.application.services.partner.order.ui.fragments.reviews.reportreview.ReportReviewFragment
import com.application.services.partner.order.ui.fragments.reviews.reportreview.ReportReviewOptionsFragment
import com.application.services.partner.order.ui.fragments.timeout.TimeoutFragment
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.dynamicfeatures.FeedbackApi
import com.application.services.partner.utils.mapToBundle
import com.application.services.partner.utils.queryParamsToMap

/**
 * Besides the lazy repo, no member keeps state between calls, so each lookup depends only on its
 * arguments and on PartnerSettings.
 */
class OrderFeatureImpl : FeedbackApi {
    /**
     * Initialized on the first read of value, which happens only in submitRefundRequest. Kotlin's
     * default lazy mode synchronizes initialization, so concurrent first calls still share one
     * repo.
     */
    private val customerIssuesRepoLazy: Lazy<CustomerIssuesRepo> = lazy(CustomerIssuesRepoProvider)

    /**
     * Used by both createTabsFragment's fallback and createFragment's "OrdersFragment" id, so both
     * routes pick the same orders UI.
     */
    fun createOrdersTab(): TabsBaseFragment {
        // The stored "ui_version" (V1 when none was stored) picks OrdersFragmentV2 under the V2
        // orders UI, and OrderFragment otherwise.
        return if (PartnerSettings.getInt("ui_version", OrderConfig.Version.V1.number) == OrderConfig.Version.V2.number) {
            OrdersFragmentV2()
        } else {
            OrderFragment()
        }
    }

    /**
     * Always returns null, so this class offers no Intent through this interface method.
     */
    override fun createIntent(context: Context): Intent? {
        return null
    }

    /**
     * Unlike createFragment, this never yields null for an unmatched id: any other id, null
     * included, gets the orders tab.
     */
    override fun createTabsFragment(
        uniqueFragmentId: String?,
        bundle: Bundle?
    ): TabsBaseFragment? {
        when (uniqueFragmentId) {
            "CustomerIssueFragment" -> {
                // A null bundle or a missing deeplink becomes an empty string and a missing flag
                // becomes false, so the fragment always gets non-null values.
                return CustomerIssuesFragment.newInstance(
                    deeplink = bundle?.getString("deeplink", "") ?: "",
                    hideBackButton = bundle?.getBoolean("arg_hide_back_button") ?: false
                )
            }

            "PastOrderFragment" -> {
                // Unlike the CustomerIssue branch, deeplink is passed through and may be null.
                return PastOrdersFragment.create(
                    deeplink = bundle?.getString("deeplink"),
                    allowBack = bundle?.getBoolean("arg_hide_back_button") ?: false,
                )
            }

            "FeedbackFragment" -> {
                // Calling toString on bundle?.get turns a null bundle or missing key into the text
                // "null", and a stored Uri into its string form.
                return FeedbackFragment.newInstance(bundle?.get("deeplink").toString(), bundle?.getBoolean("arg_hide_back_button") ?: false)
            }

            else -> {
                return createOrdersTab()
            }
        }
    }

    override fun createFragment(
        uniqueFragmentId: String,
        bundle: Bundle?
    ): Fragment? {
        return when (uniqueFragmentId) {
            "POSPlaceHolderFragmnet" -> {
                // With a null bundle tabId is null and is stored as 0 below; a present bundle
                // without the key also gives 0 from getInt.
                val tabId = bundle?.getInt("tab_id")
                val webViewUrl = bundle?.getString("webViewUrl")
                PosPlaceHolderOrderFragment().apply {
                    // A fresh Bundle is built instead of reusing the caller's, so only these four
                    // keys reach the fragment, with pos_details always null and the back button
                    // always hidden.
                    arguments = Bundle().apply {
                        putInt("tab_id", tabId ?: 0)
                        putParcelable("pos_details", null)
                        putBoolean("show_back_button", false)
                        putString("webViewUrl", webViewUrl)
                    }
                }
            }

            "ResStatusFragment" -> {
                // The caller's bundle, null or not, is attached unchanged, so the fragment sees
                // every key it was given; OrderListFragment, DishInsightsFragment and
                // OrderInstructionBottomSheet below work the same way.
                ResStatusFragment().also {
                    it.arguments = bundle
                }
            }

            "OrderTimeoutFragment" -> {
                // Only asset_id is copied into new arguments; when it is absent, a null string is
                // stored under the key.
                val assetId = bundle?.getString("asset_id")
                TimeoutFragment().apply {
                    arguments = Bundle().apply {
                        putString("asset_id", assetId)
                    }
                }
            }

            "OrderListFragment" -> {
                OrderListFragment().also { fragment ->
                    fragment.arguments = bundle
                }
            }

            "OrderDetailFragment" -> {
                // A null or blank order_id makes the whole call return null. The isNullOrBlank
                // contract then lets orderId be passed to newInstance as a non-null String.
                var orderId = bundle?.getString("order_id", null)
                if (orderId.isNullOrBlank()) {
                    return null
                }
                var sourceScreen = bundle?.getString("arg_source_screen")
                OrderDetailFragment.newInstance(orderId, sourceScreen, extraArgs = bundle?.getBundle("extra_args"))
            }

            "NewOrdersListOrderFragment" -> {
                // Built with no arguments, so the incoming bundle is ignored here, as it is for
                // OrderAlertsFragment and BrowseBluetoothDevicesBottomSheet.
                NewOrdersListFragment()
            }

            "OrdersFragment" -> {
                createOrdersTab()
            }

            "NewOrdersListOrderFragmentV2" -> {
                OrderAlertsFragment()
            }

            "PastOrderFragment" -> {
                // This route reads the selected-filters bundle, while the tab route with the same
                // id reads the hide-back flag instead; a missing deeplink becomes an empty string
                // here.
                PastOrdersFragment.create(
                    filterSelectedBundle = bundle?.getBundle("arg_selected_filters_bundle"),
                    deeplink = bundle?.getString("deeplink", "") ?: ""
                )
            }

            "CustomerIssueFragment" -> {
                // No back-button flag is passed on this route; only the filters bundle and the
                // deeplink, defaulting to an empty string, are passed.
                return CustomerIssuesFragment.newInstance(
                    selectedFilters = bundle?.getBundle("arg_selected_filters_bundle"),
                    deeplink = bundle?.getString("deeplink", "") ?: ""
                )
            }

            "FeedbackFragment" -> {
                // Uses the same deeplink conversion as the tab route, but the second argument is
                // fixed to false.
                FeedbackFragment.newInstance(bundle?.get("deeplink").toString(), false)
            }

            "ComplaintDetailFragment" -> {
                // The elvis return exits on a null bundle or null order_id. Past it, bundle is
                // smart-cast to non-null, which is why later reads drop the safe call.
                val orderId = bundle?.getString("order_id", null) ?: return null
                if (orderId.isBlank()) {
                    return null
                }
                // A missing source becomes an empty string, and a missing res_id falls back to
                // PartnerSettings.getResId().
                val source = bundle.getString("arg_source_screen")
                ComplaintDetailFragment.newInstance(
                    null,
                    orderId,
                    source.orEmpty(),
                    bundle.getString("res_id") ?: PartnerSettings.getResId()
                )
            }

            "OrderRejectionFragment" -> {
                // Applies the same null-then-blank guard as ComplaintDetailFragment; title and
                // source may still be null.
                val orderId = bundle?.getString("order_id") ?: return null
                if (orderId.isBlank()) {
                    return null
                }
                OrderRejectionFragment.newInstance(
                    orderId = orderId,
                    title = bundle.getString("title"),
                    sourceScreen = bundle.getString("source"),
                )
            }

            "OrderRefundBottomSheet" -> {
                // Every argument has a default, so this branch never returns null. sourceScreen is
                // always "deeplink", screen_type defaults to screen_type_reviews, and review_id
                // goes through toString, so a missing id arrives as the text "null".
                OrderRefundBottomSheet.newInstance(
                    sourceScreen = "deeplink",
                    screenType = bundle?.getString("screen_type")
                        ?: "screen_type_reviews",
                    showNoRefund = bundle?.getBoolean("show_no_refund") ?: false,
                    resId = bundle?.getString("res_id") ?: "",
                    reviewID = bundle?.getString("review_id").toString()
                )
            }

            "OrderTimelineBottomSheet" -> {
                val orderId = bundle?.getString("order_id", null) ?: return null
                if (orderId.isBlank()) {
                    return null
                }
                // res_id falls back to the first id from getOrderResIdsOrDefault, then to an empty
                // string if that list is empty. For example, bundle {order_id: "A1"} with stored
                // ids ["r1", "r2"] yields resId "r1" and source "deeplink".
                val resId = bundle.getString("res_id")
                    ?: PartnerSettings.getOrderResIdsOrDefault().firstOrNull() ?: ""
                val source = bundle.getString("source") ?: "deeplink"
                OrderTimelineBottomSheet.newInstance(orderId, source, resId)
            }

            "BrowseBluetoothDevicesBottomSheet" -> {
                BrowseBluetoothDevicesBottomSheet()
            }

            "ReviewFragment" -> {
                // The second argument is fixed to true here, where FeedbackFragment gets false;
                // deeplink goes through the same toString conversion.
                ReviewsFragment.newInstance(bundle?.get("deeplink").toString(), true)
            }

            "ReviewDetailFragment" -> {
                // takeIf turns a blank review_id into null, so one elvis return covers a null
                // bundle, a missing id and a blank id.
                val reviewId =
                    bundle?.getString("review_id")?.takeIf { it.isNotBlank() }
                        ?: return null
                // Extras are built only when deeplink was stored as a Uri: its query parameters
                // pass through queryParamsToMap and mapToBundle. A string or missing deeplink
                // gives null extras.
                val uri = bundle.get("deeplink")
                val extraArgs =
                    if (uri is Uri) uri.queryParamsToMap().mapToBundle() else null
                ReviewDetailFragment.newInstance(reviewId, null, extraArgs, null)
            }

            "ReportReviewFragment" -> {
                val reviewId =
                    bundle?.getString("review_id")?.takeIf { it.isNotBlank() }
                        ?: return null
                val extraArgs = bundle.getBundle("extra_args")
                // bundleOf rebuilds the arguments so that only review_id and extra_args reach the
                // fragment; extra_args may be null.
                ReportReviewFragment().apply {
                    arguments = bundleOf(
                        "review_id" to reviewId,
                        "extra_args" to extraArgs
                    )
                }
            }

            "ReportReviewOptionsFragment" -> {
                // report_reason_id is checked only for null, so an empty reason still passes,
                // while review_id must be non-blank. A missing reason returns before review_id is
                // read.
                val reportReasonId =
                    bundle?.getString("report_reason_id") ?: return null
                val reviewId =
                    bundle.getString("review_id")?.takeIf { it.isNotBlank() }
                        ?: return null
                val extraArgs = bundle.getBundle("extra_args")
                ReportReviewOptionsFragment().apply {
                    arguments = bundleOf(
                        "review_id" to reviewId,
                        "report_reason_id" to reportReasonId,
                        "extra_args" to extraArgs
                    )
                }
            }

            "DishFragment" -> {
                DishInsightsFragment().also {
                    it.arguments = bundle
                }
            }

            "OrderInstructionBottomSheet" -> {
                OrderInstructionBottomSheet().also {
                    it.arguments = bundle
                }
            }

            "RiderLocationFragment" -> {
                // A blank tabId becomes null and is passed as the orderId parameter. For resId the
                // order is res_id, then resId, then the first stored order res id, then an empty
                // string.
                val tabId = bundle?.getString("tabId")?.takeIf { it.isNotBlank() }
                val resId = bundle?.getString("res_id") ?: bundle?.getString("resId")
                ?: PartnerSettings.getOrderResIdsOrDefault().firstOrNull() ?: ""
                RiderLocationFragment.newInstance(orderId = tabId, resID = resId)
            }

            else -> {
                // Unknown ids give null, unlike the tab factory's fallback.
                null
            }
        }
    }

    /**
     * The FeedbackApi entry point; the arguments are passed on to [submitRefundRequest] in the
     * same order.
     */
    override fun requestFeedback(
        id: String,
        count: Int?,
        flag: Boolean,
        firstValue: Float?,
        secondValue: Float?,
        secondCount: Int?,
        comment: String?,
        nextAction: String?,
        what2improve: String?,
        itemRating: String?
    ): LiveData<Resource<FeedbackResponse>> = submitRefundRequest(
        id, count, flag, firstValue, secondValue, secondCount, comment, nextAction, what2improve, itemRating
    )

    /**
     * Returns a liveData builder, so the block runs only once the LiveData gains an active
     * observer. It emits loading first, then a success or error built from the repo result.
     */
    fun submitRefundRequest(
        orderId: String?,
        refundPercent: Int?,
        isPartialRefund: Boolean,
        refundAmount: Float?,
        refundToWallet: Float?,
        refundType: Int?,
        missingItemsJson: String?,
        customOptionLabelMsgId: String?,
        refundImages: String?,
        couponId: String?,
    ): LiveData<Resource<FeedbackResponse>> =
        liveData {
            // The cast fixes the type parameter so the loading value matches
            // Resource<FeedbackResponse>.
            emit(Resource.loading(null as FeedbackResponse?))

            // The feature flag is read each time the block runs. With the new compensation flow
            // off, submitMerchantResponse is used and customOptionLabelMsgId is not passed; with
            // it on, submitCompensateResponse receives it. Both take PartnerSettings.getResId()
            // rather than a caller-supplied id.
            val result = if (!FeatureFlags.isNewCompensationFlowEnabled()) customerIssuesRepoLazy.value.submitMerchantResponse(
                orderId,
                refundPercent,
                isPartialRefund,
                refundAmount,
                refundToWallet,
                refundType,
                missingItemsJson,
                refundImages,
                PartnerSettings.getResId(),
                couponId
            )
            else customerIssuesRepoLazy.value.submitCompensateResponse(
                orderId,
                refundPercent,
                isPartialRefund,
                refundAmount,
                refundToWallet,
                refundType,
                missingItemsJson,
                customOptionLabelMsgId,
                refundImages,
                PartnerSettings.getResId(),
                couponId
            )

            // On failure only the throwable's message, which may be null, is emitted, with no data
            // alongside it.
            result.onSuccess { response ->
                emit(Resource.success(response))
            }.onFailure {
                emit(Resource.error(it.message, null))
            }
        }
}
