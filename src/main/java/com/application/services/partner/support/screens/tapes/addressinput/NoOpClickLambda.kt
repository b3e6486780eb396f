/*
 * Click handler that ignores both views and does nothing.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import android.view.View

object NoOpClickLambda : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {

    }
}
