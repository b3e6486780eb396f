/*
 * Turns one OrderItem into the ordered list of row models for the order details screen. The whole
 * list is built on the Default dispatcher and returned as List<Any>. The main function walks fixed
 * sections from top to bottom: status tag, return and rejection notes, messages, recoupment,
 * ratings, rider, the order-details header with its print action, items and instruction, payment
 * totals, tracking, customer details, compensation and billing. A row is appended only when the
 * order holds data for it, and list order is screen order, so moving a block moves it on screen. A
 * few local flags (hasRating, orderTitleImagesLayout, metaOnlyAtEnd) and the riderRow built early
 * carry decisions into later sections, while the three private MutableList extensions append
 * billing and settlement key/value rows with their paddings and trailing spacers.
 */
package com.application.services.partner.order.viewmodels

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.application.services.partner.R
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.BillingLineItem
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.partner.data.model.order.PastOrderRiderRvData
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.order.ui.viewrenderers.CustomerIssueDetailsRVData
import com.application.services.partner.order.ui.viewrenderers.RiderRatingModel
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.viewrenderers.ImageRowData
import com.application.services.partner.ui.viewrenderers.MessagesListData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.TagTextModel
import com.application.services.partner.ui.viewrenderers.TitleRatingSubtitleItem
import com.application.services.partner.ui.viewrenderers.TwoTextModel
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeatureorder.R as OrderR
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.AppContextHolder as HelperClass
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.valueIfTrue
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Builds the list of view renderer models shown on the order details page.
 */
