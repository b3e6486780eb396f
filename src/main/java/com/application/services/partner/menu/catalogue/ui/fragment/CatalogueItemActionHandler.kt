/*
 * Routes a tap on a catalogue item row to one of three screens. If the menu item is available and
 * photo tags are selected, it registers the fragment's photo result listener and then opens the
 * photo upload screen. Otherwise a row with variant data opens the add-variant screen with the
 * fragment as its presenter, and any other row opens the price-edit sheet with the row's price.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemDetailRow
import com.application.services.partner.ui.activities.BaseActivity

class CatalogueItemActionHandler(
    private val fragment: EditCatalogueFragment
) : Function1<CatalogueItemDetailRow, kotlin.Unit> {

    override fun invoke(rowData: CatalogueItemDetailRow) {
        val currentMenuItem = fragment.viewModel?.menuItem
        val shouldOpenPhotoSheet = currentMenuItem?.available == true &&
                fragment.menuViewModel?.selectedPhotoTags?.isNotEmpty() == true

        if (shouldOpenPhotoSheet) {
            // The listener is tied to the fragment's view lifecycle, so it is removed when that
            // view is destroyed.
            fragment.activity?.supportFragmentManager?.setFragmentResultListener(
                "upload_menu_photo_request",
                fragment.viewLifecycleOwner,
                fragment.photoResultListener
            )
            (fragment.activity as? BaseActivity)?.showFragment(
                UploadMenuPhotoFragment.newPriceInstance(
                    fragment.viewModel?.menuItem?.discount?.toString()
                )
            )
        } else {
            val variant = rowData.variantData
            if (variant != null) {
                // The mode passed to the add-variant screen is 2 when the variant has at least one
                // item property, and 1 when its property list is empty or null.
                val catalogueData = fragment.copyRenderData(variant)
                fragment.activity?.let {
                    (it as BaseActivity).showFragment(
                        AddVariantFragment.newInstance(
                            catalogueData,
                            if ((variant.itemPropertyList?.size ?: 0) > 0) 2 else 1
                        ).apply {
                            presenter = fragment
                        }
                    )
                }
            } else {
                val price = rowData.price
                MenuEditPriceBottomSheet().apply {
                    arguments = Bundle().apply {
                        // With a null price the bundle is left empty and carries no key_action
                        // entry.
                        price?.let { putDouble("key_action", it) }
                    }
                }.show(fragment.childFragmentManager, null)
            }
        }
    }
}
