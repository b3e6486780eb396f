/*
 * Function object that sets the given view to GONE and does nothing when the view is null.
 */
package com.zomato.android.zcommons.popups

import android.view.View

internal class HideViewAction(private val view: View?) : () -> Unit {
    override fun invoke() {
        view?.visibility = View.GONE
    }
}
