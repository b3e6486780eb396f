/*
 * Turns analytics snippet payloads into list items for a recycler view and registers the view
 * renderers that draw them. parseSnippet picks a branch by the snippet type string and casts the
 * payload to the matching data class. The bar and line graph branches hand the payload to
 * builders. The multi-line text branch builds a card of a header, a divider and table rows itself.
 * Unknown types go to the base SnippetCurator, so this class only adds types on top of the base
 * set.
 */
package lorvabex.pages.analytics

import com.application.services.partner.R
import com.application.services.partner.statistics.viewrenderer.BarGraphVR
import com.application.services.partner.statistics.viewrenderer.LineGraphRenderer
import com.application.services.partner.statistics.viewrenderer.LineGraphType2Renderer
import com.application.services.partner.statistics.viewrenderer.TopDishRvData
import com.application.services.partner.statistics.viewrenderer.TopDishesTableVR
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType5Data
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorvabex.pages.analytics.model.snippet.BarGraphSnippetType1Data
import lorvabex.pages.analytics.model.snippet.LineGraphSnippetType1Data

/**
 * Extends the base curator with bar graph, line graph and top-dishes table snippets; the helper is
 * kept as a property because the text card uses its default layout config.
 */
class AnalyticsSnippetCurator(markdownParser: MarkdownParser, val snippetCuratorHelper: SnippetCuratorHelper) : SnippetCurator(markdownParser,snippetCuratorHelper) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Returns true for every type handled here, even when the payload has the wrong class. In that
     * case nothing is added to itemsList, so a bad payload is dropped rather than passed to the
     * base class.
     */
    override suspend fun parseSnippet(snippetDataObj: Any?, snippetType: String?, itemsList: MutableList<ListItem>, snippetLayoutConfig: SnippetLayoutConfigData?): Boolean {

        return withContext(Dispatchers.Default) {
            val parsedItem : ListItem? = when(snippetType){
                "bar_graph_snippet_type_1" -> {
                    // A payload that is not BarGraphSnippetType1Data ends the whole withContext
                    // block early with true, skipping the add below.
                    val data = snippetDataObj as? BarGraphSnippetType1Data ?: return@withContext true
                    // The bar graph builder runs on the Default dispatcher. Whatever it returns
                    // becomes parsedItem.
                    withContext(Dispatchers.Default) { BarGraphSnippetCoroutine(data, this@AnalyticsSnippetCurator, snippetLayoutConfig ?: SnippetLayoutConfigData())() }
                }

                "line_graph_snippet_type_1" -> {
                    // The builder is inherited from the base curator; its result, possibly null,
                    // becomes parsedItem.
                    val data = snippetDataObj as? LineGraphSnippetType1Data ?: return@withContext true
                    withContext(Dispatchers.Default) { getLineGraphSnippetType1(data) }
                }
                "multi_line_text_snippet_type_5", "mx_multi_line_text_snippet_type_5" -> {
                    // Both type strings share this branch and must carry
                    // MultiLineTextSnippetType5Data.
                    val snippetData = snippetDataObj as? MultiLineTextSnippetType5Data ?: return@withContext true
                    withContext(Dispatchers.Default) {
                        // Null when there is no top container; it is still used as the card id
                        // below.
                        val title =  snippetData.topContainerData?.title?.value
                        val sushiMicro = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        // The list holds nullable entries so that a header with no icon and any
                        // other nulls can be dropped by filterNotNull when the card is built.
                        val items = mutableListOf<ListItem?>().apply {
                            // The header row and the divider under it are added only when
                            // topContainerData exists; without it the card holds just the table
                            // rows.
                            snippetData.topContainerData?.let {topData ->
                                add(LeftImageWithTitleAndIconData(
                                    leftImage = ImageData(url = topData.leftImage?.url)
                                        .apply {
                                            // marginTop here is a dimension resource id, not a
                                            // pixel value, and the same holds for the other
                                            // LayoutConfigData margins in this file.
                                            layoutConfigData = LayoutConfigData(
                                                marginTop = R.dimen.sushi_spacing_base
                                            )
                                        },
                                    title = TextData(
                                        text = topData.title?.value?:"",
                                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_600),
                                        textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                                        maxLines = 1,
                                        fontWeight = 600,
                                    ).apply {
                                        // The title is kept to one line and gets large start and
                                        // end margins so it does not run into the image or the
                                        // arrow.
                                        layoutConfigData = LayoutConfigData(
                                            marginStart = R.dimen.spacing_primary_large,
                                            marginEnd = R.dimen.spacing_primary_large,
                                            marginTop = R.dimen.sushi_spacing_base,
                                            marginBottom = R.dimen.sushi_spacing_base
                                        )
                                    },
                                    // The arrow icon is shown only when the right button has a deeplink
                                    rightIcon = IconData(
                                        iconChar = AppContextHolder.getString(R.string.iconfont_arrow_next_circle),
                                        iconColor = AppContextHolder.getColor(R.color.sushi_blue_500),
                                        iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_500),
                                        clickAction = topData.rightButton?.clickAction
                                    ).apply {
                                        layoutConfigData = LayoutConfigData(
                                            marginTop = R.dimen.sushi_spacing_base,
                                            marginBottom = R.dimen.sushi_spacing_base,
                                        )
                                    }.takeIf { !topData.rightButton?.clickAction?.deeplink?.url.isNullOrBlank() }
                                ))

                                // A pico-high strip in the secondary variant colour, used as a
                                // line between header and table.
                                add(SpaceVRModel(bckColorInt = AppContextHolder.getColor(R.color.colorSecondaryVariant), height = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico)))
                            }



                            // Each entry becomes one table row, and index 0 is marked as the
                            // heading. For three items, index 0 is the heading and 1 and 2 are
                            // data rows. Null entries still produce a row, with null texts.
                            snippetData.items?.forEachIndexed { index, itemData ->
                                TopDishRvData(
                                    menuItem = itemData?.title?.value,
                                    revenueContribution = itemData?.subtitle?.value,
                                    quantitySold = itemData?.subtitle2?.value,
                                    isTableHeading = index == 0
                                ).apply {
                                    // Only the last row gets the larger mini end margin; with
                                    // three items index 2 gets mini and indices 0 and 1 get femto.
                                    configHolder.layoutConfig = LayoutConfigData(
                                        marginEnd = if (index == snippetData.items?.lastIndex) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_femto,
                                        marginTop = R.dimen.sushi_spacing_pico,
                                        marginBottom = R.dimen.sushi_spacing_pico
                                    )

                                    // Rows use the snippet's bgColor, or colorPrimary from the
                                    // current theme when bgColor is missing or does not resolve.
                                    bgConfigHolder.config = BgConfigData(
                                        bckColor = snippetData.bgColor?.resolveColor()
                                            ?: AppContextHolder.mContext.resources.getColor(R.color.colorPrimary,AppContextHolder.mContext.theme),
                                    )
                                    // Appends the configured row to the card's child list, after
                                    // the header and divider if they were added.
                                    add(this)
                                }
                            }
                        }
                        // Wraps all children in one card, which becomes parsedItem for this
                        // branch.
                        CardContainerData(
                            id = title,
                            childDataList = items.filterNotNull()
                        ).apply {

                            // The same macro inset is applied to all four sides of the card
                            // background.
                            val cardInset = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                            // The stroke uses the divider's colour, and the fill falls back the
                            // same way as the rows do.
                            bgConfigData = BgConfigData(
                                strokeColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                                bckColor = snippetData.bgColor?.resolveColor()
                                    ?: AppContextHolder.mContext.resources.getColor(R.color.colorPrimary,AppContextHolder.mContext.theme),
                                    insets = listOf(cardInset, cardInset, cardInset, cardInset)
                            )
                            // The card takes the helper's default layout, not the
                            // snippetLayoutConfig passed in.
                            layoutConfigData = snippetCuratorHelper.getDefaultLayoutConfig()
                        }
                    }

                }
                else -> return@withContext super.parseSnippet(snippetDataObj, snippetType, itemsList, snippetLayoutConfig)
            }
            // A null result, such as from a graph builder, adds nothing but still returns true.
            parsedItem?.let {
                itemsList.add(it)
            }
            true
        }
    }


    /**
     * Renderers are appended after the base curator's list, so the base set stays intact and these
     * extras are added for the item types built here.
     */
    override fun getViewRenderers(itemActionListener: ItemActionListener?) =
        super.getViewRenderers(itemActionListener).apply {
            // Both line graph renderers need a non-null listener here; the -2 is passed through as
            // given.
            add(LineGraphRenderer(itemActionListener!!, -2))
            add(LineGraphType2Renderer(itemActionListener!!))
            add(BarGraphVR(itemActionListener))
            add(TopDishesTableVR())
            add(SpaceVR())
        }

    /** The graph cards' rows: their spaces, bars and lines. */
    override fun getHorizontalViewRenderers(listener: ItemActionListener?) =
        super.getHorizontalViewRenderers(listener).apply {
            // This list gets spaces, bar graphs and the first line graph renderer, without the
            // type-2 line graph or the table renderer.
            add(SpaceVR())
            add(BarGraphVR(listener))
            add(LineGraphRenderer(listener!!, -2))
        }
}
