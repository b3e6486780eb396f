/*
 * Models the detail data for one order. Gson fills the properties from the JSON keys named in each
 * @SerializedName, and the object is moved between Android components through a Parcel.
 * buildOrderDetailsHeader and buildOrderTabs turn the parsed fields into a header object and a
 * list of display tabs, and buildOrderTabs calls buildOrderDetailsHeader to decide whether the
 * order counts as cancelled. Parceling is written by hand: writeToParcel and the CREATOR's
 * createFromParcel must handle the same fields in the same order. That order is also the
 * constructor's parameter order, because createFromParcel passes its arguments by position.
 * equals, hashCode and toString are written out field by field, so adding a property means
 * updating all six places.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPOrderStatusView
import com.elsavo.app.v2.utilities.toJsonObject
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a nullable type, so a key missing from the JSON leaves that property null,
 * and callers must null-check before use. Parameters with a `= null` default can be left out in a
 * direct constructor call; the others must be passed, even as null. Parameter position matters
 * beyond Kotlin calls: createFromParcel fills the constructor strictly by position, so reordering
 * parameters without reordering the parcel reads puts values into the wrong properties.
 */
class OrderedItemDetailsResponse(

    @SerializedName("AddressLine1") val addressLine1 : String?,
    @SerializedName("AddressName") val addressName : String?,
    @SerializedName("City") val city : String?,
    @SerializedName("CreationDatetime") val creationDatetime : String?,
    @SerializedName("DeliveryCharges") val deliveryCharge : Double?,
    @SerializedName("PODHandlingCharges") val podHandlingCharges : Double?,
    @SerializedName("DeliveryOtp") val deliveryOtp : String?,
    @SerializedName("InvoiceNumber") val invoiceNumber : String?,
    @SerializedName("OrderId") val orderId : Int?,
    @SerializedName("OrderNo") val orderNo : String?,
    @SerializedName("OrderedBy") val orderedBy : String?,
    @SerializedName("PayableAmount") val payableAmount : Double?,
    @SerializedName("PaymentCTAText") val paymentCTAText : String?,
    @SerializedName("PaymentNo") val paymentNo : String?,
    @SerializedName("PaymentStatus") val paymentStatus : String?,
    @SerializedName("ProductDetailsForOrderList") val productDetailsForOrderList : List<ProductDetailsForOrder>?,
    @SerializedName("ProductCount") val productCount : Int? = null,
    @SerializedName("PaymentDetails") val paymentDetails: ProductDetailsPaymentDetails?,
    @SerializedName("PaymentDetailsV2") val paymentDetailsV2: PaymentDetailsV2?,
    @SerializedName("PaymentDetailsV3") val paymentDetailsV3: PaymentDetailsV3?,
    @SerializedName("State") val state : String?,
    @SerializedName("Status") val deliveryStatus : String?,
    @SerializedName("TargetDeliveryDate") val targetDeliveryDate : String?,
    @SerializedName("DeliveredAt") val deliveredAt : String?,
    @SerializedName("TotalPrice") val totalPrice : Double?,
    @SerializedName("ZipCode") val zipCode : String?,

    @SerializedName("CreditNotes") val creditNotes: List<CreditNote>? = null,
    @SerializedName("Refunds") val refunds: List<OrderRefund>? = null,
    @SerializedName("Rating") val orderRating: OrderRating? = null,
    @SerializedName("RatingEnabled") val ratingEnabled: Boolean? = null,
    @SerializedName("PaymentEnabled") val paymentEnabled: Int? = null,
    @SerializedName("PaymentMessage") val paymentMessage: String? = null,
    @SerializedName("SubTotal") val subTotal: Double? = null,
    @SerializedName("TotalTax") val totalTax: Double? = null,
    @SerializedName("Discount") val discount: Double? = null,
    @SerializedName("CartLevelDiscount") val cartLevelDiscount: Double? = null,
    @SerializedName("BulkOrderDiscount") val bulkOrderDiscount: String? = null,
    @SerializedName("TCSAmount") val tcsAmount: Double? = null,
    @SerializedName("TCSDescription") val tcsDescription: String? = null,
    @SerializedName("RatingModalItemString") val ratingModalItemString: String? = null,
    @SerializedName("RatingModalImages") val ratingModalImages : ArrayList<String>? = null,

    @SerializedName("Header") val header: DeliveryStatusHeader? = null,
    @SerializedName("DeliverySlotInfo") val deliveryInfo: DeliveryStatusInfo? = null,
    @SerializedName("OrderStatusCard") val orderStatusCard: OrderStatusCard? = null,
    @SerializedName("OrderStatusHistory") val deliveryStatusHistory: List<DeliveryStatus>? = null,
    @SerializedName("IssueHistory") val issueHistory: IssueHistory? = null,
    @SerializedName("IssueSummaryMeta") val summaryMeta : List<CTA>? =null,
    @SerializedName("RefundDetails") val refund : RefundInfo? = null,
    @SerializedName("RefundDetailsV2") val refundDetailsV2: RefundDetailsV2? = null,
    @SerializedName("ReturnStatus") val returnStatus: ReturnStatus? = null,
    @SerializedName("ReturnStatusV2") val returnStatusV2: ReturnStatusV2? = null,
    @SerializedName("DeliveredProductCount") val deliveredProductCountStr : String? = null,
    @SerializedName("PaymentStatusTag") val paymentStatusTag : CTA? = null,
    @SerializedName("DeliveryStatusTag") val deliveryStatusTag : CTA? = null,
    @SerializedName("RedirectBlocks") val redirectBlocks : List<RedirectBlock>? = null,
    @SerializedName("ReportIssueEnable") val reportIssueEnable : Boolean? = null,
    @SerializedName("NotEligibleForRefund") val notEligibleForRefund : Boolean? = null,
    @SerializedName("IsCod") val isCOD : Boolean? = null,
    @SerializedName("ChatDetails") val chatDetails: ChatDetails? = null,
    @SerializedName("OrderCancelInfo") val orderCancelInfo: OrderCancelInfo? = null,
    @SerializedName("PricingDetails") val pricingDetails: List<PricingDetails>? = null,
    @SerializedName("PlusHeader") val plusHeader: PlusHeader? = null,
    @SerializedName("ToolbarV2") val toolbar: ToolbarData? = null,
    @SerializedName("OrderType") val orderType: String? = null,

    // poll object decleration
    @SerializedName("Poll") val pollObject: PollObject? = null,
    @SerializedName("AdCarousel") val adCarouselData: AdCarouselData? = null
) : Parcelable {

    // Copies order-level fields into a new OrderDetailsHeader on every call and adds a prefix to
    // the id. buildOrderTabs reads the orderStatus of the header built here to decide which tabs
    // to drop.
    fun buildOrderDetailsHeader(): OrderDetailsHeader {
        // The nullable Int is interpolated as it is: orderId 1234 gives "Order ID: 1234", and a
        // null orderId gives "Order ID: null".
        val orderId = "Order ID: $orderId"
        // These locals shadow the properties of the same name and hold the same values, so the
        // call below passes the properties unchanged.
        val orderPlacedAt = creationDatetime
        val paymentStatus = paymentStatus
        val deliveryStatus = deliveryStatus
        val deliveryStatusTag = deliveryStatusTag
        val paymentStatusTag = paymentStatusTag
        // The arguments are positional, so this order (id text, time, the two status strings, then
        // the payment tag before the delivery tag) must follow OrderDetailsHeader's parameter
        // order.
        return OrderDetailsHeader(
            orderId, orderPlacedAt, paymentStatus, deliveryStatus, paymentStatusTag, deliveryStatusTag
        )
    }

    // Builds the tabs in display order: Summary, Delivery, Items, Support. Delivery and Support
    // are left out when the header's orderStatus is CANCELLED, so a cancelled order gets only
    // Summary and Items. Each tab's payload is an OrderDetailsTabData variant converted with
    // toJsonObject, and every call returns a new list.
    fun buildOrderTabs(): ArrayList<OrderDetailsTab> {
        val orderDetailsTabs = ArrayList<OrderDetailsTab>()
        // Summary is always first and receives the whole response object, so every field here is
        // available to it.
        orderDetailsTabs.add(
            OrderDetailsTab(
                "Summary",
                OrderDetailsTabData.SummaryTabData(this@OrderedItemDetailsResponse).toJsonObject()
            )
        )
        // The header is rebuilt here instead of kept from an earlier call, so each check
        // constructs a new OrderDetailsHeader. The test is on the type of orderStatus, which is
        // why CANCELLED is checked with !is.
        if (buildOrderDetailsHeader().orderStatus !is HPOrderStatusView.OrderStatus.CANCELLED)
            orderDetailsTabs.add(
                OrderDetailsTab(
                    "Delivery", OrderDetailsTabData.DeliveryTabData(
                        header,
                        deliveryStatusHistory,
                        chatDetails
                    ).toJsonObject()
                )
            )
        // Always added. The label interpolates the list size, so two products give "Items (2)" and
        // a null list gives "Items (null)". ItemsTabData receives totalPrice, then null in the
        // middle position, then the product list.
        orderDetailsTabs.add(
            OrderDetailsTab(
                "Items (${productDetailsForOrderList?.size})",
                OrderDetailsTabData.ItemsTabData(totalPrice, null, productDetailsForOrderList)
                    .toJsonObject()
            )
        )
        // Same cancellation check as the Delivery tab, run again against a newly built header.
        if (buildOrderDetailsHeader().orderStatus !is HPOrderStatusView.OrderStatus.CANCELLED)
            // The space after "Support" stays in both cases. A null issueHistory or an empty
            // issueDetails gives "Support ", and three issue entries give "Support (3)".
            orderDetailsTabs.add(
                OrderDetailsTab(
                    "Support ${
                        if (issueHistory?.issueDetails.isNullOrEmpty()) "" else {
                            "(${issueHistory?.issueDetails?.size?.toString()})"
                        }
                    }",
                    OrderDetailsTabData.IssuesTabData(
                        header,
                        issueHistory, summaryMeta, chatDetails
                    ).toJsonObject()
                )
            )
        // Holds two tabs for a cancelled order and four otherwise.
        return orderDetailsTabs
    }

    // The companion is named CREATOR so that it becomes the static CREATOR field that Android's
    // Parcelable contract looks up when it rebuilds this type from a Parcel.
    companion object CREATOR : Parcelable.Creator<OrderedItemDetailsResponse> {
        /**
         * Reads the fields strictly in the order writeToParcel wrote them. Nullable numbers,
         * booleans, lists and nested objects start with an int flag: 0 means null and nothing else
         * follows, and any other value means the data follows. Strings have no flag because
         * readString returns null for a string that was written as null. A single read that is out
         * of step shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): OrderedItemDetailsResponse {
            // Each read fills the constructor parameter at the same position. For example, the
            // fifth read group (a flag, then a double) fills deliveryCharge, after the four
            // address and date strings.
            return OrderedItemDetailsResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // List(n) runs this block n times in order, so each run takes exactly one
                    // element from the parcel. The count n is the int read just after the presence
                    // flag.
                    ProductDetailsForOrder.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ProductDetailsPaymentDetails.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else PaymentDetailsV2.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else PaymentDetailsV3.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // Same layout as the product list: flag, count, then the elements stored
                    // inline.
                    CreditNote.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    OrderRefund.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else OrderRating.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else DeliveryStatusHeader.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else DeliveryStatusInfo.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else OrderStatusCard.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // Right after this list, IssueHistory is read through kotlinx.parcelize's
                    // parcelableCreator lookup and not through a CREATOR reference, while
                    // writeToParcel writes it by calling its own writeToParcel. Both sides still
                    // share the layout of a flag followed by the object.
                    DeliveryStatus.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcelableCreator<IssueHistory>().createFromParcel(
                    parcel
                ),
                // entries are read as written, null entries included
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // readParcelable reads the class name that writeParcelable stored and resolves
                    // it with this class's loader. Its result is nullable, which is why the whole
                    // list is cast to List<CTA>.
                    parcel.readParcelable<CTA>(OrderedItemDetailsResponse::class.java.classLoader)
                } as List<CTA>,
                if (parcel.readInt() == 0) null else RefundInfo.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else RefundDetailsV2.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else ReturnStatus.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else ReturnStatusV2.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readParcelable(OrderedItemDetailsResponse::class.java.classLoader),
                parcel.readParcelable(OrderedItemDetailsResponse::class.java.classLoader),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // Just before this list, paymentStatusTag and deliveryStatusTag come back
                    // through readParcelable without a flag of this file's own, because
                    // writeParcelable records null by itself.
                    RedirectBlock.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ChatDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderCancelInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // This is the last list. The reads after it follow the tail of writeToParcel:
                    // plusHeader, toolbar, orderType as a plain string, then pollObject and
                    // adCarouselData.
                    PricingDetails.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else PlusHeader.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ToolbarData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PollObject.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AdCarouselData.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Lets the framework allocate typed arrays of this class; every slot starts as null.
         */
        override fun newArray(size: Int): Array<OrderedItemDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0, which marks that nothing written needs special handling, such as file
    // descriptors.
    override fun describeContents() = 0

    // Compares every property by value in declaration order and returns false at the first
    // difference. Nested types use their own equals. Lists must match in length and in element
    // order, with each pair of elements compared by equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also covers a null argument, since null is not an OrderedItemDetailsResponse.
        if (other !is OrderedItemDetailsResponse) return false
        if (addressLine1 != other.addressLine1) return false
        if (addressName != other.addressName) return false
        if (city != other.city) return false
        if (creationDatetime != other.creationDatetime) return false
        if (deliveryCharge != other.deliveryCharge) return false
        if (podHandlingCharges != other.podHandlingCharges) return false
        if (deliveryOtp != other.deliveryOtp) return false
        if (invoiceNumber != other.invoiceNumber) return false
        if (orderId != other.orderId) return false
        if (orderNo != other.orderNo) return false
        if (orderedBy != other.orderedBy) return false
        if (payableAmount != other.payableAmount) return false
        if (paymentCTAText != other.paymentCTAText) return false
        if (paymentNo != other.paymentNo) return false
        if (paymentStatus != other.paymentStatus) return false
        if (productDetailsForOrderList != other.productDetailsForOrderList) return false
        if (productCount != other.productCount) return false
        if (paymentDetails != other.paymentDetails) return false
        if (paymentDetailsV2 != other.paymentDetailsV2) return false
        if (paymentDetailsV3 != other.paymentDetailsV3) return false
        if (state != other.state) return false
        if (deliveryStatus != other.deliveryStatus) return false
        if (targetDeliveryDate != other.targetDeliveryDate) return false
        if (deliveredAt != other.deliveredAt) return false
        if (totalPrice != other.totalPrice) return false
        if (zipCode != other.zipCode) return false
        if (creditNotes != other.creditNotes) return false
        if (refunds != other.refunds) return false
        if (orderRating != other.orderRating) return false
        if (ratingEnabled != other.ratingEnabled) return false
        if (paymentEnabled != other.paymentEnabled) return false
        if (paymentMessage != other.paymentMessage) return false
        if (subTotal != other.subTotal) return false
        if (totalTax != other.totalTax) return false
        if (discount != other.discount) return false
        if (cartLevelDiscount != other.cartLevelDiscount) return false
        if (bulkOrderDiscount != other.bulkOrderDiscount) return false
        if (tcsAmount != other.tcsAmount) return false
        if (tcsDescription != other.tcsDescription) return false
        if (ratingModalItemString != other.ratingModalItemString) return false
        // An ArrayList equals any List with the same elements in the same order, so the concrete
        // list class on either side does not affect the result.
        if (ratingModalImages != other.ratingModalImages) return false
        if (header != other.header) return false
        if (deliveryInfo != other.deliveryInfo) return false
        if (orderStatusCard != other.orderStatusCard) return false
        if (deliveryStatusHistory != other.deliveryStatusHistory) return false
        if (issueHistory != other.issueHistory) return false
        if (summaryMeta != other.summaryMeta) return false
        if (refund != other.refund) return false
        if (refundDetailsV2 != other.refundDetailsV2) return false
        if (returnStatus != other.returnStatus) return false
        if (returnStatusV2 != other.returnStatusV2) return false
        if (deliveredProductCountStr != other.deliveredProductCountStr) return false
        if (paymentStatusTag != other.paymentStatusTag) return false
        if (deliveryStatusTag != other.deliveryStatusTag) return false
        if (redirectBlocks != other.redirectBlocks) return false
        if (reportIssueEnable != other.reportIssueEnable) return false
        if (notEligibleForRefund != other.notEligibleForRefund) return false
        if (isCOD != other.isCOD) return false
        if (chatDetails != other.chatDetails) return false
        if (orderCancelInfo != other.orderCancelInfo) return false
        if (pricingDetails != other.pricingDetails) return false
        if (plusHeader != other.plusHeader) return false
        if(toolbar != other.toolbar) return false
        if (orderType != other.orderType) return false
        if (pollObject != other.pollObject) return false
        if (adCarouselData != other.adCarouselData) return false

        // Reached only when every property comparison above has matched.
        return true
    }

    // Folds into one Int the same properties that equals compares, so equal objects get equal
    // hashes. Each step multiplies the running value by 31 and adds the next property's hash, with
    // null counting as 0. Take the case where only addressLine1 = "a" (hash 97) is set. The result
    // is then 97 multiplied by 31 once for each of the 65 later properties, with Int overflow
    // wrapping silently.
    override fun hashCode(): Int {
        // Starting at 0 leaves the first step equal to addressLine1's own hash, since 31 * 0 is 0.
        var result = 0
        result = 31 * result + (addressLine1?.hashCode() ?: 0)
        result = 31 * result + (addressName?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (creationDatetime?.hashCode() ?: 0)
        result = 31 * result + (deliveryCharge?.hashCode() ?: 0)
        result = 31 * result + (podHandlingCharges?.hashCode() ?: 0)
        result = 31 * result + (deliveryOtp?.hashCode() ?: 0)
        result = 31 * result + (invoiceNumber?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (orderNo?.hashCode() ?: 0)
        result = 31 * result + (orderedBy?.hashCode() ?: 0)
        result = 31 * result + (payableAmount?.hashCode() ?: 0)
        result = 31 * result + (paymentCTAText?.hashCode() ?: 0)
        result = 31 * result + (paymentNo?.hashCode() ?: 0)
        result = 31 * result + (paymentStatus?.hashCode() ?: 0)
        result = 31 * result + (productDetailsForOrderList?.hashCode() ?: 0)
        result = 31 * result + (productCount?.hashCode() ?: 0)
        result = 31 * result + (paymentDetails?.hashCode() ?: 0)
        result = 31 * result + (paymentDetailsV2?.hashCode() ?: 0)
        result = 31 * result + (paymentDetailsV3?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (deliveryStatus?.hashCode() ?: 0)
        result = 31 * result + (targetDeliveryDate?.hashCode() ?: 0)
        result = 31 * result + (deliveredAt?.hashCode() ?: 0)
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + (creditNotes?.hashCode() ?: 0)
        result = 31 * result + (refunds?.hashCode() ?: 0)
        result = 31 * result + (orderRating?.hashCode() ?: 0)
        result = 31 * result + (ratingEnabled?.hashCode() ?: 0)
        result = 31 * result + (paymentEnabled?.hashCode() ?: 0)
        result = 31 * result + (paymentMessage?.hashCode() ?: 0)
        result = 31 * result + (subTotal?.hashCode() ?: 0)
        result = 31 * result + (totalTax?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (cartLevelDiscount?.hashCode() ?: 0)
        result = 31 * result + (bulkOrderDiscount?.hashCode() ?: 0)
        result = 31 * result + (tcsAmount?.hashCode() ?: 0)
        result = 31 * result + (tcsDescription?.hashCode() ?: 0)
        result = 31 * result + (ratingModalItemString?.hashCode() ?: 0)
        result = 31 * result + (ratingModalImages?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (deliveryInfo?.hashCode() ?: 0)
        result = 31 * result + (orderStatusCard?.hashCode() ?: 0)
        result = 31 * result + (deliveryStatusHistory?.hashCode() ?: 0)
        result = 31 * result + (issueHistory?.hashCode() ?: 0)
        result = 31 * result + (summaryMeta?.hashCode() ?: 0)
        result = 31 * result + (refund?.hashCode() ?: 0)
        result = 31 * result + (refundDetailsV2?.hashCode() ?: 0)
        result = 31 * result + (returnStatus?.hashCode() ?: 0)
        result = 31 * result + (returnStatusV2?.hashCode() ?: 0)
        result = 31 * result + (deliveredProductCountStr?.hashCode() ?: 0)
        result = 31 * result + (paymentStatusTag?.hashCode() ?: 0)
        result = 31 * result + (deliveryStatusTag?.hashCode() ?: 0)
        result = 31 * result + (redirectBlocks?.hashCode() ?: 0)
        result = 31 * result + (reportIssueEnable?.hashCode() ?: 0)
        result = 31 * result + (notEligibleForRefund?.hashCode() ?: 0)
        result = 31 * result + (isCOD?.hashCode() ?: 0)
        result = 31 * result + (chatDetails?.hashCode() ?: 0)
        result = 31 * result + (orderCancelInfo?.hashCode() ?: 0)
        result = 31 * result + (pricingDetails?.hashCode() ?: 0)
        result = 31 * result + (plusHeader?.hashCode() ?: 0)
        result = 31 * result + (toolbar?.hashCode() ?: 0)
        result = 31 * result + (orderType?.hashCode() ?: 0)
        result = 31 * result + (pollObject?.hashCode() ?: 0)
        result = 31 * result + (adCarouselData?.hashCode() ?: 0)

        return result
    }

    // Prints every property under its Kotlin name, not its JSON key, in declaration order; nested
    // values print through their own toString.
    override fun toString(): String = "OrderedItemDetailsResponse(addressLine1=$addressLine1, addressName=$addressName, city=$city, creationDatetime=$creationDatetime, deliveryCharge=$deliveryCharge, podHandlingCharges=$podHandlingCharges, deliveryOtp=$deliveryOtp, invoiceNumber=$invoiceNumber, orderId=$orderId, orderNo=$orderNo, orderedBy=$orderedBy, payableAmount=$payableAmount, paymentCTAText=$paymentCTAText, paymentNo=$paymentNo, paymentStatus=$paymentStatus, productDetailsForOrderList=$productDetailsForOrderList, productCount=$productCount, paymentDetails=$paymentDetails, paymentDetailsV2=$paymentDetailsV2, paymentDetailsV3=$paymentDetailsV3, state=$state, deliveryStatus=$deliveryStatus, targetDeliveryDate=$targetDeliveryDate, deliveredAt=$deliveredAt, totalPrice=$totalPrice, zipCode=$zipCode, creditNotes=$creditNotes, refunds=$refunds, orderRating=$orderRating, ratingEnabled=$ratingEnabled, paymentEnabled=$paymentEnabled, paymentMessage=$paymentMessage, subTotal=$subTotal, totalTax=$totalTax, discount=$discount, cartLevelDiscount=$cartLevelDiscount, bulkOrderDiscount=$bulkOrderDiscount, tcsAmount=$tcsAmount, tcsDescription=$tcsDescription, ratingModalItemString=$ratingModalItemString, ratingModalImages=$ratingModalImages, header=$header, deliveryInfo=$deliveryInfo, orderStatusCard=$orderStatusCard, deliveryStatusHistory=$deliveryStatusHistory, issueHistory=$issueHistory, summaryMeta=$summaryMeta, refund=$refund, refundDetailsV2=$refundDetailsV2, returnStatus=$returnStatus, returnStatusV2=$returnStatusV2, deliveredProductCountStr=$deliveredProductCountStr, paymentStatusTag=$paymentStatusTag, deliveryStatusTag=$deliveryStatusTag, redirectBlocks=$redirectBlocks, reportIssueEnable=$reportIssueEnable, notEligibleForRefund=$notEligibleForRefund, isCOD=$isCOD, chatDetails=$chatDetails, orderCancelInfo=$orderCancelInfo, pricingDetails=$pricingDetails, plusHeader=$plusHeader, toolbar=$toolbar, orderType=$orderType, pollObject=$pollObject, adCarouselData=$adCarouselData)"

    // Writes the layout that createFromParcel reads back, with fields in constructor order.
    // Strings are written directly because writeString records null itself. Every other nullable
    // value sits behind an int flag: 0 for null, or 1 followed by the value. Nested objects call
    // their own writeToParcel with the same flags, so they are stored inline without a class name.
    // That is why the reader must name each type's CREATOR.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressName)
        parcel.writeString(city)
        parcel.writeString(creationDatetime)
        // Example: a deliveryCharge of 40.0 writes int 1 and then the double 40.0, while null
        // writes only int 0. On reading, the first readInt picks the branch.
        if (deliveryCharge == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // deliveryCharge is smart-cast to Double here because it is a read-only property
            // declared in this module with no custom getter.
            parcel.writeDouble(deliveryCharge)
        }
        if (podHandlingCharges == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(podHandlingCharges)
        }
        parcel.writeString(deliveryOtp)
        parcel.writeString(invoiceNumber)
        if (orderId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(orderId)
        }
        parcel.writeString(orderNo)
        parcel.writeString(orderedBy)
        if (payableAmount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(payableAmount)
        }
        parcel.writeString(paymentCTAText)
        parcel.writeString(paymentNo)
        parcel.writeString(paymentStatus)
        // List layout: flag, size, then each element inline. An empty list writes 1 and 0 and
        // reads back as an empty list, which differs from null, which writes only 0.
        if (productDetailsForOrderList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(productDetailsForOrderList.size)
            productDetailsForOrderList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (productCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(productCount)
        }
        if (paymentDetails == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            paymentDetails.writeToParcel(parcel, flags)
        }
        if (paymentDetailsV2 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            paymentDetailsV2.writeToParcel(parcel, flags)
        }
        if (paymentDetailsV3 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            paymentDetailsV3.writeToParcel(parcel, flags)
        }
        parcel.writeString(state)
        parcel.writeString(deliveryStatus)
        parcel.writeString(targetDeliveryDate)
        parcel.writeString(deliveredAt)
        if (totalPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(totalPrice)
        }
        parcel.writeString(zipCode)
        if (creditNotes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(creditNotes.size)
            creditNotes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (refunds == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(refunds.size)
            refunds.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (orderRating == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            orderRating.writeToParcel(parcel, flags)
        }
        // A Boolean takes two ints: flag 1, then 1 for true or 0 for false. Null writes only 0.
        // The reader turns any non-zero second int into true.
        if (ratingEnabled == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (ratingEnabled) 1 else 0)
        }
        if (paymentEnabled == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(paymentEnabled)
        }
        parcel.writeString(paymentMessage)
        if (subTotal == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(subTotal)
        }
        if (totalTax == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(totalTax)
        }
        if (discount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(discount)
        }
        if (cartLevelDiscount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(cartLevelDiscount)
        }
        parcel.writeString(bulkOrderDiscount)
        if (tcsAmount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(tcsAmount)
        }
        parcel.writeString(tcsDescription)
        parcel.writeString(ratingModalItemString)
        // writeStringList handles null by itself and pairs with createStringArrayList in the
        // reader, so no flag is written here and a null list reads back as null.
        parcel.writeStringList(ratingModalImages)
        if (header == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (deliveryInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            deliveryInfo.writeToParcel(parcel, flags)
        }
        if (orderStatusCard == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            orderStatusCard.writeToParcel(parcel, flags)
        }
        if (deliveryStatusHistory == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryStatusHistory.size)
            deliveryStatusHistory.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (issueHistory == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            issueHistory.writeToParcel(parcel, flags)
        }
        // The list itself uses the 0/1 flag and a size. Each CTA then goes through
        // writeParcelable, which stores the element's class name and handles a null element by
        // itself, matching readParcelable in createFromParcel.
        if (summaryMeta == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(summaryMeta.size)
            summaryMeta.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (refund == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            refund.writeToParcel(parcel, flags)
        }
        if (refundDetailsV2 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            refundDetailsV2.writeToParcel(parcel, flags)
        }
        if (returnStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            returnStatus.writeToParcel(parcel, flags)
        }
        if (returnStatusV2 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            returnStatusV2.writeToParcel(parcel, flags)
        }
        parcel.writeString(deliveredProductCountStr)
        // The two tags have no flag because writeParcelable writes its own null marker, and
        // readParcelable returns null for it.
        parcel.writeParcelable(paymentStatusTag, flags)
        parcel.writeParcelable(deliveryStatusTag, flags)
        if (redirectBlocks == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(redirectBlocks.size)
            redirectBlocks.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (reportIssueEnable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (reportIssueEnable) 1 else 0)
        }
        if (notEligibleForRefund == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (notEligibleForRefund) 1 else 0)
        }
        if (isCOD == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCOD) 1 else 0)
        }
        if (chatDetails == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            chatDetails.writeToParcel(parcel,flags)
        }
        if (orderCancelInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            orderCancelInfo.writeToParcel(parcel,flags)
        }
        if (pricingDetails == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(pricingDetails.size)
            pricingDetails.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if(plusHeader == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            plusHeader.writeToParcel(parcel,flags)
        }
        if(toolbar == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            toolbar.writeToParcel(parcel,flags)
        }
        // orderType is a plain String between two flagged objects. Moving this line without moving
        // its read would misalign pollObject and adCarouselData.
        parcel.writeString(orderType)
        if(pollObject == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            pollObject.writeToParcel(parcel,flags)
        }
        // The last field written, matching the last constructor argument read in createFromParcel.
        if(adCarouselData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            adCarouselData.writeToParcel(parcel,flags)
        }
    }

}
