/*
 * Returns the extra-spacing dimension in pixels for a view holder whose itemView is an
 * ImageTextV2Type22View, and null for any other holder. The stateless companion instance is the
 * one that SnippetSpacingHelper passes to its base class.
 */
package com.zomato.android.zcommons.utils

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextV2Type22View

class ExtraSpacingForType22 : (RecyclerView.ViewHolder) -> Int? {
    override fun invoke(vh: RecyclerView.ViewHolder): Int? {
        return if (vh.itemView is ImageTextV2Type22View) {
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else {
            null
        }
    }

    companion object {
        val instance = ExtraSpacingForType22()
    }
}
