/*
 * Routes taps from many unrelated widgets, debug event rows, aero bar views and a date range
 * picker through one View.OnClickListener, where the integer clickId decides both the runtime type
 * that target is cast to and the action taken. Most ids forward to the target's view model through
 * onWidgetClick with a fixed action string and a payload, which is the config itself, a copy of
 * it, one of its fields, or null. Several ids expand or collapse a view group on a view holder,
 * and the rest call one method on a view or fragment. The listener keeps no state beyond its two
 * constructor values, so the id and the target must be paired correctly when it is built, since a
 * mismatch only shows up on tap as a failed cast. Any id outside 0 to 28 falls through to the date
 * range picker branch.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem

import android.view.View
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.OnboardingStep
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditcustompaymentoption.HPCreditCustomPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpcredittransaction.HPCreditTransactionWidgetConfig
import com.elsavo.app.v2.widgets.hpdismissbanner.HPDismissBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpdynamicbanner.HPDynamicBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpgenericbannertype2.HPGenericBannerType2WidgetConfig
import com.elsavo.app.v2.widgets.hphomeprevorder.HPPrevOrderWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hpimage.HpImageWidgetConfig
import com.elsavo.app.v2.widgets.hpplacedorderheaderitem.HPPlacedOrderHeaderItemWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesimage.HPReportIssuesImageWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesticketproduct.HPReportIssuesTicketProductWidgetView
import com.elsavo.app.v2.widgets.hprestsetup.OnboardingStepHolder
import com.elsavo.app.v2.widgets.hpsampling.cartrail.HpCartRailSamplingWidget
import com.elsavo.app.v2.widgets.hpsearchsuggestion.HPSearchSuggestionWidgetView
import com.elsavo.app.v2.widgets.hpsearchtabs.HPSearchTabsWidgetConfig
import com.elsavo.app.v2.widgets.hpsection.HPSectionWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryrow.HPShopCatRowWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype4.HpTextImageType4WidgetConfig
import com.zeus.ui.viewHolders.ApiCallViewHolder
import com.zeus.ui.viewHolders.AppsFlyerEventViewHolder
import com.zeus.ui.viewHolders.FacebookEventViewHolder
import com.zeus.ui.viewHolders.FirestoreEventViewHolder
import com.zeus.ui.viewHolders.MqttEventViewHolder
import com.zomato.android.zcommons.aerobar.AeroBarRemoveView
import com.zomato.android.zcommons.aerobar.MultiCardAeroBarView
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment

/**
 * Shared click listener; [clickId] selects the expected type of [target] and the action taken.
 */
