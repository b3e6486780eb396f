/*
 * Applies a possibly null header to the bottom sheet: it shows the header arrow for a section
 * header, then binds header?.title as size-15 black text into headerTitle, even when the header is
 * null.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.application.services.partner.R
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TextData

class HeaderTitleUpdater(val fragment: V2FiltersBottomSheetFragment) : (Header?) -> Unit {
    override fun invoke(header: Header?) {
        header?.let {
            // The arrow is only ever turned on here; a null or non-section header leaves its
            // current visibility unchanged.
            if (it.isSectionHeader == true) {
                fragment.setHeaderArrowVisible(true)
            }
        }

        StaticViewBinder.bindText(
            fragment.headerTitle,
            TextData.TextDataFactory.create(
                15,
                textData = header?.title,
                textColorRes = R.color.sushi_color_black
            )
        )
    }

}
