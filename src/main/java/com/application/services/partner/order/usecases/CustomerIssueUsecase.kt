/*
 * Builds the view data for one customer complaint card from an order. The card holds a header, a
 * status tag, verification steps with media, dish rows, action buttons, complaint-status texts, a
 * raised-ticket block and an optional timeline. buildIssueViewData reads nearly everything from
 * orderItem.serviceRecovery.customerIssue and turns each optional piece into styled TextData or
 * row items. It then packs them into one ComplaintDetailRVData. A missing piece usually becomes
 * null or a fallback; a missing serviceRecovery is reported to analytics, but the card is still
 * built. Markdown goes through one lazily created parser per instance, and DishIssueRowBuilder
 * formats the dish rows.
 */
package com.application.services.partner.order.usecases

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.underline
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRVData
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.ColorConfigUtils
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.StepItemRVData
import com.application.services.uikit.snippet.TimelineItemRVData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.data.model.order.CustomerIssue
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.jvm.internal.SharedKitHelpers

open class CustomerIssueUsecase {

    /**
     * Created on first access and reused afterwards; Kotlin's default lazy mode synchronizes that
     * first creation, so concurrent first calls still get one instance.
     */
    val markdownParser = lazy { MarkdownParser() }

    /**
     * scope is only handed on to the media image items. defaultRefundOption and
     * defaultPaybackOption pass straight through as the positive and negative buttons, and
     * customerTicketText is forwarded unchanged.
     */
    suspend fun buildIssueViewData(
        orderItem: OrderItem,
        isHelpLineFeatureEnabled: Boolean,
        scope: CoroutineScope,
        defaultRefundOption: ButtonData?,
        defaultPaybackOption: ButtonData?,
        isSlaExpired: Boolean,
        customerTicketText: String?
    ): ComplaintDetailRVData {
        val customerIssue = orderItem.serviceRecovery?.customerIssue
        // Uses only the first refund option, and only when its currency symbol is non-blank. For
        // example, symbol $ with amount 250 gives $250, while a blank or missing symbol yields
        // null even when an amount exists.
        val refundAmountText = orderItem.serviceRecovery?.refundOptions?.firstOrNull()?.let { refundOption ->
            refundOption.currencySymbol?.takeIf { it.isNotBlank() }?.let { it + refundOption.amount }
        }
        val customerName = orderItem.creator?.name
        val profilePicUrl = orderItem.creator?.profilePicUrl

        // The timeline is only built for complaints of version 102
        var timeline: ArrayList<TimelineItemRVData>? = null
        // Each timeline rail becomes one TimelineItemRVData in rail order. Any other reason id, or
        // a missing issue, leaves timeline null rather than an empty list.
        if (customerIssue != null && customerIssue.complaintReasonId == CustomerIssue.KPT_COMPLAINT_REASON_ID) {
            timeline = ArrayList<TimelineItemRVData>().apply {
                customerIssue.timelineRails?.forEachIndexed { index, entry ->
                    val entryTitle = entry.titleMessage?.message ?: ""
                    val entrySubtitle = entry.subtitleMessage?.message ?: ""
                    // A missing actionedAt is still formatted, as an empty string, rather than the
                    // entry being skipped.
                    val entryTime = CalendarUtils.getFormattedTime(entry.actionedAt ?: "")
                    // When the glyph looked up for the title icon is blank, the tick-circle icon
                    // string is used instead.
                    val entryIcon = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.iconFontGlyph(entry.titleMessage?.icon)
                        .takeIf { it.isNotBlank() }
                        ?: ResourceUtils.mContext.resources.getString(R.string.iconfont_tick_circle_fill)
                    // The first entry has no line above it, and the last entry has neither a
                    // bottom line nor a bottom divider. With three rails, index 0 shows only the
                    // bottom line, index 1 shows both lines, and index 2 shows only the top line.
                    val showTopLine = index != 0
                    val showBottomLine = customerIssue.timelineRails?.let { index == it.lastIndex } != true
                    val showBottomDivider = customerIssue.timelineRails?.let { index == it.lastIndex } != true
                    // Each color passes a default plus the matching message type to
                    // getColorForType. The three text colors default to the secondary-variant text
                    // color, while the icon defaults to blue.
                    val titleColor = AppMessageType.getColorForType(
                        ResourceUtils.getColor(R.color.textColorSecondaryVariant),
                        entry.titleMessage?.type
                    )
                    val subtitleColor = AppMessageType.getColorForType(
                        ResourceUtils.getColor(R.color.textColorSecondaryVariant),
                        entry.subtitleMessage?.type
                    )
                    val timeColor = AppMessageType.getColorForType(
                        ResourceUtils.getColor(R.color.textColorSecondaryVariant),
                        entry.actionedAtType
                    )
                    val iconColor = AppMessageType.getColorForType(
                        ResourceUtils.getColor(R.color.sushi_blue_500),
                        entry.titleMessage?.iconType
                    )
                    add(
                        TimelineItemRVData(
                            entryTitle, entrySubtitle, entryTime, entryIcon, showTopLine, showBottomLine,
                            showBottomDivider, titleColor, subtitleColor, timeColor, iconColor
                        )
                    )
                }
            }
        }

        val ticketStatus = orderItem.serviceRecovery?.customerIssue?.ticketStatus
        // Status tag color: OPEN is red, REFUNDED is green, and anything else, including a null
        // status, is merchant grey. The match is case-sensitive.
        val statusColorRes = when (ticketStatus?.status) {
            "OPEN" -> R.color.sushi_red_500
            "REFUNDED" -> R.color.sushi_green_500
            else -> R.color.sushi_merchant_grey_500
        }
        val statusColor = ResourceUtils.mContext.resources.getColor(statusColorRes, ResourceUtils.mContext.theme)
        val tagLayoutConfig = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_nano,
            paddingBottom = R.dimen.sushi_spacing_nano,
            paddingStart = R.dimen.sushi_spacing_micro,
            paddingEnd = R.dimen.sushi_spacing_micro,
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Combines a transparent color with the status color from above; it is applied only in the
        // fallback tag branch below.
        val tagBgConfig = BgConfigData(
            ResourceUtils.mContext.resources.getColor(R.color.color_transparent, ResourceUtils.mContext.theme),
            statusColor,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_micro
        )
        val tagSnippet = orderItem.serviceRecovery?.customerIssue?.tagSnippet
        // A server tagSnippet label takes priority and gets its own background with a micro corner
        // radius. Only when the snippet, its label or its text data is missing does the tag fall
        // back to the raw ticket status text, in white on the status-colored background. Both
        // paths share tagLayoutConfig.
        val tagTextData = tagSnippet?.label?.toTextData(getMarkdownParser())?.apply {
            layoutConfigData = tagLayoutConfig
            bgConfigData = tagSnippet.buildBackgroundData()
                .copy(cornerRadius = R.dimen.sushi_spacing_micro)
        } ?: TextData(
            text = StringUtils.nonNullString(ticketStatus?.status),
            textColor = ResourceUtils.mContext.resources.getColor(R.color.sushi_white, ResourceUtils.mContext.theme),
            textSize = ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_textsize_200)
        ).apply {
            layoutConfigData = tagLayoutConfig
            bgConfigData = tagBgConfig
        }

