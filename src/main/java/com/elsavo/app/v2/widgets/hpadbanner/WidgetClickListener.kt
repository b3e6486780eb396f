/*
 * Routes clicks from many widget types through one View.OnClickListener, where the integer
 * actionId, fixed at construction, decides how the untyped target is cast and what gets reported.
 * On a click, the target is cast to the type its id expects. Then the widget's view model, reached
 * through that object or its config, receives trackAction with a payload and a fixed action
 * string. Payloads differ by case: the config itself, a copy of it, a nested CTA or action, or a
 * redirection request built from ad data. Any id outside 0 to 28 treats the target as an activity
 * and dispatches its CTA action instead of tracking.
 */
package com.elsavo.app.v2.widgets.hpadbanner

import android.view.View
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.hpappmodebannerwidget.HpAppModeBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousalbanner.HPCarousalBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HPCartV2ItemCbWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1View
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.HPCreditPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpdeliveryprogressitem.HPDeliveryProgressView
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltercategory.HPFilterCategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterorder.HPFilterOrderWidgetConfig
import com.elsavo.app.v2.widgets.hpgenericbannertype1.HPGenericBannerType1WidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hpimagetextbanner.HPImageTextBannerWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesimage.HPReportIssuesImageWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuessummaryitem.HPReportIssuesSummaryItemWidgetConfig
import com.elsavo.app.v2.widgets.hprewards.HPRewardsWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HomeRailSamplingView
import com.elsavo.app.v2.widgets.hpsearchrail.HPSearchRailWidgetConfig
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.HPSearchSuggestionListItemWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfreqamount.HPWalletFreqAmountWidgetConfig
import com.elsavo.app.v2.widgets.ordersuccessdeliveryitem.HPOrderSuccessDeliveryItemWidgetConfig
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity

/**
 * Shared click listener; [actionId] selects which widget the [target] is and which action it reports.
 */
class WidgetClickListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view is used only for haptic feedback in cases 2, 10, 11 and 15, where it is
     * force-unwrapped. Callers of those ids must pass a non-null view; every other case ignores
     * it.
     */
    override fun onClick(v: View?) {
        // Each branch uses a hard cast, so pairing an id with an object of another type throws
        // ClassCastException when the click happens, not when the listener is built.
        when (actionId) {
            // Nothing is reported unless config, data, action and actionType are all non-null; a
            // missing actionType drops the click with no report.
            0 -> {
                (target as HPAdBannerWidget).let { t ->
                    t.config?.data?.action?.let { action ->
                        action.actionType?.let {
                            // The action type goes in unchanged, while actionData and
                            // trackingParams are serialized to JSON strings through JsonUtils
                            // before being handed on.
                            val redirectionAction = RedirectionController.RedirectionRequest(
                                it,
                                JsonUtils.toJsonString(t.config?.data?.action?.actionData),
                                trackingParams = JsonUtils.toJsonString(
                                    t.config?.data?.action?.trackingParams
                                )
                            )
                            // The built request, not the config, is the payload, so the view model
                            // receives a redirection request tagged with the ad banner image
                            // event.
                            t.config?.viewModel?.trackAction(
                                redirectionAction,
                                "action_ad_banner_image_click"
                            )
                        }
                    }
                }
            }
            // Reports the CTA's action object rather than the config; a null bannerData or cta
            // still calls trackAction, just with a null payload.
            1 -> {
                (target as HpAppModeBannerWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t.bannerData?.cta?.action,
                        "action_app_mode_banner_cta_click"
                    )
                }
            }
            2 -> {
                (target as HPAppUpdateWidgetConfig).let { t ->
                    ViewUtils2.performHapticClick(v!!)
                    // Haptic feedback fires before the viewModel check, so the user feels the
                    // click even when viewModel is null and nothing is tracked.
                    t.viewModel?.trackAction(
                        t,
                        "ACTION_APP_UPDATE_INSTALL_CLICK"
                    )
                }
            }
            // The banner's data field is the payload, not the config.
            3 -> {
                (target as HPCarousalBannerWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t.data,
                        "action_carousal_banner_click"
                    )
                }
            }
            // The config object itself is the payload here, as it is in cases 2, 5, 7, 8, 10, 13,
            // 15, 16, 17, 20, 21, 24, 25 and 28.
            4 -> {
                (target as HPCartV2CategoryWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t,
                        "action_category_click_v2"
                    )
                }
            }
            5 -> {
                (target as HPCartV2ItemCbWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t,
                        "ACTION_CART_ITEM_CLICK"
                    )
                }
            }
            // For the checkbox stepper the target is the view, and everything is read through its
            // currentConfig.
            6 -> {
                (target as HpCheckboxStepper1View).let { t ->
                    var isAllowed = true
                    // Only an explicit true blocks the click; isDisabled being null or false, or
                    // snippetData missing, leaves it allowed.
                    t.currentConfig?.snippetData?.let {
                        if (it.isDisabled == true) isAllowed = false
                    }
                    if (isAllowed) {
                        // The checked state is flipped in place before reporting, so the view
                        // model sees the new value: false becomes true, and the config passed on
                        // carries true.
                        t.currentConfig?.snippetData?.let {
                            it.isChecked = !it.isChecked
                        }
                        t.currentConfig?.viewModel?.trackAction(
                            t.currentConfig,
                            "ACTION_CHECKBOX_CLICK"
                        )
                    }
                }
            }
            7 -> {
                (target as HPCheckoutPaymentItemWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t,
                        "action_tooltip_image_click"
                    )
                }
            }
            8 -> {
                (target as HPCreditPaymentOptionWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t,
                        "action_item_selected"
                    )
                }
            }
            // The config is copied before reporting, so the view model gets a separate object
            // rather than the one the view holds; with no config nothing is reported.
            9 -> {
                (target as HPDeliveryProgressView).let { t ->
                    t.config?.let { config ->
                        config.viewModel?.trackAction(
                            config.copy(),
                            "action_cta_click"
                        )
                    }
                }
            }
            10 -> {
                (target as HPExigencyBannerWidgetConfig).let { t ->
                    ViewUtils2.performHapticClick(v!!)
                    t.viewModel?.trackAction(
                        t,
                        "action_exigency_banner_click"
                    )
                }
            }
            // Clicking a category that is already selected does nothing, not even haptic feedback;
            // only unselected ones vibrate and report.
            11 -> {
                (target as HPFilterCategoryWidgetConfig).let { t ->
                    if (!t.isSelected) {
                        ViewUtils2.performHapticClick(v!!)
                        t.viewModel?.trackAction(
                            t, "action_filter_category_click"
                        )
                    }
                }
            }
            // Same already-selected guard as case 11, but without haptic feedback.
            12 -> {
                (target as HPFilterOrderWidgetConfig).let { t ->
                    if (!t.isSelected) {
                        t.viewModel?.trackAction(
                            t, "action_filter_order_click"
                        )
                    }
                }
            }
            13 -> {
                (target as HPGenericBannerType1WidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t,
                        "action_bannerV2_click"
                    )
                }
            }
            14 -> {
                (target as HpHeaderListType1WidgetConfig).let { t ->
                    var isAllowed = true
                    // Same disabled rule as case 6: only isDisabled == true suppresses the
                    // BODY_CLICK report, and null data leaves it allowed.
                    t.data?.let {
                        if (it.isDisabled == true) isAllowed = false
                    }
                    if (isAllowed) {
                        t.viewModel?.trackAction(t, "BODY_CLICK")
                    }
                }
            }
            15 -> {
                (target as HPHorizontalProductsWidgetConfig).let { t ->
                    ViewUtils2.performHapticClick(v!!)
                    t.viewModel?.trackAction(
                        t,
                        "ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK"
                    )
                }
            }
            16 -> {
                (target as HPImageTextBannerWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t,
                        "action_banner_click"
                    )
                }
            }
            17 -> {
                (target as HPListingProductWidgetConfig).let { t ->
                    ViewUtils2.performHapticClick(v!!)
                    t.viewModel?.trackAction(
                        t,
                        "ACTION_LISTING_ITEM_CLICK"
                    )
                }
            }
            // The offers CTA's action object is the payload; a missing cta gives a null payload,
            // but trackAction is still called.
            18 -> {
                (target as HpOffersWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t.cta?.action,
                        "action_on_offers_cta_click"
                    )
                }
            }
            // The copy is made and flagged before the disabled check, so it is built on every
            // click even when nothing ends up reported.
            19 -> {
                (target as HpProductCard1WidgetConfig).let { t ->
                    // The copy is marked expanded and reported instead of the original config
                    val newConfig = t.copy()
                    (newConfig as HpProductCard1WidgetConfig).data?.isExpanded = true
                    var isAllowed = true
                    t.data?.let {
                        if (it.isDisabled == true) isAllowed = false
                    }
                    // Reported only when data.isDisabled is not true; the viewModel is still taken
                    // from the original config t, while the flagged copy is the payload.
                    if (isAllowed) {
                        t.viewModel?.trackAction(
                            newConfig,
                            "EXPANDED_CLICK"
                        )
                    }
                }
            }
            20 -> {
                (target as HPReportIssuesImageWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t,
                        "ACTION_IMAGE_CROSS_ICON_CLICK"
                    )
                }
            }
            21 -> {
                (target as HPReportIssuesSummaryItemWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t,
                        "ACTION_REPORT_ISSUE_SUMMARY_PRODUCT_EDIT"
                    )
                }
            }
            // The background CTA is the payload. It shares the action string "action_cta_click"
            // with case 9, so the string alone does not tell which widget was clicked.
            22 -> {
                (target as HPRewardsWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t.bgCta,
                        "action_cta_click"
                    )
                }
            }
            // As in case 9, the target is a view read through its config, but here the heading CTA
            // inside config.data is reported; missing data yields a null payload.
            23 -> {
                (target as HomeRailSamplingView).let { t ->
                    t.config?.let { config ->
                        config.viewModel?.trackAction(
                            config.data?.headingCTA,
                            "ACTION_HEADING_CLICK"
                        )
                    }
                }
            }
            24 -> {
                (target as HPSearchRailWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t,
                        "action_rail_click"
                    )
                }
            }
            25 -> {
                (target as HPSearchSuggestionListItemWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t,
                        "action_primary_cta_click"
                    )
                }
            }
            // The tabbed widget's primaryCta is the payload rather than the config.
            26 -> {
                (target as HpTabbedHorizontalProductsWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t.primaryCta,
                        "tabbed_horizontal_products_action_cta_click"
                    )
                }
            }
            // The wallet amount's data is the payload, passed through even when null.
            27 -> {
                (target as HPWalletFreqAmountWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t.data,
                        "action_amount_click"
                    )
                }
            }
            28 -> {
                (target as HPOrderSuccessDeliveryItemWidgetConfig).let { t ->
                    t.viewModel?.trackAction(
                        t,
                        "action_view_details_click"
                    )
                }
            }
            else -> {
                (target as HPZPLDeviceActivity).let { activity ->
                    activity.viewModel.apply {
                        // Default branch for any id not listed above. The activity's viewModel is
                        // accessed without a null check, and its CTA action is dispatched only
                        // when both the action and its actionType are present.
                        if (cta?.action?.actionType != null && cta?.action != null) {
                            // Unlike the widget branches, this calls dispatchAction directly
                            // instead of trackAction, so no action string accompanies it.
                            dispatchAction(cta?.action!!)
                        }
                    }
                }
            }
        }
    }
}
