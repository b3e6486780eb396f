/*
 * Routes a click to one of many screens and widgets, depending on the integer action id given with
 * a target object. The id selects a branch, and each branch casts the target to the type it
 * expects. If the id and the target type disagree, the cast throws a ClassCastException. Most
 * widget branches pass the config, or a value taken from it, to its view model's
 * handleWidgetAction with a string action key. The other branches close or dismiss screens, scroll
 * a list to the top, flip a toggle, or rebuild the applied-filter state before running the filter
 * sheet's apply action.
 */
package com.elsavo.app.v2.widgets.hpfilterrail

import android.view.View

import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.facebook.internal.security.SharedAppState
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.OnboardingStep
import com.elsavo.app.v2.widgets.hpgenericbannertype2.HPGenericBannerType2WidgetConfig
import com.elsavo.app.v2.widgets.hphomecategory.HPHomeCategoryWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproductseeall.HPHorizontalProductSeeAllWidgetConfig
import com.elsavo.app.v2.widgets.hpoutletitem.HPOutletItemWidgetConfig
import com.elsavo.app.v2.widgets.hppaymentstatusrating.HPPayStatusRatingWidgetConfig
import com.elsavo.app.v2.widgets.hpproductrequest.HPProductRequestWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesimage.HPReportIssuesImageWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPReportIssuesTicketItemWidgetConfig
import com.elsavo.app.v2.widgets.hprestsetup.OnboardingStepHolder
import com.elsavo.app.v2.widgets.hpsampling.homerail.HomeRailSamplingView
import com.elsavo.app.v2.widgets.hpsearchrail.HPSearchRailWidgetConfig
import com.elsavo.app.v2.widgets.hpsearchtab.HPSearchTabWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryitem.HPShopCatItemWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype4.HpTextImageType4WidgetConfig
import com.elsavo.app.v2.widgets.ordersuccessheader.OrderSuccessHeaderView
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import com.elsavo.app.video.HPFullScreenVideoActivity
import com.zeus.ui.ZeusActivity
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.filters.viewmodels.BaseSearchFilterViewModel
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.android.zcommons.v2_filters.viewmodel.V2FiltersViewModel
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.ui.atomiclib.utils.finishSafely

import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One listener instance serves a single action: actionId is fixed at construction and picks the
 * branch, and target must be the type that branch casts to. The same listener can be attached to
 * any number of views.
 */
class WidgetClickListener(val target: Any, val actionId: Int) : View.OnClickListener {

    /** The text-image (type 4) card's body tap (id 15). */
    constructor(config: HpTextImageType4WidgetConfig) : this(config, 15)

