/*
 * Routes three LiveData streams to HPProductDetailsFragment through one observer class, with kind
 * choosing how each value is read. Kind 0 binds an ingredient list, 1 shows or dismisses the
 * progress dialog, and any other kind scrolls the header.
 */
package com.elsavo.app.v2.productdetails

import androidx.lifecycle.Observer
import com.elsavo.app.v2.beans.IngredientListMeta

internal class ProductDetailsObserver2(
    private val kind: Int,
    private val fragment: HPProductDetailsFragment,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // Expects a non-null IngredientListMeta for this kind; the cast fails on anything
                // else.
                val ingredients = t as IngredientListMeta
                fragment.bindIngredients(ingredients)
            }
            1 -> {
                val shouldShow = t as Boolean
                if (shouldShow) {
                    fragment.getProgressDialog()?.show()
                } else {
                    fragment.getProgressDialog()?.dismiss()
                }
            }
            else -> {
                // The value is a vertical offset in pixels, and null is ignored; post runs
                // scrollTo later on the header view's message queue rather than immediately.
                val message = t as Int?
                message?.let { m ->
                    val headerView = fragment.binding.headerView
                    headerView.post {
                        headerView.scrollTo(0, m)
                    }
                }
            }
        }
    }
}
