/*
 * Builds the list content for an ad renewal billing page by turning server snippets and billing
 * buttons into list-item models styled with Android spans. `curateBillingInfo` indexes the confirm
 * buttons by payment code and updates `adIndex` as it goes. Because of that, `adIndex` carries
 * over between calls: a later call falls back to whatever code the previous call left there.
 * `createViewRenderers` adds binders on top of the inherited ones. `parseSnippet` first offers
 * each snippet to the base curator and only handles the view type here when the base declines it.
 * Each handled view type appends a leading `SpaceVRModel`, its content models, and nothing at all
 * when the id has the wrong type.
 */
package com.application.services.partner.ads.curator

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan

import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.createads.AdExtraBudget
import com.application.services.partner.ads.models.network.ads.createads.AdsBillingButtonInfo
import com.application.services.partner.ads.models.network.ads.createads.AdsBasicDetailInfo
import com.application.services.partner.ads.models.network.ads.createads.AdsBasicDetailInfoType2
import com.application.services.partner.ads.viewrenderers.AdsBannerData
import com.application.services.partner.ads.viewrenderers.AdsBgGradientBannerVR
import com.application.services.partner.ads.viewrenderers.AdsRenewBudgetSelectionVR
import com.application.services.partner.ads.viewrenderers.RenewBudgetSelectionData
import com.application.services.partner.ads.viewrenderers.TextViewToolTipVR
import com.application.services.partner.offer.viewrenderer.OfferDetailsData
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.BudgetOptionItem
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Extends `AdsCurator` and passes its parser and snippet helper straight to it, adding
 * renewal-specific view types and billing-button handling on top of the inherited ones.
 */
