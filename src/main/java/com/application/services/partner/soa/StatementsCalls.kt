package com.application.services.partner.soa

import android.view.Gravity
import android.view.ViewGroup
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.application.services.partner.soa.data.StatementsOverviewSectionItem
import com.application.services.partner.soa.soa.data.PayoutCycleCardContainerData
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.soa.data.StatementsOverview
import com.application.services.partner.soa.data.StatementsOverviewData
import com.application.services.partner.soa.soa.data.CurrentCycleData
import com.application.services.partner.soa.soa.data.PastCycleData
import com.application.services.partner.soa.soa.data.SOAMetaData

// The statements response under the names the statements screen's helpers read.

/** The statements payload (the "data" key). */
val StatementsOverviewData.statementsData: StatementsOverview?
    get() = data

/** The past cycle's limits and selected range. */
val PastCycleData.meta: SOAMetaData?
    get() = metaData

/** This overview with [currentCycleData] as its current cycle (a new instance). */
fun StatementsOverview.setCurrentCycleData(currentCycleData: CurrentCycleData?): StatementsOverview =
    StatementsOverview.withCurrentCycleData(this, currentCycleData)

/**
 * The statements clicks' event form: [tags] in order. [withApsalarTrack] asks for the attribution
 * tracker as well; the app has none, so the event goes out as a plain one.
 */
@Suppress("UNUSED_PARAMETER")
fun AnalyticsEvent(eventName: String, tags: Array<out String?>, withApsalarTrack: Boolean): AnalyticsEvent =
    AnalyticsEvent(eventName, tags)

// The statement rows' builder (curateRvData) reads the responses and the row models under these names.

/** The current cycle's header. */
val CurrentCycleData.header: GenericSnippetHeader?
    get() = headerData

/** The current cycle's payout card. */
val CurrentCycleData.payoutCycleCardContainer: PayoutCycleCardContainerData?
    get() = cardContainerData

/** The past cycles' header. */
val PastCycleData.header: GenericSnippetHeader?
    get() = headerData

/** The header's top part (title, subtitle, buttons). */
val GenericSnippetHeader.topContainer: TopContainerData?
    get() = topContainerData

/** The header's bottom part (the payout-change note). */
val GenericSnippetHeader.bottomContainer: BottomContainerData?
    get() = bottomContainerData

/** This text run through [markdownParser] as row text. */
suspend fun TextConfig.parseText(markdownParser: MarkdownParser?): TextData = toTextData(markdownParser)

/** This text as row text, with its tap action. */
fun TextConfig.toText(): TextData = toTextData().copy(clickAction = clickAction)

/** This text centred ([isCenterAligned]) and as wide as its text ([wrapContent]). */
fun TextData.copy(isCenterAligned: Boolean, wrapContent: Boolean): TextData = copy(
    gravity = if (isCenterAligned) Gravity.CENTER else gravity,
    layoutConfigData = layoutConfigData.copy(width = if (wrapContent) ViewGroup.LayoutParams.WRAP_CONTENT else layoutConfigData.width),
)

/** A title row showing [viewText]. */
fun TitleData(viewText: TextData): TitleData = TitleData(title = viewText)

/** The sections heading's text form: size and colours, [fontWeight] and [letterSpacing]. */
fun TextData(
    text: CharSequence,
    textSize: Float,
    textColor: Int,
    backgroundColor: Int,
    fontWeight: Int,
    letterSpacing: Float,
): TextData = TextData(
    text = text,
    textSize = textSize,
    textColor = textColor,
    backgroundColor = backgroundColor,
    fontWeight = fontWeight,
    letterSpacing = letterSpacing,
)

/** [SoaDetailViewModel.addSummarySection] for a list without null rows. */
@Suppress("UNCHECKED_CAST")
fun SoaDetailViewModel.addSummarySection(sectionItem: StatementsOverviewSectionItem, rvData: MutableList<ListItem>) =
    addSummarySection(sectionItem, rvData as MutableList<ListItem?>)

/** [SoaDetailViewModel.addSpacer] for a list without null rows. */
@Suppress("UNCHECKED_CAST")
fun SoaDetailViewModel.addSpacer(rvData: MutableList<ListItem>) = addSpacer(rvData as MutableList<ListItem?>)
