/*
 * Builds the card for a line-graph snippet. Its child items are built on Dispatchers.Default, and
 * the finished card wraps them with a background, an elevation and the layout config from
 * snippetCuratorHelper. When the data has no background color, or resolveColor returns null, the
 * theme's colorPrimary is used instead.
 */
package lorvabex.pages.analytics

import com.application.services.partner.R
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorvabex.pages.analytics.model.snippet.LineGraphSnippetType1Data

suspend fun AnalyticsSnippetCurator.getLineGraphSnippetType1(
    data: LineGraphSnippetType1Data
): CardContainerData {
    // The card id is the top container's title text, so it is null when the top container or its
    // title is missing.
    val traceId = data.topContainerData?.title?.value
    val items = withContext(Dispatchers.Default) {
        getLineGraphSnippetType1Items(data)
    }

    val context = AppContextHolder.mContext

    // This spacing dimension is used as the card's elevation, not as a margin.
    val mediaSpacingDimension = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    //card background
    val bgColor = data.bgColor?.resolveColor()
        ?: context.resources.getColor(R.color.colorPrimary, context.theme)

    val bgConfig = BgConfigData(
        bckColor = bgColor,
        cornerRadius = R.dimen.sushi_spacing_macro
    )

    val layoutConfigData = snippetCuratorHelper.getSnippetLayoutConfig()

    val container = CardContainerData(
        id = traceId,
        childDataList = items,
        elevation = mediaSpacingDimension,
        layoutConfigData = layoutConfigData,
        bgConfigData = bgConfig
    )

    return container
}
