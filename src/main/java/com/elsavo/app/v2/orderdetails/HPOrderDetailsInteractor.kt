/*
 * Holds the state of one order-details screen and builds the blocks its summary, issues and
 * report-issue views show. A single stored OrderedItemDetailsResponse is exposed under several
 * property names, and the selected product and tab are exposed the same way, so a write through
 * any name is seen by all the others. The companion functions are stateless: they turn response
 * parts into blocks and lists of widget configs, each bound to the given view model with a span
 * equal to its position, and they look up tabs and report-issue items. The nested data classes
 * carry those blocks to the views, and OrderDetailArgInfo is Parcelable so the screen's arguments
 * can travel in a Parcel.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.RefundSummary
import com.elsavo.app.hpuikit.molecule.HPAddItemView
import com.elsavo.app.hpuikit.molecule.HPOrderStatusView
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.ChatDetails
import com.elsavo.app.v2.beans.DeliveryStatusInfo
import com.elsavo.app.v2.beans.Instance
import com.elsavo.app.v2.beans.IssueDetail
import com.elsavo.app.v2.beans.Mode
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.beans.OrderCancelInfo
import com.elsavo.app.v2.beans.OrderDetailsHeader
import com.elsavo.app.v2.beans.OrderDetailsTab
import com.elsavo.app.v2.beans.OrderDetailsTabData
import com.elsavo.app.v2.beans.OrderedItemDetailsResponse
import com.elsavo.app.v2.beans.PaymentMethod
import com.elsavo.app.v2.beans.PaymentMode
import com.elsavo.app.v2.beans.PlusHeader
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.RedirectBlock
import com.elsavo.app.v2.beans.Rule
import com.elsavo.app.v2.beans.ToolbarData
import com.elsavo.app.v2.beans.ValuePair
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import com.elsavo.app.v2.widgets.hporderedItem.HPOrderedItemWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesruleitem.HPReportIssuesRuleItemWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuessummarynote.HPReportIssuesSummaryNoteWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPReportIssuesTicketItemWidgetConfig
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The coroutine scope is handed to BaseHPInteractor unchanged and is not kept by this class.
 */
class HPOrderDetailsInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    /**
     * The one stored copy of the order. orderedItemDetails, orderDetailsBean, orderDetails,
     * response and orderSummary all read it and, except orderSummary, replace it, so setting any
     * of them changes what every other name returns. It stays null until one of them is set.
     */
    var orderedItemDetailsResponse: OrderedItemDetailsResponse? = null

    /** [orderedItemDetailsResponse] under the name the order screens read and set. */
    var orderedItemDetails: OrderedItemDetailsResponse?
        get() = orderedItemDetailsResponse
        set(value) { orderedItemDetailsResponse = value }

    /** [orderedItemDetailsResponse] under the name the polling reads and sets. */
    var orderDetailsBean: OrderedItemDetailsResponse?
        get() = orderedItemDetailsResponse
        set(value) { orderedItemDetailsResponse = value }

    /** [orderedItemDetailsResponse] under the names the summary and issue tabs' clicks read. */
    var orderDetails: OrderedItemDetailsResponse?
        get() = orderedItemDetailsResponse
        set(value) { orderedItemDetailsResponse = value }

    /**
     * Another name for the stored order. The member buildOrderStatusInfo has a parameter with the
     * same name, so inside that function `response` means the argument and not this property.
     */
    var response: OrderedItemDetailsResponse?
        get() = orderedItemDetailsResponse
        set(value) { orderedItemDetailsResponse = value }

    /** [orderedItemDetailsResponse] under the name the issue ticket's details read it by. */
    val orderSummary: OrderedItemDetailsResponse?
        get() = orderedItemDetailsResponse

    /** The order status block of [response] ([createSummaryOrderStatusInfo]). */
    fun buildOrderStatusInfo(response: OrderedItemDetailsResponse?): OrderDetailsSummaryOrderStatusInfo? =
        createSummaryOrderStatusInfo(response)

    /**
     * The refund block of an issue ticket's [refundSummary]: its title, subtitle, total and
     * payment methods; a ticket has no refund details to link to, so "See details" carries no
     * title. Null without a summary.
     */
    fun buildOrderSummaryRefundSummary(refundSummary: RefundSummary?): OrderDetailsSummaryRefundInfo? =
        refundSummary?.let {
            // The arguments are positional and follow the class's order: header, sub-header,
            // see-details, total refund price and payment methods. Reordering either side would
            // silently swap the blocks.
            OrderDetailsSummaryRefundInfo(
                CTA(it.title),
                CTA(it.subTitle),
                CTA(null),
                it.totalRefundPrice,
                it.paymentMethods
            )
        }
    /**
     * The arguments the screen was opened with. The value is null until the caller sets it.
     */
    var orderDetailArgInfo: OrderDetailArgInfo? = null
    /**
     * The tab the user is on. It is null until the tab listener writes it through tabIndex.
     */
    var selectedTabPosition: Int? = null
    var paymentInstrument: PaymentInstrument? = null
    /**
     * The report issues page: its toolbar, rules and product rows.
     */
    var reportIssueInfo: ReportIssueInfo? = null
    /**
     * One entry per product that can be reported. findReportIssueItem searches it by the product's
     * id, and issueList exposes it read-only.
     */
    var reportIssueItems: List<ReportIssueItemInfo>? = null
    /**
     * The product being reported. orderItemID and productId both write this same field, so
     * whichever is set last wins.
     */
    var selectedProductId: Int? = null
    /**
     * This flag starts false, so a screen that never sets it is treated as being outside the
     * report-issue flow.
     */
    var isReportIssueFlow = false
    var ticketItemConfig: HPReportIssuesTicketItemWidgetConfig? = null

    /** Set once polling sees the order change, so the screen that opened it reloads on return. */
    var shouldRefreshParent = false

    /** Whether the order changed while it was shown ([shouldRefreshParent]). */
    val isUpdated: Boolean
        get() = shouldRefreshParent

    /** [selectedProductId] under the name the report-issue summary edits set and read. */
    var orderItemID: Int?
        get() = selectedProductId
        set(value) { selectedProductId = value }

    /** [selectedProductId] under the name the report-issue item screen sets it by (its argument). */
    var productId: Int?
        get() = selectedProductId
        set(value) { selectedProductId = value }

    /** [reportIssueItems] under the name the report-issue summary reads. */
    val issueList: List<ReportIssueItemInfo>?
        get() = reportIssueItems

    /** [findReportIssueItemByProductId] in the instance form the view model calls. */
    fun findReportIssueItem(productId: Int?, items: List<ReportIssueItemInfo>?): ReportIssueItemInfo? =
        findReportIssueItemByProductId(productId, items)

    /** [selectedTabPosition] under the name the tab listener sets. */
    var tabIndex: Int?
        get() = selectedTabPosition
        set(value) { selectedTabPosition = value }

    /**
     * Every field is a nullable var, and the data class compares all six in equals. The Parcel
     * constructor and writeToParcel must list the fields in exactly the same order; adding a field
     * means changing both.
     */
    data class OrderDetailArgInfo(
        var orderId: Int? = null,
        var orderNo: String? = null,
        var redirectionTab: String? = null,
        var startReportIssueFlow: Boolean? = null,
        var redirectionTicketId: String? = null,
        var isValueSet: Boolean? = null,
    ) : Parcelable {
        // Nullable values are written as a presence flag followed by the value.
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        /**
         * The write order is orderId, orderNo, redirectionTab, startReportIssueFlow,
         * redirectionTicketId, isValueSet. Each nullable Int or Boolean gets a presence int before
         * its value. For example, orderId 42 writes 1 and then 42, while a null orderId writes
         * only 0. Strings go through writeString, which carries its own null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The property is copied to a local first because Kotlin will not smart-cast a mutable
            // property to non-null.
            val orderId = orderId
            if (orderId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(orderId)
            }
            parcel.writeString(orderNo)
            parcel.writeString(redirectionTab)
            // The same local-copy pattern as orderId, so the Boolean can be tested after the null
            // check.
            val startReportIssueFlow = startReportIssueFlow
            if (startReportIssueFlow == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A Boolean is stored as 1 or 0. The reader turns any nonzero int back into true.
                parcel.writeInt(if (startReportIssueFlow) 1 else 0)
            }
            parcel.writeString(redirectionTicketId)
            val isValueSet = isValueSet
            if (isValueSet == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isValueSet) 1 else 0)
            }
        }

        /**
         * Returns 0 because the class writes no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android's
         * Parcel machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<OrderDetailArgInfo> {
            override fun createFromParcel(parcel: Parcel): OrderDetailArgInfo {
                return OrderDetailArgInfo(parcel)
            }

            /**
             * The array starts filled with nulls, as the Creator contract expects.
             */
            override fun newArray(size: Int): Array<OrderDetailArgInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The order header, the tabs, the tab selected by default and an optional toolbar. Only the
     * toolbar may be null.
     */
    data class OrderDetailsSnapshot(
        val orderDetailsHeader: OrderDetailsHeader,
        val orderDetailsTabs: List<OrderDetailsTab>,
        val defaultSelectedTabPosition: Int,
        val toolBarData: ToolbarData?,
    ) {
        /**
         * Prints the four fields under the label OrderDetailInfo rather than the class name.
         * Equality and hashCode still come from the data class.
         */
        override fun toString(): String =
            "OrderDetailInfo(orderDetailsHeader=$orderDetailsHeader, orderDetailsTabs=$orderDetailsTabs, " +
                "defaultSelectedTabPosition=$defaultSelectedTabPosition, toolBarData=$toolBarData)"
    }

    /**
     * Every field defaults to null, so a caller passes only the parts an order has.
     */
    data class OrderDetailsSummaryDeliveryStatusInfo(
        val deliveryStatusInfo: DeliveryStatusInfo? = null,
        val showRefundLayout: Boolean? = null,
        val refundTitle: String? = null,
        val refundSubtitle: String? = null,
        val refundImage: String? = null,
    )

    data class OrderDetailsSummaryRedirectionTagInfo(
        val redirectionBlocks: List<RedirectBlock>? = null,
    )

    /**
     * Filled by createSummaryOrderStatusInfo. There, the refund subtitle, header, OTP and
     * arrival-description CTAs are always non-null objects even when their text is null, while
     * refundTitleCTA, headerTagCTA, infoCTA and callCTA can be null.
     */
    data class OrderDetailsSummaryOrderStatusInfo(
        val showRefundLayout: Boolean? = null,
        val refundTitleCTA: CTA? = null,
        val refundSubtitleCTA: CTA? = null,
        val headerCTA: CTA? = null,
        val headerTagCTA: CTA? = null,
        val infoCTA: CTA? = null,
        val otpCTA: CTA? = null,
        val arrivalDescCTA: CTA? = null,
        val callCTA: CTA? = null,
    )

    data class OrderDetailsSummaryRatingInfo(
        val orderRatingEnable: Boolean? = null,
        val orderRating: Int? = null,
        val orderRatingViewList: List<HPRatingView.HPRatingViewInfo>? = null,
        val headerCTA: CTA? = null,
        val dateCTA: CTA? = null,
        val ratingTitleCTA: CTA? = null,
    )

    /**
     * buildOrderSummaryRefundSummary fills this from an issue ticket's RefundSummary. When built
     * there, seeDetailsCTA is a CTA with no title.
     */
    data class OrderDetailsSummaryRefundInfo(
        val headerCTA: CTA? = null,
        val subHeaderCTA: CTA? = null,
        val seeDetailsCTA: CTA? = null,
        val totalRefundPrice: ValuePair? = null,
        val paymentMethods: List<PaymentMethod>? = null,
    )

    /**
     * This refund block carries Instance payment entries, a footer Nudge and a credit download
     * path.
     */
    data class OrderDetailsSummaryRefundV2Info(
        val headerCTA: CTA? = null,
        val subHeaderCTA: CTA? = null,
        val downloadCreditCTA: CTA? = null,
        val footer: Nudge? = null,
        val creditPath: String? = null,
        val paymentMethods: List<Instance>? = null,
    )

    /**
     * All five parts default to null. The getters below only rename three of them and store
     * nothing.
     */
    data class OrderDetailsSummaryPriceDetailsInfo(
        val headerCTA: CTA? = null,
        val totalLabelCTA: CTA? = null,
        val totalValueCTA: CTA? = null,
        val pricingDetails: List<PricingDetails>? = null,
        val plusHeader: PlusHeader? = null,
    ) {
        /** [headerCTA], [totalLabelCTA] and [totalValueCTA] under the names the summary tab binds. */
        val heading: CTA? get() = headerCTA
        val totalLabel: CTA? get() = totalLabelCTA
        val totalValue: CTA? get() = totalValueCTA
    }

    /**
     * The modes and footer lists share the PaymentMode type. The view tells them apart only by
     * which property it reads.
     */
    data class OrderDetailsSummaryPaymentDetailsInfo(
        val headerCTA: CTA? = null,
        val downloadInvoiceCTA: CTA? = null,
        val downloadInvoicePath: String? = null,
        val modes: List<PaymentMode>? = null,
        val footer: List<PaymentMode>? = null,
    ) {
        /** The parts under the names the summary tab binds: heading, invoice CTA, modes and totals. */
        val heading: CTA? get() = headerCTA
        val downloadInvoice: CTA? get() = downloadInvoiceCTA
        val paymentModes: List<PaymentMode>? get() = modes
        val totals: List<PaymentMode>? get() = footer
    }

    data class OrderDetailsSummaryPaymentCTAInfo(
        val payCTA: CTA? = null,
    )

    /**
     * Keeps the raw response next to every block built from it, so a view can reach fields that
     * have no block of their own. Every field defaults to null.
     */
    data class OrderDetailsSummaryInfo(
        val orderedItemDetailsResponse: OrderedItemDetailsResponse? = null,
        val summaryOrderDeliveryStatusInfo: OrderDetailsSummaryDeliveryStatusInfo? = null,
        val summaryOrderStatusInfo: OrderDetailsSummaryOrderStatusInfo? = null,
        val summaryRedirectionTagInfo: OrderDetailsSummaryRedirectionTagInfo? = null,
        val summaryRefundInfo: OrderDetailsSummaryRefundInfo? = null,
        val summaryRefundV2Info: OrderDetailsSummaryRefundV2Info? = null,
        val summaryRatingInfo: OrderDetailsSummaryRatingInfo? = null,
        val summaryPriceDetailsInfo: OrderDetailsSummaryPriceDetailsInfo? = null,
        val summaryPaymentDetailsInfo: OrderDetailsSummaryPaymentDetailsInfo? = null,
        val summaryPaymentCTAInfo: OrderDetailsSummaryPaymentCTAInfo? = null,
        val chatDetailsInfo: ChatDetails? = null,
        val orderCancelInfo: OrderCancelInfo? = null,
        val hpCarouselWidgetConfig: HPCarouselWidgetConfig? = null,
    ) {
        /** The cancel, price, payment and chat parts under the names the summary tab binds. */
        val cancelInfo: OrderCancelInfo? get() = orderCancelInfo
        val priceInfo: OrderDetailsSummaryPriceDetailsInfo? get() = summaryPriceDetailsInfo
        val paymentInfo: OrderDetailsSummaryPaymentDetailsInfo? get() = summaryPaymentDetailsInfo
        val chatDetails: ChatDetails? get() = chatDetailsInfo
    }

    /**
     * Wraps only the order status block, for views that need nothing else.
     */
    data class OrderDetailItemsInfo(
        val summaryOrderStatusInfo: OrderDetailsSummaryOrderStatusInfo? = null,
    )

    data class OrderDetailsBottomCTA(
        val reportIssueCTA: CTA? = null,
        val orderAgainCTA: CTA? = null,
    )

    /**
     * showEmptyState is the only field without a default, so every construction must decide it
     * explicitly. The ticket and rule lists are the widget configs from buildTicketItems and
     * buildRuleItems.
     */
    data class OrderDetailsIssuesInfo(
        val summaryOrderStatusInfo: OrderDetailsSummaryOrderStatusInfo? = null,
        val nonEligibleTitleCTA: CTA? = null,
        val nonEligibleSubtitleCTA: CTA? = null,
        val refundPolicyURL: String? = null,
        val header: CTA? = null,
        val title: CTA? = null,
        val subtitle: CTA? = null,
        val ruleHeader: CTA? = null,
        val ruleConfigList: List<HPWidgetConfig>? = null,
        val refundPolicyV1: SpannableString? = null,
        val pendingIssue: CTA? = null,
        val refundPolicyV2: CTA? = null,
        val ticketConfigList: List<HPWidgetConfig>? = null,
        val helpText: String? = null,
        val helpPhoneNo: String? = null,
        val showEmptyState: Boolean,
        val chatDetailsInfo: ChatDetails? = null,
    )

    /**
     * The delivery tab's block: the status block, the status timeline widgets, help text and a
     * phone number, and chat details.
     */
    data class OrderDetailDeliveryInfo(
        val summaryOrderStatusInfo: OrderDetailsSummaryOrderStatusInfo? = null,
        val orderStatusList: List<HPWidgetConfig>? = null,
        val helpText: String? = null,
        val helpPhoneNo: String? = null,
        val chatDetailsInfo: ChatDetails? = null,
    )

    /**
     * All fields default to null. The two getters below rename refundPolicy and productConfigList
     * without copying them.
     */
    data class ReportIssueInfo(
        val toolbarTitle: CTA? = null,
        val toolbarSubtitle: CTA? = null,
        val refundPolicy: CTA? = null,
        val refundPolicyURL: String? = null,
        val ruleHeader: CTA? = null,
        val ruleConfigList: List<HPWidgetConfig>? = null,
        val headerCTA: CTA? = null,
        val productConfigList: List<HPWidgetConfig>? = null,
    ) {
        /** The CTA that the action text runs (the refund policy's). */
        val actionData: CTA?
            get() = refundPolicy

        /** The product rows, under the name the report steps read them by. */
        val widgets: List<HPWidgetConfig>?
            get() = productConfigList
    }

    /**
     * The last three fields are var so the screen can change the next CTA, the image rows and the
     * edit mode in place. findReportIssueItemByProductId finds an entry by product.productId.
     */
    data class ReportIssueItemInfo(
        val isBackEnabled: Boolean? = null,
        val toolbarTitle: CTA? = null,
        val toolbarSubtitle: CTA? = null,
        val product: ProductDetailsForOrder? = null,
        val reasons: List<Reason>? = null,
        val dismissCTA: CTA? = null,
        var nextCTA: CTA? = null,
        var issueImageConfigList: List<HPWidgetConfig>? = null,
        var isOpenInEditMode: Boolean? = null,
    ) {
        /** [product], under the name the image upload steps read it by. */
        val productDetails: ProductDetailsForOrder?
            get() = product

        /** [issueImageConfigList], under the name the image refresh sets it by. */
        var issueImageUrls: List<HPWidgetConfig>?
            get() = issueImageConfigList
            set(value) {
                // Writes straight through, so issueImageConfigList and issueImageUrls always hold
                // the same list.
                issueImageConfigList = value
            }

        /** [isOpenInEditMode], under the name the quantity edit sets it by. */
        var isEditInitiated: Boolean?
            get() = isOpenInEditMode
            set(value) {
                // Writes straight through, so isOpenInEditMode and isEditInitiated never disagree.
                isOpenInEditMode = value
            }
    }

    /**
     * summaryRefundV2Info here is a list of Mode, not the OrderDetailsSummaryRefundV2Info class
     * used by the summary.
     */
    data class IssueTicketDetailsInfo(
        val issueDetail: IssueDetail? = null,
        val showProducts: Boolean? = null,
        val summaryOrderStatusInfo: OrderDetailsSummaryOrderStatusInfo? = null,
        val summaryRefundInfo: OrderDetailsSummaryRefundInfo? = null,
        val summaryRefundV2Info: List<Mode>? = null,
        val productConfigList: List<HPWidgetConfig>? = null,
        val noteConfigList: List<HPWidgetConfig>? = null,
    )

    /**
     * The review step before sending a report: the product rows, notes, issue count, total price
     * and the dismiss and next CTAs.
     */
    data class ReportIssueSummaryInfo(
        val toolbarTitle: CTA? = null,
        val toolbarSubtitle: CTA? = null,
        val summaryProductConfigList: List<HPWidgetConfig>? = null,
        val noteConfigList: List<HPWidgetConfig>? = null,
        val issueCount: CTA? = null,
        val dismissCTA: CTA? = null,
        val nextCTA: CTA? = null,
        val totalPrice: CTA? = null,
    )

    /** The refund rules' rows of the report issues page ([buildRuleItems]). */
    fun buildRefundPolicyItems(rules: List<Rule>?, baseHPVM: OrderDetailsViewModel): ArrayList<HPWidgetConfig> =
        buildRuleItems(rules, baseHPVM)

    /**
     * These functions keep no state. Each one works only from its arguments, so both the instance
     * wrappers and other classes can call them.
     */
    companion object {

        /** [createSummaryOrderStatusInfo] under the name the issue ticket's details call it by. */
        fun buildOrderStatusInfo(response: OrderedItemDetailsResponse?): OrderDetailsSummaryOrderStatusInfo? =
            createSummaryOrderStatusInfo(response)

        /** [createSummaryOrderStatusInfo] under the name the delivery tab's loader calls it by. */
        fun getOrderStatusInfo(response: OrderedItemDetailsResponse?): OrderDetailsSummaryOrderStatusInfo? =
            createSummaryOrderStatusInfo(response)

        /**
         * Builds the summary order status info from [response].
         *
         * Returns `null` when [response] is `null` or the order status is
         * [HPOrderStatusView.OrderStatus.DELIVERED].
         */
        fun createSummaryOrderStatusInfo(
            response: OrderedItemDetailsResponse?,
        ): OrderDetailsSummaryOrderStatusInfo? {
            // With no response there is nothing to build, so the caller gets null rather than an
            // empty block.
            if (response == null) return null

            // The header is derived here only to read the order's status.
            val orderDetailsHeader = response.buildOrderDetailsHeader()
            // A delivered order shows no status block at all, so every field below is skipped.
            if (orderDetailsHeader.status is HPOrderStatusView.OrderStatus.DELIVERED) {
                return null
            }

            // The refund layout is shown exactly when returnStatus is present. When it is absent,
            // refundTitleCTA is null too.
            val showRefundLayout = response.returnStatus != null
            val refundTitleCTA = response.returnStatus?.title
            // The CTA is built even when the subtitle is null, so refundSubtitleCTA is never null.
            // Views must check its text, not the CTA.
            val refundSubtitleCTA = CTA(response.returnStatus?.subTitle)

            // Pairs the arrival time with its icon. Either can be null without the CTA itself
            // being null.
            val headerCTA = CTA(
                text = response.header?.arrivalTimeStr,
                imageURL = response.header?.arrivalTimeIcon,
            )
            val headerTagCTA = response.header?.tag

            // The whole info CTA is kept as is. arrivalDescCTA below copies only its text and text
            // colour.
            val infoCTA = response.header?.info
            val arrivalDescCTA = CTA(
                text = response.header?.info?.text,
                textColor = response.header?.info?.textColor,
            )
            // Like the subtitle, the OTP CTA always exists. A null otpStr gives a CTA with null
            // text.
            val otpCTA = CTA(response.header?.otpStr)
            // The call button comes from the status card's delivery data and is null if any link
            // in that chain is null.
            val callCTA = response.orderStatusCard?.deliveryData?.cta

            return OrderDetailsSummaryOrderStatusInfo(
                showRefundLayout = showRefundLayout,
                refundTitleCTA = refundTitleCTA,
                refundSubtitleCTA = refundSubtitleCTA,
                headerCTA = headerCTA,
                headerTagCTA = headerTagCTA,
                infoCTA = infoCTA,
                otpCTA = otpCTA,
                arrivalDescCTA = arrivalDescCTA,
                callCTA = callCTA,
            )
        }

        /**
         * Builds one ticket row per issue detail, in order. A null tab, history or detail list
         * gives an empty list.
         */
        fun buildTicketItems(
            data: OrderDetailsTabData.IssuesTabData?,
            baseHPVM: OrderDetailsViewModel,
        ): ArrayList<HPWidgetConfig> {
            val ticketConfigList = ArrayList<HPWidgetConfig>()
            for (ticket in data?.issueHistory?.issueDetails.orEmpty()) {
                val widgetConfig = HPReportIssuesTicketItemWidgetConfig(issueDetail = ticket)
                widgetConfig.viewModel = baseHPVM
                // span is read before add, so it equals the row's 0-based position: the first
                // ticket gets 0, the second gets 1.
                widgetConfig.span = ticketConfigList.size
                ticketConfigList.add(widgetConfig)
            }
            return ticketConfigList
        }

        /**
         * Builds one rule row per rule, each bound to the view model. Null rules give an empty
         * list.
         */
        fun buildRuleItems(
            rules: List<Rule>?,
            baseHPVM: OrderDetailsViewModel,
        ): ArrayList<HPWidgetConfig> {
            val ruleItems = ArrayList<HPWidgetConfig>()
            for (rule in rules.orEmpty()) {
                val widgetConfig = HPReportIssuesRuleItemWidgetConfig(rule)
                widgetConfig.viewModel = baseHPVM
                // The same position-as-span numbering as the ticket rows, counted from 0 within
                // this list.
                widgetConfig.span = ruleItems.size
                ruleItems.add(widgetConfig)
            }
            return ruleItems
        }

        /**
         * Builds one note row per summaryMeta entry. Only the final entry is marked as the last
         * item. For example, with three notes only index 2 gets isLastItem true, and a single note
         * is its own last item.
         */
        fun buildIssueSummaryNotes(
            data: OrderDetailsTabData.IssuesTabData?,
            baseHPVM: OrderDetailsViewModel,
        ): ArrayList<HPWidgetConfig> {
            val summaryNoteConfigList = ArrayList<HPWidgetConfig>()
            val summaryNotes = data?.summaryMeta.orEmpty()
            summaryNotes.forEachIndexed { index, cta ->
                val config = HPReportIssuesSummaryNoteWidgetConfig(
                    note = cta,
                    isLastItem = index == summaryNotes.size - 1,
                )
                config.viewModel = baseHPVM
                // Each row's span is its index, the same as the rule and ticket lists.
                config.span = summaryNoteConfigList.size
                summaryNoteConfigList.add(config)
            }
            return summaryNoteConfigList
        }

        /**
         * Returns the content of the first tab whose content is IssuesTabData. It returns null
         * when tabs is null, empty or has no such tab.
         */
        fun findIssuesTabData(tabs: ArrayList<OrderDetailsTab>?): OrderDetailsTabData.IssuesTabData? {
            tabs.orEmpty().forEach { tab ->
                (tab.content as? OrderDetailsTabData.IssuesTabData)?.let {
                    return it
                }
            }
            return null
        }

        /** [findTabIndexByTitle] under the name the support tab's click uses. */
        fun findTabIndex(title: String?, tabs: ArrayList<OrderDetailsTab>?): Int? =
            findTabIndexByTitle(title, tabs)

        /**
         * Matches by a case-insensitive substring, and the first matching tab's index wins. For
         * example, title "issue" against tabs "Summary" and "Report Issues" returns 1. A null
         * title, or a tab with a null title, never matches.
         */
        fun findTabIndexByTitle(
            title: String?,
            tabs: ArrayList<OrderDetailsTab>?,
        ): Int? {
            tabs.orEmpty().forEachIndexed { index, tab ->
                val tabTitle = tab.title?.lowercase(Locale.getDefault())
                val searchTitle = title?.lowercase(Locale.getDefault())
                if (tabTitle != null && searchTitle != null && tabTitle.contains(searchTitle)) {
                    return index
                }
            }
            return null
        }

        /**
         * Returns the first item whose product id equals productId. A null productId matches the
         * first item whose product or productId is null. No match returns null.
         */
        fun findReportIssueItemByProductId(
            productId: Int?,
            reportIssueItems: List<ReportIssueItemInfo>?,
        ): ReportIssueItemInfo? {
            reportIssueItems.orEmpty().forEach {
                if (it.product?.productId == productId) {
                    return it
                }
            }
            return null
        }

        /**
         * Sets the status on the first HPOrderedItemWidgetConfig whose cart product name equals
         * itemConfigId. The config is changed in place, so holders of the same list see it. Other
         * config types are skipped, and when nothing matches the list is left as is.
         */
        fun updateItemConfigStatus(
            itemConfigId: String,
            itemConfigStatus: HPAddItemView.Status,
            configList: ArrayList<HPWidgetConfig>,
        ) {
            for (it in configList) {
                val widgetConfig = it as? HPOrderedItemWidgetConfig ?: continue
                if (widgetConfig.cartProduct?.productName == itemConfigId) {
                    widgetConfig.status = itemConfigStatus
                    // Stops at the first match, so a later config with the same product name keeps
                    // its old status.
                    break
                }
            }
        }
    }
}
