/*
 * Describes one image-and-title choice in a selectable grid, with its span count taken from
 * layoutSectionCount, which defaults to 2.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig
import com.application.services.uikit.utils.recyclerview.helper.SpanConfigDefaults

data class ImageRadioSelectionData(
    val image: String?,
    val isSelected:Boolean,
    val title: String?,
    val extraData:Any? = null,
    val layoutSectionCount:Int? = 2
) : ListItem, SpanConfig {

    companion object {
        /**
         * Builds a new instance with only isSelected changed and leaves the receiver untouched.
         * Because it is declared in the companion, callers need that scope or an import to use it.
         */
        fun ImageRadioSelectionData.withSelection(isSelected: Boolean) = ImageRadioSelectionData(image, isSelected, title, extraData,layoutSectionCount)
    }
    val id: String
        get() = ListUtils2.nullToEmpty(this.title)

    override fun getSpanSize(spanCount: Int): Int = SpanConfigDefaults.divideBySpanCount(this, spanCount)

    override fun getSpanCount(): Int? = this.layoutSectionCount
}
