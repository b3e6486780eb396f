/*
 * Flattens line-graph snippet data into an ordered list of rows. An optional top container comes
 * first, followed by a thin spacer. Each non-null item then adds a title/subtitle row, a graph and
 * a separator spacer, each only when present. An optional bottom title comes last. Missing parts
 * are skipped, so data with every field null gives an empty list.
 */
package lorvabex.pages.analytics

import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.statistics.viewrenderer.LineGraphRvData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import lorvabex.pages.analytics.model.snippet.LineGraphSnippetType1Data

suspend fun AnalyticsSnippetCurator.getLineGraphSnippetType1Items(
    data: LineGraphSnippetType1Data
): List<ListItem> {
    val items: MutableList<ListItem> = mutableListOf()

    // The spacer after the top container is added only when a top container exists, and it drops
    // its top padding, unlike the item separators.
    data.topContainerData?.let { topContainerData ->
        val topContainerItem = snippetCuratorHelper.getTopContainerData(
            topContainerData,
            markdownParser,
            false
        )
        items.add(topContainerItem)

        //Add here one spacer between the top container and the line graph items
        val context = AppContextHolder.mContext
        val spaceColor = context.resources.getColor(R.color.colorSecondaryVariant, context.theme)
        val spaceHeight = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        val space = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

        val spaceVRModel = SpaceVRModel(
            bckColorInt = spaceColor,
            height = spaceHeight,
            verticalMargins = space,
            removeTopPadding = true
        )

        items.add(spaceVRModel)
    }

    // A null items list adds nothing, and null entries are skipped.
    data.items?.asSequence()?.filterNotNull()?.forEach { item ->
        //Title + sub title
        if (!item.title?.value.isNullOrBlank() || !item.subtitle?.value.isNullOrBlank()) {
            val title = item.title?.toTextData(markdownParser = markdownParser)

            val sub = item.subtitle?.toTextData(markdownParser = markdownParser)

            // This local name shadows the loop variable only inside this block, so the barData
            // access below still reads the source item.
            val item = TwoTextHorizontalData(leftText = title, rightText = sub).apply {
                layoutConfigData = snippetCuratorHelper.getDefaultLayoutConfig()
            }

            items.add(item)
        }

        // An empty bar list adds no graph. A list holding only nulls still adds a graph, with no
        // entries.
        item.barData?.let { barData ->
            if (barData.isNotEmpty()) {
                val rvData = LineGraphRvData(
                    barEntries = barData.filterNotNull(),
                    layoutConfigData = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_macro)
                )
                items.add(rvData)
            }
        }

        // The separator spacer is added whenever bottomSeparator is non-null, whatever its value.
        item.snippetItemConfig?.bottomSeparator?.let {
            //Add here one spacer after the item when it has a bottom separator
            val context = AppContextHolder.mContext
            val spaceColor = context.resources.getColor(R.color.colorSecondaryVariant, context.theme)
            val spaceHeight = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            val space = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

            val spaceVRModel = SpaceVRModel(
                bckColorInt = spaceColor,
                height = spaceHeight,
                verticalMargins = space
            )

            items.add(spaceVRModel)
        }
    }

    // The bottom container is turned into title data and always appended last.
    data.bottomContainerData?.let { bottomContainer ->
        val bottomContainerItem = bottomContainer.toTitleData(markdownParser = markdownParser)

        items.add(bottomContainerItem)
    }

    return items
}
