/*
 * Converts a network TextSnippetType5Data into the display model that TextSnippetType5View binds.
 * Text fields are turned into styled ZTextData with fixed font types, and images and icons go
 * through their create factories. Background, radius and separator values are copied across as
 * they are. Fields outside the constructor (tracking data, border, offset flags, horizontal
 * margin) are copied on afterwards, so a caller always gets them filled in from the source object.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.GradientColorHolder

data class TextSnippetType5Data2(
    val prefixIconData: IconTextData? = null,
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val subtitle2Data: ZTextData?,
    val subtitle3Data: ZTextData? = null,
    val leftImageData: ResolvedImageData? = null,
    override var gradientColorData: GradientColorData? = null,
    override var bgColor: ColorData? = null,
    private val spacingConfiguration: Spacing? = null,
    var layoutConfigData: LayoutConfigData? = null,
    val clickAction: ActionItemData? = null,
    val topSeparator: SnippetConfigSeparator?,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    var horizontalMargin: Float? = null
) : BaseSnippetData(), SpacingWrapper, SnippetItem, BackgroundColorProvider, GradientColorHolder {
    /**
     * The JVM getter is renamed because this property's default getter would be getSpacingData(),
     * which clashes on the JVM with the SpacingWrapper override just below.
     */
    @get:JvmName("spacingDataValue")
    private val spacingData: Spacing?
        get() = spacingConfiguration

    /**
     * Spacing only reaches this object through the constructor; fromNetworkData never passes it,
     * so objects built there always return null.
     */
    override fun getSpacingData(): Spacing? = spacingData

    /**
     * This lists all fifteen constructor properties in declaration order, but not the base-class
     * fields (border and the offset flags) that fromNetworkData sets afterwards.
     */
    override fun toString(): String =
        "ZTextSnippetType5Data(prefixIconData=" + prefixIconData + ", titleData=" + titleData +
            ", subtitle1Data=" + subtitle1Data + ", subtitle2Data=" + subtitle2Data +
            ", subtitle3Data=" + subtitle3Data + ", leftImageData=" + leftImageData +
            ", gradientColorData=" + gradientColorData + ", bgColor=" + bgColor +
            ", spacingConfiguration=" + spacingConfiguration + ", layoutConfigData=" + layoutConfigData +
            ", clickAction=" + clickAction + ", topSeparator=" + topSeparator +
            ", bottomRadius=" + bottomRadius + ", topRadius=" + topRadius +
            ", horizontalMargin=" + horizontalMargin + ")"

    companion object {
        /**
         * Only fields that exist on the network model are mapped; layoutConfigData and
         * spacingConfiguration keep their null defaults.
         */
        fun fromNetworkData(networkData: TextSnippetType5Data): TextSnippetType5Data2 {
            // The title's icon data is read out here so it can become prefixIconData.
            val iconData = networkData.titleData?.let { it.iconData }
            // This clears prefixIcon on the caller's network title before that title is converted
            // below, so the converted title is built without it; the passed-in object is changed
            // as a side effect.
            networkData.titleData?.let { it.prefixIcon = null }
            // The first eight arguments are positional in constructor order (prefix icon, title,
            // three subtitles, left image, gradient, background); the rest are named. The title
            // uses font type 25, and the three subtitles share type 23 and the grey 600 colour.
            return TextSnippetType5Data2(
                IconTextData.create(iconData),
                TextData.fromTextModel(
                    fontType = 25,
                    textData = networkData.titleData
                ),
                TextData.fromTextModel(
                    fontType = 23,
                    textData = networkData.subtitle1Data,
                    fontColorId = R.color.sushi_grey_600
                ),
                TextData.fromTextModel(
                    fontType = 23,
                    textData = networkData.subtitle2Data,
                    fontColorId = R.color.sushi_grey_600
                ),
                TextData.fromTextModel(
                    fontType = 23,
                    textData = networkData.subtitle3Data,
                    fontColorId = R.color.sushi_grey_600
                ),
                ResolvedImageData.create(networkData.leftImageData),
                networkData.gradientColorData,
                networkData.bgColor,
                clickAction = networkData.clickAction,
                topSeparator = networkData.topSeparator,
                bottomRadius = networkData.bottomRadius,
                topRadius = networkData.topRadius,
            ).apply {
                // These properties are not constructor parameters, so they are set on the new
                // instance inside apply before it is returned.
                extractAndSaveBaseTrackingData(networkData)
                this.border = networkData.border
                this.shouldRemoveOffset = networkData.shouldRemoveOffset
                this.shouldAddOffset = networkData.shouldAddOffset
                this.horizontalMargin = networkData.horizontalMargin
            }
        }
    }
}
