/*
 * Two-view click callback that ignores its views and triggers the host activity's back press, or
 * does nothing when detached.
 */
package com.application.services.partner.support.screens.timings.edittime

import android.view.View

class BackClickHandler (private val fragment: EditTimeFragment) :
    (View, View) -> Unit {
        override fun invoke(p1: View, p2: View) {
            fragment.activity?.onBackPressed()
        }
}
