package com.elsavo.app.v2.productrequest

import android.view.View
import androidx.lifecycle.Observer

/**
 * The product request screen's progress streams; kind picks which one: 0 the loader, 1 the
 * similar-products nudge for the typed name (null hides it).
 */
class GestureTouchListener(
    private val fragment: HPProductRequestFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                if (value == true) fragment.getProgressDialog()?.show() else fragment.getProgressDialog()?.dismiss()
            }
            else -> {
                val data = value as? HPProductRequestIntr.SimilarProductsData
                with(fragment.binding) {
                    // similar_product_cl with its title and "view similar" texts.
                    formLayout.visibility = if (data == null) View.GONE else View.VISIBLE
                    searchIcon.setData(text = data?.text)
                    locationIcon.setData(text = data?.ctaText)
                }
            }
        }
    }
}
