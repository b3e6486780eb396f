/*
 * Observes one of two live data streams for NewSupportFragment. Type 0 passes each Resource to
 * onSupportChanged, and any other type posts a NewSupportAttachmentRunnable with the String value
 * to the title view's message queue.
 */
package com.application.services.partner.support.ui.fragments

import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource

class SupportResultObserver(private val fragment: NewSupportFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> fragment.onSupportChanged(value as Resource<*>)
            else -> {
                fragment.binding!!.titleText.post(
                    NewSupportAttachmentRunnable(
                        fragment,
                        value as String
                    )
                )
            }
        }
    }

}
