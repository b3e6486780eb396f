package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class TextLayoutData(
        val textColor: ColorResolver,
        val text: TextData3,
        val maxLines: Int,
        val borderColor: ColorResolver,
        val layoutConfig: LayoutConfigData,
        val gradientColor: GradientColorData? = null,
        ) : SnippetItem {
        /**
         * Each color source defaults to Int.MIN_VALUE, which ColorResolver treats as unset.
         */
        companion object {
                fun create(
                        tagSnippetData: TagSnippetData?,
                        bgColorResId: Int = Int.MIN_VALUE,
                        bgColorTheme: Int = Int.MIN_VALUE,
                        textColorTheme: Int = Int.MIN_VALUE,
                        textColorResId: Int = Int.MIN_VALUE,
                        maxLines: Int = 0,
                        borderColorTheme: Int = Int.MIN_VALUE,
                        fontSizeUnit: Int? = null,
                        snippetPadding: LayoutConfigData = LayoutConfigData(),
                        textStyleAttr: Int = Int.MIN_VALUE
                ): TextLayoutData =
                        TextLayoutData(
                                textColor = ColorResolver.create(bgColorTheme,
                                        bgColorResId,
                                        tagSnippetData?.bgColor),
                                text = TextData3.factory.fromTextModel(
                                        fontSizeUnit ?: 26,
                                        tagSnippetData?.title,
                                        textStyleInt = textColorResId,
                                        fontWeightInt = textColorTheme,
                                        textStyle = textStyleAttr
                                ),
                                maxLines = maxLines,
                                borderColor = ColorResolver.create(colorResId = borderColorTheme,
                                        colorData = tagSnippetData?.borderColor),
                                layoutConfig = snippetPadding,
                                gradientColor = tagSnippetData?.gradientColorData
                        )

                /**
                 * [create] in the form the image text cards build their tag by: [defaultBgColor]
                 * and [defaultStrokeColor] (colour resources) and [defaultTextColor] (a theme
                 * attribute) where the tag gives none. [defaultSize] is taken for the callers'
                 * form only (the tag view keeps its own size).
                 */
                fun createTextData(
                        colorData: TagSnippetData?,
                        defaultBgColor: Int,
                        defaultTextColor: Int,
                        @Suppress("UNUSED_PARAMETER") defaultSize: Int,
                        defaultStrokeColor: Int
                ): TextLayoutData = create(
                        colorData,
                        bgColorResId = defaultBgColor,
                        textColorTheme = defaultTextColor,
                        borderColorTheme = defaultStrokeColor
                )

                /**
                 * [create] in the form a tag list names its fallbacks: the text, background and
                 * border colour resources used where the tag gives none, and its padding. The
                 * corner radius is the pill view's own ([defaultBgCornerRadiusAll] is taken for
                 * the callers' form only).
                 */
                fun create(
                        tagSnippetData: TagSnippetData?,
                        defaultTextColor: Int,
                        defaultBgColor: Int,
                        @Suppress("UNUSED_PARAMETER") defaultBgCornerRadiusAll: Int,
                        defaultBorderColor: Int,
                        layoutConfigData: LayoutConfigData
                ): TextLayoutData = create(
                        tagSnippetData,
                        bgColorResId = defaultBgColor,
                        textColorResId = defaultTextColor,
                        borderColorTheme = defaultBorderColor,
                        snippetPadding = layoutConfigData
                )
        }
}
