/*
 * Turns network tabular-snippet data into UI data: a list of title/subtitle items, a footer
 * subtitle, a background color and optional spacing, which it exposes through the spacing-wrapper
 * interface. The companion factory wraps each network item's title and subtitle, and the footer,
 * in styled text data. It resolves the background color and leaves spacing null. Equality, hashing
 * and the string form all cover the same four fields.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class TabularSnippetType1Data(
    val items: List<ZTabularSnippetType1Item>?,
    val footerSubtitle: ZTextData?,
    val bgColor: ColorResolver?,
    val spacingConfiguration: Spacing? = null
) : SnippetItem, SpacingWrapper {
    override fun getSpacingData(): Spacing? = spacingConfiguration


    companion object {
        /**
         * Spacing is never passed here, so objects built by this factory always carry a null
         * spacingConfiguration.
         */
        fun fromNetworkData(networkData: TabularSnippetData): TabularSnippetType1Data {
            // Null entries in the network list are skipped
            val items: List<ZTabularSnippetType1Item>? = networkData.items?.mapNotNull { item ->
                item?.let {
                    ZTabularSnippetType1Item(
                        ZTextData.create(36, it.titleData),
                        ZTextData.create(11, it.subtitleData)
                    )
                }
            }
            // The footer is always given the grey color resource, whatever color the network text
            // carries.
            val footerSubtitle: ZTextData? = ZTextData.create(
                21,
                networkData.footerSubtitle,
                textColorRes = R.color.sushi_grey_500
            )
            val bgColor: ColorResolver? = ColorResolver.create(networkData.bgColor)
            return TabularSnippetType1Data(items, footerSubtitle, bgColor)
        }
    }

    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other !is TabularSnippetType1Data) return false
        if (items != other.items) return false
        if (footerSubtitle != other.footerSubtitle) return false
        if (bgColor != other.bgColor) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = items?.hashCode() ?: 0
        // Kotlin's hashCode on a nullable value returns 0 for null, so a missing footer or color
        // hashes the same way a null items list does.
        result = 31 * result + footerSubtitle.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZTabularSnippetType1Data(items=$items, footerSubtitle=$footerSubtitle, bgColor=$bgColor, " +
            "spacingConfiguration=$spacingConfiguration)"
    }
}
