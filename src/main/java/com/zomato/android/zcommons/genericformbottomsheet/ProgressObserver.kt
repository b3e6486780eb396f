package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View

/** Shows the main progress view while the value is true and hides it otherwise. */
class ProgressObserver(private val sheet: GenericFormBottomSheet) : Function1<Boolean?, Unit> {
    override fun invoke(show: Boolean?) {
        sheet.progress.visibility = if (show == true) View.VISIBLE else View.GONE
    }
}
