package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.menu.home.ui.fragment.ItemCommentsBottomSheet
import com.application.services.partner.menu.home.ui.model.MenuItemRVData

/**
 * One observer type serves two streams; mode 0 expects a MenuItemRVData and any other mode expects
 * a String, so a mismatched mode fails the cast.
 */
class CatalogueChangeObserver2(
    private val fragment: EditCatalogueFragment,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val itemData = value as MenuItemRVData?
                fragment.menuViewModel?.itemEvent?.value = itemData
                val bottomSheet = ItemCommentsBottomSheet().apply {
                    arguments = Bundle().apply {
                        putString("arg_source_screen", "edit_menu_screen")
                    }
                }
                fragment.activity?.supportFragmentManager?.let {
                    // The sheet's upload button ("upload_photos") opens the photo guideline. The listener is tied to
                    // the fragment's view lifecycle, so it is dropped when the view is destroyed rather than firing
                    // into a dead view.
                    it.setFragmentResultListener("upload_photos", fragment.viewLifecycleOwner, EditCatalogueResultListener(fragment, 1))
                    bottomSheet.show(it, null)
                }
            }
            else -> {
                // Null, empty and whitespace-only hints all hide the container instead of showing
                // blank text.
                val leaseHint = (value as String?)?.takeIf { it.isNotBlank() }
                if (leaseHint != null) {
                    fragment.binding?.hintText?.text = leaseHint
                    fragment.binding?.hintContainer?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.hintContainer?.visibility = View.GONE
                }
            }
        }
    }
}
