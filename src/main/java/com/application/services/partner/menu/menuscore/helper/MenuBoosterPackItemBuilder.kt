package com.application.services.partner.menu.menuscore.helper

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.coroutineScope
import java.util.IllegalFormatException
import androidx.annotation.DimenRes
import com.application.services.partner.R
import com.application.services.partner.menu.menuscore.ui.model.BoosterPackage
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackPurchaseUIResponse
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuScoreListener
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.PackageSelectionRVData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder

/**
 * Builder class for creating booster pack items and related components in the menu score UI.
 *
 * This class encapsulates the logic for constructing UI data models for booster packages in a
 * RecyclerView.
 */
class MenuBoosterPackItemBuilder(private val markdownParser: MarkdownParser) {

  var viewModel : MenuScoreListener? = null

  var cachedPackModel: MenuBoosterPackPurchaseUIResponse? = null

  /** The screen's rows built from [cachedPackModel] (banner, title, the pack cards ...). */
  suspend fun curateRVDataList(): List<ListItem> = curateRvDataList().filterIsInstance<ListItem>()

  /** [items] with the pack cards rebuilt so that [selectedPack] is the selected one. */
  suspend fun getRvDataListOnPackSelectionChange(items: MutableList<ListItem>, selectedPack: PackageSelectionRVData): List<ListItem> =
      coroutineScope { RvDataListOnPackSelectionChange(items, this@MenuBoosterPackItemBuilder, selectedPack).invoke(this) }

    companion object {

        /**
         * Builds a [TitleData] model for displaying a title and optional side icon.
         *
         * This method is used to construct a title UI component that optionally includes an icon
         * taken from the title configuration.
         *
         * @param builder The builder instance.
         * @param model Optional [BoosterPackage] used to extract title formatting details.
         * @param titleConfig Configuration describing the title's text and visual style.
         * @return A [TitleData] instance representing the title UI element.
         */
        fun buildTitleData(
            builder: MenuBoosterPackItemBuilder,
            model: BoosterPackage?,
            titleConfig: TextConfig
        ): TitleData {
            // A null title value becomes an empty string, so the format call below never sees
            // null.
            var titleText: CharSequence = ListUtils2.nullToEmpty(titleConfig.value)
            if (model != null) {
                // The title value is used as a format pattern, filled with maxPhotoClickCount, or
                // with an empty string when that count is null.
                val updateString = try {
                    String.format(titleText.toString(), model.maxPhotoClickCount ?: "")
                } catch (e: IllegalFormatException) {
                    titleText.toString()
                }
                // Runs only when a package is given; without one the raw config text is shown
                // unformatted.
                titleText = OrderingStateAndCurlRecorder.highlightFirst(updateString, model.maxPhotoClickCount ?: "", null)
            }
            // maxLines is forced to 1, and RvDataListOnPackSelectionChange finds this title again
            // by that value, so changing it stops the title from being rebuilt on pack selection.
            val titleData = titleConfig
                .toTextData()
                .copy(
                    text = titleText,
                    fontWeight = 500,
                    maxLines = 1
                ).also {
                    it.layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
                        .apply { marginStart = R.dimen.sushi_spacing_femto }
                }
            // The icon comes from leftIcon and gets an end margin; when leftIcon is null the title
            // has no icon.
            val icon: IconData? = titleConfig.leftIcon?.toIconData()?.also {
                it.layoutConfigData =
                    LayoutConfigData.Presets.createBaseMargins()
                        .apply {
                            marginEnd = R.dimen.sushi_spacing_femto
                        }
            }
            // The TextConfig is kept in position so the title can be rebuilt later from the same
            // config.
            return TitleData(title = titleData, extraData = titleConfig, startIconFontData = icon)
        }

        /**
         * Creates a [PackageSelectionRVData] object for the menu score booster package.
         *
         * This method creates and configures a RecyclerView data model for a booster package,
         * including its title, subtitle, icon, and other UI elements based on the provided model.
         *
         * @param builder The builder whose markdown parser formats the texts.
         * @param model The booster package data to convert into RecyclerView data.
         * @param gridCount The number of packs shown side by side; decides the card width.
         * @return A configured [PackageSelectionRVData] instance.
         */
        suspend fun buildPackageRvData(
            builder: MenuBoosterPackItemBuilder,
            model: BoosterPackage,
            gridCount:Int
        ): PackageSelectionRVData {

            /* Build the top title */
            val topTitle =
                model.title?.takeIf { it.isNotBlank() }
                    ?.let { title ->
                        TextData(
                            builder.markdownParser.parse(title, 1),
                            textColor = AppContextHolder.mContext.resources.getColor(
                                R.color.sushi_black,
                                AppContextHolder.mContext.theme
                            ),
                            fontWeight = 500,
                            gravity = 17
                        ).also {
                            it.layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                                .apply { paddingBottom = R.dimen.sushi_spacing_femto }
                        }
                    }

            // The subtitle is parsed with the same markdown parser and is bolder and larger than
            // the title.
            val topSubTitle =
                model.subTitle?.takeIf { it.isNotBlank() }
                    ?.let { subTitle ->
                        TextData(
                            builder.markdownParser.parse(subTitle, 1),
                            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_600),
                            fontWeight = 700,
                            gravity = 17
                        ).also {
                            it.layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                        }
                    }

            /*Create an icon data*/
            val icon = IconData(
                iconChar = model.topIcon,
                iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.icon_size_medium),
                iconColor =
                    AppContextHolder.getColor(
                        if (model.isSelected) R.color.sushi_white
                        else R.color.textColorTertiary
                    )
            ).apply {
                // The icon and its background swap colours with isSelected, so a selected pack
                // shows a white icon on blue.
                bgConfigData = BgConfigData(
                    bckColor = AppContextHolder.getColor(
                        if (model.isSelected) R.color.sushi_blue_400 else R.color.colorSecondaryVariant
                    ),
                    cornerRadius = R.dimen.sushi_spacing_macro
                )
            }

