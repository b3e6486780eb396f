package com.application.services.partner.ads.viewmodels

import androidx.core.text.HtmlCompat
import com.application.services.partner.ads.curator.AdsUtilCurator
import com.application.services.partner.ads.models.BillingInfoData
import com.application.services.partner.ads.models.network.ads.EntityDetailInfo
import com.application.services.partner.ads.models.network.ads.PaymentMethod2
import com.application.services.partner.ads.models.network.ads.createads.AdExpandableInfo
import com.application.services.partner.ads.models.network.ads.createads.AdsBillingData
import com.application.services.partner.ads.models.network.ads.createads.BillInfoText
import com.application.services.partner.ads.viewrenderers.PaymentChoiceItem
import com.application.services.partner.promos.viewrenderers.CheckableLinkRVData
import com.application.services.partner.promos.viewrenderers.ExpandableTitleData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/*
 * The billing step's row forms: the names and argument forms BillInfoCurator and the cost section
 * builders (CurateCostInfoContinuation, updateSelectedPaymentCode) use for the shared row models.
 */

/** A row of the billing list. */
typealias ZUniversalAdapterRvModel = ListItem

/** The billing page's rows for [billingData], built with the step's row builder [markdownBuilder]. */
internal suspend fun BillInfoCurator(billingData: AdsBillingData, markdownBuilder: BillInfoRowBuilder): BillingInfoData =
    BillInfoCurator().curateAdsBillInfo(billingData, markdownBuilder)

/** The cost section of the bill [info] (kept expanded when [viewData], its current title row, is). */
internal suspend fun BillInfoRowBuilder.curateCostInfo(info: AdExpandableInfo, viewData: ExpandableTitleData? = null): List<ListItem> =
    CurateCostInfoContinuation(info, this, viewData).invoke().filterIsInstance<ListItem>()

/** The cost section of the bill [info], as the payment code update rebuilds it. */
internal suspend fun curateCostInfo(info: AdExpandableInfo, curator: BillInfoRowBuilder, viewData: ExpandableTitleData?): List<ListItem> =
    curator.curateCostInfo(info, viewData)

/** The advertiser's entity details (name, tax ids ...) as bill rows. */
internal suspend fun BillInfoRowBuilder.buildEntityInfoRVItems(entityInfo: List<EntityDetailInfo>): List<ListItem> =
    buildBillRows(entityInfo.map { BillInfoText(paramName = it.paramKey, value = it.value) }).filterIsInstance<ListItem>()

/**
 * The payment choices of [paymentMethods], one row each (the selected one marked), and the offer
 * text of the selected method shown above them ("" when it has none).
 */
internal fun BillInfoRowBuilder.curatePaymentModeItems(paymentMethods: List<PaymentMethod2?>?): Pair<String, List<PaymentChoiceItem>> {
    val methods = paymentMethods?.filterNotNull().orEmpty()
    val choices = methods.mapIndexed { index, method ->
        PaymentChoiceItem(
            choiceId = method.paymentCode,
            title = method.paymentDisplayText,
            subtitle = method.subtitle,
            clickableInfo = method.clickableInfoData,
            insightKey = method.offerInfoData?.title,
            enabled = method.isEnabled != false,
            showDivider = index < methods.size - 1,
            selected = method.isSelected == true
        )
    }
    val headerText = methods.firstOrNull { it.isSelected == true }?.offerInfoData?.title.orEmpty()
    return headerText to choices
}

/** The shared ads row builders (auto renew rows ...). */
internal val BillInfoRowBuilder.adsUtilCurator: AdsUtilCurator
    get() = AdsUtilCurator

/** Adds the rows of a builder that returns them untyped; entries that are not list rows are skipped. */
internal fun MutableCollection<ListItem>.addAll(rows: ArrayList<Any>): Boolean =
    addAll(rows.filterIsInstance<ListItem>())

/** Markdown text whose second argument the billing step names defaultIconSize (the parser's version). */
internal suspend fun MarkdownParser.parse(text: CharSequence?, defaultIconSize: Int): CharSequence =
    parse(text, version = defaultIconSize)

/**
 * A billing section's title row: [data] are the rows it expands to; it starts expanded when
 * [isExpanded] (and may then be collapsed), with [rightIconFontUnicode] as its chevron.
 */
