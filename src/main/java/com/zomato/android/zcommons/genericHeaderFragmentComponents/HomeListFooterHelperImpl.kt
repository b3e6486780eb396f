/*
 * Turns footer snippet data into a list row item. A type-1 footer becomes an image row whose
 * height is worked out from a fixed maximum width and the image's aspect ratio. Every other footer
 * type becomes an empty snippet.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.FooterItemProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data

class HomeListFooterHelperImpl : FooterItemProvider {
    override fun createFooterItem(footerSnippetData: FooterSnippetData): SnippetItem {
        when (footerSnippetData) {
            is FooterSnippetType1Data -> {
                // The pixel width of size_140 caps the image width and is the base for the height
                // calculation.
                val maxWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.size_140).toFloat()
                val imageItemData = footerSnippetData.footerImage
                // A missing aspect ratio, or one at or below 0.01, falls back to 1, which keeps
                // the division below bounded; for example, width 280 with ratio 2 gives height
                // 140, and ratio 0 gives 280.
                val aspectRatio = (imageItemData?.aspectRatio?.takeIf { it > 0.01f } ?: 1f)
                val height: Int = (maxWidth / aspectRatio).toInt()

                // The URL comes from the themed variant of the image data, and an empty string is
                // used when the image or its resolved data is missing.
                val imageUrl = imageItemData?.resolveThemedData()?.url ?: ""

                // The view wraps its content but is held to maxWidth and the computed resize
                // height inside a full-width container, on a white background.
                val zimgItem: SnippetItem =
                    ZImageViewItemRendererData(
                        ZImageViewItemData(
                            layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT,
                            layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
                            imageUrl = imageUrl,
                            bgColor = ColorData("white", "100"),
                            layoutConfig =
                                LayoutConfigData(
                                    R.dimen.dimen_0,
                                    R.dimen.size_150,
                                    R.dimen.sushi_spacing_base,
                                ),
                            maxWidth = maxWidth.toInt(),
                            resizeHeight = height,
                            containerWidth = ViewGroup.LayoutParams.MATCH_PARENT,
                        ),
                    )
                // Only FooterSnippetType1Data gives a footer item; every other footer type gives
                // an empty row.
                return zimgItem
            }

            else -> return EmptySnippetData()
        }
    }
}
