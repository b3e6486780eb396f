package com.zomato.android.zmediakit.photos.photos.view

/**
 * The label of the picker's send button (done, or preview the selection).
 */
class MediaResultObserver(val activity: SelectMediaActivity) : (String?) -> Unit {
    override fun invoke(label: String?) {
        activity.binding.buttonPreview.text = label
    }
}
