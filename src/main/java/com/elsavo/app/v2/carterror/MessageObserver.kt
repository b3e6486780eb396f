package com.elsavo.app.v2.carterror

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView
import com.elsavo.app.v2.utilities.HPError

/**
 * Cart error screen observer; [kind] 0 sets the accept button's status, 1 shows an error.
 */
class MessageObserver(private val activity: HPCartErrorActivityV2, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as? HPCartAcceptItemView.CartAcceptStatus)?.let { activity.binding.acceptItemView.setStatus(it) }
            else -> activity.showError(value as HPError?)
        }
    }
}
