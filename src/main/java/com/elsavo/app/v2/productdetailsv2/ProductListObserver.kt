/*
 * Refills the fragment's image carousel from a list, keeping only its ProductMedia items, then
 * resets the view model's current media index to 0.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.v2.beans.ProductMedia
import kotlin.jvm.internal.Lambda

class ProductListObserver(private val fragment: HPProductDetailsV2Fragment) : Lambda<Unit>(1),
    Function1<List<Any>?, Unit> {
    override fun invoke(list: List<Any>?) {
        (fragment.imageAdapter as HPProductDetailsV2Fragment.ImageCarouselAdapter).apply {
            // A null list becomes an empty list, so the carousel is cleared rather than left
            // showing old media.
            mediaList = list?.filterIsInstance<ProductMedia>() ?: arrayListOf()
            notifyDataSetChanged()
        }
        fragment.viewModel.setCurrentMediaIndex(0)
    }
}
