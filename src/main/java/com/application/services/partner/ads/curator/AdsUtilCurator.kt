/*
 * Turns nullable ad network models into view-renderer models and color holders for display. The
 * object keeps no fields, so its builders share no state and can be called in any order, but every
 * one reads colors, dimensions and strings through AppContextHolder. buildAdsCreationData and
 * buildAdsBGData start from resource colors and replace each one only when the server string is
 * non-blank and Color.parseColor accepts it. buildDetailItems and buildAutoRenewItems append
 * models to a fresh list in a fixed order, and return an empty list when their input is null or,
 * for auto-renew, of another type.
 */
package com.application.services.partner.ads.curator

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.core.text.color
import com.application.services.partner.R
import com.application.services.partner.ads.models.AdsBGData
import com.application.services.partner.ads.models.network.ads.AdCreationStatusData
import com.application.services.partner.ads.models.network.ads.AdStatSnippet
import com.application.services.partner.ads.models.network.ads.AdsItemHeader
import com.application.services.partner.ads.models.network.ads.DetailInfo
import com.application.services.partner.ads.models.network.ads.createads.AdsAutoRenewData
import com.application.services.partner.ads.utils.ColorParser
import com.application.services.partner.ads.viewrenderers.TextWithToolTipModel
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.zmfeaturepromos.R as PromosR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0

/**
 * Holds no fields, so its results depend only on the arguments and the current resources.
 */
object AdsUtilCurator {

