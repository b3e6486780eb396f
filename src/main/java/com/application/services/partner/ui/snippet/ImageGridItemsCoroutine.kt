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
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Builds the flat list items for an image grid snippet. The order is the optional top container
 * and a divider, then each row's title, its grid cells and an optional spacer, then the bottom
 * container.
 */
internal class ImageGridItemsCoroutine(
    private val curator: SnippetCurator,
    private val data: ImageGridSnippetType1Data,
    private val layoutConfig: SnippetLayoutConfigData?,
) {

    suspend operator fun invoke(): List<ListItem> = buildList {

        /* --- Section top --- */
        val top = data.topContainer
        if (top != null) {
            with(curator.helper) {
                // The top container is curated first so it stays above every row. The divider
                // after it spans the full width.
                add(getTopContainerData(top, curator.markdownParser, true))
            }
            add(
                SpaceVRModel(
                    color = AppContextHolder.mContext.resources.getColor(
                        R.color.colorSecondaryVariant,
                        AppContextHolder.mContext.theme
                    ),
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    bottomPadding = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    edgeToEdge = true,
                )
            )
        }


        (data.items ?: emptyList()).forEachIndexed { itemIndex, snippetItemData ->
            if (snippetItemData == null) return@forEachIndexed

            // A title whose text data resolves to null adds nothing, and its padding is not
            // applied.
            snippetItemData.title?.let {
                it.toTextData(curator.markdownParser)?.let { titleText ->
                    add(
                        TitleData(
                            titleData = titleText,
                            layoutConfig = layoutConfigData {
                                paddingStart = R.dimen.sushi_spacing_macro
                                paddingEnd = R.dimen.sushi_spacing_macro
                                paddingTop = R.dimen.sushi_spacing_base
                                paddingBottom = R.dimen.sushi_spacing_base
                            }
                        )
                    )
                }
            }

            // Column count falls back in order: a configured span count of at least 1, then the
            // number of image items in this row, then 1. Zero or negative values are skipped, so
            // the width calculation never divides by zero. With no config and 3 image items, the
            // grid has 3 columns.
            val defaultSpanCount = layoutConfig?.spanCount?.takeIf { it >= 1 } ?: snippetItemData.imageItems?.size?.takeIf { it >= 1 } ?: 1
            // Width of a single grid cell; the image sizes are derived from it
            val itemWidth = curator.calculateItemWidth(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                defaultSpanCount
            )
            // Both image sizes scale the cell width by their ratios. A 300px cell with ratio 0.5
            // gives a 150px square image; toInt truncates any fraction.
            val imageSize = (data.imageSizeRatio * itemWidth).toInt()
            val secondaryImageSize = (itemWidth * data.secondaryImageSizeRatio).toInt()
            val list = snippetItemData.imageItems ?: emptyList()

            list.forEachIndexed { imageIndex, item ->
                if (item == null) return@forEachIndexed

                val tagValue = item.tagText?.value
                // Blank or missing URLs yield no image rather than an ImageData with an empty url.
                val topLeftImage = item.image?.url?.takeIf { it.isNotBlank() }?.let {
                    ImageData(
                        url = it,
                        transformToBitmap = true,
                        imageScaleType = ImageView.ScaleType.CENTER_CROP,
                        width = imageSize,
                        height = imageSize,
                        bgConfigData = BgConfigData(
                            clipToOutline = true,
                        )
                    )
                }
                val bottomImage = item.secondaryImage?.url?.takeIf { it.isNotBlank() }?.let {
                    ImageData(
                        url = it,
                        transformToBitmap = true,
                        imageScaleType = ImageView.ScaleType.CENTER_CROP,
                        width = secondaryImageSize,
                        height = secondaryImageSize,
                        bgConfigData = BgConfigData(
                            clipToOutline = true,
                        )
                    )
                }
                val title = item.title?.let { config ->
                    config.toTextData(curator.markdownParser)?.also { text ->
                        text.layoutConfig = layoutConfigData {
                            paddingTop = R.dimen.sushi_spacing_macro
                            paddingBottom = R.dimen.sushi_spacing_macro
                            paddingStart = R.dimen.sushi_spacing_micro
                            paddingEnd = R.dimen.sushi_spacing_micro
                        }
                        text.bgConfig = BgConfigData(
                            bgColor = config.bgColor?.toColor()
                                ?: AppContextHolder.mContext.resources.getColor(
                                    R.color.textColorPrimaryVariant,
                                    AppContextHolder.mContext.theme
                                ),
                            cornerRadius = R.dimen.sushi_spacing_femto,
                            padding = R.dimen.spacing_primary_spacial,
                        )
                        // The background colour and padding above are only drawn when showBg is
                        // set.
                        text.showBg = true
                    }
                }
                // Alignment strings other than the four listed fall back to start gravity. "right"
                // maps to END, so it follows the layout direction.
                val tagText = item.tagText?.let { config ->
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
                            layoutConfig = LayoutConfigData(R.dimen.sushi_spacing_mini),
                        )
                    }
                }
                val subtitle = item.subtitle?.toTextData(curator.markdownParser)
                val bottomText = item.bottomText?.toTextData(curator.markdownParser)?.also {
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
                // Spacing depends on the image's column position, derived from imageIndex and
                // defaultSpanCount. Null images keep their index, so a skipped item still shifts
                // the columns of the items after it.
                curator.helper.updateLayoutConfig(defaultSpanCount, imageIndex, itemLayoutConfig)
                val bgData = item.toBgConfigData(null).copy(clipToOutline = true)
                val imageLayoutConfig = layoutConfigData { setPadding(R.dimen.spacing_less) }
                // The click target falls back from the image to the title to the tag text. The
                // first non-null action wins and the rest are ignored.
                val clickAction = item.image?.clickAction
                    ?: item.title?.clickAction
                    ?: item.tagText?.clickAction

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
                        layoutConfig = itemLayoutConfig,
                        spanCount = defaultSpanCount,
                        clickAction = clickAction,
                    )
                )
            }

            // A spacer is added after a row only when that row has a base config. Insets are
            // merged from the top and bottom values, and hasInsets is false only when both are
            // null.
            snippetItemData.snippetConfig?.baseConfig?.let { baseConfig ->
                val spaceView = SpaceView(
                    color = AppContextHolder.mContext.resources.getColor(
                        R.color.colorSecondaryVariant,
                        AppContextHolder.mContext.theme
                    ),
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    bottomPadding = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    hasInsets = baseConfig.topInset != null || baseConfig.bottomInset != null,
                )
                spaceView.setInsets(ZMInsetConfig.merge(baseConfig.topInset, baseConfig.bottomInset))
                add(spaceView)
            }
        }

        // The bottom container always comes last, after every row and spacer.
        data.bottomContainer?.let {
            add(it.toListItem(curator.markdownParser))
        }

    }

}
