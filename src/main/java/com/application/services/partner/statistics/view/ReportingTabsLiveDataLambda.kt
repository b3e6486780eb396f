/*
 * Routes taps on the statistics home list to the matching action: opening a detail or complaints
 * screen, showing a picker or bottom sheet, following a deep link, and usually sending an
 * analytics event. ReportingTabsLiveDataLambda keeps the StatisticsHomeFragment it serves and
 * works only through it: its activity, child fragment manager, adapter items and view model. The
 * date-range and KPT branches also record the tapped item, its position and related adapter items
 * on the fragment or its view model. onItemChanged does nothing, so only clicks have any effect.
 */
package com.application.services.partner.statistics.view

import android.os.Bundle
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.statistics.data.forkpt.ForKpt
import com.application.services.partner.statistics.rendererdata.HeaderCardsListRendererData
import com.application.services.partner.statistics.rendererdata.ImageRvData
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.HeaderListData
import com.application.services.partner.statistics.viewrenderer.ResOpsRvData
import com.application.services.partner.statistics.viewrenderer.TipInfoRvData
import com.application.services.partner.statistics.viewrenderer.TopDishRvData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.CardMetricDetailRvData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showShortToast
import io.perfmark.NavigationHelpers

class ReportingTabsLiveDataLambda(@JvmField val fragment: StatisticsHomeFragment) : ItemActionListener {
    /**
     * Dispatches on the runtime type of item. A null item, or a type no branch matches, does
     * nothing.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is HeaderCardsListRendererData -> {
                val type = item.type
                // Only header types 1 and 2 open the delivered-orders details. Any other value,
                // including null, is ignored.
                if (type == 1 || type == 2) {
                    val status = item.type
                    // Inside this check the type is already 1 or 2. The details screen opens only
                    // when the host activity is a BaseActivity, but the analytics event below is
                    // sent either way.
                    status?.let { detailType ->
                        val detailsFragment = DeliveredOrdersDetailsFragment().apply {
                            // The header type is passed on unchanged, so a type 2 header opens the
                            // details with arg_detail_type 2.
                            arguments = Bundle().apply { putInt("arg_detail_type", detailType) }
                        }
                        (fragment.activity as? BaseActivity)?.showFragment(detailsFragment)
                    }
                    // Type 1 logs the delivered-orders event with "1", and type 2 logs the
                    // rejected-orders event with "2".
                    if (status == 1) {
                        AnalyticsEvent(
                            "delivered_orders_see_more_tap",
                            arrayOf("mx_stats", "1", PartnerSettings.resId, PartnerSettings.userId, "560")
                        ).shipToAnalyticsManager()
                    } else if (status == 2) {
                        AnalyticsEvent(
                            "rejected_orders_see_more_tap",
                            arrayOf("mx_stats", "2", PartnerSettings.resId, PartnerSettings.userId, "560")
                        ).shipToAnalyticsManager()
                    }
                }
            }

            is HeaderDateRangeData -> {
                // The header type chooses which adapter items are captured. Types other than 1, 2,
                // 9 and 10 do nothing.
                val type = item.type
                if (type == 1) {
                    // Type 1 opens the picker with a null minimum date, while the other types pass
                    // item.minDate.
                    fragment.showPayTypeFragment(type, null)
                    fragment.selectedDateRangeHeader = item
                    // Takes the first ResOpsRvData in the adapter, or null when there is none.
                    fragment.resOpsItem = fragment.mAdapter.items.find { it is ResOpsRvData } as? ResOpsRvData
                    fragment.dateRangeHeaderPosition = position
                    // Type 1 pairs with the tip item of type 3. Type 2 pairs with tip type 4, and
                    // type 10 with tip type 7.
                    fragment.tipInfoItem = fragment.mAdapter.items.find { (it as? TipInfoRvData)?.type == 3 }
                    // The position of the found tip, or -1 when none matched and the list holds no
                    // null.
                    fragment.tipInfoItemPosition = fragment.mAdapter.items.indexOf(fragment.tipInfoItem)
                } else if (type == 2) {
                    fragment.showPayTypeFragment(type, item.minDate)
                    fragment.selectedDateRangeHeader = item
                    // filter plus take(1) keeps at most the first type 2 top-dish item, as a
                    // mutable list. The list is empty when there is no match.
                    fragment.topDishItems =
                        fragment.mAdapter.items.filter { (it as? TopDishRvData)?.type == 2 }.take(1).toMutableList()
                    fragment.tipInfoItem = fragment.mAdapter.items.find { (it as? TipInfoRvData)?.type == 4 }
                    fragment.tipInfoItemPosition = fragment.mAdapter.items.indexOf(fragment.tipInfoItem)
                    val imageItem = fragment.mAdapter.items.find { (it as? ImageRvData)?.type == 2 } as? ImageRvData
                } else if (type == 9) {
                    fragment.showPayTypeFragment(type, item.minDate)
                    fragment.selectedDateRangeHeader = item
                    // indexOfFirst gives -1 when no HeaderListData of type 9 exists.
                    fragment.headerListPosition = fragment.mAdapter.items.indexOfFirst { (it as? HeaderListData)?.type == 9 }
                } else if (type == 10) {
                    fragment.showPayTypeFragment(type, item.minDate)
                    fragment.selectedDateRangeHeader = item
                    fragment.topDishItems =
                        fragment.mAdapter.items.filter { (it as? TopDishRvData)?.type == 10 }.take(1).toMutableList()
                    fragment.tipInfoItem = fragment.mAdapter.items.find { (it as? TipInfoRvData)?.type == 7 }
                    fragment.tipInfoItemPosition = fragment.mAdapter.items.indexOf(fragment.tipInfoItem)
                    val imageItem = fragment.mAdapter.items.find { (it as? ImageRvData)?.type == 10 } as? ImageRvData
                }
            }

            is TipInfoRvData -> {
                // The deep link is opened only when it is non-blank and the fragment is attached
                // to a context.
                item.buttonData?.deepLink?.takeIf { it.isNotBlank() }?.let { deepLink ->
                    fragment.context?.let { context -> NavigationHelpers.openDeepLink(context, deepLink, null) }
                }
                // Only type 4 tips are logged, whether or not a deep link was opened.
                if (item.type == 4) AnalyticsEvent(
                    "start_a_promo_insights_tap",
                    arrayOf("mx_stats", PartnerSettings.resId, PartnerSettings.userId, "560")
                ).shipToAnalyticsManager()
            }

            is ForKpt -> {
                // 1 opens the KPT filter, 2 and 3 open the learn-more bottom sheets
                when (item.actionType) {
                    1 -> {
                        // The KPT filter reuses the picker with pay type 8.
                        fragment.showPayTypeFragment(8, item.minDate)
                        // The tapped position and item are kept on the view model, not on the
                        // fragment.
                        fragment.fragmentViewModel.forKptItemPosition = position
                        fragment.fragmentViewModel.forkPointFilter = item
                    }
                    2 -> {
                        // Actions 2 and 3 show the same bottom sheet class under the same tag.
                        // They differ in the parcel and the variant they pass.
                        val learnMoreSheet = FORKPTLearnMoreBottomSheet().apply {
                            arguments = Bundle().apply {
                                putParcelable("key_learn_more", item.learnMoreData)
                                // Variant 1 carries learnMoreData, and variant 2 (action 3)
                                // carries orderReadyInfo.
                                putInt("key_bottom_sheet", 1)
                            }
                        }
                        learnMoreSheet.show(fragment.childFragmentManager, FORKPTLearnMoreBottomSheet.TAG)
                        AnalyticsEvent(
                            "insights_kpt_learn_more_tap",
                            arrayOf("mx_stats", PartnerSettings.resId, PartnerSettings.userId)
                        ).shipToAnalyticsManager()
                    }
                    3 -> {
                        val learnMoreSheet = FORKPTLearnMoreBottomSheet().apply {
                            arguments = Bundle().apply {
                                putParcelable("key_learn_more", item.orderReadyInfo)
                                putInt("key_bottom_sheet", 2)
                            }
                        }
                        learnMoreSheet.show(fragment.childFragmentManager, FORKPTLearnMoreBottomSheet.TAG)
                        AnalyticsEvent(
                            "insights_order_ready_tap",
                            arrayOf("mx_stats", PartnerSettings.resId, PartnerSettings.userId)
                        ).shipToAnalyticsManager()
                    }
                }
            }

            is HeaderListData -> {
                // If the activity is not a BaseActivity, nothing is opened but the event below is
                // still logged.
                val activity = fragment.activity as? BaseActivity
                if (activity != null) {
                    // A null result from createComplaintsFragment returns from onItemClicked
                    // entirely, so the analytics event is skipped as well.
                    val complaintsFragment = fragment.fragmentViewModel.run {
                        // Asks for the complaints list filtered by "status" with value 1, over the
                        // view model's current start and end dates.
                        createComplaintsFragment(1, "status", startDate, endDate)
                    } ?: return
                    activity.showFragment(complaintsFragment)
                }
                AnalyticsEvent(
                    "insights_view_customer_complaints_tap",
                    arrayOf("mx_stats", PartnerSettings.resId, PartnerSettings.userId, item.title?.text.toString())
                ).shipToAnalyticsManager()
            }

            is TextData -> {
                // The text's tag is read as a complaint reason id. A tag that is not an Int is
                // ignored.
                val issueId = item.tag as? Int
                issueId?.let {
                    val activity = fragment.activity as? BaseActivity
                    if (activity != null) {
                        val complaintsFragment = fragment.fragmentViewModel.run {
                            // Uses the same complaints screen as the header tap, filtered by
                            // complaint_reason_id over the same date range.
                            createComplaintsFragment(issueId, "complaint_reason_id", startDate, endDate)
                        } ?: return
                        activity.showFragment(complaintsFragment)
                    }
                }
            }

            is CardMetricDetailRvData -> {
                // Records whether the growth details screen was shown, so that a toast can report
                // the failure otherwise.
                var detailsOpened = false
                // The details need loaded current tips and a BaseActivity host. If either is
                // missing, the tap ends in the generic error toast.
                if (fragment.getResGrowthViewModel()?.currentTips != null) {
                    val activity = fragment.activity as? BaseActivity
                    if (activity != null) {
                        val detailsFragment = ResGrowthDetailsFragment().apply {
                            arguments = Bundle().apply { putString("source_screen", "mx_stats") }
                        }
                        activity.showFragment(detailsFragment)
                        detailsOpened = true
                    }
                }
                if (!detailsOpened) {
                    fragment.context?.showShortToast(
                        AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    )
                }
                // The tips are read again for the event. Missing values are sent as null for the
                // summary and "0" for each score.
                val currentTips = fragment.getResGrowthViewModel()?.currentTips
                AnalyticsEvent(
                    "res_growth_banner_tap",
                    arrayOf(
                        "mx_stats",
                        PartnerSettings.resId,
                        currentTips?.profileSummary?.text,
                        currentTips?.bannerInfo?.score?.toString() ?: "0",
                        currentTips?.bannerInfo?.maxScore?.toString() ?: "0"
                    )
                ).shipToAnalyticsManager()
            }
        }
    }

    /**
     * Value changes are ignored. This listener reacts only to clicks.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {}
}
