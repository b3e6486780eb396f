/*
 * Turns the builder's cached booster pack model into the ordered list of recycler view rows for
 * the purchase screen. The rows are an optional banner, a title, a carousel of packs, a payment
 * tag, a benefits section between two spacers, and a terms line with a tappable highlighted
 * phrase. Each section is appended only when its source field is present, so the list order is the
 * append order below. The private helpers at the end adapt the uikit constructors to the parameter
 * names used here, and pack, benefit and spacer rows are delegated to builders called on
 * MenuBoosterPackItemBuilder. cachedPackModel must be set before calling, and ClickableLinkSpan
 * reads that same model when the link is tapped.
 */
package com.application.services.partner.menu.menuscore.helper

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.application.services.partner.R
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.customviews.DashedUnderlineSpan
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.PackageSelectionRVData
import com.application.services.uikit.snippet.TextSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.menu.menuscore.ui.model.BoosterPackage
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Builds the recycler view items for the booster pack purchase screen. */
suspend fun MenuBoosterPackItemBuilder.curateRvDataList(): List<Any> {
    val rvDataList = mutableListOf<Any>()
    // Without a cached model the function returns an empty list, so no partial screen is built.
    val boosterPackageModel = cachedPackModel ?: return rvDataList
    if (!boosterPackageModel.topBannerImageUrl.isNullOrBlank()) {
        val appStripData: ImageSnippetData =
            ImageSnippetData(
                boosterPackageModel.topBannerImageUrl,
                0,
                0,
                "3:1"
            )
        // Replaces the banner's layout config with a default LayoutConfigData through the
        // paddingConfigData alias defined below.
        appStripData.paddingConfigData = LayoutConfigData()
        rvDataList.add(appStripData)
    }
    if (!boosterPackageModel.title.isNullOrBlank()) {
        val titleTD =
            TextData(
                boosterPackageModel.title,
                textSizeInPixel =
                AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                textStyle = 600
            )
        // Starts from the preset base margins and then overrides only top and bottom; these fields
        // hold dimen resource ids, not pixel sizes.
        titleTD.layoutConfigData =
            LayoutConfigData.Presets
                .createBaseMargins()
                .apply {
                    marginTop = R.dimen.sushi_spacing_loose
                    marginBottom = R.dimen.sushi_spacing_femto
                }
        val titleData = TitleData(titleTextData = titleTD)
        rvDataList.add(titleData)
    }

    // Null packs are dropped, but gridCount is the size of the unfiltered list, so for [A, null,
    // B] two rows are built and each is told 3.
    val packList = boosterPackageModel.packages?.let { packages ->
        packages.filterNotNull().map { buildPackageRvData(it, packages.size) }
    } ?: emptyList()

    if (packList.isNotEmpty()) {
        // Finds the first pack row flagged as selected and passes its index as the carousel's snap
        // position; with no selected pack this is -1.
        val indexOfSelectedItem = packList.indexOfFirst { it is PackageSelectionRVData && it.isSelected }
        rvDataList.add(HorizontalItemsRVData(null, items = packList, selectedItemIndex = indexOfSelectedItem))
    }
    // The tag row exists only when the payment tag has a label.
    boosterPackageModel.paymentTagText?.label?.let {
        val paymentTagTextData: TextData =
            it
                .toTextData()
                .copy(
                    textSizeInPixel = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_200),
                    textStyle = 500,
                    cornerRadiusInPixel = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    showBgView = true
                )
        paymentTagTextData.layoutConfigData =
            LayoutConfigData.Presets
                .createMarginsAndPaddings(
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                ).apply {
                    paddingTop = R.dimen.sushi_spacing_macro
                    paddingBottom = R.dimen.sushi_spacing_macro
                }
        // The background falls back to textColorPrimary when bgColor is missing or resolveColor
        // yields null.
        paymentTagTextData.bgConfigData =
            BgConfigData(
                bgColor =
                boosterPackageModel.paymentTagText?.bgColor?.resolveColor()
                    ?: AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme),
                cornerRadius = R.dimen.sushi_spacing_macro
            )
        val textTagData = TitleData(titleTextData = paymentTagTextData)
        rvDataList.add(textTagData)
    }

    // Looks up the selected pack in the raw list, where null entries never match; it is used only
    // for the last benefit row.
    val selectedBoosterPackage = boosterPackageModel.packages?.find { it?.isSelected() == true }
    boosterPackageModel.packageBenefitsData?.let {
        it.title?.let { titleConfig ->
            val title =
                titleConfig
                    .toTextData()
                    .apply {
                        layoutConfigData =
                            LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_macro,
                                marginEnd = R.dimen.sushi_spacing_macro
                            )
                    }
            val textSeparator =
                TextSeparatorData(
                    textData = title,
                    endSeparatorData = LineSeparatorData(thickness = 1)
                )
            // The positional arguments fill LayoutConfigData's first four parameters in
            // declaration order.
            textSeparator.layoutConfigData =
                LayoutConfigData(
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                )
            rvDataList.add(textSeparator)
        }

        it.subTitle?.let {
            val titleText = it.toTextData().copy(gravity = 17)
            val titleData = TitleData(titleTextData = titleText)
            rvDataList.add(titleData)
        }
        // This spacer and the one after the loop are added whenever packageBenefitsData exists,
        // even if it has no benefits.
        rvDataList.add(buildSpaceModel(R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_femto))
        it.benefits?.filterNotNull()?.let { texConfigList ->
            texConfigList.forEachIndexed { index, textConfigModelData ->
                val isLast = index == texConfigList.lastIndex
                // Only the last benefit row receives the selected pack and the rest get null; with
                // three benefits, indices 0 and 1 get null and index 2 gets the pack.
                val selectedPackageToUpdate = if (isLast) selectedBoosterPackage else null
                rvDataList.add(buildTitleData(selectedPackageToUpdate, textConfigModelData))
            }
        }
        rvDataList.add(buildSpaceModel(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_pico))
    }
    // Starts as an empty string so that, without tncText, the blank check below skips the terms
    // row.
    var termsAndCondition: CharSequence? = ""
    boosterPackageModel.tncText?.let {
        // The span holds this builder, so a tap later reads the current cachedPackModel for the
        // url.
        val clickableSpan = ClickableLinkSpan(this)
        val tncCompleteText = ListUtils2.nullToEmpty(it.message)
        // indexOf returns -1 when the highlight text is absent from the message; that case is
        // treated the same as having no highlight text.
        val indexOfTextToHighlight = boosterPackageModel.tncText?.highlightText?.let { tempHL ->
            tncCompleteText.indexOf(tempHL, 0).takeIf { index -> index >= 0 }
        }

        // The end is the start plus the highlight length; for message "Read the terms" and
        // highlight "terms" that is 9 and 14. When there is no start index, the end is null too.
        val endIndexOfTextToHighlight = indexOfTextToHighlight?.plus(boosterPackageModel.tncText?.highlightText?.length ?: 0)
        val spannable = SpannableStringBuilder(ListUtils2.nullToEmpty(it.message))

        // When no highlight was found, this span and the two below fall back to the range 0 to 0,
        // so they cover no characters.
        spannable
            .setSpan(
                DashedUnderlineSpan(
                    it.highlightText ?: "",
                    underlineConfig = UnderlineConfig(
                        AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
                    )
                ),
                indexOfTextToHighlight ?: 0,
                endIndexOfTextToHighlight ?: 0,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

        // The clickable span only receives taps because the row's text is given LinkMovementMethod
        // below.
        spannable
            .setSpan(
                clickableSpan,
                indexOfTextToHighlight ?: 0,
                endIndexOfTextToHighlight ?: 0,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

        spannable
            .setSpan(
                ForegroundColorSpan(
                    AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
                ),
                indexOfTextToHighlight ?: 0,
                endIndexOfTextToHighlight ?: 0,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

        termsAndCondition = spannable
    }
    // A null or blank message leaves the spannable blank, so no terms row is added.
    if (termsAndCondition?.isNotBlank() == true) {
        // LinkMovementMethod routes touches on the text to its ClickableSpan; without it the
        // highlighted phrase would not respond.
        val tncTextData =
            TextData(
                text = termsAndCondition,
                movementMethod = LinkMovementMethod.getInstance()
            )
        tncTextData.layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply { marginTop = R.dimen.sushi_spacing_micro }
        val titleData = TitleData(titleTextData = tncTextData)
        rvDataList.add(titleData)
    }
    return rvDataList
}

// The booster screen's rows under the names this builder uses.

/** The banner's spacing config. */
private var ImageSnippetData.paddingConfigData: LayoutConfigData
    get() = layoutConfigData
    set(value) {
        // The alias reads and writes the banner's layoutConfigData directly, so it keeps no
        // separate state.
        layoutConfigData = value
    }

/** A title of [textSizeInPixel] px in [textStyle] weight. */
private fun TextData(text: CharSequence, textSizeInPixel: Float, textStyle: Int) =
    TextData(text = text, textSize = textSizeInPixel, fontWeight = textStyle)

/** This text as a tag: [textSizeInPixel] px, [textStyle] weight, drawn on its background when [showBgView]
 * ([cornerRadiusInPixel] is the tag's corner, which its background config gives). */
private fun TextData.copy(textSizeInPixel: Float, textStyle: Int, cornerRadiusInPixel: Int, showBgView: Boolean) =
    copy(textSize = textSizeInPixel, fontWeight = textStyle, hasBackground = showBgView)

/**
 * Maps the titleTextData name used above onto TitleData's title parameter.
 */
private fun TitleData(titleTextData: TextData) = TitleData(title = titleTextData)

/** The pack carousel, snapped to the selected pack ([selectedItemIndex], -1 for none). */
private fun HorizontalItemsRVData(id: String?, items: List<ListItem>, selectedItemIndex: Int) =
    HorizontalItemsRVData(idValue = id, horizontalListItems = items, defaultSnapToPosition = selectedItemIndex)

/** A background of [bgColor] with [cornerRadius] (a dimen id) corners. */
private fun BgConfigData(bgColor: Int, cornerRadius: Int) = BgConfigData(bckColor = bgColor, cornerRadius = cornerRadius)

/** A section title with a line after it ([endSeparatorData]). */
private fun TextSeparatorData(textData: TextData, endSeparatorData: LineSeparatorData) =
    TextSeparatorData(text = textData, lineSeparatorData = endSeparatorData)

/** A line [thickness] px high in the separator colour. */
private fun LineSeparatorData(thickness: Int) =
    LineSeparatorData(lineHeight = thickness, separatorColor = AppContextHolder.getColor(R.color.colorSecondaryVariant))

/**
 * Exposes the isSelected property as a call, so the search above can use it through a safe call on
 * nullable entries.
 */
private fun BoosterPackage.isSelected() = isSelected

/**
 * Passes this builder as the first argument to the shared pack row builder; gridCount is the raw
 * package count computed above.
 */
private suspend fun MenuBoosterPackItemBuilder.buildPackageRvData(model: BoosterPackage, gridCount: Int) =
    MenuBoosterPackItemBuilder.buildPackageRvData(this, model, gridCount)

/**
 * A null model means the benefit row is built without a pack to update.
 */
private fun MenuBoosterPackItemBuilder.buildTitleData(model: BoosterPackage?, titleConfig: TextConfig) =
    MenuBoosterPackItemBuilder.buildTitleData(this, model, titleConfig)

/**
 * Needs no builder instance; both arguments are dimen resource ids.
 */
private fun buildSpaceModel(verticalMargins: Int, height: Int) = MenuBoosterPackItemBuilder.buildSpaceModel(verticalMargins, height)
