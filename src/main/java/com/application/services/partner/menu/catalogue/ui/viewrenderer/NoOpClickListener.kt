/*
 * Ignores clicks; the shared NO_OP instance replaces an earlier listener on a recycled view.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View

@Suppress("unused")
class NoOpClickListener : Function2<View, View, Unit> {

    override fun invoke(view: View, clickedView: View) {}

    companion object {
        @JvmField
        val NO_OP = NoOpClickListener()
    }

}
