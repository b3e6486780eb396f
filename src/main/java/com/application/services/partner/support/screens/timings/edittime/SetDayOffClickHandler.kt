/*
 * Two-view click callback that ignores its views and calls the view model's dispatchTimingsAction
 * with its default arguments.
 */
package com.application.services.partner.support.screens.timings.edittime

import android.view.View

class SetDayOffClickHandler (private val fragment: EditTimeFragment) :
    (View, View) -> Unit {
        override fun invoke(p1: View, p2: View) {
            fragment.viewModel.dispatchTimingsAction()
        }
}
