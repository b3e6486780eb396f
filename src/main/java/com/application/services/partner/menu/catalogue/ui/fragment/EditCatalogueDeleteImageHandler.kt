/*
 * Reacts to each state of a delete request whose data pairs a flag with the affected
 * MenuItemRVData, where a true flag marks a photo deletion. Loading shows the loading view;
 * success logs analytics and refreshes the row for photo deletions, re-enables saving and shows a
 * snackbar; errors log analytics for photo deletions and show the message as a toast.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.utils.MenuAnalyticsTracker
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import kotlin.jvm.internal.Lambda

/**
 * Handles the result of deleting a menu item or its photo on the edit catalogue screen.
 */
class EditCatalogueDeleteImageHandler(val fragment: EditCatalogueFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val res = value as Resource<Pair<Boolean?, MenuItemRVData?>?>


        // Loading view show/hide
        fragment.binding?.loadingView?.visibility = if (res.status === Resource.Status.LOADING) View.VISIBLE else View.GONE


        if (res.status === Resource.Status.SUCCESS) {

            val pair = res.data
            // Analytics log event and refresh of the changed item
            if (pair?.first == true) {
                val itemData = pair?.second
                MenuAnalyticsTracker.trackEvent(itemData?.itemId, itemData?.shortName, "menu_item_delete_image_success", "edit_menu_screen")

                // The index comes from countVariantsOf: a value of 0 or more refreshes that single
                // row, a negative value redraws the whole list, and null (no view model or helper)
                // leaves the list untouched.
                val itemPos = fragment.viewModel?.catalogueHelper?.countVariantsOf(itemData)
                if (itemPos != null) {
                    if (itemPos > -1) {
                        fragment.mAdapter.notifyItemChanged(itemPos)
                    } else {
                        fragment.mAdapter.notifyDataSetChanged()
                    }
                }
            }
            fragment.setSaveEnabled(true)


            // A null pair or null flag counts as an item deletion for the message, yet the
            // snackbar's second argument is true only when the flag is explicitly false.
            val msg = if (pair?.first == true) {
                AppContextHolder.mContext.getResources().getString(R.string.photo_deleted)
            } else {
                AppContextHolder.mContext.getResources().getString(R.string.item_deleted)
            }
            fragment.showSuccessSnackbar(msg, pair?.first == false)
        } else if (res.status === Resource.Status.ERROR) {

            val pair = res.data
            if (pair?.first == true) {
                val itemData = pair?.second
                MenuAnalyticsTracker.trackEvent(itemData?.itemId, itemData?.shortName, "menu_item_delete_image_fail", "edit_menu_screen")
            }

            val context = fragment.getContext()
            if (context != null) {
                context.showShortToast(res.message.toString())
            }
        }

    }
}
