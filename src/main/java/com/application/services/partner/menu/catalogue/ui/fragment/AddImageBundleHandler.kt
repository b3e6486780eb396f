/*
 * Handles an add-image tap. It stores where the new image goes in the menu view model's arguments,
 * then opens the photo picker for the current menu item.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import com.application.services.partner.menu.home.ui.model.MenuItemRVData

class AddImageBundleHandler(private val fragment: EditCatalogueFragment) : (Pair<Any?, MenuItemRVData?>) -> Unit {
    override fun invoke(pair: Pair<Any?, MenuItemRVData?>) {
        fragment.menuViewModel?.let {
            val bundle = Bundle()
            // Gives the next slot after the existing media: 2 images give order 3, and a missing
            // media list gives 1.
            val size = (pair.second?.media?.size ?: 0) + 1
            bundle.putInt("add_image_order", size)
            bundle.putString("action_type", "add_image")
            it.arguments = bundle
        }
        // The picker still opens when menuViewModel is null; then no order is stored.
        fragment.imageUploader.launchImagePicker(
            secondaryInfo = fragment.menuViewModel?.secondaryInfo,
            menuItem = fragment.viewModel?.menuItem,
            fragment = fragment,
            optionsToHide = fragment.getPhotoPickerOptions()
        )
    }
}
