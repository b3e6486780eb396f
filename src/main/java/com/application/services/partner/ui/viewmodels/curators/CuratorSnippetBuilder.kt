/*
 * Turns a nullable UiObject into the list of snippet data for one curator section, returning zero,
 * one or two entries. buildSnippetList first derives a shared background config from the object's
 * colors and orientation. When tags exist, it places their labels in a FlowLayoutData first. It
 * then appends the ImageTextSnippetType33Data made by buildImageTextSnippet, which copies the same
 * config so the tag strip and the clickable section share gradient and stroke. All text fields
 * pass through the injected MarkdownParser.
 */
package com.application.services.partner.ui.viewmodels.curators

import android.graphics.drawable.GradientDrawable
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.data.model.UiObject
import com.application.services.partner.utils.ListUtils2 as MarkdownUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.FlowLayoutData
import com.application.services.uikit.snippet.ImageTextSnippetType33Data
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.isDarkMode
import kotlin.jvm.internal.SharedKitHelpers
import com.application.services.uikit.utils.copyWith

/**
 * Holds only the markdown parser; nothing else is kept between calls.
 */
class CuratorSnippetBuilder (private val markdownParser : MarkdownParser){

    suspend fun buildSnippetList(
        container: UiObject?,
        containerCompLayoutConfig: LayoutConfigData
    ): ArrayList<Any?> {
        // A null container yields this empty list rather than null.
        val snippetList = arrayListOf<Any?>()

        if (container == null) {
            return snippetList
        }

        // In dark mode darkColors is preferred, with colors as the fallback when darkColors is
        // null; in light mode darkColors is ignored. A null background gives a null list.
        val colorList =
            if (MerchantApp.getInstance().isDarkMode) container.background?.darkColors
                ?: container.background?.colors else container.background?.colors
        // The gradient is turned on only for a non-null, non-empty list; otherwise gradientColors
        // stays empty and isGradient is false.
        val hasBackgroundColor = container.background != null && colorList != null && colorList.isNotEmpty()
        val gradientColors = mutableListOf<Int>().also { list ->
            if (hasBackgroundColor) {
                // Each color string is passed to parseColorOr together with colorPrimary from the
                // current theme, adding one Int per input color in the same order.
                colorList?.forEach { color ->
                    list.add(
                        ColorUtils.parseColorOr(
                            AppContextHolder.mContext.resources.getColor(
                                R.color.colorPrimary,
                                AppContextHolder.mContext.theme
                            ),
                            color
                        )
                    )
                }
            }
        }

        // Without an orientation from the backend, the gradient runs left to right.
        val orientation = if (container.background != null && container.background?.orientation != null) {
            container.background!!.orientation //value from BE
        } else GradientDrawable.Orientation.LEFT_RIGHT

        // Both the tag container and the clickable section copy this base config and change only
        // their corner radii.
        val containerSpecificBgConfigData = BgConfigData(strokeWidth = R.dimen.sushi_spacing_femto, cornerRadius = R.dimen.sushi_spacing_macro, isGradient = hasBackgroundColor, gradientColors = gradientColors, gradientOrientation = orientation)
        val commonTagSpacing =
            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
        val commonTagPadding =
            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)

