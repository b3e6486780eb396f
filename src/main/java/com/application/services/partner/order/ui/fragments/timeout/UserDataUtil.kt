package com.application.services.partner.order.ui.fragments.timeout

import com.application.services.partner.R
import com.application.services.partner.order.models.TimeoutData
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.TextWithArrowData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Builds the timeout screen's rows from the response, in the order curateTimeoutUi lays them out: the banner, the
 * button section's action (and its separator), then the action section's title and one card per action (title,
 * subtitle, arrow row). Tappable rows carry Pair(deeplink url, click action value) as extraData, which the screen
 * opens and acknowledges.
 */
class UserDataUtil {

    suspend fun getTimeoutData(data: TimeoutData, markdownParser: MarkdownParser): List<ListItem> {
        val items = mutableListOf<ListItem>()
        data.headerImage?.let { banner ->
            items.add(banner.copy(textMarkdown = markdownParser.parseMarkdown(banner.getBannerText()?.value.orEmpty(), 1)))
        }
        data.actionButton?.let { section ->
            items.add(
                TitleData(
                    title = section.actionText?.textData,
                    extraData = section.actionText.actionPair()
                ).apply {
                    layoutConfigData = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_base,
                        marginTop = R.dimen.sushi_spacing_base,
                        marginBottom = R.dimen.sushi_spacing_base
                    )
                }
            )
            // Only an explicit true adds the separator.
            if (section.showSeparator == true) {
                val resources = AppContextHolder.mContext.resources
                items.add(
                    SpaceView(
                        height = resources.getDimensionPixelSize(R.dimen.separator_thick_height),
                        marginTop = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                        marginBottom = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    )
                )
            }
        }
        data.actionSection?.let { section ->
            section.title?.let { header ->
                items.add(
                    TitleData(title = TextData(markdownParser.parseMarkdown(header, 1))).apply {
                        layoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_loose,
                            marginTop = R.dimen.sushi_spacing_base
                        )
                    }
                )
            }
            section.actions?.forEach { action ->
                val cardItems = mutableListOf<ListItem>()
                action.title?.let { title ->
                    cardItems.add(
                        TitleData(title = TextData(markdownParser.parseMarkdown(title, 1))).apply {
                            layoutConfigData = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_base,
                                marginTop = R.dimen.sushi_spacing_base
                            )
                        }
                    )
                }
                action.subtitle?.let { subtitle ->
                    cardItems.add(
                        TitleData(title = TextData(markdownParser.parseMarkdown(subtitle, 1))).apply {
                            layoutConfigData = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_micro,
                                marginTop = R.dimen.sushi_spacing_base
                            )
                        }
                    )
                }
                // Every card ends with its arrow row, empty when the action has no button.
                cardItems.add(
                    TextWithArrowData(
                        title = action.actionButton?.textData,
                        extraData = action.actionButton.actionPair(),
                        backgroundColor = AppContextHolder.getColor(R.color.color_transparent)
                    )
                )
                items.add(
                    CardContainerData(childDataList = cardItems).apply {
                        layoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_femto
                        )
                    }
                )
            }
        }
        return items.toList()
    }

    /** The title list's one row: the response's header text. */
    fun getTitleData(data: TimeoutData): TitleData = TitleData(title = data.header?.textData)

    /** The screen's bottom button (the response's submit button); empty (hidden) when there is none. */
    fun getButtonData(data: TimeoutData): ZMButtonConfig = data.submitButton ?: ZMButtonConfig()

    private fun ZMTextConfig?.actionPair(): Pair<String?, String?> =
        Pair(this?.clickAction?.url, this?.clickAction?.value)
}

/** Replaces the list's rows (the timeout screen's two lists). */
internal fun ListAdapter.update(items: List<ListItem>) = updateList(items)

/** The typed payload of the button's click action; the screen keeps the action only when it has one. */
internal val ClickActionData.clickActionData: Any?
    get() = data
