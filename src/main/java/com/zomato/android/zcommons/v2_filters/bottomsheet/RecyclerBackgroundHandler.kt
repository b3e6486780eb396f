/*
 * Sets a background colour on the bottom sheet's recycler once its next layout has run; a null
 * colour leaves the background unchanged.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.ui.atomiclib.utils.ViewUtils2

class RecyclerBackgroundHandler(
    private val fragment: V2FiltersBottomSheetFragment,
) : (Int?) -> Unit {
    override fun invoke(bgColor: Int?) {
        fragment.apply {
            recyclerView?.let {
                ViewUtils2.runAfterLayout(it) { bgColor?.let { color -> it.setBackgroundColor(color) } }
            }
        }
    }
}
