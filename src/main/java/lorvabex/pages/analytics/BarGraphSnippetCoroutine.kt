package lorvabex.pages.analytics

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.getColorInt
import com.application.services.uikit.utils.getDimenPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorvabex.pages.analytics.model.snippet.BarGraphSnippetType1Data

class BarGraphSnippetCoroutine(
    private val graphData: BarGraphSnippetType1Data,
    private val curator: AnalyticsSnippetCurator,
    private val layoutConfig: SnippetLayoutConfigData
) {
    suspend operator fun invoke(): CardContainerData {
        val title = graphData.topContainer?.title?.value
        // Resolving the bar graph items runs off the main thread on the Default dispatcher.
        val list = withContext(Dispatchers.Default) {
            BarGraphSnippetType1Item(
                layoutConfig,
                listener = curator
            ).resolveData(graphData).items
        }
        // The card's top colour is fixed, while the bottom colour comes from the graph data when
        // it is present and otherwise falls back to the primary colour.
        return CardContainerData(
            title = title,
            items = list,
            bottomSpacing = getDimenPx(R.dimen.sushi_spacing_femto),
            bgConfig = BgConfigData(
                topColor = getColorInt(R.color.colorSecondaryVariant),
                bottomColor = graphData.bgColor?.resolveColor() ?: getColorInt(R.color.colorPrimary),
                cornerRadiusId = R.dimen.sushi_spacing_pico,
                sideMarginId = R.dimen.sushi_spacing_macro
            ),
            layoutConfig = curator.snippetCuratorHelper.getLayoutConfig()
        )
    }
}
