/*
 * One observer class serves two streams of the similar-products fragment, chosen by type. Header
 * text is written into journeyIcon, and any other type passes the value to showError.
 */
package com.elsavo.app.v2.productrequest

import androidx.lifecycle.Observer
import com.elsavo.app.v2.utilities.HPError

class SimilarProductsHeaderObserver(
    private val fragment: HPSimilarProductsFragment,
    private val type: Int
) : Observer<Any?> {

    companion object {
        const val ON_HEADER_CHANGED = 0
        const val ON_ERROR = 1
    }

    override fun onChanged(value: Any?) {

        when (type) {
            ON_HEADER_CHANGED -> {
                // The cast throws if a null or non-String value arrives.
                fragment.binding.journeyIcon.setText(value as String)
            }
            else -> {
                fragment.showError(value as HPError?)
            }
        }
    }

}
