/*
 * Ignores both views and triggers the host activity's back press, if attached.
 */
package com.application.services.partner.soa

import android.view.View

class BackPressHandler(private val fragment: StatementsFragment) : ((View, View) -> Unit) {
    override fun invoke(view: View, clickedView: View) {
        fragment.activity?.onBackPressed()
    }
}
