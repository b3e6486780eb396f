/*
 * Handles a click on the veg-preparation tag dialog. It sets or clears the model's flag, strips
 * the tag text from the description and sends an add or remove event. It then writes the new food
 * type to the holder's item and refreshes the affected rows. For a non-veg type it also loads
 * meat-type rows and opens the meat-type selection sheet.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView
import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.launch

class VegPrepTagToggleListener(
    private val fragment: EditCatalogueFragment, private val model: BasicInfoData,
    private val tagType: Int, private val responseString: String,
    private val holder: HomeAction.ItemQuantity,
) : MaterialDialog.OnButtonClickListener {


    override fun onClick(which: Int) {
        val localList = fragment.mAdapter.currentList
        // Only tagType 1 counts as adding; every other value clears the flag and sends the remove
        // event.
        val isAdded = tagType == 1
        model.isVegPreparation = isAdded
        // The tag string is removed and the rest trimmed whether the tag is being added or
        // removed.
        val updatedText = model.catalogueDescription?.replace(
            AppContextHolder.mContext.resources.getString(R.string.tag_veg_preparation), ""
        )?.trim()
        model.catalogueDescription = updatedText
        fragment.mAdapter.notifyItemChanged(localList.indexOf(model))
        val screen =
            if (fragment.actionType == 1) "add_menu_screen" else "edit_menu_screen"

        if (tagType == 1) {
            AnalyticsEvent(
                "veg_prep_add_tag_popup",
                arrayOf(
                    screen,
                    AppPreferences2.getResId(),
                    AppPreferences2.getUserId(),
                    fragment.viewModel?.selectedMenuItem?.itemId,
                    responseString
                )
            ).send()
        } else {
            AnalyticsEvent(
                "veg_prep_remove_tag_popup",
                arrayOf(
                    screen,
                    AppPreferences2.getResId(),
                    AppPreferences2.getUserId(),
                    fragment.viewModel?.selectedMenuItem?.itemId,
                    responseString
                )
            ).send()
        }
        // holder.quantity is the value written as the item's new food type, and that row is then
        // rebound with itemInfo as the payload.
        holder.itemInfo?.foodType = holder.quantity
        fragment.mAdapter.notifyItemChanged(holder.position, holder.itemInfo)
        // This listener turns the loading state on and never turns it off.
        fragment.updateLoadingState(true)
        if (holder.itemInfo?.foodType == FoodTypeView.FoodType.NON_VEG.type) {
            // Runs in the fragment's lifecycle scope, so it is cancelled if the fragment is
            // destroyed; the sheet below opens without waiting for it.
            fragment.lifecycleScope.launch {
                with(fragment) { CatalogueListLoader(holder) }
            }
            MenuMeatTypeSelectionBottomSheet().show(
                fragment.childFragmentManager, null
            )
        }
    }
}
