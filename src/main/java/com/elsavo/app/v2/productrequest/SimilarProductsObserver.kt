/*
 * Routes two similar-products streams into the fragment, chosen by type. A product list is passed
 * to the adapter, and any other type is a loading flag mapped to itemMain's visibility.
 */
package com.elsavo.app.v2.productrequest

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.utilities.ViewUtils2

class SimilarProductsObserver(
    private val fragment: HPSimilarProductsFragment,
    private val type: Int
) : Observer<Any?> {

    companion object {
        const val ON_PRODUCTS_CHANGED = 0
        const val ON_LOADING_CHANGED = 1
    }

    override fun onChanged(value: Any?) {

        when (type) {
            ON_PRODUCTS_CHANGED -> {
                // A null list is handed to submitList as is.
                fragment.adapter.submitList(value as List<Any?>?)
            }
            else -> {
                // The cast throws if a null arrives on the loading stream.
                fragment.binding.itemMain.visibility =
                    ViewUtils2.toVisibility(value as Boolean)
            }
        }
    }

}
