/*
 * Builds the ordered list of snippet models shown for an alert order item, with the list order
 * being the display order. An image header always comes first, and then come sections for
 * whichever optional parts of the item are present: a description, a time stepper and a radio
 * question. The description and stepper sections each end with a separator, but the question does
 * not. Text is parsed with the view model's markdownParser, and colours and dimensions are read
 * from AppContextHolder.mContext and its theme, so that context must be set before this runs.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.R
import com.application.services.partner.order.models.AlertOrderItem
import com.application.services.partner.utils.TextFormatUtils
import com.application.services.partner.utils.TimeUnitText
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.LargeStepperData
import com.application.services.uikit.snippet.RadioInputItem
import com.application.services.uikit.snippet.TextListSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.google.android.play.core.splitinstall.l0
import java.util.concurrent.TimeUnit

suspend fun OrderOptionsVM.curateUIData(item: AlertOrderItem): List<Any> = buildList<Any> {

    // The image is added for every item. The aspect ratio falls back to "4:1" when imageRatio is
    // null, empty or only whitespace; for example, "  " becomes "4:1".
    add(ImageSnippetData(item.imageUrl, -1, 0, aspectRatio = item.imageRatio.takeIf { !it.isNullOrBlank() }
        ?: "4:1").apply {
        layoutConfigData = LayoutConfigData(paddingBottom = R.dimen.sushi_spacing_macro)
    })

    val itemDescription = item.itemDescription
    // The comparison with true is needed because the safe call yields null for a null description.
    // A null or whitespace-only description skips both the title and its separator.
    if (itemDescription?.isNotBlank() == true) {
        add(
            TitleData(
                titleText = TextData(markdownParser.parse(itemDescription, 1), maxLines = 100),
                layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                    paddingTop = R.dimen.sushi_spacing_macro
                    paddingBottom = R.dimen.sushi_spacing_macro
                }
            ))
        add(createSeparatorSnippet())
    }

    // When kptSection is null, its title, stepper and separator are all left out together.
    item.kptSection?.let { kptSection ->
        add(
            TitleData(
                titleText = TextData(
                    markdownParser.parse(TextFormatUtils.safeString(kptSection.title), 1),
                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                        paddingTop = R.dimen.sushi_spacing_macro
                        paddingBottom = R.dimen.sushi_spacing_macro
                    }
                ),
                subTitleText = TextData(
                    markdownParser.parse(TextFormatUtils.safeString(kptSection.subtitle), 1),
                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                        paddingTop = R.dimen.sushi_spacing_femto
                        paddingBottom = R.dimen.sushi_spacing_macro
                    }
                ),
            ))
        // The stepper starts at defaultKptMins. Its text is formatted from milliseconds, so 15
        // minutes is passed to TimeUnitText.format as 900000. Both bound flags are computed once
        // here from the default value; for example, a default of 5 with a minimum of 10 gives
        // isBelowMinimum true.
        add(
            LargeStepperData(
                leftButtonTitle = kptSection.title,
                currentCountText = TextData(
                    TimeUnitText.format(TimeUnit.MINUTES.toMillis(kptSection.defaultKptMins.toLong())),
                    AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                    fontWeight = 500,
                    // centered text
                    layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, 0, 0, 0, 0, 17)
                ),
                currentCount = kptSection.defaultKptMins,
                isBelowMinimum = kptSection.defaultKptMins < kptSection.minKptMins,
                isAboveMaximum = kptSection.defaultKptMins > kptSection.maxKptMins,
                currentSection = kptSection,
                layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                    marginTop = R.dimen.sushi_spacing_macro
                    marginBottom = R.dimen.sushi_spacing_macro
                },
                bgConfigData = BgConfigData(
                    bgColor = AppContextHolder.mContext.resources.getColor(
                        R.color.colorTertiary,
                        AppContextHolder.mContext.theme
                    )
                )
            ))
        // This separator closes the stepper section, just as the earlier one closes the
        // description.
        add(createSeparatorSnippet())
    }

    // The question gets no trailing separator. A null title gives a null textData, while text
    // still goes through safeString.
    item.question?.let { question ->
        add(TextListSnippetData(
            text = TextFormatUtils.safeString(question.title),
            textData = question.title?.let { title ->
                l0.spannableOf(title).also { builder ->
                    l0.setColor(
                        builder,
                        AppContextHolder.mContext.resources.getColor(
                            R.color.textColorPrimary,
                            AppContextHolder.mContext.theme
                        )
                    )
                    l0.setAppFont(builder, 600, 400)
                }
            },
            itemList = question.optionList?.map {
                // Each option keeps its id and selected state. A missing option title becomes an
                // empty string, so the item still appears with no label.
                RadioInputItem(
                    text = it.title?.let { title ->
                        l0.spannableOf(title).also { builder ->
                            l0.setColor(
                                builder,
                                AppContextHolder.mContext.resources.getColor(
                                    R.color.textColorPrimary,
                                    AppContextHolder.mContext.theme
                                )
                            )
                            l0.setAppFont(builder, 500, 400)
                        }
                    } ?: "",
                    isChecked = it.isSelected,
                    id = it.id,
                )
            },
        ).apply {
            layoutConfigData = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_macro,
                marginBottom = R.dimen.sushi_spacing_macro
            )
        })
    }
}
