package com.application.services.partner.promos.viewmodels

import com.application.services.partner.R
import com.application.services.partner.promos.curator.DeliveryPromoCurator
import com.application.services.partner.promos.models.network.preview.PreviewInput
import com.application.services.partner.promos.view.PreviewFragment
import com.application.services.partner.promos.viewrenderers.BannerVR
import com.application.services.partner.promos.viewrenderers.CheckableLinkVR
import com.application.services.partner.promos.viewrenderers.ExpandableTextHeaderData
import com.application.services.partner.promos.viewrenderers.ExpandableTextVR
import com.application.services.partner.promos.viewrenderers.PromoItemAdapterDelegate
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

/**
 * Turns the preview inputs of a promo (the preview page's sections, a promo's extra details) into
 * rows: an input with nested inputs becomes an expandable header (its value the title, its
 * expandableText the tap text) followed by its rows and an end marker; a "big_text" input a large
 * bold line; any other input a line of its name and value.
 */
class PreviewDataCurator {

    fun curate(layoutList: List<PreviewInput>): List<ListItem> = buildChoices(0, layoutList, false)

    /** [type] is the nesting depth of [dataList]; [isExpanded] whether its groups start open. */
    fun buildChoices(type: Int, dataList: List<PreviewInput>, isExpanded: Boolean): List<ListItem> {
        val rows = ArrayList<ListItem>()
        dataList.forEachIndexed { index, input ->
            val nested = input.layoutInfo.orEmpty()
            if (nested.isNotEmpty() || input.expandableText != null) {
                val headerId = "${type}_${index}_${input.paramName ?: input.value.orEmpty()}"
                rows.add(
                    ExpandableTextHeaderData(
                        headerId = headerId,
                        isExpandable = nested.isNotEmpty(),
                        isExpanded = isExpanded,
                        isExpandedByDefault = isExpanded,
                        rvDataList = buildChoices(type + 1, nested, isExpanded),
                        title = input.value ?: input.paramName,
                        clickableText = input.expandableText
                    )
                )
                rows.add(DummyViewData2(headerId))
            } else if (input.type == BIG_TEXT) {
                rows.add(textRow(input.value.orEmpty(), R.dimen.sushi_textsize_500, 600))
            } else {
                val text = listOfNotNull(input.paramName, input.value).joinToString(" ")
                rows.add(textRow(text, R.dimen.sushi_textsize_300, 400))
            }
        }
        return rows
    }

    /** The renderers of the preview rows (and of the banner and contract rows the page adds). */
    fun getRenderers(listener: PreviewFragment.PreviewItemListener): List<ItemViewBinder<*, *>> = listOf(
        SimpleTextViewVR(listener),
        SpaceVR(),
        DummyViewVR(),
        ExpandableTextVR(listener),
        BannerVR(listener),
        CheckableLinkVR(listener),
        PromoItemAdapterDelegate(listener)
    )

    private fun textRow(text: String, textSizeRes: Int, fontWeight: Int) = SimpleStringModel(
        title = text,
        textSize = AppContextHolder.mContext.resources.getDimension(textSizeRes),
        textColor = AppContextHolder.getColor(R.color.textColorPrimary),
        textFontWeight = fontWeight
    )

    private companion object {
        const val BIG_TEXT = "big_text"
    }
}

/** The curator of a promo's extra details, which are preview inputs. */
val DeliveryPromoCurator.previewDataCurator: PreviewDataCurator
    get() = PreviewDataCurator()
