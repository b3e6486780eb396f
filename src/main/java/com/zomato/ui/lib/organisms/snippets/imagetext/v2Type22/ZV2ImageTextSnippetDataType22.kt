/*
 * Turns a V2ImageTextSnippetDataType22 input model into an immutable snippet model that list code
 * can render, space, size by span and animate. Callers go through create, which takes the subtitle
 * icons out of the input into their own fields and clears the prefix icons on the input. It then
 * turns each text into TextData3 with a fixed number and colour, resolves the image with a grey
 * mid colour and copies the remaining fields as they are. Last, it passes the input to the
 * inherited tracking step. The finished object reports its toggle and spacing to the list
 * framework through the interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider

/**
 * spanLayoutConfig has no default, so direct construction must supply it; create copies it from
 * the input. marginLayoutConfig defaults to a fresh LayoutConfigData when omitted.
 */
data class ZV2ImageTextSnippetDataType22(
    val iconData: IconTextData? = null,
    val tagData: TagSnippetData? = null,
    val imageData: ResolvedImageData? = null,
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val subtitle2Data: TextData3? = null,
    val subtitle3Data: TextData3? = null,
    val subtitle4Data: TextData3? = null,
    val subtitle5Data: TextData3? = null,
    val rightToggleButton: ToggleButtonData? = null,
    val clickAction: ActionItemData? = null,
    val subtitleIcon: IconData? = null,
    val subtitle2Icon: IconData? = null,
    val subtitle3Icon: IconData? = null,
    val subtitle5Icon: IconData? = null,
    val tags: List<TagSnippetData>? = null,
    val gradientColorData: GradientColorData? = null,
    val spacingConfiguration: Spacing? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    val marginLayoutConfig: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), SnippetItem, AnimatableItem, SpacingWrapper, SpanConfigAware, PrimaryToggleProvider {

    /**
     * A getter rather than a stored field, so PrimaryToggleProvider callers always see the same
     * object as rightToggleButton.
     */
    override val primaryToggle get() = rightToggleButton

    /**
     * create never sets spacingConfiguration, so objects built through it return null here unless
     * a caller later uses copy to add spacing.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration

    companion object {
        /**
         * Mutates its argument: after this returns, the input's subtitle, subtitle2, subtitle3 and
         * subtitle5 models have a null prefixIcon, so reusing the same input elsewhere will show
         * no prefix icons.
         */
        fun create(
            data: V2ImageTextSnippetDataType22,
            marginLayoutConfig: LayoutConfigData = LayoutConfigData()
        ): ZV2ImageTextSnippetDataType22 {
            // The subtitle icons are kept separately and removed from the text models.
            val subtitleIcon = data.subtitleData?.iconData
            // The icons are read into locals before any prefixIcon is cleared below, and are
            // passed to the constructor as separate fields.
            val subtitle2Icon = data.subtitle2Data?.iconData
            val subtitle3Icon = data.getSubtitle3Data()?.iconData
            val subtitle5Icon = data.getSubtitle5Data()?.iconData

            // These four clears run before fromTextModel reads the same models, so the converted
            // TextData3 values are built from inputs with no prefix icon.
            data.subtitleData?.prefixIcon = null
            data.subtitle2Data?.prefixIcon = null
            data.getSubtitle3Data()?.prefixIcon = null
            data.getSubtitle5Data()?.prefixIcon = null

            // Only subtitle3 takes its colour from a theme attribute; subtitle, subtitle2 and
            // subtitle4 use a fixed colour resource, and title and subtitle5 pass none.
            return ZV2ImageTextSnippetDataType22(
                iconData = data.getIconData()?.let {
                    IconTextData.create(
                        model = it
                    )
                },
                tagData = data.tagData,
                imageData = ResolvedImageData.create(
                    imageData = data.imageData,
                    midColor = R.color.sushi_grey_100
                ),
                titleData = TextData3.fromTextModel(
                    34,
                    data.titleData
                ),
                subtitleData = TextData3.fromTextModel(
                    23,
                    data.subtitleData,
                    textColorId = R.color.sushi_grey_900
                ),
                subtitle2Data = TextData3.fromTextModel(
                    23,
                    data.subtitle2Data,
                    textColorId = R.color.sushi_grey_900
                ),
                subtitle3Data = TextData3.fromTextModel(
                    12,
                    data.getSubtitle3Data(),
                    textColorAttr = R.attr.color_text_default
                ),
                subtitle4Data = TextData3.fromTextModel(
                    23,
                    data.getSubtitle4Data(),
                    textColorId = R.color.sushi_grey_900
                ),
                subtitle5Data = TextData3.fromTextModel(
                    23,
                    data.getSubtitle5Data()
                ),
                rightToggleButton = data.getToggleButtonData(),
                clickAction = data.getClickAction(),
                subtitleIcon = subtitleIcon,
                subtitle2Icon = subtitle2Icon,
                subtitle3Icon = subtitle3Icon,
                subtitle5Icon = subtitle5Icon,
                tags = data.getTags(),
                gradientColorData = data.getGradientData(),
                spanLayoutConfig = data.spanLayoutConfig,
                marginLayoutConfig = marginLayoutConfig
            ).also {
                // Runs inside also, so the tracking step acts on the new instance and create still
                // returns that same instance. It gets the input after its prefix icons have been
                // cleared.
                it.extractAndSaveBaseTrackingData(data)
            }
        }
    }
}