    /**
     * Returns null for null input. Otherwise it builds the status card data: title, background and
     * stroke colors come from the server strings, and subtitle rows come from subtitles.items and
     * subtitles.adsRefundInfo.
     */
    fun buildAdsCreationData(data: AdCreationStatusData?) : AdCreationStatusRVData? = data?.let {
        // These three start as resource defaults and are vars so the parse blocks below can
        // override them. A string such as "#12" makes Color.parseColor throw, the catch hands the
        // exception to l0.J, and the default stays.
        var bgColor = AppContextHolder.getColor(R.color.sushi_merchant_grey_100)
        var titleColor = AppContextHolder.getColor(R.color.textColorPrimary)
        var strokeColor = AppContextHolder.getColor(R.color.sushi_merchant_grey_300)
        // Blank strings are skipped before parsing, so only non-blank values can replace a
        // default.
        data.titleColor?.takeIf { it.isNotBlank() }?.let {
            try {
                titleColor = Color.parseColor(it)
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }
        data.bgColor?.takeIf { it.isNotBlank() }?.let {
            try {
                bgColor = Color.parseColor(it)
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }
        data.strokeColor?.takeIf { it.isNotBlank() }?.let {
            try {
                strokeColor = Color.parseColor(it)
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }

        val subtitles = data.subtitles
        val items = mutableListOf<Any>()

        // Rows are added to items directly inside the lambda. Each non-blank subtitle text becomes
        // one multi-line row in the tertiary color, and a null or blank text adds nothing.
        subtitles?.items?.map {
            it.text?.takeIf { text -> text.isNotBlank() }?.let { text ->
                items.add(SimpleStringModel(
                    text = text,
                    textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme),
                    isMultiLine = true,
                ).apply {
                    setLayoutConfig(LayoutConfigData(
                        tPadding = R.dimen.sushi_spacing_femto,
                        bPadding = R.dimen.sushi_spacing_macro,
                        lPadding = R.dimen.sushi_spacing_base,
                        rPadding = R.dimen.sushi_spacing_base
                    ) )
                })
            }
        }
        // The pico spacer between subtitle rows and refund rows depends only on both lists being
        // non-null. It is added even when the items list was empty or every text was blank.
        val addSpace = subtitles != null && subtitles.items != null && subtitles.adsRefundInfo != null
        if (addSpace)
            items.add(SpaceVRModel(height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)))

        // Null refund entries are dropped first, so lastIndex below counts only real entries. Each
        // entry becomes a TextWithToolTipModel whose text is paramName in the tertiary color,
        // followed directly by value in the primary color with no separator.
        subtitles?.adsRefundInfo?.filterNotNull()?.let { refundInfo ->
            refundInfo.forEachIndexed { pos, detailInfo ->

                SpannableStringBuilder().apply {

                    color(AppContextHolder.getColor(R.color.textColorTertiary)) {
                        append(detailInfo.paramName.orEmpty())
                    }

                    color(AppContextHolder.getColor(R.color.textColorPrimary)) {
                        append(detailInfo.value.orEmpty())
                    }
                }.let { text ->
                    items.add(
                        TextWithToolTipModel(text, toolTipText = detailInfo.toolTipInfo?.text))
                }

                // Spacers go only between refund rows. With three entries, pos 0 and 1 get a
                // spacer after them and pos 2 does not, which gives five models in all.
                if (pos != refundInfo.lastIndex) {
                    items.add(SpaceVRModel(height = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico)))
                }

            }
        }

        // leftCta and rightCta take statusButtons and confirmationReasons unchanged. The icon
        // color goes through ColorParser with green as defColor and the icon's own color string.
        AdCreationStatusRVData(
            title = data.title,
            titleColor= titleColor,
            bgColor = bgColor,
            strokeColor = strokeColor,
            subtitleItems = items,
            statusIcon = data.icon,
            statusIconColor = ColorParser.parseColor(
                defColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_green_500, AppContextHolder.mContext.theme),
                colorString = data.icon?.iconFontColor
            ),
            leftCta = data.statusButtons,
            rightCta = data.confirmationReasons
        )

    }

    /**
     * Builds a flat list that mixes detail text rows, the AdStatSnippet itself, its progressInfo
     * object and message rows. With null details and null statInfo it returns an empty list.
     */
    fun buildDetailItems(details: List<DetailInfo>?, statInfo: AdStatSnippet?): ArrayList<Any> = ArrayList<Any>().apply {

        // Null details are skipped. A null paramName or value adds no text.
        details?.filterNotNull()?.forEach { detailInfo ->

            SpannableStringBuilder().apply {

                // Each detail row is one label-then-value span pair. For paramName "Spend: " and
                // value "500", the row reads "Spend: 500" in two colors, with side paddings of
                // femto instead of base.
                color(AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme)) {
                    append(detailInfo.paramName.orEmpty())
                }

                color(AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)) {
                    append(detailInfo.value.orEmpty())
                }
            }.let { text ->
                add(
                    SimpleStringModel(text = text, isMultiLine = true).apply {
                        setLayoutConfig(
                            LayoutConfigData(
                                tPadding = R.dimen.sushi_spacing_femto,
                                bPadding = R.dimen.sushi_spacing_macro,
                                lPadding = R.dimen.sushi_spacing_femto,
                                rPadding = R.dimen.sushi_spacing_femto
                            )
                        )
                    })
            }

        }

        // The blocks below run in a fixed order: highlights, progress, info message, then
        // completion message. Each block is skipped on its own when its field is null or blank.
        if (statInfo != null) {
            statInfo.statHighlights?.let { statHighlights ->
                statHighlights.filterNotNull()
                // When statHighlights is non-null, even as an empty list, a transparent
                // base-height spacer is appended, then the whole statInfo object. The snippet is
                // therefore added once, however many highlights it has.
                add(SpaceVRModel(
                    color = AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme),
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                ))

                add(statInfo)
            }

            // progressInfo gets the same transparent spacer and is then added as its own list
            // entry.
            statInfo.progressInfo?.let {
                add(SpaceVRModel(
                    color = AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme),
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                ))
                add(it)
            }

            // The info message takes statInfoMsgColor through ColorParser, with primary text as
            // defColor. It uses weight 500 and a base top padding to set it apart from the blocks
            // above.
            statInfo.statInfoMsg?.takeIf { it.isNotBlank() }?.let {

                add(SimpleStringModel(
                    text = it,
                    textColor = ColorParser.parseColor(
                        defColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme),
                        colorString = statInfo.statInfoMsgColor
                    ),
                    fontWeight = 500,
                    isMultiLine = true,
                ).apply {
                    setLayoutConfig(LayoutConfigData(
                        tPadding = R.dimen.sushi_spacing_base,
                        bPadding = R.dimen.sushi_spacing_femto,
                        lPadding = R.dimen.sushi_spacing_femto,
                        rPadding = R.dimen.sushi_spacing_femto
                    ))
                })
            }

            // The completion row is built only when completionMsg is non-blank. A highlightedMsg
            // without a completionMsg adds nothing.
            statInfo.statCompletionInfo?.let { completionInfo ->

                completionInfo.completionMsg?.takeIf { it.isNotBlank() }?.let { completionMsg ->
                    // The highlighted part is styled only when it is present
                    val highlightedText = completionInfo.highlightedMsg?.takeIf { it.isNotBlank() }?.let { highlightedMsg ->
                        OrderingStateAndCurlRecorder.highlightFirst(completionMsg, highlightedMsg, null)
                    }
                    // When highlightedMsg is null or blank, the plain completion message is used
                    // as the text.
                    val text: CharSequence = highlightedText ?: completionMsg

                    val iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    // The icon color reuses statInfoMsgColor, the same string as the info message,
                    // with green as defColor. No color field of completionInfo is read here.
                    val iconColor = ColorParser.parseColor(AppContextHolder.getColor(R.color.sushi_green_500), statInfo.statInfoMsgColor)

                    // iconData is null whenever iconFontData is null.
                    val simpleStringModel = SimpleStringModel(
                        text = text,
                        iconData = completionInfo.iconFontData?.let { iconFontData ->
                            IconData(
                                iconFont = iconFontData.iconFont,
                                iconSize = iconSize,
                                iconColor = iconColor,
                                unicode = null
                            )
                        },
                        fontWeight = 500,
                        isDense = true,
                        shouldAlignNormalText = true,
                    )

                    // This row sets margins plus a top padding, while the other rows in this list
                    // set only paddings. It also gets its own background and border below.
                    simpleStringModel.setLayoutConfig(
                        LayoutConfigData(
                            tMargin = R.dimen.sushi_spacing_base,
                            bMargin = R.dimen.sushi_spacing_femto,
                            lMargin = R.dimen.sushi_spacing_femto,
                            rMargin = R.dimen.sushi_spacing_femto,
                            tPadding = R.dimen.sushi_spacing_macro,
                        )
                    )

                    // The background is assigned after construction through bgConfigHolder. It
                    // combines a green fill, a border color from the promos module's resources and
                    // a pico corner radius.
                    simpleStringModel.bgConfigHolder.config = BgConfigData(
                        bgColor = AppContextHolder.getColor(R.color.sushi_green_300),
                        borderColor = AppContextHolder.getColor(PromosR.color.stats_completion_color),
                        cornerRadiousDimen = R.dimen.sushi_spacing_pico,
                        horizontalPadding = R.dimen.sushi_spacing_macro,
                    )
                    add(simpleStringModel)
                }

            }
        }

    }

    /**
     * Returns null for a null header. A header with a null status still yields AdsBGData, built
     * wholly from the blue and primary defaults.
     */
    fun buildAdsBGData(data: AdsItemHeader?): AdsBGData? = data?.let {
        var bgColor = AppContextHolder.getColor(R.color.sushi_blue_500)
        var strokeColor = AppContextHolder.getColor(R.color.colorPrimary)
        var textColor = AppContextHolder.getColor(R.color.colorPrimary)
        // This follows the same rule as buildAdsCreationData: a non-blank string overrides its
        // default only when Color.parseColor succeeds.
        data.status?.bgColor?.takeIf { it.isNotBlank() }?.let {
            try {
                bgColor = Color.parseColor(it)
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }
        data.status?.strokeColor?.takeIf { it.isNotBlank() }?.let {
            try {
                strokeColor = Color.parseColor(it)
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }
        data.status?.titleColor?.takeIf { it.isNotBlank() }?.let {
            try {
                textColor = Color.parseColor(it)
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }
        // strokeWidth is always the pico dimension as a pixel offset. Only the three colors vary
        // with the input.
        AdsBGData(
            bgColor = bgColor,
            strokeWidth = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            strokeColor = strokeColor,
            textColor = textColor,
        )
    }

    /**
     * Takes Any? and returns an empty list unless the argument is an AdsAutoRenewData. Otherwise
     * it returns exactly two models: the switch row first, then the title row with its subtitle.
     */
    fun buildAutoRenewItems(addCurrentAutoRenewData: Any?): ArrayList<Any> = arrayListOf<Any>().apply {
        (addCurrentAutoRenewData as? AdsAutoRenewData)?.let { data ->

            val titleContainer = data.title?.let { title ->
                val titleText = ListUtils2.nullToEmpty(title)
                // A disabled auto-renew greys the title. The same isAutoRenewEnabled flag picks
                // the subtitle text and background colors, the icon color and the border below.
                val titleColor = if (data.isAutoRenewEnabled)
                    AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)
                else
                    AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme)
                TextData(
                    text = titleText,
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500),
                    textColor = titleColor,
                    fontWeight = 600
                ).apply {
                    layoutConfig = LayoutConfigData(tMargin = R.dimen.sushi_spacing_base, bMargin = R.dimen.sushi_spacing_macro)
                }
            }

            // titleContainer is null when data.title is null. A null autoRenewChecked counts as
            // unchecked, and the switch carries data as toggleItemData at index 0.
            add(SwitchIconWithTagModel(
                titleContainer = titleContainer,
                slaveContainer = null,
                iconData = null,
                isChecked = data.autoRenewChecked ?: false,
                isEnabled = data.isAutoRenewEnabled,
                index = 0,
                myLayoutConfig = LayoutConfigData(lMargin = R.dimen.sushi_spacing_base, rMargin = R.dimen.sushi_spacing_base),
                showSeparator = false,
                toggleItemData = data,
            ))

            // The title text is built again here with ListUtils2.nullToEmpty, separately from
            // titleContainer, for the TitleData row.
            val titleText = ListUtils2.nullToEmpty(data.title)
            // Only autoRenewChecked == true picks checkedSubtitle. Both false and null pick
            // uncheckedSubtitle.
            val subtitleText = if (data.autoRenewChecked == true) ListUtils2.nullToEmpty(data.offersInfoData?.checkedSubtitle) else ListUtils2.nullToEmpty(data.offersInfoData?.uncheckedSubtitle)

            val subtitleData = TextData(
                text = subtitleText,
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                textColor = if (data.isAutoRenewEnabled) AppContextHolder.getColor(R.color.info_text_color) else AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                textBackgroundColor = if (data.isAutoRenewEnabled) AppContextHolder.getColor(R.color.sushi_teal_100) else AppContextHolder.getColor(R.color.colorSecondary),
                leftDrawable = IconData(
                    iconFont = null,
                    iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_iconsize_500),
                    iconColor = if (data.isAutoRenewEnabled) AppContextHolder.getColor(R.color.info_text_color) else AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                    unicode = AppContextHolder.getString(R.string.iconfont_idea_bulb_fill)
                ),
                touchExtendDimen = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            ).apply {
                layoutConfig = LayoutConfigData.Presets.createBaseMargins()
            }

            add(TitleData(
                text = titleText,
                subtitleData = subtitleData,
                payload = data
            ).apply {
                layoutConfig = LayoutConfigData.Presets.createBaseMargins().apply {
                    tMargin = R.dimen.sushi_spacing_micro
                }
                // The border follows isAutoRenewEnabled, using the same teal or secondary color as
                // the subtitle background, over a transparent fill.
                bgConfig = BgConfigData(
                    bgColor = AppContextHolder.getColor(R.color.color_transparent),
                    borderColor = if (data.isAutoRenewEnabled) AppContextHolder.getColor(R.color.sushi_teal_100) else AppContextHolder.getColor(R.color.colorSecondary),
                    cornerRadiousDimen = R.dimen.sushi_spacing_pico,
                    horizontalPadding = R.dimen.sushi_spacing_macro
                )
            })
        }
    }
}
