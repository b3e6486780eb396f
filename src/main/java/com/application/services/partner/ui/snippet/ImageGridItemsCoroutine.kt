/*
 * Flattens an image-grid snippet into one ordered list of recycler items: an optional top
 * container with a thin spacer, then for each non-null row an optional title, one
 * RoundImageTagTextData per non-null image item and an optional divider, and finally an optional
 * bottom title. Each row's span count sets its cell width, and that width sizes the main and
 * overlay images through the tall and short ratios. All text goes through curator.markdownParser
 * and layout margins through curator.helper. Colours and pixel sizes are read from
 * AppContextHolder.mContext, so that context has to be available when invoke runs.
 */
package com.application.services.partner.ui.snippet

import android.view.Gravity
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.ImageGridSnippetType1Data
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.RoundImageTagTextData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * When layoutConfig is null or has no usable spanCount, each row falls back to its own image count
 * for the grid width.
 */
internal class ImageGridItemsCoroutine(
    private val curator: SnippetCurator,
    private val data: ImageGridSnippetType1Data,
    private val layoutConfig: SnippetLayoutConfigData?,
) {

    /**
     * Items are appended in display order, so moving any add call changes where that element
     * appears in the list.
     */
    suspend operator fun invoke(): List<ListItem> = buildList {

        /* --- Section top --- */
        val top = data.topContainerData
        // The spacer below belongs to the top container and is skipped together with it.
        if (top != null) {
            with(curator.helper) {
                add(getTopContainerData(top, curator.markdownParser, true))
            }
            // A pico-height strip in colorSecondaryVariant that separates the header from the
            // first grid row.
            add(
                SpaceVRModel(
                    bckColorInt = AppContextHolder.mContext.resources.getColor(
                        R.color.colorSecondaryVariant,
                        AppContextHolder.mContext.theme
                    ),
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                )
            )
        }


        (data.items ?: emptyList()).forEachIndexed { itemIndex, snippetItemData ->
            if (snippetItemData == null) return@forEachIndexed

            // If toTextData yields null, no title row is added, even though the title config
            // exists.
            snippetItemData.title?.let {
                it.toTextData(curator.markdownParser)?.let { titleText ->
                    add(
                        TitleData(
                            title = titleText,
                            layoutConfigData = layoutConfigData {
                                paddingStart = R.dimen.sushi_spacing_macro
                                paddingEnd = R.dimen.sushi_spacing_macro
                                paddingTop = R.dimen.sushi_spacing_base
                                paddingBottom = R.dimen.sushi_spacing_base
                            }
                        )
                    )
                }
            }

            // Precedence is a configured spanCount of at least 1, then the row's image count, then
            // 1; for example, with a null layoutConfig and three image entries the span is 3, and
            // with an empty or null list it is 1. The count includes null entries.
            val defaultSpanCount = layoutConfig?.spanCount?.takeIf { it >= 1 } ?: snippetItemData.imageItems?.size?.takeIf { it >= 1 } ?: 1
            // Width of a single grid cell; the image sizes are derived from it
            val itemWidth = gridItemWidth(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                defaultSpanCount
            )
            // toInt truncates, so a tallRatio of 0.75 with an itemWidth of 301 gives 225.75, which
            // becomes 225 px for both sides of the square main image.
            val imageSize = (data.tallRatio * itemWidth).toInt()
            val secondaryImageSize = (itemWidth * data.shortRatio).toInt()
            val list = snippetItemData.imageItems ?: emptyList()

            // imageIndex also counts the null entries that are skipped, so the index passed to
            // updateLayoutConfig is the item's position in the original list.
            list.forEachIndexed { imageIndex, item ->
                if (item == null) return@forEachIndexed

                val tagValue = item.imageTagText?.value
                // A null or blank URL leaves the main image null instead of creating an ImageData
                // with an empty URL.
                val topLeftImage = item.image?.url?.takeIf { it.isNotBlank() }?.let {
                    ImageData(
                        url = it,
                        scaleType = ImageView.ScaleType.CENTER_CROP,
                        imageWidth = imageSize,
                        imageHeight = imageSize,
                    )
                }
                val bottomImage = item.overlayImage?.url?.takeIf { it.isNotBlank() }?.let {
                    ImageData(
                        url = it,
                        scaleType = ImageView.ScaleType.CENTER_CROP,
                        imageWidth = secondaryImageSize,
                        imageHeight = secondaryImageSize,
                    )
                }
                // When bgColor is null or cannot be parsed, the chip falls back to
                // textColorPrimaryVariant, with a femto corner radius.
                val title = item.title?.let { config ->
                    // The background colour below is only drawn when hasBackground is set.
                    config.toTextData(curator.markdownParser).copy(hasBackground = true).also { text ->
                        text.layoutConfig = layoutConfigData {
                            paddingTop = R.dimen.sushi_spacing_macro
                            paddingBottom = R.dimen.sushi_spacing_macro
                            paddingStart = R.dimen.sushi_spacing_micro
                            paddingEnd = R.dimen.sushi_spacing_micro
                        }
                        text.bgConfig = BgConfigData(
                            bckColor = ColorUtils.parseColorOrNull(config.bgColor)
                                ?: AppContextHolder.mContext.resources.getColor(
                                    R.color.textColorPrimaryVariant,
                                    AppContextHolder.mContext.theme
                                ),
                            cornerRadius = R.dimen.sushi_spacing_femto,
                        )
                    }
                }
                // Only the listed strings are mapped. "right" becomes END so it follows layout
                // direction, and a null alignment, "left" or any other value becomes START.
                val tagText = item.imageTagText?.let { config ->
                    config.toTextData(curator.markdownParser)?.let { text ->
                        text.copy(
                            // Maps the configured alignment onto a gravity, defaulting to start
                            gravity = when (config.alignment) {
                                "bottom" -> Gravity.BOTTOM
                                "center" -> Gravity.CENTER
                                "top" -> Gravity.TOP
                                "right" -> Gravity.END
                                else -> Gravity.START
                            },
                            layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_mini),
                        )
                    }
                }
                val subtitle = item.subtitle?.toTextData(curator.markdownParser)
                // subtitle1 is centred with micro vertical padding. The plain subtitle above keeps
                // whatever layout toTextData gives it.
                val bottomText = item.subtitle1?.toTextData(curator.markdownParser)?.also {
                    it.layoutConfig = layoutConfigData {
                        paddingTop = R.dimen.sushi_spacing_micro
                        paddingBottom = R.dimen.sushi_spacing_micro
                        gravity = Gravity.CENTER
                    }
                }

                // The last item of the grid gets a larger bottom margin
                val itemLayoutConfig = curator.helper.getDefaultLayoutConfig().copy(
                    marginBottom = if (data.items?.lastIndex == itemIndex) {
                        R.dimen.sushi_spacing_extra
                    } else {
                        R.dimen.sushi_spacing_macro
                    }
                )
                // This runs after the margin copy, so the helper sees the final bottom margin
                // along with the span count and the image's index.
                curator.helper.updateLayoutConfig(defaultSpanCount, imageIndex, itemLayoutConfig)
                val bgData = item.buildBgConfig(null)
                val imageLayoutConfig = layoutConfigData { paddingHorizontal = R.dimen.spacing_less; paddingVertical = R.dimen.spacing_less }
                // The click target is taken from the first non-null action in this order: image,
                // title, then tag text.
                val clickAction = item.image?.clickAction
                    ?: item.title?.clickAction
                    ?: item.imageTagText?.clickAction

                // The first nine arguments are positional, so their order has to match the
                // RoundImageTagTextData constructor.
                add(
                    RoundImageTagTextData(
                        tagValue,
                        topLeftImage,
                        bottomImage,
                        title,
                        tagText,
                        subtitle,
                        bottomText,
                        bgData,
                        imageLayoutConfig,
                        layoutConfigData = itemLayoutConfig,
                        layoutSectionCount = defaultSpanCount,
                        clickAction = clickAction,
                    )
                )
            }

            // A spacer is added after a row only when that row has a config.
            snippetItemData.snippetItemConfig?.let {
                // The divider uses the same colour and height as the spacer under the top
                // container, plus a macro bottom margin.
                val spaceView = SpaceView(
                    color = AppContextHolder.mContext.resources.getColor(
                        R.color.colorSecondaryVariant,
                        AppContextHolder.mContext.theme
                    ),
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    marginBottom = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                )
                // The divider is added after all of the row's image items, so it closes the row.
                add(spaceView)
            }
        }

        // The bottom container is added last, after every row and its divider.
        data.bottomContainerData?.let {
            add(it.toTitleData(curator.markdownParser))
        }

    }

}
