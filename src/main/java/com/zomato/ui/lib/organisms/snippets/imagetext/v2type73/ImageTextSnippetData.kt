/*
 * Holds the content and styling for an image-text snippet: an image, a title and subtitle with
 * optional fixed line counts, an overlay color, background, border, gradient, corner radius,
 * elevation and spacing. The overrides below return the constructor values unchanged, so the view
 * reads plain fields and the style interfaces' getters from the same object.
 */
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

class ImageTextSnippetData(
    val image: ImageData2?,
    val title: TextData3?,
    val subtitle: TextData3?,
    val overlayColor: ColorData?,
    override val bgColor: ColorData?,
    override val borderColor: ColorData?,
    @get:JvmName("cornerRadiusValue") val cornerRadius: CornerRadiusData?,
    val fullWidth: Boolean?,
    // Dimension resource id, resolved to pixels by the view
    @get:JvmName("elevationValue") val elevation: Int?,
    @get:JvmName("shadowEnabledValue") val isShadowEnabled: Boolean?,
    @get:JvmName("spacingDataValue") val spacingData: Spacing? = null,
    val titleLines: Int? = null,
    val subtitleLines: Int? = null,
    override val gradientColorData: GradientColorData? = null
) : BaseSnippetData(), BackgroundStyleData, SnippetItem, SpacingWrapper {

    override fun isBorderVisible(): Boolean?
        = fullWidth

    override fun getCornerRadius(): CornerRadiusData? = cornerRadius

    override fun isShadowEnabled(): Boolean? = isShadowEnabled

    override fun getElevation(): Int? = elevation

    /**
     * When spacingData is left null, the spacing getter returns null.
     */
    override fun getSpacingData(): Spacing? = spacingData
}
