package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.HPCheckboxStepperWidget1Data
import com.elsavo.app.v2.beans.HPFilterRailWidget1Data
import com.elsavo.app.v2.beans.HPSpaceData
import com.elsavo.app.v2.beans.HPWidgetAddImagesData
import com.elsavo.app.v2.beans.HPWidgetCommentBoxData
import com.elsavo.app.v2.beans.HPWidgetHeaderListData
import com.elsavo.app.v2.beans.HPWidgetProductCard1Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType4Data
import com.elsavo.app.v2.beans.HPWidgetTextSeparator1Data
import com.elsavo.app.v2.beans.HpRatingType1Data
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1WidgetConfig
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterrail.HpFilterRailItemWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterrail.HpFiltersRailType1WidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hpratingstar.HpRatingStarWidgetConfig
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype4.HpTextImageType4WidgetConfig
import com.elsavo.app.v2.widgets.hptextseparator1.HpTextSeparator1WidgetConfig
import com.elsavo.network.GsonHolder
import com.google.gson.JsonElement

/**
 * Turns a page's sections into the widget configs its list shows, in the sections' order: each
 * section's data is read as the data of the widget its SectionType names (the "HP_WIDGET_..."
 * names the cart page reads too); a header list's own sections become the widgets under it.
 * Sections of a type no widget here shows, or whose data does not parse, are left out. Each
 * config gets the section id as its index, the page ([sourceType]) as its title and
 * [impressionHandler] as the view model its actions and impressions go to.
 */
fun BaseHPInteractor.curateWidgets(
    sections: List<WidgetSection>?,
    sourceType: String?,
    impressionHandler: BaseHPVM<*, *>?
): ArrayList<HPWidgetConfig> {
    val widgets = ArrayList<HPWidgetConfig>()
    sections?.forEach { section ->
        val config: HPWidgetConfig? = when (section.sectionType) {
            "HP_WIDGET_TEXT_IMAGE_2" ->
                HpTextImageType2WidgetConfig(section.sectionData.parse(HPWidgetTextImageType2Data::class.java))
            "HP_WIDGET_TEXT_IMAGE_4" ->
                HpTextImageType4WidgetConfig(section.sectionData.parse(HPWidgetTextImageType4Data::class.java))
            "HP_WIDGET_HEADER_LIST_1" -> {
                val data = section.sectionData.parse(HPWidgetHeaderListData::class.java)
                HpHeaderListType1WidgetConfig(data, curateWidgets(data?.sections, sourceType, impressionHandler))
            }
            "HP_WIDGET_CHECKBOX_STEPPER_1" ->
                HpCheckboxStepper1WidgetConfig(section.sectionData.parse(HPCheckboxStepperWidget1Data::class.java))
            "HP_WIDGET_FILTER_RAIL_1" -> {
                val data = section.sectionData.parse(HPFilterRailWidget1Data::class.java)
                val items = data?.sections?.mapIndexed { index, item ->
                    HpFilterRailItemWidgetConfig(item, data.selectedConfig, data.unSelectedConfig, index).also {
                        it.viewModel = impressionHandler
                        it.title = sourceType
                    }
                }
                HpFiltersRailType1WidgetConfig(data, items)
            }
            "HP_WIDGET_SPACE", "HP_WIDGET_SEPARATOR_1" -> {
                val data = section.sectionData.parse(HPSpaceData::class.java)
                HPSpaceWidgetConfig(
                    height = data?.height.dpIntToPxInt(),
                    color = data?.color,
                    separatorType = data?.separatorType
                )
            }
            "HP_WIDGET_TEXT_SEPARATOR_1" ->
                HpTextSeparator1WidgetConfig(section.sectionData.parse(HPWidgetTextSeparator1Data::class.java))
            "HP_WIDGET_PRODUCT_CARD_1" ->
                HpProductCard1WidgetConfig(section.sectionData.parse(HPWidgetProductCard1Data::class.java))
            "HP_WIDGET_RATING_1" ->
                HpRatingStarWidgetConfig(section.sectionData.parse(HpRatingType1Data::class.java))
            "HP_WIDGET_COMMENT_BOX" ->
                HpCommentBoxWidgetConfig(section.sectionData.parse(HPWidgetCommentBoxData::class.java))
            "HP_WIDGET_ADD_IMAGES" ->
                HpAddImagesWidgetConfig(section.sectionData.parse(HPWidgetAddImagesData::class.java))
            "HP_WIDGET_CART_ITEM" ->
                section.sectionData.parse(ProductV2::class.java)?.let { HPCartV2ItemWidgetConfig(it) }
            else -> null
        }
        config?.let {
            it.index = section.sectionId ?: 0
            it.title = sourceType
            it.viewModel = impressionHandler
            widgets += it
        }
    }
    return widgets
}

/** The section's data read as [type]; null when there is none or it does not parse. */
private fun <T> JsonElement?.parse(type: Class<T>): T? {
    if (this == null || isJsonNull) return null
    return try {
        GsonHolder.getGson().fromJson(this, type)
    } catch (e: Exception) {
        null
    }
}
