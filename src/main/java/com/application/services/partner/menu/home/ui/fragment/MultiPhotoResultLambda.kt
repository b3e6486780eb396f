/*
 * Handles each photo-update result for the multi-photo info sheet. While loading it shows the icon
 * and disables the checkbox. On success it puts the new media into the photo view model, relabels
 * the checkbox, signals the menu view model and rebuilds the photo list. On error it shows a
 * toast.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.MultiPhotoDataCuratorHelper
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class MultiPhotoResultLambda(
    private val bs: MultiPhotoInfoBottomSheet
) : (Resource<*>) -> Unit {

    override fun invoke(t: Resource<*>) {
        bs.binding?.icon?.visibility = if (t.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        bs.binding?.checkBox?.isEnabled = t.status != Resource.Status.LOADING
        when (t.status) {
            Resource.Status.SUCCESS -> {
                val menuItemRVData = t.data as MenuItemRVData?

                if (menuItemRVData != null) {
                    menuItemRVData.media?.let { media ->
                        val oldData = bs.photoViewModel.photoInfo
                        // A new photo info is built only when one already existed, keeping its
                        // page title; if none existed, photoInfo stays null.
                        val data = oldData?.let {
                            MultiPhotoInfoData(it.pageTitle, media, menuItemRVData)
                        }

                        bs.photoViewModel.photoInfo = data
                    }

                    // Runs even when media is null, in which case null is passed as the first
                    // photo.
                    bs.binding?.checkBox?.text = MultiPhotoDataCuratorHelper
                        .getPhotoActionLabel(menuItemRVData.media?.firstOrNull())
                }

                // Posts true paired with the current selection, which may be null.
                val selectedItem = bs.menuViewModel?.selectedItem?.value
                bs.menuViewModel?.toggleEvent?.postValue(true to selectedItem)

                bs.photoViewModel.buildPhotoItems()
            }
            Resource.Status.ERROR -> {
                bs.context?.showShortToast(
                    t.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            }
            else -> Unit
        }
    }

}
