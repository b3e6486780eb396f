/*
 * Holds the content of a text snippet with a title, two subtitles, an expandable description and
 * an optional bottom container, plus the expansion flag and background color. Instances are
 * usually built from the network model through fromNetworkData, which turns each raw text model
 * into styled ZTextData. equals and hashCode are written by hand over the seven constructor
 * properties.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ZTextSnippetType6Data(
    val titleData: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val expandableDescription: ZTextData? = null,
    val bottomContainer: ZTextSnippetType6BottomContainer? = null,
    var isExpanded: Boolean = false,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider {
    /**
     * Compares all seven constructor properties, including the mutable isExpanded, so flipping
     * expansion makes the item unequal to its earlier state. border, topRadius and bottomRadius,
     * which are assigned outside the constructor, are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZTextSnippetType6Data) return false
        if (titleData != other.titleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (expandableDescription != other.expandableDescription) return false
        if (bottomContainer != other.bottomContainer) return false
        if (isExpanded != other.isExpanded) return false
        if (bgColor != other.bgColor) return false
        return true
    }

    /**
     * Folds the same seven properties that equals checks, multiplying by 31 at each step, with a
     * null property counting as 0, so equal objects always hash equally. Because isExpanded and
     * bgColor are vars, changing them after the object is stored in a hash-based collection
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (expandableDescription?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    companion object ZTextSnippetType6DataFactory {
        /**
         * Gives each text model a fixed type through ZTextData.fromTextModel. Both subtitles get
         * grey 600 and the description gets grey 900, while the title keeps whatever color the
         * model gives. isExpanded keeps its default of false, and the bottom container is
         * converted only when the network model has one.
         */
        fun fromNetworkData(networkData: TextSnippetType6Data): ZTextSnippetType6Data {
            return ZTextSnippetType6Data(
                titleData = ZTextData.fromTextModel(
                    type = 26,
                    textModel = networkData.titleData
                ),
                subtitle1Data = ZTextData.fromTextModel(
                type = 12,
                textModel = networkData.subtitle1Data,
                colorResId = R.color.sushi_grey_600
                ),
                subtitle2Data = ZTextData.fromTextModel(
                type = 12,
                textModel = networkData.subtitle2Data,
                colorResId = R.color.sushi_grey_600
                ),
                expandableDescription = ZTextData.fromTextModel(
                type = 24,
                textModel = networkData.expandableDescription,
                colorResId = R.color.sushi_grey_900
                ),
                bottomContainer = networkData.bottomContainer?.let {
                    ZTextSnippetType6BottomContainer.fromNetworkData(it)
                }
            ).apply {
                // These values are copied after construction because the constructor does not take
                // them; bgColor is also a constructor parameter but is left unset there and filled
                // here.
                this.border = networkData.border
                this.bgColor = networkData.bgColor
                this.bottomRadius = networkData.bottomRadius
                this.topRadius = networkData.topRadius
            }
        }
    }

}
