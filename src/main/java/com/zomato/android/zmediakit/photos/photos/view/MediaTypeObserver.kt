package com.zomato.android.zmediakit.photos.photos.view

/**
 * The grid's scroll offset: the camera tile, which sits over the grid's first cell, moves up with it.
 */
class MediaTypeObserver(val activity: SelectMediaActivity) : (Int?) -> Unit {
    override fun invoke(scrollOffset: Int?) {
        activity.binding.cameraPreviewLayoutContainer.translationY = -(scrollOffset ?: 0).toFloat()
    }
}
