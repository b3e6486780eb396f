/*
 * Builds the list of UI snippet models for a menu add-on screen from the given disabled add-on
 * groups. When the group list is empty, it returns a fixed explainer made of a tinted notice, two
 * text lines and a preview image. Otherwise it returns a notice, a section heading, one bordered
 * card per group and a trailing transparent spacer. The content of each card comes from
 * curator.curateAddOnGroupSnippets. All strings, colours, sizes and drawables are read through
 * AppContextHolder, so its context must be set before this runs.
 */
package com.application.services.partner.menu.addons

import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.ModifierGroup
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageDrawableData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.partner.zmfeaturemenu.R as FeatureMenuR

/**
 * The receiver and the curator argument are both MenuAddOnsCurator, but the body reads only
 * curator, for its markdownParser and curateAddOnGroupSnippets. Catalogues is only passed on to
 * that snippet call and may be null. paddingBottomRes is a dimension resource id, used only when
 * at least one group is given.
 */
internal suspend fun MenuAddOnsCurator.curateOosCards(
    disabledAddOnGroups: List<ModifierGroup>,
    curator: MenuAddOnsCurator,
    paddingBottomRes: Int,
    catalogues: List<Catalogue>?
): MutableList<Any> {
    val mutableList = mutableListOf<Any>()
    // Empty input takes this early branch, which ignores catalogues and paddingBottomRes and ends
    // without the bottom spacer.
    if (disabledAddOnGroups.isEmpty()) {
        mutableList.apply {
            // Both message strings go into one markup span separated by a space, so the parser
            // yields a single subtitle whose first part is semibold and second part regular, all
            // in yellow-900.
            add(
                TitleData(
                    subtitle = TextData(
                        text = curator.markdownParser
                            .parseMarkdown(
                                "{yellow-900|<semibold-400|${
                                    AppContextHolder.mContext.resources.getString(FeatureMenuR.string.no_add_ons_created_in_your_menu)
                                }> <regular-400|${
                                    AppContextHolder.mContext.resources.getString(FeatureMenuR.string.create_add_ons_from_menu_dashboard)
                                }>}",
                                1
                            )
                    ).apply {
                        layoutConfigData = LayoutConfigData.noIconForTitle()
                    },
                    startIconFontData = IconData(
                        null,
                        iconChar = AppContextHolder.getString(R.string.iconfont_menu_on_hold),
                        iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_500),
                        iconColor = AppContextHolder.getColor(R.color.sushi_yellow_900)
                    ).apply {
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.spacing_medium,
                            marginStart = R.dimen.sushi_spacing_base
                        )
                    }
                ).apply {
                    // The yellow background and small corner radius are set on the outer
                    // TitleData, so the icon and the subtitle share one tinted box.
                    bgConfigData = BgConfigData(
                        bckColor = AppContextHolder.getColor(R.color.sushi_yellow_200),
                        cornerRadius = R.dimen.sushi_spacing_femto,
                    )
                }
            )
            // The intro and heading lines share text size and horizontal padding. They differ in
            // colour, secondary for the intro and default for the heading, and in weight, 500
            // against 600.
            add(
                TitleData(
                    subtitle = TextData(
                        text = AppContextHolder.getString(FeatureMenuR.string.add_ons_intro),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                        textColor = AppContextHolder.getColor(R.color.textColorSecondary),
                        fontWeight = 500,
                    ).apply {
                        layoutConfigData = LayoutConfigData(
                            paddingTop = R.dimen.sushi_spacing_extra,
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_base
                        )
                    },
                )
            )
            add(
                TitleData(
                    subtitle = TextData(
                        text = AppContextHolder.getString(FeatureMenuR.string.how_add_ons_look),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                        fontWeight = 600,
                    ).apply {
                        layoutConfigData = LayoutConfigData(
                            paddingTop = R.dimen.sushi_spacing_extra,
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_base
                        )
                    },

                    )
            )
            // Extra margins on the top and both sides inset the preview image from the text above
            // it.
            add(
                ImageSnippetData(
                    drawableData = ImageDrawableData(
                        AppContextHolder.getDrawable(FeatureMenuR.drawable.menu_add_ons_preview)
                    )
                ).apply {
                    layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_extra,
                        marginStart = R.dimen.sushi_spacing_extra,
                        marginEnd = R.dimen.sushi_spacing_extra
                    )
                }
            )
        }
        // Returning here keeps the group-card section below from running with no groups to show.
        return mutableList
    }

    mutableList.apply {
        val titleData = TitleData(
            subtitle = TextData(
                text = AppContextHolder.getString(FeatureMenuR.string.mark_add_ons_oos_from_here),
                textColor = AppContextHolder.getColor(R.color.sushi_yellow_900),
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                fontWeight =  600,
                isMarginDirectionForIcon = true
            ).apply {
                // The factory sets the horizontal margins, and the bottom margin is then set on
                // the same config object to leave a small gap before the heading.
                layoutConfigData = LayoutConfigData.withHorizontalMargins(
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                ).apply {
                    marginBottom = R.dimen.sushi_spacing_mini
                }
                // This background is set on the subtitle TextData, not on the TitleData as with
                // the notice in the empty branch.
                bgConfigData = BgConfigData(
                    bckColor = AppContextHolder.getColor(R.color.fssai_info_bck_color),
                    cornerRadius = R.dimen.sushi_spacing_micro
                )
            }
        )
        add(
           titleData
        )

        //Hint text data
        val title = AppContextHolder.getString(FeatureMenuR.string.add_on_groups)
        val titleSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400)
        val iconString = AppContextHolder.getString(R.string.icon_info_line)
        val iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_400)
        val iconColor = AppContextHolder.getColor(R.color.textColorPrimary)
        // The heading carries the fixed id "add_ons_oos_intro" and an info icon after its text,
        // with drawablePadding spacing the icon from the words.
        add(
            TitleData(
                id ="add_ons_oos_intro",
                title = TextData(
                    text = title,
                    textSize = titleSize,
                    fontWeight = 600,
                    endIconData = IconData(
                        null,
                        iconChar = iconString,
                        iconSize = iconSize,
                        iconColor = iconColor,
                    ),
                    drawablePadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                ).apply {
                    // Top and bottom padding are added to the noIconForTitle config to separate
                    // the heading from the notice above and from the first card below.
                    layoutConfigData = LayoutConfigData.noIconForTitle().apply {
                        paddingTop = R.dimen.spacing_medium
                        paddingBottom = R.dimen.spacing_normal
                    }
                },
            )
        )

        //here add all add-ons to list
        for (group in disabledAddOnGroups) {
            // Each group becomes one card titled with group.name, in input order. The inner
            // snippets come from curateAddOnGroupSnippets with the true flag and isOOSScreen set,
            // so that call decides which rows each card holds.
            add(
                CardContainerData(
                    group.name,
                    curator.curateAddOnGroupSnippets(
                        group,
                        catalogues,
                        true,
                        isOOSScreen = true
                    ),
                    containerLayoutConfigData = LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_nano,
                        paddingEnd = R.dimen.sushi_spacing_nano,
                        paddingTop = R.dimen.sushi_spacing_nano,
                        paddingBottom = R.dimen.sushi_spacing_nano
                    )
                ).apply {
                    // A card whose group equals the last group gets the looser bottom margin, and
                    // the others get the base one. Since == uses equals, any earlier group equal
                    // to the last one also gets the loose margin. For groups A, B and C, A and B
                    // get sushi_spacing_base and C gets sushi_spacing_loose.
                    outerLayoutConfigData = LayoutConfigData.emptyConfig().apply {
                        marginBottom =
                            if (disabledAddOnGroups.last() == group) R.dimen.sushi_spacing_loose else R.dimen.sushi_spacing_base
                    }
                    // Card fill and stroke colours are resolved against the current theme, while
                    // the stroke width and corner radius are passed as dimension resource ids.
                    bgConfigData = BgConfigData(
                        bckColor = AppContextHolder.mContext.resources.getColor(
                            R.color.header_card_color,
                            AppContextHolder.mContext.theme
                        ),
                        strokeColor = AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        ),
                        cornerRadius = R.dimen.sushi_spacing_macro,
                        strokeWidth = R.dimen.sushi_spacing_micro
                    )
                }
            )
        }

        // A transparent spacer whose height is paddingBottomRes converted with
        // getDimensionPixelSize ends the list and leaves room below the last card.
        add(
            SpaceView(
                  color = AppContextHolder.mContext.resources.getColor(
                      R.color.color_transparent,
                      AppContextHolder.mContext.theme
                  ),
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(paddingBottomRes)
            )
        )
    }
    // The caller receives the list this function built, with the notice and the heading first, the
    // cards next and the spacer last.
    return mutableList
}
