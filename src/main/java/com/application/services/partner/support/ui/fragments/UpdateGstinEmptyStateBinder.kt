/*
 * Passes a nullable integer to the NoContentView with id ncv, with an UpdateGstinRetryListener as
 * its listener. The view is looked up by id in the fragment's view, but only while the fragment's
 * binding exists.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentView
import kotlin.jvm.internal.Lambda

class UpdateGstinEmptyStateBinder(private val fragment: UpdateGSTINFragment) : Lambda<Unit>(1),
    Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        val a = fragment
        val b = a.binding
        if (b != null) {
            val d = a.view?.findViewById<NoContentView>(com.application.services.partner.R.id.ncv)
            if (d != null) {
                d.updateContent(integer, pListener = UpdateGstinRetryListener(a))
            }
        }
    }
}
