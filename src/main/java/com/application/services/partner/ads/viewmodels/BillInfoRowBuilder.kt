/*
 * Builds the bill summary rows for the renew billing screen. For each non-null BillInfoText it
 * adds a spacer and then a TwoTextWithToolTipModel. That row holds the markdown-parsed name and
 * value, the tooltip text and a rounded background colored from the entry's bgColor. Text sizes
 * and layout configs are resolved from AppContextHolder.mContext when the builder is constructed,
 * so the context must already be set.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.R
import com.application.services.partner.ads.curator.AdsUtilCurator
import com.application.services.partner.ads.models.network.ads.createads.BillInfoText
import com.application.services.partner.ads.viewrenderers.TwoTextWithToolTipModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.LayoutConfigData

class BillInfoRowBuilder(
    val markdownParser: MarkdownParser
) {
    private val utilCurator by lazy { AdsUtilCurator }
    var spanCount = 2
    /**
     * getDimension gives pixels as a float, already scaled for the device density.
     */
    val titleTextSize = AppContextHolder.mContext.resources
        .getDimension(R.dimen.sushi_textsize_500)
    val bodyTextSize = AppContextHolder.mContext.resources
        .getDimension(R.dimen.sushi_textsize_400)
    /**
     * Title and body configs mirror each other: the title has the large start margin and the body
     * the large end margin.
     */
    val titleLayoutConfig = LayoutConfigData(
        marginStart = R.dimen.sushi_spacing_extra,
        marginEnd = R.dimen.sushi_spacing_femto,
        marginTop = R.dimen.sushi_spacing_base,
        marginBottom = R.dimen.sushi_spacing_base
    )
    val bodyLayoutConfig = LayoutConfigData(
        marginStart = R.dimen.sushi_spacing_micro,
        marginEnd = R.dimen.sushi_spacing_extra,
        marginTop = R.dimen.sushi_spacing_base,
        marginBottom = R.dimen.sushi_spacing_base
    )

    companion object {
        const val DEFAULT_MODE = 0
    }

    suspend fun buildBillRows(
        billInfoTexts: List<BillInfoText>?,
    ): ArrayList<Any> {
        val rows = ArrayList<Any>()
        // A null list returns the empty list right away.
        billInfoTexts ?: return rows
        // Each entry adds two items, so three entries give six rows that start with a spacer and
        // end with a row. Null entries are dropped first.
        billInfoTexts.filterNotNull().forEach { billInfo ->
            rows.add(
                SpaceVRModel(
                    spaceHeight = AppContextHolder.mContext.resources
                        .getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                )
            )
            val row = TwoTextWithToolTipModel(
                firstText = markdownParser.parse(billInfo.paramName, 1),
                secondText = markdownParser.parse(billInfo.value, 1),
                toolTipText = billInfo.toolTipInfo?.text
            )
            // The theme's primary color is read again for every entry and passed to
            // ColorUtils.parseColor together with the entry's bgColor string.
            val primaryColor = AppContextHolder.mContext.resources
                .getColor(R.color.colorPrimary, AppContextHolder.mContext.theme)
            val bgConfig = BgConfigData(
                defaultBgColor = 0,
                bgColor = ColorUtils.parseColor(
                    primaryColor,
                    billInfo.bgColor
                ),
                cornerRadius = R.dimen.sushi_spacing_femto,
                marginVertical = R.dimen.sushi_spacing_femto
            )
            // The background is set on the row's holder after construction rather than through the
            // constructor.
            row.bgConfigHolder.config = bgConfig
            rows.add(row)
        }
        return rows
    }
}
