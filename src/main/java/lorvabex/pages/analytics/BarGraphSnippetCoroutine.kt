/*
 * Builds the card for a bar-graph snippet. It makes the child items off the caller's thread, then
 * wraps them in a card container with a stroke, a background colour and a horizontal margin.
 */
package lorvabex.pages.analytics

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorvabex.pages.analytics.model.snippet.BarGraphSnippetType1Data

class BarGraphSnippetCoroutine(
    private val graphData: BarGraphSnippetType1Data,
    private val curator: AnalyticsSnippetCurator,
    private val layoutConfig: SnippetLayoutConfigData
) {
    suspend operator fun invoke(): CardContainerData {
        // The title becomes the card id and is null when the top container or its title is absent.
        val title = graphData.topContainerData?.title?.value
        // Item building runs on Dispatchers.Default, and the call suspends until the list is
        // ready.
        val list = withContext(Dispatchers.Default) {
            barGraphSnippetType1ItemLambda(graphData, layoutConfig, curator)
        }
        // The insets use this margin left and right and zero top and bottom. The background falls
        // back to colorPrimary when graphData has no bgColor.
        val sideMargin = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        return CardContainerData(
            id = title,
            childDataList = list,
            containerBgConfigData = BgConfigData(
                strokeColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                bckColor = graphData.bgColor?.resolveColor() ?: AppContextHolder.getColor(R.color.colorPrimary),
                cornerRadius = R.dimen.sushi_spacing_pico,
                insets = listOf(sideMargin, 0, sideMargin, 0)
            ),
            layoutConfigData = curator.snippetCuratorHelper.getSnippetLayoutConfig().apply {
                // This is set on the config from the curator's helper, not on the layoutConfig
                // constructor parameter.
                marginBottom = R.dimen.sushi_spacing_femto
            }
        )
    }
}
