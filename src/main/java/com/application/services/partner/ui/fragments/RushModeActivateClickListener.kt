/*
 * Ignores its Int argument and asks the view model for the activate rush-hour snippet, returning
 * null when there is no view model.
 */
package com.application.services.partner.ui.fragments

import kotlin.jvm.internal.Lambda

class RushModeActivateClickListener(
    val fragment: RushModeActivationFragment
) : Lambda<Unit?>(1), Function1<Int, Unit?> {

    override fun invoke(value: Int): Unit? {
        return fragment.viewModel?.getRushHourUiSnippet("activate")
    }
}
