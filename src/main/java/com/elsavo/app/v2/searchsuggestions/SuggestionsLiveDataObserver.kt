/*
 * One observer class serves two LiveData streams, chosen by type. Type 0 shows or dismisses the
 * progress dialog from a Boolean. Any other type redirects from a RedirectionRequest.
 */
package com.elsavo.app.v2.searchsuggestions

import androidx.lifecycle.Observer
import com.elsavo.app.v2.notification.utilities.RedirectionController

class SuggestionsLiveDataObserver(private val activity: HPSearchSuggestionsActivityV2, private val type: Int) : Observer<Any> {
    override fun onChanged(result: Any) {
        when (type) {
            0 -> {
                // A non-Boolean value throws ClassCastException here.
                val load = result as Boolean
                if (load)
                    activity.progressDialog.show()
                else
                    activity.progressDialog.dismiss()
            }
            else -> {
                // A null request passes this nullable cast but throws at the !! on the next line.
                val action = result as RedirectionController.RedirectionRequest?
                RedirectionController.redirect(activity, action!!)
            }
        }
    }
}