internal suspend fun PastOrdersDetailVM.curateOrderDetailsPage(
    order: OrderItem,
    context: Context
): List<Any> = withContext(Dispatchers.Default) {
    // Every section appends to this one list, and its final order is the top-to-bottom order of
    // rows on screen. It is returned as the block's value at the end.
    val data = ArrayList<Any>()
    // smallSpace and tinySpace are pixel sizes reused throughout as spacer heights and divider
    // margins.
    val smallSpace = mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    val tinySpace = mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    // headerTextSize is a Float from getDimension and is used for the cancellation row.
    // subHeaderTextSize is an Int pixel offset used only as the call button's icon size.
    val headerTextSize = mContext.resources.getDimension(R.dimen.sushi_textsize_300)
    val subHeaderTextSize = mContext.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_500)

    if (!data.isEmpty()) data.add(SpaceVRModel(height = tinySpace))

    //status details--------------
    var statusText = SpannableStringBuilder()
    // hasStatusDetails starts false and stays false when the order has no rejection tag message,
    // even if an order_status_details text message exists, because it is only set inside the let
    // below.
    var hasStatusDetails = false
    order.rejectionDetails?.tagMessage?.let { text ->
        val builder = SpannableStringBuilder()
        // appendLine adds the tag message followed by a line break, so the builder ends up one
        // character longer than the text.
        builder.appendLine(text)
        // The status text is highlighted and made actionable only when at least one text message
        // carries the order_status_details tag. Null entries in textMessages are passed over by
        // the safe call on msgTag.
        hasStatusDetails =
            order.textMessages?.firstOrNull { it?.msgTag == "order_status_details" } != null
        // The message starts at offset 0 of the builder, so an index found in text is also valid
        // in builder. For "Rejected by restaurant" the word starts at 12 and the span runs from 12
        // to 23, covering the trailing line break. When the word is absent, indexOf gives -1 and
        // takeIf drops the highlight.
        if (hasStatusDetails) {
            // highlight everything from the word "restaurant" onwards
            text.indexOf("restaurant").takeIf { it >= 0 }?.let { start ->
                builder.setSpan(
                    AppUtils2.highlightSpan(),
                    start,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // statusText is replaced only inside this let, so a missing tag message leaves the empty
        // builder created above.
        statusText = builder
    }
    // This tag text sits beside the status pill and is empty when there is no rejection tag. Its
    // action type is set only when hasStatusDetails is true and is null otherwise.
    val orderIdText = TextData(
        text = statusText,
        textSize = HelperClass.getDimension(R.dimen.sushi_textsize_200),
        fontWeight = 500,
        actionType = if (hasStatusDetails) 48 else null
    ).apply {
        // The tag text gets a start margin and small vertical padding so it lines up inside the
        // status row.
        layoutConfigData = LayoutConfigData(
            marginStart = R.dimen.sushi_spacing_mini,
            paddingTop = R.dimen.sushi_spacing_nano,
            paddingBottom = R.dimen.sushi_spacing_nano
        )
    }

    //status change-------------
    val timeline = if (FeatureFlags.isOrderStatesTimelineEnabled())
        // With the timeline flag on, the secondary text is a blue label with a tinted timer icon
        // that carries its own action type.
        TextData(
            HelperClass.getString(R.string.timeline),
            textSize = HelperClass.getDimension(R.dimen.sushi_textsize_200),
            textColor = HelperClass.getColor(R.color.sushi_blue_500),
            fontWeight = 500,
            rightDrawable = HelperClass.getDrawable(OrderR.drawable.ic_watch_timer),
            drawablePadding = HelperClass.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            rightDrawableTint = HelperClass.getColor(R.color.sushi_blue_500),
            actionType = 45
        ).apply {
            layoutConfigData = LayoutConfigData.defaultConfig()
        }
    else {
        // With the flag off, the secondary text falls back to the creator's order count display,
        // or to an empty string when there is no creator or no display value.
        TextData(
            order.creator?.orderCountDisplay ?: ""
        ).apply {
            layoutConfigData = LayoutConfigData.defaultConfig()
        }
    }

    // The status pill row is added unconditionally and is the first entry in the list.
    data.add(
        TagTextModel(
            order.orderItemViewModel.orderStatusText,
            order.orderItemViewModel.statusColor,
            tagTextData = orderIdText,
            secondaryText = timeline
        )
    )

    //claim code for return order--------------
    order.textMessages?.firstOrNull { it?.msgTag == "return_bag_otp" }?.value?.message
        ?.takeIf { it.isNotBlank() }?.let {
            // Only the first text message tagged return_bag_otp is used, and only when its message
            // is not blank. It is parsed as markdown before display.
            data.add(
                SimpleStringModel(
                    markdownParser.parse(it),
                    textSize = mContext.resources.getDimension(R.dimen.sushi_textsize_200),
                    fontWeight = 500,
                    clipToOutline = true,
                    multipleLines = true
                ).apply {
                    // The layout config is replaced as a whole, so only the bottom and start
                    // margins set here apply to this row.
                    layoutConfig = LayoutConfigData(
                        marginBottom = R.dimen.sushi_spacing_macro,
                        marginStart = R.dimen.sushi_spacing_base
                    )
                }
            )
        }

    //reject reason--------------
    order.rejectionDetails?.reason?.let { reason ->
        data.add(
            SimpleStringModel(
                SpannableStringBuilder().append(mContext.resources.getString(R.string.reason))
                    .append(": ").let { sp ->
                        val span = StyleSpan(Typeface.BOLD)
                        // Bold covers only the reason itself, because start is taken after
                        // "Reason: " has been appended. For reason "Item unavailable", the span
                        // starts at the label's length plus two and ends at the builder's end.
                        val start = sp.length
                        sp.append(reason)
                        sp.setSpan(
                            span,
                            start,
                            sp.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        sp
                    },
                marginTop = false,
                margin = true
            )
        )
    }

    //return otp--------------
    order.returnDetails?.otp?.takeIf { it.isNotBlank() }?.let { otp ->
        data.add(
            SpaceVRModel(
                height = tinySpace
            )
        )
        // The return OTP follows a tiny spacer and is shown at a larger size and heavier weight. A
        // blank or missing OTP adds neither row.
        data.add(
            SimpleStringModel(
                otp,
                textSize = mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                fontWeight = 600
            )
        )
    }

    //return processing info--------------
    order.returnDetails?.otpInfo?.takeIf { it.isNotBlank() }?.let { otpInfo ->
        data.add(
            SimpleStringModel(
                otpInfo,
                marginTop = data.isEmpty()
            )
        )
    }

    //Penalty text--------------
    order.rejectionDetails?.penaltyText?.let { penaltyText ->
        data.add(SpaceVRModel(height = tinySpace))
        // The penalty row keeps its bottom margin only when the policy text is null or empty.
        // Otherwise the policy link row follows directly below it.
        data.add(
            SimpleStringModel(
                penaltyText,
                textColor = mContext.resources.getColor(
                    R.color.sushi_red_500,
                    mContext.theme
                ),
                marginTop = true,
                margin = order.rejectionDetails?.policyText.isNullOrEmpty()
            )
        )

        // Policy text becomes a blue row with link data, added only when the text is not blank.
        order.rejectionDetails?.policyText?.takeIf { text -> text.isNotBlank() }
            ?.let { text ->
                data.add(
                    SimpleStringModel(
                        text,
                        textColor = mContext.resources.getColor(R.color.sushi_blue_500, mContext.theme),
                        linkData = 3
                    )
                )
            }
    }

    //Cancellation text--------------
    order.rejectionDetails?.cancellationText?.let { cancellationText ->
        data.add(SpaceVRModel(height = tinySpace))
        // The cancellation row drops its bottom margin when the refund policy setting is on,
        // because a link row is then appended right after it.
        data.add(
            SimpleStringModel(
                cancellationText,
                textSize = headerTextSize,
                textColor = HelperClass.getColor(R.color.textColorSecondaryVariant),
                marginTop = true,
                margin = !PartnerSettings.getBoolean("key_refund_policy", false),
                fontWeight = 400
            )
        )
        // The setting is read again here. When it is true, the link shows the rejection's policy
        // text if that is not blank, otherwise the default compensation policy string.
        if (PartnerSettings.getBoolean("key_refund_policy", false)) {
            data.add(
                SimpleStringModel(
                    order.rejectionDetails?.policyText.takeIf { it?.isNotBlank() == true }
                        ?: HelperClass.getString(OrderR.string.view_compensation_policy),
                    textColor = HelperClass.getColor(R.color.sushi_blue_500),
                    linkData = 3
                )
            )
        }
    }

    // Each detailed terminal state message becomes one item, with its colour resolved from the
    // entry's type and its glyph from its icon. A null entry still yields an item with an empty
    // message.
    val messages = mutableListOf<MessagesListData.MessageItem>()
    order.terminalStateMessagesDetailed?.forEach { m ->
        messages.add(
            MessagesListData.MessageItem(
                m?.message ?: "", AppMessageType.resolveDefaultTypeColor(m?.type),
                OrderingStateAndCurlRecorder.iconFontGlyph(m?.icon)
            )
        )
    }
    // The messages block and the tiny spacer above it appear only when at least one terminal
    // message was collected.
    if (messages.isNotEmpty()) {
        data.add(SpaceVRModel(height = tinySpace))
        data.add(
            MessagesListData(messages)
        )
    }
    //show messages for CS info--------------
    order.serviceRecovery?.customerIssue?.let { csIssue ->
        data.add(
            CustomerIssueDetailsRVData(
                id = csIssue.id,
                tagText = csIssue.ticketStatus?.tag?.message,
                tagIcon = csIssue.ticketStatus?.status,
                subText = csIssue.ticketStatus?.description
            )
        )
    }

    //recoupment info--------------
    var orderTitleImagesLayout = false
    // Recoupment adds up to three parts, in this order: a title message card framed by spacers,
    // one two-colour row per detail, and an image row.
    order.recoupmentDetails?.let { recoupment ->
        recoupment.title?.let {
            data.add(SpaceVRModel(height = tinySpace))
            // This local list shadows the outer messages list and holds only the recoupment title.
            val messages = mutableListOf(
                MessagesListData.MessageItem(
                    it.message ?: "", AppMessageType.resolveDefaultTypeColor(it.type),
                    OrderingStateAndCurlRecorder.iconFontGlyph(it.icon)
                )
            )
            // The title card is a single-item messages list, built with the same colour and glyph
            // helpers as the terminal messages.
            data.add(MessagesListData(messages))
            data.add(SpaceVRModel(height = tinySpace))
        }
        recoupment.details?.forEachIndexed { index, details ->
            data.add(
                SimpleStringModel(SpannableStringBuilder().apply {
                    // Each detail row is the title in the tertiary colour, followed immediately by
                    // the subtitle in the primary colour with no separator. A null title or
                    // subtitle adds an empty string and a zero-length span.
                    val start = length
                    append(details.title ?: "")
                    setSpan(
                        ForegroundColorSpan(
                            mContext.resources.getColor(
                                R.color.textColorTertiary,
                                mContext.theme
                            )
                        ),
                        start,
                        length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // start2 is read after the title is appended, so the second colour span covers
                    // only the subtitle.
                    val start2 = length
                    append(details.subtitle ?: "")
                    setSpan(
                        ForegroundColorSpan(
                            mContext.resources.getColor(
                                R.color.textColorPrimary,
                                mContext.theme
                            )
                        ),
                        start2,
                        length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }, marginTop = false, margin = false, multipleLines = true).apply {
                    // Margins depend on position. With three details, index 0 gets base top and
                    // femto bottom, index 1 gets mini top and femto bottom, and index 2 gets mini
                    // top and base bottom. A single detail gets base on both sides.
                    layoutConfig.marginTop =
                        if (index == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_mini
                    layoutConfig.marginBottom =
                        if (recoupment.details?.lastIndex == index) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
                })
        }
        // Any non-null image list adds the image row, even an empty one, and sets
        // orderTitleImagesLayout. That flag suppresses the coloured separator that follows.
        recoupment.imageList?.let { images ->
            data.add(
                ImageRowData(images)
            )
            orderTitleImagesLayout = true
        }
    }

    //separator when there is no image row--------------
    if (!orderTitleImagesLayout) data.add(
        SpaceVRModel(
            bckColorInt = mContext.resources.getColor(
                R.color.colorSecondaryVariant,
                mContext.theme
            ), height = tinySpace
        )
    )

    // The kitchen tip is looked up once because it decides both the separator after the rating and
    // the tip row's top padding.
    val tipForKitchenStaff =
        order.textMessages?.firstOrNull { (it?.msgTag) == "kitchen_staff_tip" }

    //customer rating--------------
    val hasRating = order.rating?.let { it.rating > 0 } ?: false
    // A rating counts only when its value is above zero. A null rating or a value of 0 adds no
    // rating row.
    if (hasRating) {
        data.add(
            TitleRatingSubtitleItem(
                mContext.resources.getString(R.string.customer_rating),
                order.rating?.text ?: "",
                order.rating?.rating
            )
        )
        // The coloured separator after the rating is added only when no non-blank kitchen tip
        // follows. Otherwise the tip row sits directly under the rating.
        if (tipForKitchenStaff?.value?.message.isNullOrBlank())
            data.add(
                SpaceVRModel(
                    bckColorInt = mContext.resources.getColor(
                        R.color.colorSecondaryVariant,
                        mContext.theme
                    ), height = tinySpace
                )
            )
    }
    //tip for kitchen staff--------------
    if (tipForKitchenStaff?.value?.message?.isNotBlank() == true) {
        // The tip is parsed as markdown. Its top padding is micro when it follows a rating row and
        // base when it stands alone.
        tipForKitchenStaff.value?.message?.takeIf { it.isNotBlank() }?.let {
            data.add(
                SimpleStringModel(
                    markdownParser.parse(it),
                    clipToOutline = true,
                    multipleLines = true
                ).apply {
                    layoutConfig = LayoutConfigData.defaultConfig().also { config ->
                        config.paddingTop =
                            if (hasRating) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_base
                    }
                }
            )
            // A tiny spacer follows the tip row only when the tip row was added.
            data.add(SpaceVRModel(height = tinySpace))
        }
    }

    //rider details--------------
    var riderRow: RiderRowData? = null
    // riderRow is built only when a first rider exists, and stays null otherwise. The rating and
    // tracking sections below read its rating question and status text.
    val firstRiderDetails = order.orderItemViewModel.getFirstRiderDetails()
    if (firstRiderDetails != null) {
        riderRow =
            RiderRowData(
                order,
                firstRiderDetails
            )
    }

    //rider rating--------------
    order.orderItemViewModel.getFirstRiderDetails()?.let { r ->
        if (r.riderRatingData != null) {
            // The selected option's name is converted with toInt. The value is null when riderRow
            // is null, no option is selected or there are no options, but the rating row is still
            // added whenever the rider has rating data.
            val selectedStarValue = riderRow?.riderRatingRatingQuestion?.optionsList
                ?.firstOrNull { it.isSelected }?.optionName?.toInt()
            data.add(RiderRatingModel(selectedStarValue))
        }
    }

    //print button--------------
    val orderDetailsline = TextData(
        text = HelperClass.getString(OrderR.string.order_details).uppercase(Locale.getDefault()),
        textSize = HelperClass.getDimension(R.dimen.sushi_textsize_100),
        textColor = HelperClass.getColor(R.color.textColorPrimary),
        dividerColor = HelperClass.getColor(R.color.colorSecondaryVariant),
        fontWeight = 600,
        letterSpacing = 0.3f
    ).apply {
        // The uppercase order details label and the print label share the same padding, text size
        // and divider colour, so the two halves of the header line up.
        this.layoutConfigData = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_extra,
            paddingBottom = R.dimen.sushi_spacing_extra,
            paddingStart = R.dimen.sushi_spacing_extra,
            paddingEnd = R.dimen.sushi_spacing_extra
        )
    }

    // The print label carries its own action type and a print icon tinted blue.
    val printLine = TextData(
        text = HelperClass.getString(OrderR.string.print).uppercase(Locale.getDefault()),
        textSize = HelperClass.getDimension(R.dimen.sushi_textsize_100),
        textColor = HelperClass.getColor(R.color.sushi_blue_500),
        dividerColor = HelperClass.getColor(R.color.colorSecondaryVariant),
        fontWeight = 600,
        rightDrawable = HelperClass.getDrawable(R.drawable.ic_print_icon),
        rightDrawableTint = HelperClass.getColor(R.color.sushi_blue_500),
        drawablePadding = HelperClass.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
        actionType = 37
    ).apply {
        this.layoutConfigData = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_extra,
            paddingBottom = R.dimen.sushi_spacing_extra,
            paddingStart = R.dimen.sushi_spacing_extra,
            paddingEnd = R.dimen.sushi_spacing_extra
        )
    }

    // The label and the print action form one horizontal row on a shared background with a small
    // corner radius.
    val orderDetailLine = TwoTextHorizontalData(
        leftText = orderDetailsline,
        rightText = printLine,
    ).apply {
        this.bgConfigData = BgConfigData(
            bckColor = HelperClass.getColor(R.color.colorSecondaryVariant),
            cornerRadius = R.dimen.sushi_spacing_femto
        )
    }
    data.add(orderDetailLine)
    // A spacer in the primary colour separates the header from the item rows.
    data.add(
        SpaceVRModel(
            bckColorInt = HelperClass.getColor(R.color.colorPrimary),
            height = smallSpace
        )
    )

    // The item rows come from the view model, built with the given context and true as the second
    // argument, and are appended in the order returned.
    val orderItemList = order.orderItemViewModel.getOrderItemWithInstAndPriceList(context, true)
    data.addAll(orderItemList)

    // whether the last row already shows an extra message or cake image instruction
    val previousRVisMetaOnly = data.lastOrNull() as? OrderItemWithInstAndPrice?
    val metaOnlyAtEnd = previousRVisMetaOnly?.extraMessage != null || (data.lastOrNull() as? OrderItemWithInstAndPrice?)?.cakeItemImageInstruction != null

    //instructions--------------
    val instruction = order.instruction
    // When an instruction exists, it always gets a row. metaOnlyAtEnd is true only when the last
    // list entry is an OrderItemWithInstAndPrice with an extra message or a cake image
    // instruction; any other last entry makes it false.
    if (instruction != null) {
        // A highlighted divider separates the instruction from a last item row that already ends
        // with extra message or cake image details.
        if (metaOnlyAtEnd) {
            data.add(
                SpaceVRModel(
                    height = mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    topLineMargin = smallSpace, bottomLineMargin = smallSpace, highlightDivider = true
                )
            )
        }

        // The status icon applies only to orders whose status is not "NEW". ACCEPTED gives a green
        // tick and REJECTED a red cross. Any other value, or a NEW order, gives null, which leaves
        // the icon null and the icon colour 0.
        val statusIcon = if (order.status != "NEW") {
            if (instruction.acceptedStatus == "ACCEPTED") {
                Pair(
                    context.resources.getDrawable(R.drawable.ic_tick_filled, context.theme),
                    mContext.resources.getColor(R.color.sushi_green_500, mContext.theme)
                )
            } else if (instruction.acceptedStatus == "REJECTED") {
                Pair(
                    context.resources.getDrawable(R.drawable.ic_cross_tick_filled, context.theme),
                    mContext.resources.getColor(R.color.sushi_red_500, mContext.theme)
                )
            } else null
        } else null

        // The instruction is shown as multi-line markdown, with an empty string when its text is
        // null.
        data.add(
            SimpleStringModel(
                instruction.instructionText ?: "",
                iconData = IconData(null, 0, statusIcon?.second ?: 0, null),
                multipleLines = true,
                markdown = true,
                icon = statusIcon?.first
            ).apply {
                // Side margins and a dedicated background colour set the instruction apart from
                // the item rows.
                this.layoutConfig = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base
                )
                this.bgConfig = BgConfigData(
                    bckColor = mContext.resources.getColor(
                        R.color.order_instruction_bg_color,
                        mContext.theme
                    )
                )
            }
        )
    } else if (metaOnlyAtEnd.not()) {
        // Without an instruction, a plain spacer is added only when the last item row does not
        // already end with extra details.
        data.add(SpaceVRModel(height = tinySpace, topLineMargin = smallSpace))
    }

    // The view model's extra rows follow the instruction block and precede the divider that opens
    // the payment section.
    data.addAll(order.orderItemViewModel.rows)

    // This highlighted, draggable divider is added whether or not any payment rows follow.
    data.add(SpaceVRModel(height = tinySpace, topLineMargin = smallSpace, bottomLineMargin = smallSpace, highlightDivider = true, draggable = true))

    //payment section--------------
    order.cart?.total?.let {
        // The total row's third argument depends on whether the payment type equals PAID, ignoring
        // case; a null payment type counts as not equal. The row is marked as having sub data
        // whenever an amount breakup exists.
        data.add(
            TwoTextModel(
                it.chargeDetails?.itemName,
                it.chargeDetails?.displayTotalCost,
                (order.paymentDetails?.paymentType.equals(
                    "PAID",
                    ignoreCase = true
                ).valueIfTrue(5) ?: 6),
                withSubData = it.amountBreakup != null,
                paymentMethod = order.paymentDetails?.paymentMethod
            )
        )
    }
    // Cash to be collected is shown only when its item name is not blank, as a secondary-coloured
    // sub-item row. A missing display cost becomes an empty string.
    order.cart?.cashToBeCollected?.takeIf { it.chargeDetails?.itemName.isNullOrBlank().not() }
        ?.let {
            data.add(
                TwoTextModel(
                    it.chargeDetails?.itemName,
                    it.chargeDetails?.displayTotalCost ?: "",
                    8,
                    withSubData = it.amountBreakup != null,
                    isSubItem = true,
                    leftTextColor = HelperClass.getColor(R.color.textColorSecondary),
                    leftSize = HelperClass.getDimension(R.dimen.sushi_textsize_400),
                    rightTextColor = HelperClass.getColor(R.color.textColorSecondary),
                    rightSize = HelperClass.getDimension(R.dimen.sushi_textsize_400),
                    leftFontWeight = 500,
                    rightFontWeight = 500
                ).apply {
                    // The row id is the charge id, and it is null when charge details are missing.
                    this.id = it.chargeDetails?.id
                }
            )
        }
    // The user total follows the same rule and styling as the cash row above, including the charge
    // id.
    order.cart?.totalUser?.takeIf { it.chargeDetails?.itemName.isNullOrBlank().not() }?.let {
        data.add(
            TwoTextModel(
                it.chargeDetails?.itemName,
                it.chargeDetails?.displayTotalCost ?: "",
                8,
                withSubData = it.amountBreakup != null,
                isSubItem = true,
                leftTextColor = HelperClass.getColor(R.color.textColorSecondary),
                leftSize = HelperClass.getDimension(R.dimen.sushi_textsize_400),
                rightTextColor = HelperClass.getColor(R.color.textColorSecondary),
                rightSize = HelperClass.getDimension(R.dimen.sushi_textsize_400),
                leftFontWeight = 500,
                rightFontWeight = 500
            ).apply {
                this.id = it.chargeDetails?.id
            }
        )
    }

    //rider tracking section--------------
    if (order.orderItemViewModel.trackingEnabled) {
        // Tracking opens with a draggable highlighted divider and closes with a transparent
        // spacer, whichever rider row is shown between them.
        data.add(
            SpaceVRModel(
                height = tinySpace,
                topLineMargin = smallSpace,
                bottomLineMargin = smallSpace,
                highlightDivider = true,
                draggable = true
            )
        )
        var riderDetails = order.orderItemViewModel.getFirstRiderDetails()
        // Because && binds tighter than ||, the rider details are kept when the rider is assigned,
        // or when the order is intercity even without an assignment. For example, an unassigned
        // rider on a non-intercity order is dropped and the pre-assignment branch runs.
        if (riderDetails == null || !riderDetails.isRiderAssigned && !order.isIntercityOrder)
            riderDetails = null
        if (riderDetails != null) {
            val image = riderDetails.image
            // The status text comes from the riderRow built earlier and is null when that row was
            // not built.
            val riderStatus = riderRow?.buildStatusText()?.toString()
            val phone = riderDetails.phone
            val showRiderLocation = order.orderItemViewModel.shouldShowRiderLocation
            // The tracking text prefers the arriving subtitle wrapped in a TextData. When that
            // subtitle is null, the view model's track location text is used.
            val trackText = order.orderItemViewModel.getRiderArrivingTextSubtitle()?.let { text ->
                TextData(text = text, layoutConfig = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData { })
            } ?: order.orderItemViewModel.buildTrackLocationText()
            data.add(
                PastOrderRiderRvData(
                    image,
                    riderStatus,
                    phone,
                    trackText,
                    showRiderLocation
                )
            )
        } else {
            // Without a usable rider, the view model may supply a pre-assignment row from false
            // and the unfiltered first rider details. A null result adds nothing.
            order.orderItemViewModel.buildRiderPreAssignment(
                false,
                order.orderItemViewModel.getFirstRiderDetails()
            )?.let { data.add(it) }
        }
        data.add(
            SpaceVRModel(
                bckColorInt = mContext.resources.getColor(R.color.color_transparent, mContext.theme)
            )
        )
    }

    //customer details section--------------
    order.creator?.let {

        // The customer section opens with an uppercase header on the secondary background. It then
        // adds name, order count and address lines only for the fields present.
        data.add(
            SimpleStringModel(
                HelperClass.getString(OrderR.string.customer_details).uppercase(Locale.getDefault()),
                textSize = HelperClass.getDimension(R.dimen.sushi_textsize_100),
                textColor = HelperClass.getColor(R.color.textColorPrimary),
                textBackgroundColor = HelperClass.getColor(R.color.colorSecondaryVariant),
                fontWeight = 600,
                paddingHorizontal = HelperClass.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                letterSpacing = 0.3f
            )
        )

        it.name?.let { name ->
            data.add(
                SimpleStringModel(
                    SpannableStringBuilder().apply {
                        val span = StyleSpan(Typeface.BOLD)
                        // Only the "Name: " label is bold: start is read before the label is
                        // appended, and the span ends where the name begins.
                        val start = length
                        append(HelperClass.getString(R.string.name) + ": ")
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(name)
                    }, textSize = HelperClass.getDimension(R.dimen.sushi_textsize_300),
                    paddingHorizontal = HelperClass.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                )
            )
        }
        it.orderCount?.let { number ->
            data.add(
                SimpleStringModel(
                    SpannableStringBuilder().apply {
                        val span = StyleSpan(Typeface.BOLD)
                        val start = length
                        // The order count is converted with toString, so a count of 0 still shows
                        // as a line.
                        append(HelperClass.getString(R.string.orders_placed_till_date) + ": ")
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(number.toString())
                    }, textSize = HelperClass.getDimension(R.dimen.sushi_textsize_300),
                    marginTop = false,
                    paddingHorizontal = HelperClass.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                )
            )
        }
        it.address?.let { address ->
            data.add(
                SimpleStringModel(
                    SpannableStringBuilder().apply {
                        // Timed orders show the full address under the address label, and other
                        // orders show only the locality. A null address or locality prints an
                        // empty value after the label.
                        if (order.orderItemViewModel.isTimedOrder) {
                            val span = StyleSpan(Typeface.BOLD)
                            val start = length
                            append(HelperClass.getString(R.string.address) + ": ")
                            setSpan(
                                span,
                                start,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            append(address.address ?: "")
                        } else {
                            val span = StyleSpan(Typeface.BOLD)
                            val start = length
                            append(HelperClass.getString(OrderR.string.locality) + ": ")
                            setSpan(
                                span,
                                start,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            append(address.locality ?: "")
                        }
                    }, textSize = HelperClass.getDimension(R.dimen.sushi_textsize_300),
                    marginTop = false,
                    paddingHorizontal = HelperClass.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                )
            )
        }
        // Delivery instructions appear only for timed orders whose creator address has non-null
        // instructions. The takeIf check guards the nullable append below.
        if (order.orderItemViewModel.isTimedOrder) {
            order.creator?.takeIf { it.address?.addressInstructions != null }?.let {
                data.add(
                    SimpleStringModel(
                        SpannableStringBuilder().apply {
                            val span = StyleSpan(Typeface.BOLD)
                            val start = length
                            append(HelperClass.getString(OrderR.string.delivery_instructions) + ": ")
                            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            append(order.creator?.address?.addressInstructions)
                        }, textSize = HelperClass.getDimension(R.dimen.sushi_textsize_300),
                        marginTop = false,
                        paddingHorizontal = HelperClass.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    )
                )
            }
        }
    }


    //customer call button--------------
    order.creator?.takeIf { it.displayCallButton }?.let {
        // The call button appears only when the creator allows calling. It uses blue for both the
        // text and the phone icon, with the icon sized by subHeaderTextSize.
        val buttonColor = HelperClass.getColor(R.color.sushi_blue_500)
        val button = TextData(
            text = HelperClass.getString(R.string.call_customer),
            textColor = buttonColor,
            iconData = IconData(
                null,
                subHeaderTextSize,
                buttonColor,
                HelperClass.getString(R.string.iconfont_phone_filled)
            ),
            actionType = 8
        )
        // The button gets default layout with a small top padding and sits alone as the left text
        // of a horizontal row.
        button.layoutConfigData = LayoutConfigData.defaultConfig().also { config ->
            config.paddingTop = R.dimen.sushi_spacing_femto
        }
        data.add(
            TwoTextHorizontalData(
                leftText = button,
                rightText = null
            )
        )
        // A default spacer separates the call button from whatever follows.
        data.add(SpaceVRModel())
    }

    //compensation text--------------
    order.textMessages?.firstOrNull { (it?.msgTag) == "compensation_text" }?.let { compensation ->
        compensation.value?.message?.takeIf { it.isNotBlank() }?.let { text ->
            val builder = l0.spannableOf(text)
            // When a highlight text is present, an icon styled from the message's icon and icon
            // type is appended after the message, with empty text of its own.
            if (compensation.value?.highlightText.isNullOrBlank().not()) {
                builder.append(
                    ColorUtils.styledText(
                        context, "", iconText = compensation.value?.icon,
                        iconColor = AppMessageType.resolveDefaultTypeColor(
                            compensation.value?.iconType
                        )
                    )
                )
            }
            // spanPair marks where the highlight text sits in the original message. For "Claim
            // refund here" with highlight "here", the pair is (13, 17). A null or blank highlight
            // gives null.
            val spanPair = compensation.value?.highlightText.takeIf { !it.isNullOrBlank() }
                ?.let { txt ->
                    text.indexOf(txt).let { ind -> Pair(ind, ind + txt.length) }
                }
            // The compensation row uses double line spacing, takes the highlight action as its
            // link data and has an extra-large bottom margin.
            data.add(
                SimpleStringModel(
                    builder,
                    textSize = mContext.resources.getDimension(R.dimen.sushi_textsize_300),
                    marginTop = false,
                    margin = false,
                    fontWeight = 500,
                    multipleLines = true,
                    linkData = compensation.value?.highlightTextAction,
                    lineSpacingMultiplier = 2.0f,
                    spanPair = spanPair
                ).apply {
                    layoutConfig = LayoutConfigData(
                        marginBottom = R.dimen.sushi_spacing_extra
                    )
                }
            )
        }
    }


    //billing details--------------
    val billingDetails = order.billingDetails
    // With billing details, the section ends in a small spacer. Without them, a coloured
    // highlighted divider closes the page instead.
    if (billingDetails != null) {
        billingDetails.let {
            // The billing header uses the billing title, or an empty string when it is null, in
            // the same style as the customer details header.
            data.add(
                SimpleStringModel(
                    it.title ?: "",
                    textSize = HelperClass.getDimension(R.dimen.sushi_textsize_100),
                    textColor = HelperClass.getColor(R.color.textColorPrimary),
                    textBackgroundColor = HelperClass.getColor(R.color.colorSecondaryVariant),
                    fontWeight = 600,
                    paddingHorizontal = HelperClass.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                    letterSpacing = 0.3f
                )
            )

            // Each summary amount (gross revenue, additions total, deductions total, net
            // receivable, unsettled amount) becomes a larger key/value row with a tiny spacer
            // below. Its title falls back to an empty string when the meta is missing.
            it.grossRevenue?.let { value ->
                data.addBillingRow(
                    it.billingDetailsMeta?.grossRevenueTitle ?: "",
                    value, tinySpace
                )
            }

            it.additionAmount?.let { value ->
                data.addBillingRow(
                    it.billingDetailsMeta?.additionsTitle ?: "",
                    value, tinySpace
                )
            }

            // Addition line items follow their total. A null entry shows an empty type and amount,
            // and the last line is followed by a spacer.
            it.additions?.takeIf { list -> list.isNotEmpty() }?.let { additions ->
                additions.forEachIndexed { index, item ->
                    data.addBillingLineRow(
                        item?.type ?: "", item?.finalAmount ?: "", index,
                        additions,
                        tinySpace
                    )
                }
            }

            it.deductionAmount?.let { value ->
                data.addBillingRow(
                    it.billingDetailsMeta?.deductionTitle ?: "",
                    value, tinySpace
                )
            }

            // Deduction line items follow the deductions total in the same way as additions.
            it.deductions?.takeIf { list -> list.isNotEmpty() }?.let { deductions ->
                deductions.forEachIndexed { index, item ->
                    data.addBillingLineRow(
                        item?.type ?: "", item?.finalAmount ?: "", index,
                        deductions,
                        tinySpace
                    )
                }
            }

            //net receivable
            it.netReceivable?.let { value ->
                data.addBillingRow(
                    it.billingDetailsMeta?.netReceivableTitle ?: "",
                    value, tinySpace
                )
            }

            //unsettled amount
            it.unsettledAmount?.let { value ->
                data.addBillingRow(
                    it.billingDetailsMeta?.unsettledAmountTitle ?: "",
                    value, tinySpace
                )
            }

            //settlements
            it.orderDetailSettlements?.takeIf { list -> list.isNotEmpty() }?.let { settlements ->
                data.add(
                    SimpleStringModel(
                        order.billingDetails?.billingDetailsMeta?.settlementTitle ?: "",
                        textSize = HelperClass.getDimension(R.dimen.sushi_textsize_400),
                        textColor = HelperClass.getColor(R.color.textColorPrimaryVariant),
                        textBackgroundColor = HelperClass.getColor(R.color.complaint_resolved_bg_color),
                        fontWeight = 500
                    )
                )

                // The settlement title and its rows share the resolved background colour, with a
                // tiny spacer after the title.
                data.add(
                    SpaceVRModel(
                        height = tinySpace
                    )
                )

                // Only the first settlement is shown. Its state, date, utr and type rows are each
                // optional, and only the state row gets the tick.
                settlements.firstOrNull()?.let { settlement ->
                    settlement.state?.let { value ->
                        data.addSettlementRow(
                            order.billingDetails?.billingDetailsMeta?.statusTitle ?: "",
                            value, true, R.dimen.sushi_spacing_femto
                        )
                    }
                    settlement.transactionDate?.let { value ->
                        data.addSettlementRow(
                            order.billingDetails?.billingDetailsMeta?.dateTitle ?: "",
                            value, false, R.dimen.sushi_spacing_femto
                        )
                    }

                    settlement.utr?.let { value ->
                        data.addSettlementRow(
                            order.billingDetails?.billingDetailsMeta?.utrTitle ?: "",
                            value, false, R.dimen.sushi_spacing_femto
                        )
                    }

                    // The type row gets base bottom padding where the rows above it get femto.
                    settlement.type?.let { value ->
                        data.addSettlementRow(
                            order.billingDetails?.billingDetailsMeta?.typeTitle ?: "",
                            value, false, R.dimen.sushi_spacing_base
                        )
                    }

                    // The settled amount closes the block after a tiny spacer, in a larger row
                    // whose background has rounded bottom corners.
                    settlement.amount?.let { value ->
                        data.add(
                            SpaceVRModel(
                                height = tinySpace
                            )
                        )
                        val key = order.billingDetails?.billingDetailsMeta?.settledAmountTitle ?: ""
                        data.add(
                            TwoTextHorizontalData(
                                leftText = TextData(
                                    key,
                                    textSize = HelperClass.getDimension(R.dimen.sushi_textsize_400),
                                    textColor = HelperClass.getColor(R.color.textColorPrimaryVariant),
                                    fontWeight = 500
                                ),
                                rightText = TextData(
                                    value,
                                    textSize = HelperClass.getDimension(R.dimen.sushi_textsize_400),
                                    textColor = HelperClass.getColor(R.color.textColorPrimaryVariant),
                                    fontWeight = 500
                                )
                            ).apply {
                                layoutConfigData = LayoutConfigData.defaultConfig()
                                bgConfigData = BgConfigData(
                                    bckColor = HelperClass.getColor(R.color.complaint_resolved_bg_color),
                                    bgBottomCornerRadius = R.dimen.sushi_spacing_femto
                                )
                            }
                        )
                    }
                }
            }

        }
        // This small spacer is added whenever billing details exist, even if only the title row
        // was produced.
        data.add(SpaceVRModel(height = smallSpace))
    } else {
        data.add(
            SpaceVRModel(
                bckColorInt = mContext.resources.getColor(
                    R.color.colorSecondaryVariant, mContext.theme
                ), height = smallSpace,
                bottomLineMargin = smallSpace,
                highlightDivider = true
            )
        )
    }
    // The finished list is the value of withContext and therefore the function's result.
    data
}

/**
 * Appends one settlement key/value row on the resolved background. isState adds a green tick after
 * the value, and bottomPadding lets the caller set the gap under the row.
 */
private fun MutableList<Any>.addSettlementRow(key: String, value: String, isState: Boolean, bottomPadding: Int) {
    run {
        val keyText = TextData(
            key,
            textSize = HelperClass.getDimension(R.dimen.sushi_textsize_300),
            textColor = HelperClass.getColor(R.color.textColorSecondaryVariant),
            fontWeight = 500
        )
        val valueText = if (isState) {
            // the settlement state is shown with a green tick
            TextData(
                value,
                textSize = HelperClass.getDimension(R.dimen.sushi_textsize_300),
                textColor = HelperClass.getColor(R.color.textColorSecondaryVariant),
                fontWeight = 500,
                rightDrawable = HelperClass.getDrawable(R.drawable.ic_outline_single_tick),
                drawablePadding = HelperClass.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                rightDrawableTint = HelperClass.getColor(R.color.sushi_green_500)
            )
        } else {
            TextData(
                value,
                textSize = HelperClass.getDimension(R.dimen.sushi_textsize_300),
                textColor = HelperClass.getColor(R.color.textColorSecondaryVariant),
                fontWeight = 500
            )
        }
        add(
            TwoTextHorizontalData(
                leftText = keyText,
                rightText = valueText
            ).apply {
                // Top and side padding are fixed at base, and only the bottom padding varies
                // between callers.
                layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = bottomPadding,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base
                )
                // All corners share one radius, and the bottom radius is also given explicitly.
                bgConfigData = BgConfigData(
                    bckColor = HelperClass.getColor(R.color.complaint_resolved_bg_color),
                    cornerRadius = R.dimen.sushi_spacing_femto,
                    bgBottomCornerRadius = R.dimen.sushi_spacing_femto
                )
            }
        )
    }
}


/**
 * Appends one addition or deduction line. Its padding comes from its place in itemList, and the
 * last line is followed by a tiny spacer.
 */
private fun MutableList<Any>.addBillingLineRow(key: String, value: String, index: Int, itemList: List<BillingLineItem?>, tinySpace: Int) {
    run {
        add(
            TwoTextHorizontalData(
                leftText = TextData(
                    key,
                    textSize = HelperClass.getDimension(R.dimen.sushi_textsize_300),
                    textColor = HelperClass.getColor(R.color.textColorSecondaryVariant),
                    fontWeight = 500
                ),
                rightText = TextData(
                    value,
                    textSize = HelperClass.getDimension(R.dimen.sushi_textsize_300),
                    textColor = HelperClass.getColor(R.color.textColorSecondaryVariant),
                    fontWeight = 500
                )
            ).apply {
                // itemList.indexOf(itemList.firstOrNull()) is 0 for any non-empty list, so only
                // index 0 gets base top padding. For three items, the top/bottom paddings run
                // base/femto, femto/femto and femto/base.
                layoutConfigData = LayoutConfigData(
                    paddingTop = if (index == itemList.indexOf(itemList.firstOrNull())) R.dimen.sushi_spacing_base
                    else R.dimen.sushi_spacing_femto,
                    paddingBottom = if (index == itemList.lastIndex) R.dimen.sushi_spacing_base
                    else R.dimen.sushi_spacing_femto,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base
                )
            }
        )
        // The spacer after the last line separates the line items from the next summary row.
        if (index == itemList.lastIndex) {
            add(
                SpaceVRModel(
                    height = tinySpace
                )
            )
        }
    }
}

/**
 * Appends a summary row in the larger primary-variant style with default layout. It is always
 * followed by a tiny spacer.
 */
private fun MutableList<Any>.addBillingRow(key: String, value: String, tinySpace: Int) {
    run {
        add(
            TwoTextHorizontalData(
                leftText = TextData(
                    key,
                    textSize = HelperClass.getDimension(R.dimen.sushi_textsize_400),
                    textColor = HelperClass.getColor(R.color.textColorPrimaryVariant),
                    fontWeight = 500
                ),
                rightText = TextData(
                    value,
                    textSize = HelperClass.getDimension(R.dimen.sushi_textsize_400),
                    textColor = HelperClass.getColor(R.color.textColorPrimaryVariant),
                    fontWeight = 500
                )
            ).apply {
                layoutConfigData = LayoutConfigData.defaultConfig()
            }
        )
        // Each summary row brings its own trailing spacer, so callers add no gap between
        // consecutive summary rows.
        add(
            SpaceVRModel(
                height = tinySpace
            )
        )
    }
}
