/*
 * Factory whose createView returns a new HPDrawerSectionView for the given context, for
 * drawer-section widgets.
 */
package com.elsavo.app.v2.widgets.hpdrawersection

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPDrawerSectionFactory(context: Context) :
    HPWidget(context) {
    override fun createView(context: Context): View {
        return HPDrawerSectionView(context)
    }
}
