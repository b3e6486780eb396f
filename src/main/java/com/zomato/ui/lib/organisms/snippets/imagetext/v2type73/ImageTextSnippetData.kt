package com.zomato.ui.lib.organisms.snippets.imagetext.v2type73

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.BackgroundStyleData

/**
 * Snippet model for an image over a tinted divider, followed by a title and subtitle. Null line
 * counts mean unlimited lines in the view.
 */
class ImageTextSnippetData(
    val image: ImageData2?,
    val title: TextData3?,
    val subtitle: TextData3?,
    val overlayColor: ColorData?,
    override val bgColor: ColorData?,
    override val borderColor: ColorData?,
    override val cornerRadius: CornerRadiusData?,
    val fullWidth: Boolean?,
    // Dimension resource id, resolved to pixels by the view
    override val elevation: Int?,
    override val isShadowEnabled: Boolean?,
    override val spacingData: Spacing? = null,
    val titleLines: Int? = null,
    val subtitleLines: Int? = null,
    override val gradientColorData: GradientColorData? = null
) : BaseSnippetData(), BackgroundStyleData, SnippetItem, SpacingWrapper {

    /**
     * The border shows only when fullWidth is true; a null fullWidth leaves the border visibility
     * null.
     */
    override val isBorderVisible: Boolean?
        get() = fullWidth
}
