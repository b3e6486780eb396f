/*
 * Turns an important-contacts response into the flat list of view data that the contacts recycler
 * view shows. The single run call walks the results in order and picks a builder for each result
 * by its snippet type. One builder makes a title row on a tinted background. The other makes a
 * bordered card holding one text row per item, with optional separator rows. Colors and sizes are
 * read through AppContextHolder, and the optional context is used only to draw a right icon into a
 * title.
 */
package com.application.services.partner.screens.contactdetails

import android.content.Context
import com.application.services.partner.R
import com.application.services.partner.screens.contactdetails.data.ContactDetailsCurator
import com.application.services.partner.screens.contactdetails.model.ImportantContactsResponse
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.ResourceResolver
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.MultiLineTextSnippetRvData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Curates an [ImportantContactsResponse] into the list of recycler view items.
 */
class CurateRvDataJob(
    private val response: ImportantContactsResponse?,
    private val curator: ContactDetailsCurator,
    private val context: Context?
) {

    /**
     * Builds a new list on each call, so the output keeps the order of the results. A null
     * response or a null results list gives an empty list.
     */
    fun run(): ArrayList<Any> {
        val snippetList = ArrayList<Any>()

        // A result with a null layout config or snippet type, or with a type other than the two
        // below, matches no branch and adds no entry.
        response?.results?.forEach { result ->
            when (result?.layoutConfig?.snippetType) {
                "text_snippet_type_1" -> {
                    // A missing title leaves titleData null, but a TitleData row is still added to
                    // the list.
                    val titleData = result?.textSnippetType1?.title?.toTextData()
                    val data = TitleData(title = titleData)

                    // The header row takes macro margins above and below, base side margins and
                    // base padding on every side.
                    data.layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_macro,
                        marginBottom = R.dimen.sushi_spacing_macro,
                        paddingTop = R.dimen.sushi_spacing_base,
                        paddingBottom = R.dimen.sushi_spacing_base,
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base,
                        paddingStart = R.dimen.sushi_spacing_base
                    )

                    // The header background uses the same colorSecondaryVariant as the card
                    // background below, read with the application context's theme.
                    data.bgConfigData = BgConfigData(
                        bckColor = AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        )
                    )

                    snippetList.add(data)
                }

                "multi_line_text_snippet_type_2" -> {
                    val snippetData = result?.multiLineTextSnippetType2
                    // Collects the card's children in order for each item: an optional top
                    // separator, the text row, then optional bottom separators. For example, two
                    // items where the first has a top separator and the second has a bottom one
                    // give five children: space, row, row, space, space.
                    val itemsList = ArrayList<ListItem>()

                    snippetData?.items?.forEachIndexed { index, item ->
                        if (item?.snippetItemConfig?.topSeparator != null) {
                            itemsList.add(
                                SpaceVRModel(
                                    AppContextHolder.mContext.resources.getColor(
                                        R.color.colorSecondaryVariant,
                                        AppContextHolder.mContext.theme
                                    ),
                                    android.support.v4.media.DecoderSelectorAndConcatHelpers.getDimensionPixelSize2(
                                        AppContextHolder.mContext,
                                        R.dimen.sushi_spacing_pico
                                    )
                                )
                            )
                        }
                        // A non-blank right icon is rendered as a drawable inside the title text
                        val rightIconChar = item?.title?.rightIcon?.iconChar
                        // With a null or blank right icon, the plain title value is used, or an
                        // empty string when the value is missing.
                        val titleStr: CharSequence = if (rightIconChar.isNullOrBlank()) {
                            item?.title?.value ?: ""
                        } else {
                            val value = item?.title?.value
                            // When an icon is set but the title value is null, the title falls
                            // back to an empty string and no icon is drawn.
                            if (value != null) {
                                // Without a context no icon drawable is built, so the title text
                                // is built with a null drawable.
                                val iconDrawable = if (context != null) {
                                    val builder = com.zomato.sushilib.atoms.drawables.SushiIcons.Builder(context)
                                    builder.setText(com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.iconFontGlyph(rightIconChar))
                                    builder.setColorRes(R.color.textColorPrimary)
                                    builder.setSizeRes(R.dimen.sushi_textsize_400)
                                    builder.drawable
                                } else {
                                    null
                                }

                                ColorUtils.buildText(value, iconDrawable, 2)
                            } else {
                                ""
                            }
                        }
                        // A missing font size passes null to the resolver, which decides the
                        // resulting size.
                        val titleSize = ResourceResolver.getDimensionSize(item?.title?.font?.size?.toInt())
                        // A missing title color resolves to 0, and the left icon color below falls
                        // back to 0 the same way.
                        val titleColor = item?.title?.color?.resolveColor() ?: 0

                        val titleWeight = TextConfig.fontWeight(item?.title?.font?.weight)

                        val text = TextData(
                            text = titleStr,
                            textSize = titleSize,
                            textColor = titleColor,
                            textStyle = titleWeight,
                            clickAction = item?.title?.leftIcon?.clickAction,
                            leftIcon = IconData(
                                item?.title?.leftIcon?.iconChar,
                                AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                                item?.title?.leftIcon?.iconColor?.resolveColor() ?: 0
                            ).apply {
                                // The left icon always gets a base end margin, whether or not it
                                // has an icon char.
                                layoutConfigData.marginEnd = R.dimen.sushi_spacing_base
                            }
                        ).apply {
                            // Only the first row gets top padding, together with a micro bottom
                            // padding. Every later row has only a base bottom padding, so the rows
                            // stack without extra space above each.
                            layoutConfigData = if (index == 0) {
                                LayoutConfigData(
                                    marginStart = R.dimen.sushi_spacing_base,
                                    marginEnd = R.dimen.sushi_spacing_base,
                                    paddingTop = R.dimen.sushi_spacing_base,
                                    paddingBottom = R.dimen.sushi_spacing_micro
                                )
                            } else {
                                LayoutConfigData(
                                    marginStart = R.dimen.sushi_spacing_base,
                                    marginEnd = R.dimen.sushi_spacing_base,
                                    paddingBottom = R.dimen.sushi_spacing_base
                                )
                            }
                        }
                        val vrModel = MultiLineTextSnippetRvData(
                            text,
                            imageData = item?.image.let { imageConfig ->
                                imageConfig?.toImageData()?.apply {
                                    layoutConfigData = LayoutConfigData(
                                        marginStart = R.dimen.sushi_spacing_base
                                    )
                                }
                            },
                        ).apply {
                            // The row itself always gets a base start margin, separate from the
                            // margins set on its text and image.
                            layoutConfigData = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_base
                            )
                        }
                        itemsList.add(
                            vrModel
                        )
                        // A bottom separator adds two rows. The first is a pico-high row in
                        // colorSecondaryVariant. The second is a colorPrimary space row built from
                        // the base and pico dimensions.
                        if (item?.snippetItemConfig?.bottomSeparator != null) {
                            itemsList.add(
                                SpaceVRModel(
                                    AppContextHolder.getColor(R.color.colorSecondaryVariant),
                                    AppContextHolder.getDimension(R.dimen.sushi_spacing_pico)
                                )
                            )

                            itemsList.add(
                                SpaceVRModel(
                                    AppContextHolder.getColor(R.color.colorPrimary),
                                    AppContextHolder.getDimension(R.dimen.sushi_spacing_base),
                                    AppContextHolder.getDimension(R.dimen.sushi_spacing_pico)
                                )
                            )
                        }
                    }

                    // A card is added even when the items list is null or empty; it then has no
                    // children but still has its background and margins.
                    val data = CardContainerData(childDataList = itemsList)
                    // The card has a colorSecondaryVariant fill, a colorPrimary stroke and a macro
                    // corner radius.
                    data.bgConfigData = BgConfigData(
                        bckColor = AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        ), strokeColor = AppContextHolder.mContext.resources.getColor(
                            R.color.colorPrimary,
                            AppContextHolder.mContext.theme
                        ), cornerRadius = R.dimen.sushi_spacing_macro
                    )
                    // The card's macro vertical margins and base side margins match those of the
                    // header row, so headers and cards line up.
                    data.layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_macro,
                        marginBottom = R.dimen.sushi_spacing_macro,
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base
                    )
                    snippetList.add(data)
                }
            }
        }

        // Headers and cards appear in the same order as their results, with nothing added between
        // them.
        return snippetList
    }
}
