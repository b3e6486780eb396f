/*
 * Builds the rows for the report-review screen on the view model's background dispatcher and
 * returns them as a list. The title and subtitle come first, each parsed as markdown and given
 * spacing. Then each report action adds a tappable row followed by a thin separator.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import android.text.method.LinkMovementMethod
import com.application.services.partner.R
import com.application.services.partner.order.models.reviews.ReportReviewReasonsResponse
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.withContext

suspend fun reportReviewRvData(
    item: ReportReviewReasonsResponse?,
    viewModel: ReportReviewViewModel,
) = withContext(viewModel.backgroundDispatcher) {
    val listData = mutableListOf<ListItem>()

    // With no response the caller gets an empty list rather than null, so it can always submit the
    // result.
    item ?: return@withContext listData

    item.title?.toTextData(viewModel.markdownParser)?.let {
        listData.add(
            TitleData(title = it).apply {
                layoutConfigData = layoutConfigData {
                    marginTop = R.dimen.sushi_spacing_extra
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                }
            },
        )
    }

    // The subtitle gets LinkMovementMethod so that links in its parsed markdown respond to taps.
    // It is also the only header row with a bottom margin, which separates the header from the
    // action rows.
    item.subtitle?.toTextData(viewModel.markdownParser)?.copy(
        movementMethod = LinkMovementMethod.getInstance(),
    )?.let {
        listData.add(
            TitleData(title = it).apply {
                layoutConfigData = layoutConfigData {
                    marginTop = R.dimen.sushi_spacing_macro
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    marginBottom = R.dimen.sushi_spacing_base
                }
            },
        )
    }

    // Each entry adds exactly two rows, an action row and then its separator. For example, three
    // actions with both headers present give 2 + 6 = 8 rows.
    item.reportActions?.forEach { config ->
        val titleData = config?.toTextData()?.apply {
            // Base padding on all sides widens the tap area of the action row. The header rows use
            // margins instead.
            layoutConfigData = layoutConfigData {
                setPaddings(R.dimen.sushi_spacing_base)
            }
        }
        listData.add(
            TitleData(
                title = titleData,
                clickAction = config?.clickAction,
            ),
        )
        listData.add(
            LineSeparatorData().apply {
                layoutConfigData = layoutConfigData {
                    // This is a raw height of 1, not a dimension resource like the margins beside
                    // it.
                    height = 1
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                }
            },
        )
    }
    return@withContext listData
}
