/*
 * Turns lists of photo paths into recycler rows: one builder wraps each path as a preview item,
 * and the other wraps it as a thumbnail flagged when its index matches the chosen position. A null
 * path list yields an empty list.
 */
package com.application.services.partner.utils.photoshoot.ui.viewmodel

import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.photoshoot.ui.renderer.PhotoPreviewRVData
import com.application.services.partner.utils.photoshoot.ui.renderer.PhotoThumbnailRVData

class MultiPhotoPreviewViewModel : BaseViewModel() {
    val selectedIndex = SingleLiveEvent<Int>()

    companion object {
        fun toPhotoItems(photos: ArrayList<String>?): ArrayList<PhotoPreviewRVData> {
            val list = ArrayList<PhotoPreviewRVData>()
            photos?.forEach {
                list.add(PhotoPreviewRVData(it))
            }
            return list
        }
        fun toSelectablePhotos(photos: ArrayList<String>?, selectedIndex: Int?, default: Int): ArrayList<PhotoThumbnailRVData> {
            // A null selectedIndex falls back to default. For example, with three photos, null and
            // default 0, only the first thumbnail is marked, and a position outside the list marks
            // none.
            val selectedPos = selectedIndex ?: default
            val list = ArrayList<PhotoThumbnailRVData>()
            photos?.forEachIndexed { index, photoPath ->
                list.add(PhotoThumbnailRVData(photoPath, (index == selectedPos)))
            }
            return list
        }
    }
}
