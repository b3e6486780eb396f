package com.zomato.android.zcommons.overlay

import android.view.View

/**
 * Click listener of the overlay itself: it only consumes the tap, so touches on a shown overlay do
 * not reach the views below it.
 */
class BaseNitroOverlayOnClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
