/*
 * Switches the fragment's header to a light look, the counterpart of the dark action. It shows the
 * collapsed title and the collapse overlay, and paints the app bar white. It asks a parent
 * StatusBarHandler for the light status bar and turns the back arrow black.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.StatusBarConfig2
import com.zomato.ui.atomiclib.data.StatusBarHandler

class ApplyLightThemeAction(private val fragment: HomeListGenericHeaderFragment) : () -> Unit {
    override fun invoke() {
        fragment.run {
            collapsedTitle?.visibility = View.VISIBLE
            // Moves the title to the end of its parent's drawing order so that it is drawn above
            // its siblings.
            collapsedTitle?.bringToFront()
            collapseOverlayView?.visibility = View.VISIBLE
            headerAppBar?.setBackground(
                ResourceUtils.resources.getDrawable(R.color.sushi_white)
            )
            getFromParent(StatusBarHandler::class.java)?.configureStatusBar(
                StatusBarConfig2.LIGHT,
                activity
            )
            backArrow?.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
        }
    }
}
