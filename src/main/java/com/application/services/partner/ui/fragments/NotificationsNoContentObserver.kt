/*
 * Observer for the notifications no-content code: a null code hides the no-content view, and any
 * other code is passed to it for display.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.ui.customviews.ncv.NoContentView
import kotlin.jvm.internal.Lambda

class NotificationsNoContentObserver(private val fragment: NotificationsFragment) : Lambda<Unit>(1), Function1<Int?, Unit> {
    override fun invoke(noContentCode: Int?) {
        if (noContentCode != null) {
            // Codes 3 and 5 are shown without an extra action; any other non-null code, for
            // example 1, also gets a NotificationsNoContentAction bound to the fragment.
            if (noContentCode != 3 && noContentCode != 5) {
                (fragment.binding?.noContentView as? NoContentView)?.updateContent(noContentCode, networkNcvStringData = NotificationsNoContentAction(fragment))
            } else {
                (fragment.binding?.noContentView as? NoContentView)?.updateContent(noContentCode)
            }
        } else {
            fragment.binding?.noContentView?.visibility = View.GONE
        }
    }
}