            // No tag is shown unless the package has a topTagText label; its background falls back
            // to textColorPrimary when bgColor is missing or does not resolve.
            val topTagText =
                model.topTagText?.label?.let {
                    val title = it.toTextData().copy(
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                        textColor = AppContextHolder.getColor(R.color.sushi_white),
                        fontWeight = 700
                    )
                    title.layoutConfigData = LayoutConfigData.Presets.createUniformPaddings(R.dimen.sushi_spacing_micro)
                        .also {
                            // The negative top margin pulls the tag up so it overlaps the card's
                            // top edge.
                            it.marginTop = R.dimen.negative_spacing_base
                            it.paddingStart = R.dimen.sushi_spacing_base
                            it.paddingEnd = R.dimen.sushi_spacing_base
                        }
                    title.bgConfigData =
                        BgConfigData(
                            bckColor =
                                model.topTagText?.bgColor?.resolveColor()
                                    ?: AppContextHolder.getColor(R.color.textColorPrimary),
                            cornerRadius = R.dimen.sushi_spacing_micro
                        )
                    return@let title
                }

            val dataModel =
                PackageSelectionRVData(
                    title = topTitle,
                    subtitle = topSubTitle,
                    topIconFontData = icon,
                    packageValueType = topTagText,
                    isSelected = model.isSelected,
                    selectedIconFontData =
                        AppContextHolder.run {
                            // Only the selected pack gets the tick-circle badge; for every other
                            // pack positionIcon is null.
                            if (model.isSelected)
                                IconData(
                                    null,
                                    iconSize = getDimensionPixelSize(R.dimen.icon_size_small),
                                    iconColor = getColor(R.color.sushi_green_500),
                                    iconChar = getString(R.string.iconfont_tick_circle_fill)
                                ).apply {
                                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
                                        .also {
                                            it.marginTop = R.dimen.sushi_spacing_femto
                                            // The negative bottom margin makes the badge overlap
                                            // the card below it.
                                            it.marginBottom = R.dimen.negative_spacing_base
                                        }
                                    bgConfigData =
                                        BgConfigData(
                                            bckColor = AppContextHolder.getColor(R.color.sushi_white),
                                            strokeWidth = R.dimen.sushi_spacing_femto,
                                            cornerRadius = R.dimen.sushi_spacing_loose
                                        )
                                }
                            else null
                        },
                    extraData = model
                )

            val layoutConfig =
                LayoutConfigData.Presets.createUniformPaddings(R.dimen.sushi_spacing_macro)
                    .also {
                        it.paddingTop = R.dimen.sushi_spacing_femto
                        it.paddingBottom = R.dimen.sushi_spacing_femto
                        // Width is a fraction of the screen: one pack fills it, two share it, and
                        // three or more take 0.65 each, so the row scrolls sideways.
                        it.width = AppContextHolder.getWidthForScreenFraction(
                            when(gridCount) {
                                1-> 1f
                                2-> .5f
                                else->.65f
                            }

                        )
                    }
            // The border and fill both depend on isSelected; a selected card is outlined in blue.
            val bgConfigData =
                BgConfigData(
                    strokeColor =
                        AppContextHolder.getColor(
                            if (dataModel.isSelected) R.color.sushi_blue_500
                            else R.color.colorTertiary
                        ),
                    bckColor =
                        AppContextHolder.getColor(
                            if (dataModel.isSelected) R.color.sushi_blue_200
                            else R.color.sushi_merchant_grey_050
                        ),
                    strokeWidth = R.dimen.sushi_spacing_pico,
                    cornerRadius = R.dimen.sushi_spacing_extra
                )

            val pair = Pair(layoutConfig, bgConfigData)
            dataModel.setLayoutConfig(pair.first)
            dataModel.setBgConfig(pair.second)
            return dataModel
        }

        /**
         * Builds a space model.
         *
         * This method constructs a [SpaceVRModel] object with the provided height and vertical
         * margins.
         *
         * @param verticalMargins The vertical margin for the space UI element.
         * @param height The height of the space UI element.
         * @return A configured [SpaceVRModel] instance.
         */
        fun buildSpaceModel(@DimenRes verticalMargins: Int, @DimenRes height: Int) =
            SpaceVRModel(
                backgroundColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                height = AppContextHolder.getDimensionPixelSize(height),
                horizontalPadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                marginVertical = AppContextHolder.getDimensionPixelSize(verticalMargins)
            )

    }
}
