/*
 * Routes a click to one of many widgets and screens, chosen by the integer actionType, through a
 * single View.OnClickListener. Each branch casts target to the type it expects, so actionType and
 * target must match, or the cast throws ClassCastException. Most branches hand the target's
 * config, or a payload built from it, to that config's viewModel through onWidgetAction with a
 * fixed action string, and some hide the keyboard first. The other branches act on the target
 * directly: they toggle playback, dismiss dialogs, clear cards, reset filters or press back. Any
 * value outside 0–28 falls to the last branch, which expects a HomeListGenericHeaderFragment.
 */
package com.elsavo.app.v2.widgets.hpaccordiontype2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.hpappmodebannerwidget.HpAppModeBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig
import com.elsavo.app.v2.widgets.hpcagetory.HPCategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1View
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcta.HPCTAWidgetConfig
import com.elsavo.app.v2.widgets.hpdismissbanner.HPDismissBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpemptycart.HPEmptyCartWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltersubcategoryV2.HPFilterSubCategoryV2WidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hphomeprevorder.HPPrevOrderWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductView
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationitem.HPNotificationItemWidgetConfig
import com.elsavo.app.v2.widgets.hporderreason.HPOrderReasonWidgetConfig
import com.elsavo.app.v2.widgets.hpoutletresultitem.HPOutletResultItemWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hpsearchctas.HPSearchCTAWidgetConfig
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.HPSearchSuggestionListItemWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetConfig
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import com.elsavo.app.video.PlayerEvents
import com.zomato.android.zcommons.aerobar.MultiCardAeroBarView
import com.zomato.android.zcommons.clickAction.ClickActionFlowType2
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.faq.views.GenericFaqToolbar
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import kotlin.jvm.internal.AppGlobals
import kotlinx.coroutines.launch

/**
 * Both values are fixed when the listener is built, but each click reads the target's fields
 * again, so changes made to a config after it is attached are seen.
 */
