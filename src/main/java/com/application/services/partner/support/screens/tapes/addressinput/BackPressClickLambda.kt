/*
 * Click handler that ignores both views and sends a back press to the host activity. It does
 * nothing once the fragment is detached.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import android.view.View

class BackPressClickLambda(
    @JvmField val fragment: SupportAddressInputFragment
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        fragment.activity?.onBackPressed()
    }
}