class AdsRenewBillingCurator(
    markdownParser: MarkdownParser,
    snippetCuratorHelper: SnippetCuratorHelper
) : AdsCurator(markdownParser, snippetCuratorHelper) {
    companion object {

    }

    /**
     * The payment code the renew page starts on: the first confirm button's code, kept at 2 when
     * the page sends no button.
     */
    var adIndex: Int = 2

    /**
     * Each confirm button's payment code mapped to its title and whether it goes through the OTP
     * step. A button without a code takes the code of [adIndex] at that point.
     */
    fun curateBillingInfo(buttonInfo: AdsBillingButtonInfo?): HashMap<Int, Pair<String, Boolean>> {
        // A fresh map per call, so codes from earlier calls never leak into the result; only
        // `adIndex` survives between calls.
        val states = HashMap<Int, Pair<String, Boolean>>()
        // Null buttons are dropped before indexing, so index 0 is the first non-null button, and a
        // null `buttonInfo` or list returns an empty map with `adIndex` unchanged.
        buttonInfo?.confirmButton?.filterNotNull()?.forEachIndexed { index, button ->
            val code = button.paymentCode ?: adIndex
            // Only the first button moves `adIndex`, so later buttons without a code fall back to
            // the first button's code. For example, codes [7, null] with `adIndex` 2 set `adIndex`
            // to 7 and both map to key 7.
            if (index == 0) {
                adIndex = code
            }
            // Duplicate codes overwrite, so the last button wins. In the [7, null] example the map
            // ends with one entry, holding the second button's title and OTP flag. A missing title
            // is stored as an empty string.
            states[code] = Pair(button.buttonTitle.orEmpty(), button.isOtpFlow)
        }
        return states
    }

    override fun createViewRenderers(listener: ItemActionListener): ArrayList<ItemViewBinder<*, *>> {
        // The inherited binders come first and these four are appended after them, so a renderer
        // for the base curator's view types is always present.
        val array = super.createViewRenderers(listener)

        array.add(TextViewToolTipVR(listener))
        array.add(SimpleTextViewVR(listener))
        array.add(AdsBgGradientBannerVR())
        array.add(AdsRenewBudgetSelectionVR(listener))

        return array
    }

    override suspend fun parseSnippet(
        id: Any?,
        viewType: String?,
        viewModels: MutableList<ListItem>,
        config: SnippetLayoutConfigData?
    ): Boolean {
        // The base curator gets first refusal; when it handles the snippet, nothing in this method
        // runs.
        if (super.parseSnippet(id, viewType, viewModels, config)) {
            return true
        }

        // Each branch adds nothing when `id` is not the expected type, and an unmatched view type
        // adds nothing, yet the method still returns true at the end.
        when (viewType) {
            "banner" -> {
                // The banner snippet's id is itself the list model, so it is added as is.
                if (id is AdsBannerData) {
                    viewModels.add(id)
                }
            }

            "ad_info" -> {
                // Items are collected in a local list and added to `viewModels` in one call at the
                // end of the branch.
                val list = arrayListOf<ListItem>()

                (id as? AdsBasicDetailInfo)?.let { adInfo ->
                    list.add(SpaceVRModel())
                    // The title uses the 500 text size and weight 600 in the theme's primary text
                    // color, and an empty string when the title is null.
                    val titleText = TextData(adInfo.title ?: "",
                        AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500),
                        textWeight = 600,
                        textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary,
                            AppContextHolder.mContext.theme)
                    )
                    // The title gets only horizontal margins; vertical spacing comes from the
                    // surrounding `OfferDetailsData` layout config.
                    titleText.layoutConfig = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base
                    )

                    // Each bill-info entry becomes one bulleted row, a parameter name followed by
                    // its styled value pieces in one spannable string.
                    val list1 = adInfo.billInfoTxts

                    val offerList = arrayListOf<TitleData>()

                    list1?.forEach { billInfoItem ->
                        val builder = SpannableStringBuilder()

                        // A new span object is created per row, since one span instance cannot
                        // cover ranges in more than one place.
                        val keySpan = ForegroundColorSpan(
                            AppContextHolder.mContext.resources.getColor(
                                R.color.textColorDisabled,
                                AppContextHolder.mContext.theme)
                        )
                        // Start and end positions bracket each appended piece so a span covers
                        // exactly that piece: with a name "Budget" the key span covers 0 to 6.
                        var start = builder.length
                        builder.append(ListUtils2.nullToEmpty(billInfoItem.paramName))
                        // `SPAN_INCLUSIVE_EXCLUSIVE` lets text inserted at the start take the
                        // style while text appended after the end does not, so the next piece
                        // stays unstyled by this span.
                        builder.setSpan(keySpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        // Value pieces are appended in order after the name with no separator, so
                        // any spacing must come from the pieces' own text.
                        billInfoItem.value?.forEach { styleValue ->
                            val spans = mutableListOf<Any>()
                            // A style of `strike_out` adds a strikethrough, `subscript` a baseline
                            // shift; any other style, including null, gets color only.
                            if(styleValue?.style == "strike_out") {
                                spans.add(StrikethroughSpan())
                            } else if(styleValue?.style == "subscript") {
                                spans.add(SubscriptSpan())
                            }

                            // Every piece gets a foreground color, built from the primary text
                            // color and the piece's own color passed to
                            // `ColorUtils.applyColorModifier`.
                            val color = ColorUtils.applyColorModifier(
                                AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary,
                                    AppContextHolder.mContext.theme), styleValue?.color)
                            spans.add(ForegroundColorSpan(color))

                            // `start` is moved to the current end so the piece's spans cover only
                            // the newly appended text, not the key before it.
                            start = builder.length
                            builder.append(ListUtils2.nullToEmpty(styleValue?.text))
                            spans.forEach { span ->
                                builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }

                        // Row text sets only weight 500; its size and base color come from the
                        // `TextData` defaults, with the spans on the name and values overriding
                        // the color.
                        val infoText = TextData(builder,
                            textWeight = 500
                        )
                        val layoutConfigForTitle = LayoutConfigData.Presets.createBaseMargins().apply {
                            marginStart = R.dimen.sushi_spacing_macro
                            marginBottom = R.dimen.sushi_spacing_femto
                        }
                        infoText.layoutConfig = layoutConfigForTitle

                        // A dot glyph from the icon font serves as the bullet, drawn in the
                        // secondary text color and sized by the mini spacing dimension.
                        val iconData = IconData(
                            null,
                            textSize = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                            iconColor = AppContextHolder.mContext.resources.getColor(R.color.textColorSecondary, AppContextHolder.mContext.theme),
                            iconCode = AppContextHolder.mContext.resources.getString(R.string.iconfont_dot)
                        )

                        iconData.layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_extra,
                            marginBottom = R.dimen.sushi_spacing_femto,
                            marginStart = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_femto
                        )

                        // Title and bullet are paired into one row model; the rows keep the order
                        // of `billInfoTxts`.
                        val paramNameTitle = TitleData(titleInfo = infoText,
                            leadingIcon = iconData)
                        offerList.add(paramNameTitle)
                    }

                    // When `billInfoTxts` is null, `offerList` stays empty and the offer card
                    // shows only its title.
                    val offerData = OfferDetailsData(titleText, null, offerList, false)
                    val layoutConfig = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_macro,
                        marginBottom = R.dimen.sushi_spacing_macro
                    )
                    // Vertical margins for the whole card are set on its config holder, matching
                    // the horizontal-only margins on the title above.
                    offerData.configHolder.layoutConfig  = layoutConfig
                    list.add(offerData)
                }
                viewModels.addAll(list)
            }

            "extra_budget" -> {
                // Builds, in order: spacer, title, subtitle, a highlighted info row, then the
                // selectable budget options.
                val list = arrayListOf<ListItem>()

                (id as? AdExtraBudget)?.let { extraBudget ->
                    list.add(SpaceVRModel())

                    // Both texts use `doubleSingleLine` and null-safe empty strings; only size and
                    // weight differ, 500 and 600 for the title against 200 and 500 for the
                    // subtitle.
                    val titleItem = SimpleStringModel(
                        extraBudget.title ?: "",
                        AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500),
                        textWeightInt = 600,
                        doubleSingleLine = true,
                    )

                    // Padding rather than margin spaces the title; its small bottom padding
                    // together with the subtitle's small top padding keeps the two visually
                    // grouped.
                    val layoutConfigData = LayoutConfigData(paddingTop = R.dimen.sushi_spacing_extra,
                        paddingBottom = R.dimen.sushi_spacing_micro,
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base)

                    titleItem.setLayoutConfig(layoutConfigData)
                    list.add(titleItem)

                    val subtitleItem = SimpleStringModel(
                        extraBudget.subtitle ?: "",
                        AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_200),
                        textWeightInt = 500,
                        doubleSingleLine = true,
                    )

                    val layoutConfigData2 = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_femto,
                        paddingBottom = R.dimen.sushi_spacing_base,
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base)

                    subtitleItem.setLayoutConfig(layoutConfigData2)
                    list.add(subtitleItem)

                    // The info-graphic pieces are joined into one spannable string; a null
                    // `infoGraphic` or text list leaves it empty while the highlighted row is
                    // still added.
                    val builder = SpannableStringBuilder()
                    val viewRenderingStyle = extraBudget.infoGraphic

                    // Only the type `bold` is bold; every other type, null included, gets an
                    // explicit normal style span.
                    viewRenderingStyle?.texts?.forEach { textData ->
                        val fontSpan = if(textData.type == "bold") {
                            StyleSpan(Typeface.BOLD)
                        } else {
                            StyleSpan(Typeface.NORMAL)
                        }
                        val start = builder.length
                        // A null text appends nothing, so its span covers an empty range at the
                        // current end.
                        builder.append(textData.text ?: "")
                        builder.setSpan(
                            fontSpan,
                            start,
                            builder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    // The row text is black at weight 500, drawn over the light green background
                    // set below.
                    val color = AppContextHolder.getColor(R.color.sushi_black)
                    val titleText = TextData(builder,
                        textColor = color, textWeight = 500)

                    val layoutParamConfig = LayoutConfigData.Presets.createBaseMargins().apply {
                        marginStart = R.dimen.sushi_spacing_femto
                        marginEnd = R.dimen.sushi_spacing_femto
                    }

                    titleText.layoutConfig = layoutParamConfig

                    // A green icon leads the row, with base margins around it and a smaller end
                    // margin before the text.
                    val startIcon = IconData(
                        null,
                        textSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_iconsize_500),
                        iconColor = AppContextHolder.getColor(R.color.sushi_green_500),
                        iconCode = AppContextHolder.getString(R.string.iconfont_recommended_enabled)
                    ).apply {
                        this.layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_base,
                            marginBottom = R.dimen.sushi_spacing_base,
                            marginStart = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_macro
                        )
                    }

                    // The row gets a green stroke and a light green fill through its
                    // `bgConfigData`, with small vertical margins on top of the base margins.
                    val infoGraphicItem = TitleData(
                        titleInfo = titleText,
                        leadingIcon = startIcon
                    ).apply {
                        this.bgConfigData = BgConfigData(
                            strokeColor = AppContextHolder.getColor(R.color.sushi_green_300),
                            backgroundDefaultColor = AppContextHolder.getColor(R.color.sushi_green_100),
                            strokeRadius = R.dimen.sushi_spacing_pico)

                        this.layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                            marginTop = R.dimen.sushi_spacing_femto
                            marginBottom = R.dimen.sushi_spacing_femto
                        }
                    }
                    list.add(infoGraphicItem)

                    // An option is marked selected by comparing its id with
                    // `selectedExtraBudgetId`. Several options can be selected if ids repeat, and
                    // when both ids are null the option also counts as selected.
                    val selectedItemId = extraBudget.selectedExtraBudgetId
                    val dataList = extraBudget.budgetOptions

                    val bugetOptions = arrayListOf<BudgetOptionItem>()
                    dataList?.forEach { budgetOptionData ->
                        val isSelected = budgetOptionData.extraBudgetId == selectedItemId
                        val id = budgetOptionData.extraBudgetId
                        // The label's padding is modified in place on its existing `layoutConfig`,
                        // not replaced.
                        val label = TextData(budgetOptionData.title ?: "", textWeight = 500)
                        label.layoutConfig.apply {
                            // Options with a tag get micro vertical padding and untagged ones base
                            // padding, so the tag's height is offset in tagged rows.
                            paddingTop = if(budgetOptionData.extraTag.isNullOrEmpty()) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_micro
                            paddingBottom = if(budgetOptionData.extraTag.isNullOrEmpty()) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_micro
                            paddingStart = R.dimen.sushi_spacing_base
                            paddingEnd = R.dimen.sushi_spacing_base
                        }

                        var tag: TextData? = null
                        // Null and empty tags both skip the tag, so `BudgetOptionItem` receives
                        // null for it.
                        if(!budgetOptionData.extraTag.isNullOrEmpty()) {
                            tag = TextData(budgetOptionData.extraTag,
                                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_050),
                                textColor = AppContextHolder.getColor(R.color.sushi_black),
                                backgroundColor = AppContextHolder.getColor(R.color.sushi_blue_200),
                                textWeight = 500)

                            tag.layoutConfig.apply {
                                paddingTop = R.dimen.spacing_less
                                paddingBottom = R.dimen.sushi_spacing_nano
                                paddingStart = R.dimen.sushi_spacing_base
                                paddingEnd = R.dimen.sushi_spacing_base
                            }
                        }

                        // Options keep the server order of `budgetOptions`, and each gets its own
                        // fresh base-margin config.
                        bugetOptions.add(
                            BudgetOptionItem(
                                id,
                                label,
                                tag,
                                isSelected,
                                LayoutConfigData.Presets.createBaseMargins()
                            )
                        )
                    }

                    // The selection model is added even when `budgetOptions` is null, in which
                    // case its list is empty.
                    list.add(RenewBudgetSelectionData(bugetOptions))
                }

                // Nothing is added when `id` is not an `AdExtraBudget`, since `list` is then still
                // empty.
                viewModels.addAll(list)
            }

            "ad_info_v2" -> {
                // Each entry of `paramValues` becomes one name-and-value row under a padded title.
                val list = arrayListOf<ListItem>()
                (id as? AdsBasicDetailInfoType2)?.let { adInfo ->
                    list.add(SpaceVRModel())

                    // The title uses text size 500 and weight 600; unlike in `ad_info`, it is a
                    // `SimpleStringModel` spaced with padding.
                    val titleText = SimpleStringModel(adInfo.title ?: "",
                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500),
                        textWeightInt = 600,
                        doubleSingleLine = true
                    )

                    titleText.setLayoutConfig(LayoutConfigData.Presets.createBasePaddings().apply {
                        paddingTop = R.dimen.sushi_spacing_extra
                        paddingBottom = R.dimen.sushi_spacing_femto
                    })

                    list.add(titleText)

                    // The name part comes from `param` and the value part from the `value` pieces,
                    // each built into its own spannable.
                    adInfo.paramValues?.forEachIndexed { index, paramValue ->
                        val builder = SpannableStringBuilder()
                        // A null or blank param text leaves the name empty; the row is still
                        // added.
                        paramValue.param?.let { viewRenderingStyle ->
                            viewRenderingStyle.text?.let { value ->
                                if(!value.isNullOrBlank()) {
                                    // The style picks the span: `normal` and `bold` give a style
                                    // span and `strike_out` a strikethrough. `subscript` and
                                    // anything else fall to normal weight.
                                    val fontSpan = when(viewRenderingStyle.style) {
                                        "normal" -> StyleSpan(Typeface.NORMAL)
                                        "bold" -> StyleSpan(Typeface.BOLD)
                                        "strike_out" -> StrikethroughSpan()
                                        else -> StyleSpan(Typeface.NORMAL)
                                    }

                                    var start = builder.length
                                    // `subscript` is rendered by shrinking the text to 80% of its
                                    // size, not by a baseline shift as in `ad_info`, and also
                                    // receives the normal-style span below.
                                    if(paramValue.param?.style == "subscript") {
                                        val span = RelativeSizeSpan(0.8f)
                                        // `append` returns the same builder, so `sb` and `builder`
                                        // are one object and the span lands on the appended name.
                                        val sb = builder.append(value)
                                        sb.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                    } else {
                                        builder.append(value)
                                    }

                                    // The style span is set after any size span on the same range,
                                    // so a subscript name carries both.
                                    builder.setSpan(fontSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }

                        // Value pieces follow the same style rules as the name; a null `value`
                        // leaves the value text empty.
                        val valueTxt = SpannableStringBuilder()
                        paramValue.value?.forEach { styleValue ->
                            val fontStyle = when(styleValue.style) {
                                "normal" -> StyleSpan(Typeface.NORMAL)
                                "bold" -> StyleSpan(Typeface.BOLD)
                                "strike_out" -> StrikethroughSpan()
                                else -> StyleSpan(Typeface.NORMAL)
                            }

                            val start = valueTxt.length
                            // A subscript piece, such as a "/day" suffix, gets the 80% size span
                            // over just its own range.
                            if(styleValue.style == "subscript") {
                                val span = RelativeSizeSpan(0.8f)
                                valueTxt.append(styleValue.text ?: "")
                                valueTxt.setSpan(span, start, valueTxt.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            } else {
                                valueTxt.append(styleValue.text ?: "")
                            }

                            valueTxt.setSpan(fontStyle, start, valueTxt.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }

                        // Only a `bold` param style gives the primary color; anything else, null
                        // included, uses the secondary variant color.
                        val textColor = if(paramValue.param?.style == "bold") {
                            AppContextHolder.mContext.resources.getColor(
                                R.color.textColorPrimary,
                                AppContextHolder.mContext.theme
                            )
                        } else {
                            AppContextHolder.mContext.resources.getColor(
                                R.color.textColorSecondaryVariant,
                                AppContextHolder.mContext.theme
                            )
                        }

                        // Likewise, `bold` names are drawn at text size 400 and all other names at
                        // 200, so bold rows read as headings.
                        val textSize = if(paramValue.param?.style == "bold") {
                            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
                        } else {
                            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_200)
                        }

                        // The name's size and color follow the param style, while its weight is
                        // fixed at 500 whatever spans it carries.
                        val nameText = TextData(builder,
                            textSize = textSize,
                            textWeight = 500,
                            textColor = textColor
                        )

                        // The value text sets only weight 500, so its size and color come from the
                        // `TextData` defaults.
                        val valText = TextData(valueTxt, textWeight = 500)

                        val item = TwoTextHorizontalData(
                            name = nameText,
                            value = valText,
                        )

                        // Every row has base padding with base top padding; the bottom padding
                        // depends on the row's position.
                        item.layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                            paddingTop = R.dimen.sushi_spacing_base
                            // Only the last row gets the larger bottom padding. With three
                            // entries, index 2 gets extra spacing and indexes 0 and 1 get femto.
                            paddingBottom =
                                if(index == adInfo.paramValues.size -1) R.dimen.sushi_spacing_extra
                                else R.dimen.sushi_spacing_femto
                        }

                        list.add(item)
                    }
                }
                // Nothing is added when `id` is not an `AdsBasicDetailInfoType2`, since `list` is
                // then still empty.
                viewModels.addAll(list)
            }
        }
        // Reports true for every view type, handled here or not, so callers treat each snippet as
        // consumed once the base curator declines it.
        return true
    }
}