class ClickActionHandler(val target: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(it: View) {
      when (actionType) {
        0 -> {
          val config = target as HpAccordion2WidgetConfig
          // When viewModel is null the safe call skips the report, so the click does nothing.
          config.viewModel?.onWidgetAction(config, "ACTION_CONTAINER_CLICK")
        }
        1 -> {
          val config = target as HpAppModeBannerWidgetConfig
          // The payload is the banner CTA's action rather than the config; if bannerData or cta is
          // null, null is still reported.
          config.viewModel?.onWidgetAction(config.bannerData?.cta?.action, "action_app_mode_banner_cta_click")
        }
        2 -> {
          val config = target as HPAppUpdateWidgetConfig
          // The keyboard is hidden using the clicked view before the action goes out.
          ViewUtils2.hideKeyboard(it)
          config.viewModel?.onWidgetAction(config, "ACTION_APP_UPDATE_LATER_CLICK")
        }
        3 -> {
          val config = target as HPCategoryWidgetConfig
          ViewUtils2.hideKeyboard(it)
          config.viewModel?.onWidgetAction(config, "action_category_click")
        }
        4 -> {
          val config = target as HPCartV2CategoryWidgetConfig
          config.viewModel?.onWidgetAction(config, "action_category_click_v2")
        }
        5 -> {
          val stepperView = target as HpCheckboxStepper1View
          // A disabled stepper returns before the toggle, so neither the checked state nor the
          // report changes.
          if (stepperView.currentConfig?.snippetData?.isDisabled == true) {
            return
          }
          // The toggle writes isChecked == false, which gives true only when the value is
          // currently false; true and null both become false. If snippetData is null, the
          // assignment is skipped.
          val stepperConfig = stepperView.currentConfig
          // Toggle the checkbox state before reporting the click
          stepperConfig?.snippetData?.isChecked = stepperConfig?.snippetData?.isChecked == false
          stepperConfig?.viewModel?.onWidgetAction(stepperConfig, "ACTION_CHECKBOX_CLICK")
        }
        6 -> {
          val config = target as HPCheckoutDeliveryItemWidgetConfig
          config.viewModel?.onWidgetAction(config, "action_delivery_slot_click")
        }
        7 -> {
          val config = target as HPCTAWidgetConfig
          ViewUtils2.hideKeyboard(it)
          config.viewModel?.onWidgetAction(config, "ACTION_CTA_CLICK")
        }
        8 -> {
          val config = target as HPDismissBannerWidgetConfig
          ViewUtils2.hideKeyboard(it)
          config.viewModel?.onWidgetAction(config, "action_dismiss_banner_click")
        }
        9 -> {
          val config = target as HPEmptyCartWidgetConfig
          config.viewModel?.onWidgetAction(config, "action_empty_cart_click")
        }
        10 -> {
          val config = target as HPFilterSubCategoryV2WidgetConfig
          // A sub-category that is already selected is ignored: the keyboard stays and no action
          // is sent.
          if (!config.isSelected) {
            ViewUtils2.hideKeyboard(it)
            config.viewModel?.onWidgetAction(config, "action_filter_sub_category_v2_click")
          }
        }
        11 -> {
          val config = target as HpHeaderListType1WidgetConfig
          // The check is != true, so a null data or a null isDisabled counts as enabled.
          if (config.data?.isDisabled != true) {
            // Reports actionData instead of the config itself.
            config.viewModel?.onWidgetAction(config.actionData, "HEADER_CLICK")
          }
        }
        12 -> {
          val config = target as HPPrevOrderWidgetConfig
          config.viewModel?.onWidgetAction(config, "action_order_click")
        }
        13 -> {
          // Tooltip handling is delegated to HPListingProductView's own handleTooltipClick with
          // the cast view.
          HPListingProductView.handleTooltipClick(target as HPListingProductView)
        }
        14 -> {
          val config = target as HPMediaBannerWidgetConfig
          val data = config.data
          val deeplink = data?.deeplink
          // Both data and deeplink must be non-null, otherwise nothing is sent. Redirection and
          // extra params are parsed from the config's JSON fields, and the argument array is
          // empty.
          if (data != null && deeplink != null) {
            val redirection = RedirectionController.RedirectionRequest(
              deeplink,
              JsonUtils.parseJson(data.redirectionParams),
              arrayOf<Any>(),
              JsonUtils.parseJson(data.extraParams)
            )
            config.viewModel?.onWidgetAction(redirection, "action_media_image_click")
          }
        }
        15 -> {
          val config = target as HPNotificationItemWidgetConfig
          config.viewModel?.onWidgetAction(config, "action_notification_click")
        }
        16 -> {
          val config = target as HPOrderReasonWidgetConfig
          it.performHapticFeedback(1)
          val viewModel = config.viewModel
          if (viewModel != null) {
            // Report a copy with the selection flipped
            val copy = config.deepCopy()
            // Only the deep copy is flipped, so the shown config keeps its state until the
            // viewModel applies the change. For example, an unselected reason sends a copy with
            // isSelected true.
            val reasonConfig = copy as HPOrderReasonWidgetConfig
            reasonConfig.isSelected = !reasonConfig.isSelected
            viewModel.onWidgetAction(copy, "action_filter_order_click")
          }
        }
        17 -> {
          val config = target as HPOutletResultItemWidgetConfig
          config.viewModel?.onWidgetAction(config.actionData, "action_outlet_result_click")
        }
        18 -> {
          val config = target as HpProductCard1WidgetConfig
          // The copy is always made and unhighlighted, but it is sent only while the card is not
          // expanded; a null data counts as not expanded.
          val copy = config.deepCopy()
          (copy as HpProductCard1WidgetConfig).data?.setHighlighted(false)
          if (config.data?.isExpanded != true) {
            config.viewModel?.onWidgetAction(copy, "EXPANDED_CLICK")
          }
        }
        19 -> {
          val config = target as HPSearchCTAWidgetConfig
          ViewUtils2.hideKeyboard(it)
          config.viewModel?.onWidgetAction(config, "action_cta_click")
        }
        20 -> {
          val config = target as HPSearchSuggestionListItemWidgetConfig
          config.viewModel?.onWidgetAction(config, "action_product_click")
        }
        21 -> {
          val config = target as HPWalletFilterWidgetConfig
          config.viewModel?.onWidgetAction(config, "action_filter_click")
        }
        22 -> {
          val viewModel = (target as HPZPLDeviceActivity).viewModel
          // activeCta takes priority, and primaryCta is the fallback.
          val cta = viewModel.activeCta ?: viewModel.primaryCta
          // A CTA with a deeplink goes to handleCtaAction. Without one, only the primary CTA is
          // submitted, so an active non-primary CTA without a deeplink does nothing.
          if (cta?.action?.deeplink != null) {
            cta.action?.let { action -> viewModel.handleCtaAction(action) }
          } else if (cta == viewModel.primaryCta) {
            // The submission runs on the viewModel's dispatcher inside viewModelScope, so it is
            // cancelled when the viewModel is cleared.
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
              viewModel.submitPrimaryCta()
            }
          }
        }
        23 -> {
          val playerEvents = target as PlayerEvents
          // Playback flips between playing and paused, and the listener gets the value read after
          // the flip, for example false once a playing video is paused.
          playerEvents.player.playWhenReady = !playerEvents.player.playWhenReady
          playerEvents.listener?.onPlayStateChanged(playerEvents.player.playWhenReady)
        }
        24 -> {
          val aeroBar = target as MultiCardAeroBarView
          // The collapse timer resets on every click, even when the bar is already cleared.
          aeroBar.resetCollapseTimer()
          // Clearing happens only while isCleared is false. The state is marked cleared first,
          // then each card is reported dismissed one at a time with the reason "clear_all".
          if (!aeroBar.isCleared) {
            aeroBar.updateClearedState(true)
            aeroBar.aeroBarData?.items?.forEach { card ->
              aeroBar.interactionListener.onCardDismissed(card, "clear_all")
            }
            aeroBar.aeroBarData?.items?.map { "" }
          }
        }
        25 -> {
          (target as DateRangePickerFragment).dismiss()
        }
        26 -> {
          (target as ZBlurDialogFragment).dismiss()
        }
        27 -> {
          (target as GenericFaqToolbar).listener?.onNavigationClick()
        }
        28 -> {
          val sheet = target as FiltersBottomSheet
          // A reset button with a clickAction hands the reset to the shared click-action handler;
          // otherwise the sheet clears its filters itself.
          val clickAction = sheet.viewModel.filterContainer?.resetButton?.clickAction
          if (clickAction != null) {
            // The click action runs only while the host activity is neither finishing nor
            // destroyed.
            sheet.activity?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }?.let { activity ->
              AppGlobals.commons.handleClickAction(
                clickAction,
                activity = activity,
                flowType = ClickActionFlowType2.FLOW_TYPE_ACTION_ITEM_RESOLVER
              )
            }
          } else {
            // Without an adapter no filters are cleared, but the sheet is still dismissed.
            val adapter = sheet.adapter
            if (adapter != null) {
              val items = adapter.items
              // onFiltersCleared gets the filter items taken from the current list before any pill
              // is unselected here, so it sees the selections as they were.
              sheet.viewModel.onFiltersCleared(sheet.viewModel.extractFilterItems(items))
              val filterViewModel = sheet.viewModel
              // Unselect every selected pill and publish its (row, column) position
              items?.forEachIndexed { index, item ->
                if (item is SnippetData2 && item is ItemListProvider && getOrNull(0, item.childItems) is PillRenderer.PillData2) {
                  item.items?.forEachIndexed { childIndex, child ->
                    if (child is PillRenderer.PillData2) {
                      if ((child.filterData as? FilterObject.FilterItem)?.isSelected == true) {
                        val filterItem = child.filterData as? FilterObject.FilterItem
                        if (filterItem != null && filterItem.isSelected) {
                          filterItem.isSelected = false
                          // setValue posts each deselection separately, so observers get one event
                          // per pill that was selected.
                          filterViewModel.pillDeselectEvent.setValue(Pair(index, childIndex))
                        }
                      }
                    }
                  }
                } else if (item is PillRenderer.PillData2) {
                  if ((item.filterData as? FilterObject.FilterItem)?.isSelected == true) {
                    val filterItem = item.filterData as? FilterObject.FilterItem
                    if (filterItem != null && filterItem.isSelected) {
                      filterItem.isSelected = false
                      filterViewModel.pillDeselectEvent.setValue(Pair(index, -1))
                    }
                  }
                }
              }
            }
          }
          sheet.viewModel.filterContainer
          // The sheet closes in every path: after the delegated action, after the local reset, or
          // when there is no adapter.
          sheet.dismiss()
        }
        else -> {
          (target as HomeListGenericHeaderFragment).activity?.onBackPressed()
        }
      }
    }
}
