/*
 * Turns the model's key/value entries into rows for the sheet's list. A "vertical" entry becomes a
 * title with a subtitle, and any other entry becomes a left/right text pair. Separators go only
 * between entries. Every key and value is passed through markdownParser first. A null model or a
 * null infoList gives an empty list.
 */
package com.application.services.partner.base.approval.addetail.infobottomsheet

import com.application.services.partner.R
import com.application.services.partner.base.approval.data.PendingApprovalAdDetailsInfoModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class GrowthApprovalAdDetailInfoCurator(
    val markdownParser: MarkdownParser
) {
    suspend fun getCuratedData(model: PendingApprovalAdDetailsInfoModel?): List<ListItem> = buildList {
        // This single margin config is shared by every title and two-text row.
        val layoutConfig = LayoutConfigData.Presets.createBaseMargins()

        model?.infoList?.forEachIndexed { index, info ->
            if (info.orientation == "vertical") {
                val titleText = TextData(text = markdownParser.parse(info.key, 1))
                add(
                    TitleData(
                        title = titleText,
                        subtitle = TextData(
                            text = markdownParser.parse(info.value, 1),
                            layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_micro)
                        ),
                        layoutConfigData = layoutConfig
                    )
                )
            } else {
                val leftText = TextData(text = markdownParser.parse(info.key, 1))
                add(
                    TwoTextHorizontalData(
                        leftText = leftText,
                        rightText = TextData(text = markdownParser.parse(info.value, 1))
                    ).apply { layoutConfigData = layoutConfig }
                )
            }

            // Separators only between entries: three entries give five items, entry, separator,
            // entry, separator, entry.
            if (index != model.infoList.lastIndex) {
                add(
                    LineSeparatorData(
                        separatorType = 7,
                        layoutConfigData = LayoutConfigData.Presets.createSymmetricMargins(
                            R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto
                        )
                    )
                )
            }
        }
    }
}