class HPCheckoutDeliveryItemClickListener(val target: Any?, private val clickId: Int) :
    View.OnClickListener {

    /** The text-image (type 4) card's bottom CTA tap (id 21). */
    constructor(config: HpTextImageType4WidgetConfig) : this(config, 21)

    /**
     * The clicked view v is read only in branches 5, 6, 9, 18, 19 and 20, where it is
     * force-unwrapped, so a null v throws only there. Every other branch ignores it.
     */
    override fun onClick(v: View?) {
        // Each branch starts with an unchecked cast of target, so a null target or one of the
        // wrong type throws at the cast. A null viewModel or listener, by contrast, turns the tap
        // into a silent no-op through the safe call.
        when (clickId) {
            0 -> {
                val widgetConfig = target as HPCheckoutDeliveryItemWidgetConfig
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig, "action_view_items_click"
                )
            }
            1 -> {
                val widgetConfig = target as HPCheckoutPaymentItemWidgetConfig
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig, "action_payment_popup_cta"
                )
            }
            2 -> {
                val widgetConfig = target as HpCommentBoxWidgetConfig
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig, "comment_edit_click"
                )
            }
            3 -> {
                val widgetConfig = target as HPCreditCustomPaymentOptionWidgetConfig
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig, "action_custom_item_selected"
                )
            }
            4 -> {
                val widgetConfig = target as HPCreditTransactionWidgetConfig
                // The payload here is the transaction id rather than the config, and it is null
                // when the config has no transaction.
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig.transaction?.transactionId,
                    "action_credit_transaction_click"
                )
            }
            5 -> {
                val widgetConfig = target as HPDismissBannerWidgetConfig
                // The view is passed to ViewUtils2.performHapticClick before the view model is
                // told, and v!! throws if the click arrived with a null view.
                ViewUtils2.performHapticClick(v!!)
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig, "action_dismiss_banner_dismiss_click"
                )
            }
            6 -> {
                val widgetConfig = target as HPDynamicBannerWidgetConfig
                ViewUtils2.performHapticClick(v!!)
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig, "action_dynamic_banner_dismiss_click"
                )
            }
            7 -> {
                val widgetConfig = target as HPGenericBannerType2WidgetConfig
                // The whole chain is null-safe, so a missing banner, secondary CTA or action still
                // dispatches, with a null payload.
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig.bannerData.banner?.secondaryCTA?.action,
                    "action_generic_banner_type_2"
                )
            }
            8 -> {
                val widgetConfig = target as HPPrevOrderWidgetConfig
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig,
                    "action_reorder_click"
                )
            }
            9 -> {
                val widgetConfig = target as HPHorizontalProductWidgetConfig
                ViewUtils2.performHapticClick(v!!)
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig, "ACTION_HORIZONTAL_CLICK"
                )
            }
            10 -> {
                val widgetConfig = target as HpImageWidgetConfig
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig, "cross_click"
                )
            }
            11 -> {
                val widgetConfig = target as HPPlacedOrderHeaderItemWidgetConfig
                // Only the sub CTA is sent, not the header config, so the receiver sees whatever
                // subCTA holds, including null.
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig.subCTA, "action_sub_cta_click"
                )
            }
            12 -> {
                val widgetConfig = target as HpProductCard1WidgetConfig
                // A tap is dropped only when isDisabled is exactly true. For example, if data is
                // null or isDisabled is null, the comparison null != true holds and the click is
                // still sent.
                if (widgetConfig.data?.isDisabled != true) {
                    widgetConfig.viewModel?.onWidgetClick(
                        widgetConfig, "ACTION_RIGHT_CTA_CLICK"
                    )
                }
            }
            13 -> {
                val widgetConfig = target as HPReportIssuesImageWidgetConfig
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig, "ACTION_CHOOSE_IMAGE_CLICK"
                )
            }
            14 -> {
                (target as HPReportIssuesTicketProductWidgetView).updateDetailsToggle()
            }
            15 -> {
                val viewHolder = target as OnboardingStepHolder
                // The holder's absolute adapter position identifies the row. When the holder has
                // no data bound, a freshly constructed OnboardingStep is sent instead of null.
                viewHolder.listener?.onItemClick(
                    viewHolder.absoluteAdapterPosition,
                    "action_add_restaurant_onboarding_step",
                    viewHolder.data ?: OnboardingStep()
                )
            }
            16 -> {
                val widget = target as HpCartRailSamplingWidget
                // If the widget has no config, both the view model lookup and the heading CTA
                // lookup resolve to null, and nothing is dispatched.
                widget.config?.viewModel?.onWidgetClick(
                    widget.config?.cartDiscountPage?.headingCTA, "ACTION_HEADING_CLICK"
                )
            }
            17 -> {
                // A view with no config ends the click here, before any view model is reached.
                val widgetConfig = (target as HPSearchSuggestionWidgetView).config ?: return
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig.copy(),
                    "action_suggestion_click"
                )
            }
            18 -> {
                val widgetConfig = target as HPSearchTabsWidgetConfig
                ViewUtils2.performHapticClick(v!!)
                // There is no payload for this action, and only the action string reaches the view
                // model.
                widgetConfig.viewModel?.onWidgetClick(null, "action_delete_click")
            }
            19 -> {
                val widgetConfig = target as HPSectionWidgetConfig
                ViewUtils2.performHapticClick(v!!)
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig, "action_section_click"
                )
            }
            20 -> {
                val widgetConfig = target as HPShopCatRowWidgetConfig
                ViewUtils2.performHapticClick(v!!)
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig, "action_shop_cat_see_all_click"
                )
            }
            21 -> {
                val widgetConfig = target as HpTextImageType4WidgetConfig
                widgetConfig.viewModel?.onWidgetClick(
                    widgetConfig, "BOTTOM_CTA_CLICK"
                )
            }
            22 -> {
                val holder = target as AppsFlyerEventViewHolder
                // This toggle treats only GONE as collapsed. Both VISIBLE and INVISIBLE go to
                // GONE, so an INVISIBLE group hides on the first tap and opens on the second.
                if (holder.fullEventGroup.visibility == View.GONE)
                    holder.fullEventGroup.visibility = View.VISIBLE
                else
                    holder.fullEventGroup.visibility = View.GONE
            }
            23 -> {
                val holder = target as ApiCallViewHolder
                // This test is the reverse of the other rows: only VISIBLE counts as open, so an
                // INVISIBLE or GONE group becomes VISIBLE on the first tap.
                if (holder.expandedViewGroup.visibility == View.VISIBLE)
                    holder.expandedViewGroup.visibility = View.GONE
                else
                    holder.expandedViewGroup.visibility = View.VISIBLE
            }
            24 -> {
                val holder = target as FacebookEventViewHolder
                if (holder.fullEventGroup.visibility == View.GONE)
                    holder.fullEventGroup.visibility = View.VISIBLE
                else
                    holder.fullEventGroup.visibility = View.GONE
            }
            25 -> {
                val holder = target as FirestoreEventViewHolder
                if (holder.fullEventGroup.visibility == View.GONE)
                    holder.fullEventGroup.visibility = View.VISIBLE
                else
                    holder.fullEventGroup.visibility = View.GONE
            }
            26 -> {
                val holder = target as MqttEventViewHolder
                if (holder.fullEventGroup.visibility == View.GONE)
                    holder.fullEventGroup.visibility = View.VISIBLE
                else
                    holder.fullEventGroup.visibility = View.GONE
            }
            // The aero bar wrapper is told that a null item was selected. If there is no wrapper
            // interaction, the tap does nothing.
            27 -> {
                (target as AeroBarRemoveView).aeroBarWrapperInteraction?.onItemSelected(null)
            }
            28 -> {
                (target as MultiCardAeroBarView).resetState()
            }
            else -> {
                // This branch catches every id not listed above, including negative ids and ids
                // above 28, so any such id must come with a DateRangePickerFragment target.
                val fragment = target as DateRangePickerFragment
                // When listener.get() yields null, the picker is not reset and the tap has no
                // effect.
                fragment.viewModel.listener.get()?.resetPicker()
            }
        }
    }
}
