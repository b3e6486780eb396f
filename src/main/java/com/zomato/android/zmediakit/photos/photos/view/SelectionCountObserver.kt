package com.zomato.android.zmediakit.photos.photos.view

/**
 * The number of media selected: the send bar follows it (shown once the minimum is reached).
 */
class SelectionCountObserver(val activity: SelectMediaActivity) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        activity.viewModel.updateSubmitButton()
    }
}
