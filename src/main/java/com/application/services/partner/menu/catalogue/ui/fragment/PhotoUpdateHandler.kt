/*
 * Opens a photo-status bottom sheet for a menu item that has media, after recording the item as
 * the menu view model's selected item. Null items and items with null or empty media do nothing.
 * With no attached activity, the selection is still set but no sheet is shown.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.ui.fragment.MultiPhotoInfoBottomSheet
import com.application.services.partner.menu.home.ui.fragment.MultiPhotoInfoData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.zmfeaturemenu.R

class PhotoUpdateHandler(private val fragment: EditCatalogueFragment) :
    Function1<MenuItemRVData?, Unit> {
    override fun invoke(item: MenuItemRVData?) {
        item?.let { itemEntity ->
            itemEntity.media.takeIf { it.isNullOrEmpty().not() }?.let { mediaList ->
                fragment.menuViewModel?.selectedItem?.setValue(item)

                fragment.activity?.let {
                    val fragmentManager = it.supportFragmentManager
                    val bottomSheet = MultiPhotoInfoBottomSheet.newInstance(
                        MultiPhotoInfoData(
                            AppContextHolder.mContext.resources.getString(R.string.photo_status),
                            mediaList,
                            itemEntity
                        ), "edit_menu_screen"
                    )

                    // The listener is registered before show so that results the sheet sends under
                    // this key reach the fragment's photoResultListener, bound to the fragment's
                    // view lifecycle.
                    fragmentManager.setFragmentResultListener(
                        "multi_photo_update",
                        fragment.viewLifecycleOwner,
                        fragment.photoResultListener
                    )

                    bottomSheet.show(fragmentManager, null)
                }
            }
        }
    }
}
