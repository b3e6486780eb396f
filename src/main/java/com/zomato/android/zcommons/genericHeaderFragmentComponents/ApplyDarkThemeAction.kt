/*
 * Switches the fragment's header to a dark look when invoked. It hides the collapsed title and the
 * collapse overlay, and paints the app bar extra dark black. It asks a parent StatusBarHandler for
 * the dark status bar and turns the back arrow white.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.StatusBarConfig2
import com.zomato.ui.atomiclib.data.StatusBarHandler

class ApplyDarkThemeAction(private val fragment: HomeListGenericHeaderFragment) : () -> Unit {
    override fun invoke() {
        fragment.run {
            collapsedTitle?.visibility = View.INVISIBLE
            collapseOverlayView?.visibility = View.GONE
            headerAppBar?.setBackground(
                ResourceUtils.resources.getDrawable(R.color.extra_dark_black)
            )
            // This is skipped without error when no parent provides a StatusBarHandler.
            getFromParent(StatusBarHandler::class.java)?.configureStatusBar(
                StatusBarConfig2.DARK,
                activity
            )
            backArrow?.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
        }
    }
}
