/*
 * Describes a plain separator row: a background color resource id, plus the page side padding
 * resolved in pixels when the object is built.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

open class SeparatorItemData(
    val backgroundColor: Int = R.color.sushi_white
) : SnippetItem, Serializable, SpacingWrapper, Identifiable {

    val pageSidePadding: Int = AtomicLibUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    /**
     * Every instance returns a null id and null spacing data, so items of this type carry neither.
     */
    override val id: String? get() = null

    override fun getSpacingData(): Spacing? = null
}
