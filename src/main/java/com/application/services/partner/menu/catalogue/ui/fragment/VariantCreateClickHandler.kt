/*
 * Handles the create tap on the add-variant screen: it logs an analytics event, then checks the
 * selectable variant groups, binds them to the selected item, sets its base price, passes it to
 * the presenter, shows a success toast and leaves the screen. Action type 1 always checks the
 * groups in the fragment's adapter. Action type 2 checks the recycler view's adapter only when the
 * selected item holds exactly one entry and otherwise saves directly. Any other action type only
 * logs the event.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.showToast

/**
 * Checks the chosen variants and saves them when the create button is tapped.
 * At least two selectable variants are needed, otherwise an error toast is shown.
 */
class VariantCreateClickHandler(val fragment: AddVariantFragment) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        // The event is sent before any check, so rejected taps are logged as well.
        AnalyticsEvent(
            "variant_create_tap",
            arrayOf(
                "create_variants_screen",
                AppPreferences2.getResId(),
                fragment.actionType?.toString(),
                fragment.selectedItem?.catalogueId
            )
        ).send()

        val actionType = fragment.actionType
        val variantUtilLazy = fragment.variantUtilLazy
        val homeHelperLazy = fragment.homeHelperLazy

        // Action type 2 takes the else branch; any value other than 1 or 2 passes through both
        // checks and does nothing more.
        if (actionType != 2) {
            if (actionType == 1) {
                // A null adapter skips both the check and the save, so after the event nothing
                // happens.
                val list = fragment.adapter?.currentList?.filterIsInstance<MenuItemGroup>()
                if (list != null) {
                    // Only selectable groups count toward the minimum; for example three groups
                    // with one selectable give a size of 1 and the error toast.
                    val categories = fragment.propertyMapper.filterSelectable(ArrayList(list))
                    if (categories.size < 2) {
                        view.context?.let { context ->
                            val message = homeHelperLazy.value?.addValidationToast
                                ?: AppContextHolder.mContext.resources.getString(R.string.variant_add_error)
                            showToast(
                                com.application.services.partner.R.color.sushi_merchant_grey_800,
                                context,
                                message
                            )
                        }
                    } else {
                        val propertyMapper = fragment.propertyMapper
                        val selected = fragment.selectedItem
                        val label = fragment.binding?.title?.text?.toString()
                        // The selectable groups are bound to the selected item, labelled with the
                        // title text or an empty string when the title is missing.
                        propertyMapper.bindSuggestions(ArrayList<Any>(categories), selected, label ?: "")
                        fragment.selectedItem = selected

                        // The base price is set to the value findLowestPrice computes for the
                        // selected item before the item is rendered.
                        val lowestPrice = variantUtilLazy.value.findLowestPrice(fragment.selectedItem)
                        fragment.selectedItem?.basePrice = lowestPrice
                        val suggestion = fragment.selectedItem
                        suggestion?.shouldShowDescMsg = true

                        // The presenter gets the item only when one is selected; the toast and
                        // back navigation still run without it.
                        suggestion?.let { fragment.presenter?.onViewRendered(it) }

                        view.context?.let { context ->
                            val message = AppContextHolder.mContext.resources.getString(R.string.variant_add_success)
                            showToast(
                                com.application.services.partner.R.color.sushi_merchant_grey_800,
                                context,
                                message
                            )
                        }
                        // This step is skipped when the state is already saved, leaving the screen in place.
                        if (!fragment.parentFragmentManager.isStateSaved) {
                            fragment.parentFragmentManager.popBackStack()
                        }
                    }
                }
            }
        } else {
            // Here the list comes from the recycler view's adapter; if that adapter is not a
            // ListAdapter, the list is null, the check is skipped and the item is saved.
            val adapter = fragment.binding?.recyclerView?.adapter
            val listAdapter = adapter as? ListAdapter
            val variantCount = fragment.selectedItem?.dataList?.size
            // Only an item with exactly one entry is checked; with none, several or a null list
            // the item is saved as it stands.
            if (variantCount == 1) {
                val list = listAdapter?.currentList?.filterIsInstance<MenuItemGroup>()
                if (list != null) {
                    val categories = fragment.propertyMapper.filterSelectable(ArrayList(list))
                    if (categories.size < 2) {
                        view.context?.let { context ->
                            val message = homeHelperLazy.value?.addValidationToast
                                ?: AppContextHolder.mContext.resources.getString(R.string.variant_add_error)
                            showToast(
                                com.application.services.partner.R.color.sushi_merchant_grey_800,
                                context,
                                message
                            )
                        }
                        // Returning keeps the screen open and skips pricing, rendering and
                        // navigation.
                        return
                    }
                    val propertyMapper = fragment.propertyMapper
                    val selected = fragment.selectedItem
                    val label = fragment.binding?.title?.text?.toString()
                    propertyMapper.bindSuggestions(ArrayList<Any>(categories), selected, label ?: "")
                    fragment.selectedItem = selected
                }
            }

            // Every action type 2 tap not stopped by the check above reaches this save path.
            val lowestPrice = variantUtilLazy.value.findLowestPrice(fragment.selectedItem)
            fragment.selectedItem?.basePrice = lowestPrice
            val suggestion = fragment.selectedItem
            suggestion?.shouldShowDescMsg = true

            suggestion?.let { fragment.presenter?.onViewRendered(it) }

            view.context?.let { context ->
                val message = AppContextHolder.mContext.resources.getString(R.string.variant_add_success)
                showToast(
                    com.application.services.partner.R.color.sushi_merchant_grey_800,
                    context,
                    message
                )
            }
            // As in the type 1 branch, the screen stays open once the fragment manager has saved
            // its state, because popping is not allowed then.
            if (!fragment.parentFragmentManager.isStateSaved) {
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }

}
