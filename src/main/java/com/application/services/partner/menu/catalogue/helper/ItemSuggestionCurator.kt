/*
 * Builds the rows for a suggestion picker from the suggestion data given at construction. When
 * there are suggestions, an optional header title comes first, with a tap-to-select hint appended
 * in a secondary colour. It is followed by one card that holds a row per suggestion with a tick
 * icon, and thin spacers separate the rows. Every suggestion row carries the constructor's key and
 * value pair as extra data. With no suggestions the result is empty, header included.
 */
package com.application.services.partner.menu.catalogue.helper

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.editmenu.ItemInfoSuggestionData
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.google.android.play.core.splitinstall.l0

/**
 * key and value are read only to form the extraData pair shared by all suggestion rows.
 */
class ItemSuggestionCurator(
    private val editMenuModel: ItemInfoSuggestionData,
    private val key: String,
    private val value: String
) {
    /**
     * Rebuilds the list on each call, resolving colours, strings and sizes through
     * AppContextHolder.
     */
    fun curateItemInfoSuggestionRvDataList(): ArrayList<Any> {
        val itemList = ArrayList<Any>()

        val suggestions = editMenuModel.suggestions

        // Null or empty suggestions also skip the header, so the caller gets an empty list.
        if (!suggestions.isNullOrEmpty()) {

            editMenuModel.header?.title?.let { title ->
                val titleData = title.textData

                // Append additional text to the text data and change color on it
                val hintMessageString = l0.spannableOf(titleData.text)
                // The length is taken before appending so the span covers only the hint: a title
                // "Pick" of length 4 colours offset 4 to the end, which is the bracketed hint.
                val startIndexHint = hintMessageString.length
                hintMessageString.append(" (" + AppContextHolder.mContext.resources.getString(R.string.tap_to_select) + ")")

                // Secondary text color for the appended hint
                val color2 =
                    AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme)

                // Exclusive on both ends, so text later inserted at either edge of the hint does
                // not take its colour.
                hintMessageString.setSpan(
                    ForegroundColorSpan(color2),
                    startIndexHint,
                    hintMessageString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The header keeps the title's other text settings and overrides only the text,
                // size and weight.
                itemList.add(
                    TitleData(
                        title = titleData.copy(
                            text = hintMessageString,
                            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
                            fontWeight = 600
                        ),
                        layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                            paddingTop = R.dimen.sushi_spacing_mini
                            paddingBottom = R.dimen.sushi_spacing_mini
                            paddingStart = R.dimen.sushi_spacing_nano
                            paddingEnd = R.dimen.sushi_spacing_nano
                        }
                    )
                )

            }
            val list = ArrayList<Any>()

            // Suggestions
            suggestions.forEach { label ->
                val isLastSuggestion = label == suggestions.last()

                // A null suggestion gives a null title, but its row is still added.
                val description = label?.let { item ->
                    item.textData.copy(
                        textColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme),
                        clickAction = item.clickAction
                    )
                }
                // Each row pairs the blue-tinted suggestion text with a blue tick icon as its
                // action text.
                list.add(
                    TitleData(
                        title = description,
                        actionText = TextData(
                            text = SpannableStringBuilder(AppContextHolder.getString(R.string.iconfont_single_tick)).apply {
                                l0.setIconFont(this, 0, length)
                            },
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                            textColor = AppContextHolder.getColor(R.color.sushi_blue_500)
                        ),
                        extraData = Pair(key, value),
                        layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                            paddingTop = R.dimen.sushi_spacing_extra
                            paddingBottom = R.dimen.sushi_spacing_extra
                            paddingStart = R.dimen.sushi_spacing_nano
                            paddingEnd = R.dimen.sushi_spacing_nano
                            // The final suggestion gets the nano bottom margin instead of femto,
                            // and no spacer follows it.
                            marginBottom = if (isLastSuggestion) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_femto
                        },
                        bgConfigData = BgConfigData(
                            strokeWidth = R.dimen.sushi_spacing_femto,
                            cornerRadius = R.dimen.sushi_spacing_macro
                        )
                    )
                )

                // Spacers go only between rows, so three suggestions give row, spacer, row,
                // spacer, row: five children.
                if (!isLastSuggestion) {
                    list.add(
                        SpaceVRModel(
                            AppContextHolder.getColor(R.color.colorSecondaryVariant),
                            AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                            sideMargin = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            verticalMargins = 0
                        )
                    )
                }
            }
            // Card to hold all the suggestions together
            itemList.add(
                CardContainerData(
                    childDataList = list.filterIsInstance<ListItem>(),
                    bgConfigData = BgConfigData(
                        bckColor = AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        ),
                        strokeColor = AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme),
                        strokeWidth = R.dimen.sushi_spacing_pico,
                        cornerRadius = R.dimen.sushi_spacing_macro
                    ),
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                        marginTop = R.dimen.sushi_spacing_micro
                    }
                )
            )
        }
        // Holds the header and then the card, or just the card when the header or its title is
        // null.
        return itemList

    }

}