    /**
     * Branches that call performHapticClick use v!!, so they need a non-null view and throw
     * otherwise. Any id not matched above, including ids past 28, falls to the else branch and is
     * treated as a type 6 story fragment.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val config = target as HpFilterRailItemWidgetConfig
                // Tapping a filter chip that is already selected does nothing. A null item or null
                // selection flag counts as not selected, so the action still fires.
                if (config.filterRailItem?.isSelected != true) {
                    config.viewModel?.handleWidgetAction(config, "ACTION_FILTER_ITEM_CLICK")
                }
            }
            1 -> {
                val config = target as HPGenericBannerType2WidgetConfig
                // The banner's card action is used first, and the primary CTA's action only when
                // the card action is null. Both may be null, in which case null is forwarded.
                config.viewModel?.handleWidgetAction(config.banner.cardAction ?: config.banner.primaryCTA?.action, "action_generic_banner_type_2")
            }
            2 -> {
                val config = target as HPHomeCategoryWidgetConfig
                ViewUtils2.performHapticClick(v!!)
                config.viewModel?.handleWidgetAction(config, "action_home_category_click")
            }
            3 -> {
                val config = target as HPHorizontalProductWidgetConfig
                ViewUtils2.performHapticClick(v!!)
                config.viewModel?.handleWidgetAction(config, "ACTION_HORIZONTAL_VIEW_SIMILAR_PRODUCT_CLICK")
            }
            4 -> {
                val config = target as HPHorizontalProductSeeAllWidgetConfig
                ViewUtils2.performHapticClick(v!!)
                config.viewModel?.handleWidgetAction(config, "ACTION_HORIZONTAL_PRODUCT_SEE_ALL_CLICK")
            }
            5 -> {
                val config = target as HPOutletItemWidgetConfig
                // Only the outlet id is forwarded here, not the whole config as in most other
                // branches.
                config.viewModel?.handleWidgetAction(config.outletId, "action_outlet_click")
            }
            6 -> {
                val config = target as HPPayStatusRatingWidgetConfig
                config.viewModel?.handleWidgetAction(config.appRatingNudge?.rateNowAction(), "rate_now_click")
            }
            7 -> {
                val config = target as HPProductRequestWidgetConfig
                ViewUtils2.performHapticClick(v!!)
                config.viewModel?.handleWidgetAction(config, "ACTION_PRODUCT_REQUEST_CLICK")
            }
            8 -> {
                val config = target as HPReportIssuesImageWidgetConfig
                config.viewModel?.handleWidgetAction(config, "ACTION_IMAGE_CLICK")
            }
            9 -> {
                val config = target as HPReportIssuesTicketItemWidgetConfig
                config.viewModel?.handleWidgetAction(config, "REPORT_ISSUES_TICKET_ITEM_SEE_DETAILS")
            }
            10 -> {
                val holder = target as OnboardingStepHolder
                // The step is reported with its adapter position. When the holder has no data, a
                // new default OnboardingStep is passed, so the listener never gets null.
                holder.listener?.onItemClick(holder.absoluteAdapterPosition, "action_add_restaurant_onboarding_step", holder.data ?: OnboardingStep())
            }
            11 -> {
                val holder = target as HomeRailSamplingView
                val config = holder.config
                // The view may not be bound to a config yet; in that case the tap is ignored.
                if (config != null) {
                    config.viewModel?.handleWidgetAction(config.cartDiscountPage?.subheadingAction(), "ACTION_SUBHEADING_CLICK")
                }
            }
            12 -> {
                val config = target as HPSearchRailWidgetConfig
                config.viewModel?.handleWidgetAction(config, "action_rail_click")
            }
            13 -> {
                val config = target as HPSearchTabWidgetConfig
                ViewUtils2.performHapticClick(v!!)
                config.viewModel?.handleWidgetAction(config, "action_tab_click")
            }
            14 -> {
                val config = target as HPShopCatItemWidgetConfig
                ViewUtils2.performHapticClick(v!!)
                config.viewModel?.handleWidgetAction(config, "action_shop_sub_cat_click")
            }
            15 -> {
                val config = target as HpTextImageType4WidgetConfig
                // A disabled card swallows the tap. The action fires when the flag is false or
                // missing.
                if (config.textImageData?.isDisabled != true) {
                    config.viewModel?.handleWidgetAction(config, "BODY_CLICK")
                }
            }
            16 -> {
                val holder = target as OrderSuccessHeaderView
                val config = holder.config
                // With no bound config the share tap is a no-op.
                if (config != null) {
                    config.viewModel?.handleWidgetAction(config, "action_share_click")
                }
            }

            17 -> (target as HPZPLDeviceActivity).onBackPressed()

            18 -> {
                val activity = target as HPFullScreenVideoActivity
                // The player is released before finish() so playback stops at once instead of
                // waiting for teardown.
                activity.releasePlayer()
                activity.finish()
            }

            19 -> {
                (target as ZeusActivity).recyclerView.smoothScrollToPosition(0)
            }

            // Closing the picker notifies the listener twice, first onCancel and then
            // onDateRangeSelected with both dates null, and only then dismisses the fragment. If
            // the reference yields null, both calls are skipped but the dismissal still happens.
            20 -> {
                val fragment = target as DateRangePickerFragment
                val viewModel = fragment.viewModel
                viewModel.listenerReference.get()?.onCancel()
                viewModel.listenerReference.get()?.onDateRangeSelected(null, null)
                fragment.dismiss()
            }

            21 -> {
                val dialog = target as ZCustomAlertDialog
                // The button click reaches the dialog's listener with a null argument. If there is
                // no view model or listener, nothing happens.
                dialog.viewModel?.listener?.onButtonClick(null)
            }

            22 -> {
                val button = (target as BaseGenericFormActivity).toggleButton
                if (button != null) {
                    // Flips the form's toggle button; nothing happens if the activity has none.
                    button.isChecked = !button.isChecked
                }
            }

            23 -> {
                val sheet = target as BaseGenericBottomSheet
                // The sheet is dismissed before tracking. The page_dismiss event is sent only when
                // the sheet has bottom-sheet data and the shared UI init provider is set.
                sheet.dismissSheet()

                val bottomSheetData = sheet.sheetViewModel?.bottomSheetData()
                if (bottomSheetData != null) {
                    val provider = SharedAppState.uiInitProvider
                    if (provider != null) {
                        provider.trackingProvider()
                        PartnerAtomicTracker.trackEvent(bottomSheetData, "page_dismiss")
                    }
                }
            }
            24 -> {
                val sheet = target as GenericFormBottomSheet
                // The header button's click action is handled with false as the second argument.
                // Any null in the chain passes a null action.
                sheet.handleClickAction(sheet.formViewModel?.formSheetData()?.header()?.button()?.clickAction, false)

                val provider = SharedAppState.uiInitProvider
                if (provider != null) {
                    provider.trackingProvider()
                    val trackingDataList = sheet.formViewModel?.formSheetData()?.header()?.button()?.trackingDataList
                    if (trackingDataList != null) {
                        // Tracking runs on Dispatchers.Default in GlobalScope, so it is not tied
                        // to the sheet's lifecycle. The click handling above has already run on
                        // the calling thread.
                        GlobalScope.launch(Dispatchers.Default) {
                            PartnerAtomicTracker.trackUiEvents(trackingDataList, "tap", null)
                        }
                    }
                }
            }
            25 -> {
                val activity = target as DetailedScratchCardActivity
                // The fade transition is set right after finishing, so it replaces the default
                // exit animation.
                activity.finishSafely()
                activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }
            26 -> {
                val fragment = target as V2FiltersBottomSheetFragment
                val filtersViewModel = fragment.filtersViewModel
                if (filtersViewModel != null) {
                    // Both selections are copied into insertion-ordered sets. For example, initial
                    // {a, b} and current {b, c} give removedKeys {a}.
                    val previousKeys = LinkedHashSet(filtersViewModel.initialSelectionLiveData.value)
                    val selectedKeys = LinkedHashSet(filtersViewModel.currentSelectionLiveData.value)
                    // Keys that were applied before but are no longer selected
                    val removedKeys = previousKeys.subtract(selectedKeys)
                    val initModelLiveData = filtersViewModel.initModelLiveData
                    val filterHandler = filtersViewModel.filterHandler
                    if (filterHandler != null) {
                        val params = initModelLiveData.value?.commonFilterModalParams()
                        // The filter handler must be a BaseSearchFilterViewModel, or this cast
                        // throws.
                        val searchFilterViewModel = filterHandler as BaseSearchFilterViewModel
                        val appliedKeys = searchFilterViewModel.appliedFilterKeys
                        // Keys deselected in this sheet are taken out of the shared applied set,
                        // then the current selection is merged in. In the example, applied {a, x}
                        // becomes {x, b, c}.
                        appliedKeys.removeAll(removedKeys)
                        appliedKeys.removeAll(removedKeys)
                        val filterCountLiveData = searchFilterViewModel.filterCountLiveData
                        filterCountLiveData.setValue(HashSet<String>().size)
                        appliedKeys.addAll(selectedKeys)
                        appliedKeys.addAll(selectedKeys)
                        // This posts the number of applied keys.
                        filterCountLiveData.setValue(appliedKeys.size)
                        // Extra params are cleared, and the modal params from the init model are
                        // posted; these may be null.
                        val extraParams = searchFilterViewModel.extraParams
                        extraParams.clear()
                        extraParams.putAll(HashMap())
                        searchFilterViewModel.modalParamsLiveData.setValue(params)

                        // Number of selected checkbox filters per container id
                        val countMap = HashMap<String, Int>()

                        fun increaseCount(containerId: String) {
                            countMap[containerId] = (countMap[containerId] ?: 0) + 1
                        }

                        fun decreaseCount(containerId: String) {
                            val count = countMap[containerId] ?: 0
                            // Counts never go below zero. Decreasing a container with no entry, or
                            // with 0, stores 0.
                            countMap[containerId] = if (count == 0) 0 else count - 1
                        }

                        // Only containers whose type equals checkbox, ignoring case, are counted.
                        // If the dialog object or its container list is null, both counting loops
                        // do nothing.
                        val checkboxContainers = searchFilterViewModel.filterDialogObject?.filterContainers()
                            ?.filter { "checkbox".equals(it.type(), ignoreCase = true) }

                        var hasMatch = false
                        // Each selected key is matched against every checkbox container, ignoring
                        // case. A key found in a container's direct items adds one and skips that
                        // container's sections, while the same key in another container counts
                        // again there. Within sections, each section holding the key adds one.
                        for (key in selectedKeys) {
                            if (checkboxContainers != null) {
                                for (container in checkboxContainers) {
                                    // Containers without an id cannot be keyed in the map and are
                                    // skipped.
                                    val containerId = container.id() ?: continue
                                    val item = container.filterItems()?.firstOrNull { key.equals(it.key, ignoreCase = true) }
                                    if (item != null) {
                                        increaseCount(containerId)
                                        hasMatch = true
                                        continue
                                    }
                                    val sections = container.filterSections()
                                    if (sections != null) {
                                        for (section in sections) {
                                            val sectionItem = section.items()?.firstOrNull { key.equals(it.key, ignoreCase = true) }
                                            if (sectionItem != null) {
                                                increaseCount(containerId)
                                                hasMatch = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The decrement pass runs only when no selected key matched any checkbox
                        // item. For example, if every key is deselected and removed key a sits in
                        // container X, X is stored as 0 rather than dropped. When any selected key
                        // matches, removed keys are not subtracted.
                        if (!hasMatch && removedKeys.isNotEmpty()) {
                            for (key in removedKeys) {
                                if (checkboxContainers != null) {
                                    for (container in checkboxContainers) {
                                        val containerId = container.id() ?: continue
                                        val item = container.filterItems()?.firstOrNull { key.equals(it.key, ignoreCase = true) }
                                        if (item != null) {
                                            decreaseCount(containerId)
                                            continue
                                        }
                                        val sections = container.filterSections()
                                        if (sections != null) {
                                            for (section in sections) {
                                                val sectionItem = section.items()?.firstOrNull { key.equals(it.key, ignoreCase = true) }
                                                if (sectionItem != null) {
                                                    decreaseCount(containerId)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The map holds only containers that were touched, so a container absent
                        // from it had no matching key.
                        searchFilterViewModel.filterCountMapLiveData.setValue(countMap)
                    }
                    // The apply action runs even when there is no filter handler, provided the
                    // view model exists.
                    filtersViewModel.handleClickAction(initModelLiveData.value?.applyAction())
                }
                // The sheet is dismissed in every case, including when the filters view model is
                // null.
                fragment.dismissBottomSheet()
            }

            // Finishes the hosting activity; if the fragment is detached, nothing happens.
            27 -> {
                (target as ZStoriesParentFragment).activity?.finish()
            }

            28 -> {
                val story = target as ZStoryFragmentType1
                // Both flags are set before the progress animator is cancelled, and a missing
                // animator is skipped.
                story.isStopped = true
                story.isRunning = false
                story.progressAnimator?.cancel()
            }
            else -> {
                (target as ZStoryFragmentType6).closeStory()
            }
        }
    }
}
