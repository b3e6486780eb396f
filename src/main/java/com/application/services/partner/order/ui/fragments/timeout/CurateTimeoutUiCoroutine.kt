/*
 * Turns timeout data into a flat, ordered list of UI item models for a list renderer. Items are
 * appended in a fixed order. The header banner comes first. Next come the button-section title and
 * an optional thick separator. Last come the action section's title and one card per action. Every
 * section and optional field is null-checked and skipped when absent, so fully empty data yields
 * an empty list, and header, titles and subtitles go through the view model's markdown parser
 * before being wrapped.
 */
package com.application.services.partner.order.ui.fragments.timeout

import com.application.services.partner.R
import com.application.services.partner.order.models.TimeoutData
import com.application.services.partner.order.ui.viewrenderers.TimeoutBannerData
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.TextWithArrowData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

suspend fun curateTimeoutUi(timeoutData: TimeoutData, viewModel: TimeoutViewModel): List<Any> {
    val itemList = mutableListOf<Any>()
    timeoutData.header?.let {
        // The banner is added even when its text is absent; that text passes through
        // ListUtils.nullToEmpty before parsing.
        val headerText = viewModel.markdownParser.parseMarkdown(ListUtils.nullToEmpty(it.bannerText?.value), 1)
        itemList.add(
            TimeoutBannerData.withTextMarkdown(it, headerText)
        )
    }
    timeoutData.buttonSection?.let {
        // The text margin here is a pixel offset resolved from resources, whereas the
        // LayoutConfigData below takes dimension resource ids rather than pixels.
        TitleData(
            text = it.actionText?.toTextData()?.copy(
                margins = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            ),
            deeplinkData = Pair(
                it.actionText?.getClickActionData()?.deeplink?.url,
                it.actionText?.getClickActionData()?.value
            )
        ).apply {
            layoutConfigHolder = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_base,
                marginTop = R.dimen.sushi_spacing_base,
                marginBottom = R.dimen.sushi_spacing_base
            )
        }.let { button ->
            itemList.add(button)
        }
        // A null showSeparator counts as false; height and vertical margins are resolved to pixel
        // sizes.
        if (it.showSeparator == true) {
            val height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.separator_thick_height)
            itemList.add(SpaceView(height = height,
                marginTop = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                marginBottom = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)))
        }
    }
    // The section title sits above all action cards and uses a looser start margin than the card
    // titles.
    timeoutData.actionSection?.let { section ->
        section.title?.let { header ->
            viewModel.markdownParser.parseMarkdown(header, 1).let { parsedHeader ->
                TitleData(
                    text = TextData(text = parsedHeader)
                ).apply {
                    layoutConfigHolder = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_loose,
                        marginTop = R.dimen.sushi_spacing_base
                    )
                }.let { headerTitle ->
                    itemList.add(headerTitle)
                }
            }
        }
        // Each action gets its own element list wrapped in exactly one card, so cards map
        // one-to-one to actions; a null actions list adds no cards.
        section.actions?.forEach { elements ->
            val elementList = mutableListOf<Any>()
            elements.title?.let { title ->
                viewModel.markdownParser.parseMarkdown(title, 1).let { parsedTitle ->
                    TitleData(
                        text = TextData(text = parsedTitle)
                    ).apply {
                        layoutConfigHolder = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_base,
                            marginTop = R.dimen.sushi_spacing_base
                        )
                    }.let { zmTextTitle ->
                        elementList.add(zmTextTitle)
                    }
                }
            }
            elements.subtitle?.let { subtitle ->
                viewModel.markdownParser.parseMarkdown(subtitle, 1).let { parsedSubtitle ->
                    TitleData(
                        text = TextData(text = parsedSubtitle)
                    ).apply {
                        layoutConfigHolder = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_micro,
                            marginTop = R.dimen.sushi_spacing_base
                        )
                    }.let { zmTextTitle ->
                        elementList.add(zmTextTitle)
                    }
                }
            }
            // Plain let, not ?.let, so the arrow row is added for every action, even when
            // actionButton is null; its title and action pair are then null.
            elements.actionButton.let { actionButton ->
                TextWithArrowData(
                    title =
                    actionButton?.toTextData()
                        ?.copy(margins = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)),
                    showStartArrow = false,
                    showEndArrow = true,
                    actionData = Pair(
                        actionButton?.clickActionData?.deeplink?.url,
                        actionButton?.clickActionData?.value
                    ),
                    bgColor = AppContextHolder.color(R.color.color_transparent),
                    margins = AppContextHolder.dimen(R.dimen.sushi_spacing_femto)
                ).let { it1 -> elementList.add(it1) }
            }
            // Snapshot the elements so the card holds a read-only list.
            val elementItems: List<Any> = elementList.toList()
            CardContainerData(
                  items = elementItems
            ).apply {
                // Starts from the base margins and padding and overrides only the start and end
                // margins.
                layoutConfigData = LayoutConfigData.createBaseMarginsWithPadding()
                    .copy(
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_femto,
                    )
                bgConfigData = BgConfigData(
                    primaryColor = AppContextHolder.color(R.color.colorPrimary),
                    holdBackground = AppContextHolder.color(R.color.colorSecondaryVariant),
                    borderRadius = R.dimen.sushi_spacing_macro
                )
            }.let { cardContainer ->
                itemList.add(cardContainer)
            }
        }
    }
    // Returns a read-only copy in display order, detached from the mutable builder list.
    return itemList.toList()
}