        // Finds the first text message whose tag equals cx_complaint_title, ignoring case; null
        // entries are skipped. This message drives the card colors, the text color and the
        // fallback title.
        val titleMessage = orderItem.textMessages?.find {
            it?.msgTag?.equals("cx_complaint_title", ignoreCase = true) == true
        }
        // WARNING and ALERT titles get a red-tinted background and a red stroke. Any other type,
        // or no title message at all, gets the secondary background and the tertiary stroke.
        val cardBgColor = when (titleMessage?.value?.type) {
            "WARNING", "ALERT" ->
                ResourceUtils.mContext.resources.getColor(R.color.sushi_red_050, ResourceUtils.mContext.theme)
            else ->
                ResourceUtils.mContext.resources.getColor(R.color.colorSecondary, ResourceUtils.mContext.theme)
        }
        val cardStrokeColor = when (titleMessage?.value?.type) {
            "WARNING", "ALERT" ->
                ResourceUtils.mContext.resources.getColor(R.color.sushi_red_300, ResourceUtils.mContext.theme)
            else ->
                ResourceUtils.mContext.resources.getColor(R.color.colorTertiary, ResourceUtils.mContext.theme)
        }
        // Read as a float dimension so it can be used directly as the corner radii below.
        val cardCornerRadius = ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)

        // The card is still built without service recovery; only this analytics event records the
        // gap. It carries the user id, the order id and the helpline flag as a string.
        if (orderItem.serviceRecovery == null) {
            AnalyticsEvent(
                "cc_service_recovery_null_error",
                arrayOf(AppPreferences.getUserId(), orderItem.id, isHelpLineFeatureEnabled.toString())
            ).send()
        }

        // Verification items in display order: an optional title, then for each content a step row
        // followed by its sub-content rows. The sub-content rows are either list steps or a single
        // horizontal media row.
        val verificationItems = buildList<ListItem> {
            orderItem.serviceRecovery?.customerIssue?.verificationStatus?.title?.let { titleConfig ->
                val titleTextData = titleConfig.toTextData()
                // The title text gets a micro bottom margin, while its TitleData wrapper gets a
                // base top margin.
                titleTextData.layoutConfigData = SharedKitHelpers.buildLayoutConfigData { it.marginBottom = R.dimen.sushi_spacing_micro }
                add(TitleData(title = titleTextData).apply {
                    layoutConfigData = SharedKitHelpers.buildLayoutConfigData { it.marginTop = R.dimen.sushi_spacing_base }
                })
            }
            orderItem.serviceRecovery?.customerIssue?.verificationStatus?.contents?.forEachIndexed { index, content ->
                if (content == null) return@forEachIndexed
                // The title's start icon is taken out of the text and passed separately as the
                // step icon. Whether the content has sub-content list items is also passed in. A
                // content with no title adds no step row but can still add sub-content rows.
                content.title?.toTextData(getMarkdownParser())?.let { stepText ->
                    add(
                        StepItemRVData(
                            stepText.copy(startIconData = null),
                            false,
                            !content.subContent?.listItems.isNullOrEmpty(),
                            true,
                            stepText.startIconData,
                            topLineBgColor = ResourceUtils.mContext.resources.getColor(
                                R.color.sushi_teal_200,
                                ResourceUtils.mContext.theme
                            ),
                            bottomLineBgColor = ResourceUtils.mContext.resources.getColor(
                                R.color.sushi_teal_200,
                                ResourceUtils.mContext.theme
                            ),
                            iconHeight = -2
                        ).apply {
                            layoutConfigData = SharedKitHelpers.buildLayoutConfigData {
                                it.marginTop = if (index == 0) 0 else R.dimen.sushi_spacing_micro
                            }
                        }
                    )
                }
                // The sub-content type picks the extra rows. list adds one indented step per
                // non-null item, media_list adds one horizontal media row, and any other type or
                // null adds nothing.
                when (content.subContent?.type) {
                    "list" -> content.subContent?.listItems?.forEachIndexed { itemIndex, itemConfig ->
                        if (itemConfig == null) return@forEachIndexed
                        val itemText = itemConfig.toTextData(getMarkdownParser())
                        val itemTextData = itemText.copy(startIconData = null).apply {
                            // The item text gets a macro start margin, inside a step row that
                            // itself has an extra start margin.
                            layoutConfigData = SharedKitHelpers.buildLayoutConfigData { it.marginStart = R.dimen.sushi_spacing_macro }
                        }
                        // The last list item gets no bottom line; with three items, only the third
                        // hides it.
                        val isLastItem = content.subContent?.listItems?.let { itemIndex == it.lastIndex } == true
                        add(
                            StepItemRVData(
                                itemTextData,
                                showBottomLine = !isLastItem,
                                applyIconBgFromConfig = true,
                                iconData = itemText.startIconData,
                                topLineBgColor = ResourceUtils.mContext.resources.getColor(
                                    R.color.sushi_teal_200,
                                    ResourceUtils.mContext.theme
                                ),
                                bottomLineBgColor = ResourceUtils.mContext.resources.getColor(
                                    R.color.sushi_teal_200,
                                    ResourceUtils.mContext.theme
                                ),
                                iconHeight = -2
                            ).apply {
                                layoutConfigData = SharedKitHelpers.buildLayoutConfigData { it.marginStart = R.dimen.sushi_spacing_extra }
                            }
                        )
                    }
                    "media_list" -> {
                        val mediaItems = ArrayList<SingleImageData>()
                        // allMedia collects every entry with a non-blank url, whatever its type.
                        // It is attached as extraData to each displayed tile, so every tile
                        // carries the whole media list and not just itself.
                        val allMedia = content.subContent?.media?.mapNotNull { mediaConfig ->
                            if (!mediaConfig?.url.isNullOrBlank()) {
                                SingleImageData(StringUtils.nonNullString(mediaConfig?.url), mediaConfig?.type)
                            } else {
                                null
                            }
                        }
                        content.subContent?.media?.forEachIndexed { mediaIndex, mediaConfig ->
                            if (mediaConfig == null) return@forEachIndexed
                            val type = mediaConfig.type
                            // Only IMAGE and VIDEO entries become tiles, and other types are
                            // dropped here even though they are in allMedia. The first tile has no
                            // start margin and later tiles a micro one, decided by how many tiles
                            // were added so far.
                            val imageData = if (type == "IMAGE" || type == "VIDEO") {
                                SingleImageData(
                                    mediaConfig.url,
                                    mediaConfig.type,
                                    R.dimen.cover_image_min_height,
                                    "1:1",
                                    R.dimen.sushi_spacing_femto,
                                    scaleType = ImageView.ScaleType.CENTER_CROP,
                                    layoutSectionCount = 3,
                                    width = -2,
                                    extraData = allMedia
                                ).apply {
                                    layoutConfigData = SharedKitHelpers.buildLayoutConfigData {
                                        it.marginStart = if (mediaItems.isEmpty()) 0 else R.dimen.sushi_spacing_micro
                                    }
                                    this.scope = scope
                                }
                            } else {
                                null
                            }
                            if (imageData != null) {
                                mediaItems.add(imageData)
                            }
                        }
                        // The row id is the string form of the tile list's hashCode. The row is
                        // added even when no tile qualified, in which case it holds an empty list.
                        add(HorizontalItemsRVData(mediaItems.hashCode().toString(), mediaItems))
                    }
                }
            }
        }

        // Null when the winback ticket has no id; otherwise, for example, id 4821 gives Ticket:
        // 4821.
        val ticketIdText = orderItem.serviceRecovery?.customerIssue?.winbackTicketData?.ticketID?.let {
            "Ticket: $it"
        }
        val orderId = orderItem.id
        // A server headerText takes priority. Otherwise the title comes from the
        // cx_complaint_title message at text size 400 and weight 600, colored by its type, or is
        // empty text when that message is missing.
        val titleData = customerIssue?.headerText?.toTextData() ?: TextData(
            text = titleMessage?.value?.message ?: "",
            textColor = AppMessageType.getColorForType(
                ResourceUtils.mContext.resources.getColor(R.color.textColorSecondary, ResourceUtils.mContext.theme),
                titleMessage?.value?.type
            ),
            textSize = ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
            fontWeight = 600
        )
        // A blank sub-issue message is turned into null before parsing.
        val description = getMarkdownParser().parse(customerIssue?.subIssueMessage?.takeIf { it.isNotBlank() })
        val issueStatus = orderItem.serviceRecovery?.customerIssue?.ticketStatus?.status
        val subtitleConfig = customerIssue?.itemIssueCountDisplayText
        val subtitle: CharSequence? = if (subtitleConfig != null) {
            // A markdown version above 0 parses the value as markdown; 0 shows it as plain text.
            if (subtitleConfig.markdownParserVersion > 0) {
                getMarkdownParser().parse(subtitleConfig.value)
            } else {
                subtitleConfig.value
            }
        } else {
            null
        }
        val creatorSubtitle = orderItem.creator?.customerSegmentation
        // Only the exact status RESOLVED marks the card resolved; the match is case-sensitive.
        val isResolved = customerIssue?.ticketStatus?.status == "RESOLVED"
        val comment = getMarkdownParser().parse(orderItem.serviceRecovery?.customerIssue?.comments)
        val infoMessage = orderItem.serviceRecovery?.customerIssue?.refundAmountMessage
        // Highlighted only when the complaint is explicitly verified; a null flag counts as not
        // verified.
        val isHighlighted = orderItem.serviceRecovery?.customerIssue?.isVerifiedComplaint == true
        // The message of the first customer detail whose type is customer_stats, or null if there
        // is none.
        val customerStatsText = orderItem.serviceRecovery?.customerIssue?.customerDetails
            ?.find { it.type == "customer_stats" }
            ?.message
        // Action is possible only when the helpline feature is on and at least one primary button
        // exists; a null list counts as empty.
        val canTakeAction = !customerIssue?.actionBtnList?.primaryBtnList.isNullOrEmpty() && isHelpLineFeatureEnabled
        val serviceRecovery = orderItem.serviceRecovery
        val statusData = customerIssue?.complaintStatusData
        val cardCornerRadii = listOf(
            cardCornerRadius, cardCornerRadius, cardCornerRadius, cardCornerRadius, 0.0f, 0.0f, 0.0f, 0.0f
        )
        // A server headerBgColor, when it resolves, overrides the type-based background, while the
        // stroke still follows the title message type.
        val cardBgConfig = BgConfigData(
            cardStrokeColor,
            customerIssue?.headerBgColor?.resolveColor() ?: cardBgColor,
            R.dimen.sushi_spacing_pico,
            cornerRadii = cardCornerRadii
        )
        // Black when a server headerText is present. Otherwise dark grey for WARNING or ALERT
        // titles and the secondary-variant color for all others.
        val textColor = if (customerIssue?.headerText != null) {
            ResourceUtils.mContext.resources.getColor(R.color.sushi_black, ResourceUtils.mContext.theme)
        } else {
            when (titleMessage?.value?.type) {
                "WARNING", "ALERT" -> ResourceUtils.mContext.resources.getColor(
                    R.color.sushi_merchant_grey_800,
                    ResourceUtils.mContext.theme
                )
                else -> ResourceUtils.mContext.resources.getColor(
                    R.color.colorSecondaryVariant,
                    ResourceUtils.mContext.theme
                )
            }
        }
        // Null dishes are dropped and each remaining one becomes a row through
        // DishIssueRowBuilder. No items list gives null, and an empty list gives an empty result.
        val dishes = customerIssue?.items?.let { dishList ->
            dishList.asSequence().filterNotNull().map(DishIssueRowBuilder(this)).toList()
        }
        // Secondary buttons show when the helpline feature is on or the SLA has expired, whereas
        // canTakeAction needs the feature on.
        val actionButtonConfigs = if (isHelpLineFeatureEnabled || isSlaExpired) {
            customerIssue?.actionBtnList?.secondaryBtnList
        } else {
            null
        }
        // Each secondary button config becomes a TitleData keyed by its click action label, with
        // the order id as extra data and the left icon as start icon. A null config still yields a
        // TitleData with null fields; it is not dropped.
        val actionButtons = actionButtonConfigs?.map { buttonConfig ->
            val actionType = buttonConfig?.clickAction?.label
            // The text is underlined, and the tag carries the order-details link for this order,
            // for use when the button is tapped.
            val buttonText = buttonConfig?.toTextData()?.let {
                it.copy(text = buildSpannedString { underline { append(it.text) } }, tag = "partnerapp://order-details?tabId=" + orderItem.id)
            }?.apply {
                layoutConfigData = LayoutConfigData(marginEnd = R.dimen.sushi_spacing_extra)
            }
            val buttonIcon = buttonConfig?.leftIcon?.toIconData()
            TitleData(actionType, buttonText, extraData = orderItem.id, startIconFontData = buttonIcon).apply {
                layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_extra,
                    paddingBottom = R.dimen.sushi_spacing_extra,
                    paddingStart = R.dimen.sushi_spacing_extra,
                    paddingEnd = R.dimen.sushi_spacing_extra
                )
            }
        }

        // Both the status title and the subtitle copy the order id into their tag.
        val statusTitle = orderItem.serviceRecovery?.customerIssue?.complaintStatusData?.title
            ?.toTextData(getMarkdownParser())?.copy(tag = orderItem.id)
            ?.apply {
                val statusTitleLayout = LayoutConfigData.createBaseMargins()
                val statusSubtitleValue = orderItem.serviceRecovery?.customerIssue?.complaintStatusData?.subtitle?.value
                // Less space below the title when a subtitle follows it
                statusTitleLayout.marginBottom = if (!statusSubtitleValue.isNullOrBlank()) {
                    R.dimen.sushi_spacing_micro
                } else {
                    R.dimen.sushi_spacing_base
                }
                layoutConfigData = statusTitleLayout
            }
        val statusSubtitle = orderItem.serviceRecovery?.customerIssue?.complaintStatusData?.subtitle
            ?.toTextData(getMarkdownParser())?.copy(tag = orderItem.id)
            ?.apply {
                // Starts from base paddings, then adds a femto top margin and replaces the bottom
                // padding with spacing_normal.
                val statusSubtitleLayout = LayoutConfigData.createBasePaddings()
                statusSubtitleLayout.marginTop = R.dimen.sushi_spacing_femto
                statusSubtitleLayout.paddingBottom = R.dimen.spacing_normal
                layoutConfigData = statusSubtitleLayout
            }
        val statusDescription = orderItem.serviceRecovery?.customerIssue?.complaintStatusData?.actionText
            ?.toTextData(getMarkdownParser())
            ?.apply {
                layoutConfigData = LayoutConfigData.createBaseMargins()
            }

        // The ticket line is empty unless the winback ticket has a header. With a header it reads
        // the header, then a space and view details in bold blue, then the right-arrow glyph. The
        // glyph's character range, from iconStart to the current length, is passed to
        // l0.setIconFont.
        val raisedTicketText = buildSpannedString {
            if (orderItem.serviceRecovery?.customerIssue?.winbackTicketData?.header != null) {
                append(orderItem.serviceRecovery?.customerIssue?.winbackTicketData?.header)
                bold {
                    color(ResourceUtils.getColor(R.color.sushi_blue_500)) {
                        append(" ")
                        append(ResourceUtils.getString(R.string.view_details))
                        val iconStart = length
                        append(ResourceUtils.getString(R.string.iconfont_right_arrow_filled_small))
                        l0.setIconFont(this, iconStart, length)
                    }
                }
            }
        }
        // The winback deeplink is carried in tag, and tag is null when the ticket has no deeplink.
        val raisedTicketTextData = TextData(
            text = raisedTicketText,
            tag = orderItem.serviceRecovery?.customerIssue?.winbackTicketData?.deeplink
        ).apply {
            layoutConfigData = SharedKitHelpers.buildLayoutConfigData { it.marginTop = R.dimen.sushi_spacing_micro }
        }
        // The status is upper-cased with Locale.ROOT, so the result does not depend on the device
        // language. A missing status shows as empty text.
        val ticketStatusLabel = orderItem.serviceRecovery?.customerIssue?.winbackTicketData?.status
            ?.uppercase(Locale.ROOT)
            .orEmpty()
        // OPEN is red, CLOSED is teal, AWAITING YOUR REPLY is yellow, and anything else is grey.
        // Upper-casing first means a status such as Closed also matches.
        val ticketStatusColorRes = when (
            orderItem.serviceRecovery?.customerIssue?.winbackTicketData?.status?.uppercase(Locale.ROOT)
        ) {
            "OPEN" -> R.color.sushi_red_500
            "CLOSED" -> R.color.sushi_teal_500
            "AWAITING YOUR REPLY" -> R.color.sushi_yellow_500
            else -> R.color.sushi_merchant_grey_500
        }
        val ticketStatusBg = BgConfigData(
            bckColor = ResourceUtils.getColor(ticketStatusColorRes),
            cornerRadius = R.dimen.sushi_spacing_micro
        )
        val raisedTicketStatus = TextData(
            text = ticketStatusLabel,
            textColor = ResourceUtils.getColor(R.color.sushi_color_white),
            bgConfigData = ticketStatusBg
        ).apply {
            layoutConfigData = SharedKitHelpers.buildLayoutConfigData { it.marginTop = R.dimen.sushi_spacing_micro; it.width = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        val realtimeRefundAction = orderItem.serviceRecovery?.customerIssue?.realtimeRefundActionData
        // The header title is forced to weight 700 and gets macro padding on all sides plus a
        // macro top margin. Its background uses the complaint header stroke color together with
        // white.
        val headerTitle = orderItem.serviceRecovery?.customerIssue?.headerTitle?.toTextData()?.copy(fontWeight = 700)?.apply {
            layoutConfigData = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_macro,
                paddingTop = R.dimen.sushi_spacing_macro,
                paddingBottom = R.dimen.sushi_spacing_macro,
                paddingStart = R.dimen.sushi_spacing_macro,
                paddingEnd = R.dimen.sushi_spacing_macro
            )
            bgConfigData = BgConfigData(
                ResourceUtils.getColor(
                    com.application.services.partner.zmfeatureorder.R.color.complaint_header_title_stroke
                ),
                ResourceUtils.getColor(R.color.sushi_white)
            )
        }
        // Partial refund counts as allowed when the flag is missing, so only an explicit false
        // disables it. The value is named isExpanded here but fills isPartialRefundAllowed.
        val isExpanded = orderItem.serviceRecovery?.customerIssue?.isPartialRefundAllowed ?: true

        // Arguments up to actionButtons are positional, so their order must match the
        // constructor's parameter order; the rest are named.
        return ComplaintDetailRVData(
            orderId,
            titleData,
            description,
            issueStatus,
            refundAmountText,
            subtitle,
            comment,
            customerName,
            profilePicUrl,
            creatorSubtitle,
            timeline,
            isResolved,
            customerTicketText,
            customerIssue?.infoText,
            infoMessage,
            isHighlighted,
            customerStatsText,
            canTakeAction,
            tagTextData,
            serviceRecovery,
            statusData,
            cardBgConfig,
            textColor,
            dishes,
            actionButtons,
            verificationData = verificationItems,
            complaintStatusTitle = statusTitle,
            complaintStatusSubtitle = statusSubtitle,
            complaintStatusActionTextData = statusDescription,
            ticketTitle = ticketIdText,
            ticketSubtitle = raisedTicketTextData,
            ticketTag = raisedTicketStatus,
            realtimeRefundActionData = realtimeRefundAction,
            positiveActionBtn = defaultRefundOption,
            negativeActionBtn = defaultPaybackOption,
            headerTitleTextData = headerTitle,
            isPartialRefundAllowed = isExpanded
        )
    }

    /**
     * Every parse in this class goes through here, so all of them share the single lazy instance.
     */
    fun getMarkdownParser(): MarkdownParser = markdownParser.value

    /**
     * Factory that returns a new MarkdownParser on each call, separate from the shared lazy
     * instance above.
     */
    object MarkdownParserProvider : Function0<MarkdownParser> {
        override fun invoke(): MarkdownParser {
            return MarkdownParser()
        }
    }
}
