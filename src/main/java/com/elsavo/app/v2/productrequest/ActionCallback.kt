package com.elsavo.app.v2.productrequest

import androidx.lifecycle.Observer
import com.elsavo.app.v2.utilities.HPError

/**
 * The product request screen's error streams (kind 0 the requests' errors, kind 1 the "tell us
 * more" field's): an error that arrives is shown as the screen's error.
 */
class ActionCallback(
    private val fragment: HPProductRequestFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as? HPError)?.let { fragment.handleError(it) }
    }
}