internal fun ExpandableTitleData(
    sectionId: String,
    isExpanded: Boolean,
    @Suppress("UNUSED_PARAMETER") noMarginBetweenAdjacentChildren: Boolean,
    @Suppress("UNUSED_PARAMETER") expandBasedOnClick: Boolean,
    title: SimpleStringModel?,
    subtitle: SimpleStringModel?,
    data: List<ListItem>,
    @Suppress("UNUSED_PARAMETER") leftIconFontUnicode: String?,
    rightIconFontUnicode: String?
): ExpandableTitleData = ExpandableTitleData(
    headerId = sectionId,
    isExpandable = true,
    isExpanded = isExpanded,
    isExpandedByDefault = isExpanded,
    rvDataList = data,
    title = title,
    subtitle = subtitle,
    expandableIconFont = rightIconFontUnicode
)

/** The cost section's title row over [rvDataList], the rows built by the bill row builder. */
internal fun ExpandableTitleData(
    headerId: String,
    isExpandable: Boolean,
    isExpanded: Boolean,
    isExpandedByDefault: Boolean,
    rvDataList: ArrayList<Any>,
    title: SimpleStringModel?,
    subtitle: SimpleStringModel?,
    payload: Any?,
    expandableIconFont: String?
): ExpandableTitleData = ExpandableTitleData(
    headerId = headerId,
    isExpandable = isExpandable,
    isExpanded = isExpanded,
    isExpandedByDefault = isExpandedByDefault,
    rvDataList = rvDataList.filterIsInstance<ListItem>(),
    title = title,
    subtitle = subtitle,
    expandableIconFont = expandableIconFont,
    payload = payload
)

/** A section title or subtitle of [textSize] px in the weight [fontStyle]. */
internal fun SimpleStringModel(
    title: CharSequence,
    textSize: Float,
    @Suppress("UNUSED_PARAMETER") fullWidth: Boolean,
    @Suppress("UNUSED_PARAMETER") showDivider: Boolean,
    fontStyle: Int,
    @Suppress("UNUSED_PARAMETER") nextLineIndent: Boolean
): SimpleStringModel = SimpleStringModel(title = title, textSize = textSize, textFontWeight = fontStyle)

/** A cost section title or subtitle; plain text carrying HTML is shown parsed when [needHtmlParsing]. */
internal fun SimpleStringModel(
    data: CharSequence,
    textSize: Float,
    fontWeight: Int,
    needHtmlParsing: Boolean
): SimpleStringModel = SimpleStringModel(
    title = if (needHtmlParsing && data is String) HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY) else data,
    textSize = textSize,
    textFontWeight = fontWeight
)

/** A banner row: [titleData] laid out by [layoutConfigData]. */
internal fun TitleData(titleData: TextData, layoutConfigData: LayoutConfigData): TitleData =
    TitleData(title = titleData, layoutConfigData = layoutConfigData)

/** Text with [iconData] before it, [drawablePadding] px apart. */
internal fun TextData(text: CharSequence, textSize: Float, textColor: Int, iconData: IconData?, drawablePadding: Int): TextData =
    TextData(text = text, textSize = textSize, textColor = textColor, startIconData = iconData, drawablePadding = drawablePadding)

/** The icon-font glyph [iconFont] of [textSize] px in [textColor]. */
internal fun IconData(textSize: Int, textColor: Int, iconFont: String?): IconData =
    IconData(iconChar = iconFont, iconSize = textSize, iconColor = textColor)

/** A fill of [color] with corners of the dimension [radius]. */
internal fun BgConfigData(color: Int, radius: Int): BgConfigData = BgConfigData(bckColor = color, cornerRadius = radius)

/**
 * The contract row: [title] followed by the tappable [subTitle] that opens [clickUrl], with its
 * check box ([isChecked]).
 */
internal fun CheckableLinkRVData(
    sectionId: String?,
    title: CharSequence?,
    subTitle: CharSequence?,
    isLinkClickable: Boolean,
    extraText: CharSequence?,
    @Suppress("UNUSED_PARAMETER") maxLinesText: Int,
    clickUrl: String?,
    isChecked: Boolean
): CheckableLinkRVData = CheckableLinkRVData(
    id = sectionId,
    title = title,
    link = subTitle,
    selected = isChecked,
    extraText = extraText,
    deepLink = if (isLinkClickable) clickUrl else null,
    shouldShowCheckBox = true
)
