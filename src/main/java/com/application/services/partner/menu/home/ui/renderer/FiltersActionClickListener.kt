/*
 * Click callback that clears the filters through the FiltersVR interaction menu, and does nothing
 * when no menu is set.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View

internal class FiltersActionClickListener(private val filtersVr: FiltersVR) : Function2<View, View, Unit> {

    override fun invoke(receiver: View, clickedView: View) {
        filtersVr.filterInteractionMenu?.onClear()
    }
}