        val tagList = container.tagList
        // The check tests only the list size, so a list holding only null tags still adds an empty
        // flow layout.
        if (tagList?.isNotEmpty() == true) {
            val tagSnippets = ArrayList<TextData>()

            tagList?.forEach {
                // Null tags and tags whose label is null are skipped, and each kept label has its
                // layoutConfigData replaced.
                val tagText = it?.getLabelData(markdownParser)
                tagText?.layoutConfigData = SharedKitHelpers.buildLayoutConfigData { AppContextHolder.mContext }
                if (tagText != null) {
                   tagSnippets.add(tagText)
                }
            }

            // Eight radii: four macro values, then four femto values. The clickable section in
            // buildImageTextSnippet uses the reverse order, so the tag strip and the snippet under
            // it mirror each other's corners.
            val tagContainerBgData = BgConfigData.copyWith(
                containerSpecificBgConfigData,
                cornerRadii = listOf(
                    commonTagSpacing,
                    commonTagSpacing,
                    commonTagSpacing,
                    commonTagSpacing,
                    commonTagPadding,
                    commonTagPadding,
                    commonTagPadding,
                    commonTagPadding
                )
            )

            val flowLayout = FlowLayoutData(
                data = tagSnippets,
                horizontalSpacing = R.dimen.sushi_spacing_mini,
                bgConfigData = tagContainerBgData,
            )
            flowLayout.layoutConfigData = SharedKitHelpers.buildLayoutConfigData { containerCompLayoutConfig }
            // Added before the image-text snippet, so the tags always come first in the list.
            snippetList.add(flowLayout)
        }
        // imgTextBgConfig is null here, so the inner container's stroke width falls back to femto.
        snippetList.add(buildImageTextSnippet(container, containerSpecificBgConfigData,null,containerCompLayoutConfig))
        return snippetList
    }

    /**
     * Builds one ImageTextSnippetType33Data from a non-null container, using the shared config
     * passed in for its clickable background.
     */
    suspend fun buildImageTextSnippet(
        container: UiObject,
        containerSpecificBgConfigData: BgConfigData,
        imgTextBgConfig: BgConfigData?,
        containerCompLayoutConfig: LayoutConfigData
    ): Any {
        // The animation and the image below take both sides from the same dimension, so both are
        // square and the same size.
        val lottieData = LottieData(
            url = container.lottieUrl,
            autoPlay = true,
            -1,
            width =
            AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_big_rating_min_width),
            height =
            AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_big_rating_min_width),
            rootLayoutConfigData = SharedKitHelpers.buildLayoutConfigData { },
        )

        val title = TextData(
            text = markdownParser.parse(MarkdownUtils.nullToEmpty(container.title), true))
        title.layoutConfigData = SharedKitHelpers.buildLayoutConfigData {
            }

        // The fields are shifted: container.subTitle feeds subtitle1Data, and container.subtitle1
        // feeds subtitle2Data.
        val desc = TextData(
            text = markdownParser.parse(MarkdownUtils.nullToEmpty(container.subTitle), true))

        desc.layoutConfigData = SharedKitHelpers.buildLayoutConfigData {
            }

        val subTitle = TextData(
            text = markdownParser.parse(MarkdownUtils.nullToEmpty(container.subtitle1), true))
        subTitle.layoutConfigData = SharedKitHelpers.buildLayoutConfigData {
            null }

        val image = ImageData(
            url = container.imageUrl,
            imageWidth = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_big_rating_min_width),
            imageHeight = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_big_rating_min_width)
        )

        val actions = container.clickAction

        // With no tags, cornerRadii is passed as null; with tags, femto radii come first and macro
        // radii last, the reverse of the tag strip.
        val clickableSectionBgConfig = BgConfigData.copyWith(
            containerSpecificBgConfigData,
            cornerRadii = if (container.tagList.isNullOrEmpty()) null
            else {
                // These are the same dimensions as in buildSnippetList, looked up again here
                // because this method takes only the base config.
                val commonTagSpacing =
                    AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
                val commonTagPadding =
                    AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
                listOf(
                    commonTagPadding,
                    commonTagPadding,
                    commonTagPadding,
                    commonTagPadding,
                    commonTagSpacing,
                    commonTagSpacing,
                    commonTagSpacing,
                    commonTagSpacing
                )
            }
        )

        // containerBgConfigData is built fresh, not copied from the shared config. Only its stroke
        // width can come from imgTextBgConfig, and femto is used for the stroke width otherwise
        // and always for the corner radius.
        return ImageTextSnippetType33Data(
            startImageData = image,
            titleData = title,
            subtitle1Data = desc,
            subtitle2Data = subTitle,
            bgConfigData = clickableSectionBgConfig,
            startLottieData = lottieData,
            containerBgConfigData = BgConfigData(
                strokeWidth = imgTextBgConfig?.strokeWidth ?: R.dimen.sushi_spacing_femto,
                cornerRadius = R.dimen.sushi_spacing_femto
            ),
            clickAction = actions,
            layoutConfigData = SharedKitHelpers.buildLayoutConfigData {
                }
        )
    }
}
