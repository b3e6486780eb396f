/*
 * Passes each click action from the details screen to the fragment's screen tracker, reading the
 * tracker through its lazy holder.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.uikit.utils.ClickAction

internal class GrowthCentreDetailsClickActionHandler(
    private val fragment: GrowthCentreDetailsFragment,
) : Function1<ClickAction, Unit> {

    override fun invoke(clickAction: ClickAction) {
        fragment.screenTrackerLazy.value
            .handleClick(clickAction = clickAction)
    }

}
