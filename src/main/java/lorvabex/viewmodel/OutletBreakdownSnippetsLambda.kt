/*
 * Turns a breakdown response into card containers, one for each result whose snippet type is
 * "multi_line_text_snippet_type_2". Null results, results without a type and results of any other
 * type add nothing. Each card wraps the rows that the view model's
 * multiLineTextSnippetType2Transformer builds. It gets the same background and stroke colours, and
 * margins that depend on where the result sits in the list.
 */
package lorvabex.viewmodel

import com.application.services.partner.R
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import lorvabex.data.ReportingOutletBreakdownResponse

class OutletBreakdownSnippetsLambda(
    private val breakdownResponse: ReportingOutletBreakdownResponse?,
    private val viewModel: ReportingOutletBreakdownVM
) {

    fun invoke() : ArrayList<CardContainerData> {
        val snippets = arrayListOf<CardContainerData>()

        // Index counts every result, skipped ones included, so the top and bottom margin checks
        // below use positions in results, not positions among the cards that are kept.
        breakdownResponse?.results?.forEachIndexed { index, data ->
            data?.layoutConfigData?.snippetType?.let {
                when (it) {
                    "multi_line_text_snippet_type_2" -> {
                        val viewModels = data?.multiLineTextSnippetType2?.let { multiLineTextSnippet ->
                            return@let viewModel.multiLineTextSnippetType2Transformer(
                                multiLineTextSnippet
                            )
                        } ?: arrayListOf()
                        val background = BgConfigData(
                            cornerRadius = R.dimen.sushi_spacing_macro,
                            bckColor = AppContextHolder.mContext.resources.getColor(
                                R.color.colorPrimary, AppContextHolder.mContext.theme
                            ),
                            strokeColor = AppContextHolder.mContext.resources.getColor(
                                R.color.colorSecondaryVariant, AppContextHolder.mContext.theme
                            )
                        )
                        snippets.add(
                                    CardContainerData(childDataList = viewModels.filterIsInstance<ListItem>()).apply {
                                        bgConfigData = background
                                        layoutConfigData = LayoutConfigData(
                                            marginTop = if (index == 0) {
                                                R.dimen.sushi_spacing_femto
                                            } else R.dimen.sushi_spacing_base,
                                            marginBottom = if (index == breakdownResponse.results?.lastIndex)
                                                R.dimen.sushi_spacing_loose
                                            else R.dimen.sushi_spacing_base,
                                            marginStart = R.dimen.sushi_spacing_base,
                                            marginEnd = R.dimen.sushi_spacing_base
                                        )
                                    })

                       }
                }
            }
        }

        // Empty when the response or its results are null, or when no result has the handled type.
        return snippets
    }

}
