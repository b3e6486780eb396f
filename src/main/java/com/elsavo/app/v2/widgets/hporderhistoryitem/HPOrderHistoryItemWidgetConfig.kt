/*
 * Holds one order-history card's data: an optional OrderedItem, a mutable pay-selection flag, and
 * the type name and view-type number this config reports. buildOrderHistoryInfo reads the order
 * and packs each label, value and action into an OrderHistoryInfo, leaving a piece null when its
 * condition fails. isSameItem matches configs by orderId alone, while equals and hashCode also
 * cover the selection flag, type and typeInt. writeToParcel and CREATOR share one field order. The
 * extensions at the end give the card's binding and pill text views shorter entry points.
 */
package com.elsavo.app.v2.widgets.hporderhistoryitem

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.OrderedItem
import com.elsavo.app.v2.utilities.DimensionUtils.reformatDate
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.widgets.HPWidgetConfig
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.elsavo.app.databinding.ExpandedDetailsBinding

class HPOrderHistoryItemWidgetConfig(
    val orderedItem: OrderedItem? = null,
    var isSelectedForPayment: Boolean = false,
    val type: String = "hp_order_history_item_widget",
    val typeInt: Int = 93
) : HPWidgetConfig() {

    /**
     * Builds a new config from the order's copy() and the current selection flag, then hands the
     * original to copyFrom on the new instance, since inside apply this is the copy. type and
     * typeInt are not passed, so the copy carries the constructor defaults.
     */
    override fun copy(): HPWidgetConfig =
        HPOrderHistoryItemWidgetConfig(orderedItem?.copy(), isSelectedForPayment).apply {
            copyFrom(this@HPOrderHistoryItemWidgetConfig)
        }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        // Identity is the order ID only. A config of another type casts to null, so it counts as
        // the same item whenever this order or its orderId is null. Two configs with no order also
        // match.
        return orderedItem?.orderId == (newItem as? HPOrderHistoryItemWidgetConfig)?.orderedItem?.orderId
    }

    /**
     * The card's pay checkbox was ticked or cleared by the user: the order is (de)selected for payment
     * and the list's view model sums the selected orders (action_order_history_item_checkbox_click).
     */
    fun onCheckChanged(checked: Boolean) {
        // The flag is set before the action is sent so the view model reads the new state; with no
        // view model only the flag changes.
        isSelectedForPayment = checked
        viewModel?.onWidgetAction(this, "action_order_history_item_checkbox_click")
    }

    /**
     * Derives every card element from orderedItem alone and changes nothing on the config, so
     * calling it again after the order changes gives fresh values.
     */
    fun buildOrderHistoryInfo(): OrderHistoryInfo {
        val order = orderedItem
        // The currency symbol is prefixed to both the due amount and the total price below.
        val rupeeSymbol = WApplication.getAppContext().getString(R.string.rupee_symbol)

        // A null or blank paymentMessage gives no error CTA; otherwise the CTA's text is the
        // message.
        val paymentErrorMsgCTA: CTA? = if(!order?.paymentMessage.isNullOrBlank()){
            CTA(text = order?.paymentMessage ?: "")
        } else null

        // The due-amount label and value appear together only when paymentEnabled is positive and
        // payableAmount is above zero. For example, paymentEnabled 1 with payableAmount 250.0
        // gives "Pay due amount" and the symbol plus formatMoney(250.0), while payableAmount 0.0
        // gives neither.
        val isPartialPayment = (order?.paymentEnabled ?: 0) > 0 && (order?.payableAmount ?: 0.0) > 0
        val paymentAmountLabelCTA: CTA? = if(isPartialPayment){
            CTA(text = "Pay due amount")
        } else null

        val paymentAmountValueCTA: CTA? = if(isPartialPayment){
            // The ?: 0.0 fallback only satisfies the nullable type, since isPartialPayment already
            // needs a positive amount.
            CTA(text = rupeeSymbol+formatMoney(value = order?.payableAmount ?: 0.0))
        } else null

        // The ticket, delivery-info, delivery-status and payment-status CTAs are taken from the
        // order unchanged. Each is null when the order or that field is null.
        val ticketPendingCTA: CTA? = order?.pendingTickets
        val ticketResolvedCTA: CTA? = order?.resolvedTickets

        val deliveryTitleCTA: CTA? = order?.deliveryInfoTag

        // The OTP label and value share one test, so they are either both present or both null.
        val otpLabelCTA: CTA? = if(!order?.deliveryOtp.isNullOrBlank()){
            CTA(text = "OTP:", imageIcon = R.drawable.ic_order_otp_padding)
        } else null

        val otpValueCTA: CTA? = if(!order?.deliveryOtp.isNullOrBlank()){
            CTA(text = order?.deliveryOtp ?: "")
        } else null

        val deliveryStatusCTA: CTA? = order?.deliveryStatusTag

        val paymentStatusCTA: CTA? = order?.paymentStatusTag

        // The items label and value need productCount above zero, and the label is plural above
        // one. A count of 3 gives "Items:" and "3", a count of 1 gives "Item:" and "1", and 0 or
        // null gives neither.
        val itemsLabelCTA: CTA? = if((order?.productCount ?: 0) > 0){
            CTA(
                text = if((order?.productCount ?: 0) > 1) "Items:" else "Item:",
                imageIcon = R.drawable.ic_bag_padding
            )
        } else null

        val itemsValueCTA: CTA? = if((order?.productCount ?: 0) > 0){
            // productCount is non-null here because the check above needed it positive, so
            // toString cannot yield "null".
            CTA(text = order?.productCount.toString())
        } else null

        // The price row needs totalPrice above zero; a zero or missing total gives neither the
        // price label nor the value.
        val priceLabelCTA: CTA? = if((order?.totalPrice ?: 0.0) > 0){
            CTA(text = "Price:", imageIcon = R.drawable.ic_rupee_round_padding)
        } else null

        val priceValueCTA: CTA? = if((order?.totalPrice ?: 0.0) > 0){
            CTA(text = rupeeSymbol+formatMoney(value = order?.totalPrice ?: 0.0))
        } else null

        // The title is always built; with no order the interpolation renders the text "Order ID:
        // null".
        val orderTitleCTA: CTA? = CTA(
            text = "Order ID: ${order?.orderId}"
        )

        // reformatDate converts creationDatetime from the ISO-like input pattern to the
        // day-month-year, 12-hour output pattern. The subtitle is built even when the order is
        // null.
        val orderSubtitleCTA: CTA? = CTA(
            text = "Ordered on " + reformatDate(order?.creationDatetime, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yy, hh:mm aa")
        )

        // Null when the order, its deliveryData, or that data's cta is missing.
        val callDeliveryAgentCTA = order?.deliveryData?.cta

        // Declared without values. Each branch of the rating check below assigns all three, which
        // Kotlin's definite-assignment rule requires before they are used.
        val rateOrderCTA: CTA?
        val ratedOrderCTA: CTA?
        val rateStarCTA: CTA?

        val rating = order?.orderRating?.orderRating ?: 0
        // An existing rating wins over ratingEnabled: a rated order shows "You rated" and a star
        // badge, never "Rate Order". A missing orderRating counts as 0, meaning unrated.
        if(rating > 0){
            // Ratings 1 and 2 take the first color, and 3 and above take the second. The same
            // color fills both the border and the background of the star badge.
            val ratingColor = if(rating < 3) "#E03546" else "#3AB757"

            rateOrderCTA = null
            ratedOrderCTA = CTA(text = "You rated")
            rateStarCTA = CTA(
                text = rating.toString(),
                textColor = "#FFFFFF",
                borderColor = ratingColor,
                bgColor = ratingColor,
                imageIcon = R.drawable.ic_star_white
            )
        } else if(order?.ratingEnabled == true){
            // Unrated with rating enabled: only the Rate Order action is offered.
            rateOrderCTA = CTA(text = "Rate Order")
            ratedOrderCTA = null
            rateStarCTA = null
        } else {
            // Unrated with ratingEnabled false or null: no rating element is set.
            rateOrderCTA = null
            ratedOrderCTA = null
            rateStarCTA = null
        }

        // Any ticket, pending or resolved, turns the action into View ticket, taking precedence
        // over reportIssueEnable. Report issue appears only with no tickets and reportIssueEnable
        // true.
        val reportIssueCTA: CTA? = if(order?.pendingTickets != null || order?.resolvedTickets != null){
            CTA(
                text = "View ticket",
                imageIcon = R.drawable.ic_error_red
            )
        } else if(order?.reportIssueEnable == true){
            CTA(
                text = "Report issue",
                imageIcon = R.drawable.ic_error_red
            )
        } else null

        // Re-order is always built, even with no order; whether it can be used is carried
        // separately by disableReorder.
        val reorderCTA: CTA? = CTA(
            text = "Re-order",
            imageIcon = R.drawable.ic_reorder
        )


        // With a null order the two disable flags are null, and only the title, subtitle and
        // reorder CTAs are set.
        return OrderHistoryInfo(
            paymentErrorMsgCTA = paymentErrorMsgCTA,
            paymentAmountLabelCTA = paymentAmountLabelCTA,
            paymentAmountValueCTA = paymentAmountValueCTA,
            ticketPendingCTA = ticketPendingCTA,
            ticketResolvedCTA = ticketResolvedCTA,
            deliveryTitleCTA = deliveryTitleCTA,
            otpLabelCTA = otpLabelCTA,
            otpValueCTA = otpValueCTA,
            deliveryStatusCTA = deliveryStatusCTA,
            paymentStatusCTA = paymentStatusCTA,
            itemsLabelCTA = itemsLabelCTA,
            itemsValueCTA = itemsValueCTA,
            priceLabelCTA = priceLabelCTA,
            priceValueCTA = priceValueCTA,
            orderTitleCTA = orderTitleCTA,
            orderSubtitleCTA = orderSubtitleCTA,
            callDeliveryAgentCTA = callDeliveryAgentCTA,
            rateOrderCTA = rateOrderCTA,
            ratedOrderCTA = ratedOrderCTA,
            rateStarCTA = rateStarCTA,
            reportIssueCTA = reportIssueCTA,
            reorderCTA = reorderCTA,
            disableReorder = order?.disableReorder,
            disableClick = order?.disableClick
        )
    }


    /**
     * Compares all four constructor fields, so toggling the selection flag makes two configs for
     * the same order unequal while isSameItem still matches them. The order comparison relies on
     * OrderedItem's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPOrderHistoryItemWidgetConfig) return false

        if (orderedItem != other.orderedItem) return false
        if (isSelectedForPayment != other.isSelectedForPayment) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, using the usual 31 multiplier, so
        // equal configs hash alike. A null order contributes 0.
        var result = orderedItem?.hashCode() ?: 0
        result = 31 * result + isSelectedForPayment.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    /**
     * Both return the constructor's type and typeInt unchanged.
     */
    override fun getTypeName() = type

    override fun getViewType() = typeInt

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The layout is a presence int, the order's own data when present, a selection int, the
        // type string and typeInt. createFromParcel reads in exactly this order, so any change
        // must be made in both places.
        val order = orderedItem
        // Write the order object
        if (order != null) {
            // The 1/0 marker lets the reader tell a null order from a present one before it calls
            // OrderedItem's creator.
            out.writeInt(1)
            order.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        // Write the boolean as INT 1 or 0
        out.writeInt(if (isSelectedForPayment) 1 else 0)

        // Write string and int
        out.writeString(type)
        out.writeInt(typeInt)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<HPOrderHistoryItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPOrderHistoryItemWidgetConfig {
            // Kotlin evaluates named arguments in the order written, so these reads follow the
            // write order. readString()!! throws if the string is null, which writeToParcel does
            // not produce because type is non-null.
            return HPOrderHistoryItemWidgetConfig(
                orderedItem = if (parcel.readInt() == 0) null else OrderedItem.CREATOR.createFromParcel(parcel),
                isSelectedForPayment = parcel.readInt() != 0,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<HPOrderHistoryItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // The order appears under the label order, not orderedItem.
        return "HPOrderHistoryItemWidgetConfig(order=$orderedItem, isSelectedForPayment=$isSelectedForPayment, type=$type, typeInt=$typeInt)"
    }

    /**
     * Plain holder for buildOrderHistoryInfo's result. Every field defaults to null, so any part
     * of a card that is not set stays null.
     */
    class OrderHistoryInfo(
        val paymentErrorMsgCTA: CTA? = null,
        val paymentAmountLabelCTA: CTA? = null,
        val paymentAmountValueCTA: CTA? = null,
        val ticketPendingCTA: CTA? = null,
        val ticketResolvedCTA: CTA? = null,
        val deliveryTitleCTA: CTA? = null,
        val otpLabelCTA: CTA? = null,
        val otpValueCTA: CTA? = null,
        val deliveryStatusCTA: CTA? = null,
        val paymentStatusCTA: CTA? = null,
        val itemsLabelCTA: CTA? = null,
        val itemsValueCTA: CTA? = null,
        val priceLabelCTA: CTA? = null,
        val priceValueCTA: CTA? = null,
        val orderTitleCTA: CTA? = null,
        val orderSubtitleCTA: CTA? = null,
        val callDeliveryAgentCTA: CTA? = null,
        val rateOrderCTA: CTA? = null,
        val ratedOrderCTA: CTA? = null,
        val rateStarCTA: CTA? = null,
        val reportIssueCTA: CTA? = null,
        val reorderCTA: CTA? = null,
        val disableReorder: Boolean? = null,
        val disableClick: Boolean? = null
    ) {

        /** The order's price line (the total price, as priceValueCTA). */
        val orderPriceCTA: CTA?
            get() = priceValueCTA

        /**
         * Compares all 24 constructor fields, leaving CTA equality to CTA's own equals. The
         * derived orderPriceCTA is not compared because it only mirrors priceValueCTA.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderHistoryInfo) return false

            if (paymentErrorMsgCTA != other.paymentErrorMsgCTA) return false
            if (paymentAmountLabelCTA != other.paymentAmountLabelCTA) return false
            if (paymentAmountValueCTA != other.paymentAmountValueCTA) return false
            if (ticketPendingCTA != other.ticketPendingCTA) return false
            if (ticketResolvedCTA != other.ticketResolvedCTA) return false
            if (deliveryTitleCTA != other.deliveryTitleCTA) return false
            if (otpLabelCTA != other.otpLabelCTA) return false
            if (otpValueCTA != other.otpValueCTA) return false
            if (deliveryStatusCTA != other.deliveryStatusCTA) return false
            if (paymentStatusCTA != other.paymentStatusCTA) return false
            if (itemsLabelCTA != other.itemsLabelCTA) return false
            if (itemsValueCTA != other.itemsValueCTA) return false
            if (priceLabelCTA != other.priceLabelCTA) return false
            if (priceValueCTA != other.priceValueCTA) return false
            if (orderTitleCTA != other.orderTitleCTA) return false
            if (orderSubtitleCTA != other.orderSubtitleCTA) return false
            if (callDeliveryAgentCTA != other.callDeliveryAgentCTA) return false
            if (rateOrderCTA != other.rateOrderCTA) return false
            if (ratedOrderCTA != other.ratedOrderCTA) return false
            if (rateStarCTA != other.rateStarCTA) return false
            if (reportIssueCTA != other.reportIssueCTA) return false
            if (reorderCTA != other.reorderCTA) return false
            if (disableReorder != other.disableReorder) return false
            if (disableClick != other.disableClick) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the same 24 fields as equals, in the same order, using 0 for each null, so
            // equal instances get equal hashes.
            var result = paymentErrorMsgCTA?.hashCode() ?: 0
            result = 31 * result + (paymentAmountLabelCTA?.hashCode() ?: 0)
            result = 31 * result + (paymentAmountValueCTA?.hashCode() ?: 0)
            result = 31 * result + (ticketPendingCTA?.hashCode() ?: 0)
            result = 31 * result + (ticketResolvedCTA?.hashCode() ?: 0)
            result = 31 * result + (deliveryTitleCTA?.hashCode() ?: 0)
            result = 31 * result + (otpLabelCTA?.hashCode() ?: 0)
            result = 31 * result + (otpValueCTA?.hashCode() ?: 0)
            result = 31 * result + (deliveryStatusCTA?.hashCode() ?: 0)
            result = 31 * result + (paymentStatusCTA?.hashCode() ?: 0)
            result = 31 * result + (itemsLabelCTA?.hashCode() ?: 0)
            result = 31 * result + (itemsValueCTA?.hashCode() ?: 0)
            result = 31 * result + (priceLabelCTA?.hashCode() ?: 0)
            result = 31 * result + (priceValueCTA?.hashCode() ?: 0)
            result = 31 * result + (orderTitleCTA?.hashCode() ?: 0)
            result = 31 * result + (orderSubtitleCTA?.hashCode() ?: 0)
            result = 31 * result + (callDeliveryAgentCTA?.hashCode() ?: 0)
            result = 31 * result + (rateOrderCTA?.hashCode() ?: 0)
            result = 31 * result + (ratedOrderCTA?.hashCode() ?: 0)
            result = 31 * result + (rateStarCTA?.hashCode() ?: 0)
            result = 31 * result + (reportIssueCTA?.hashCode() ?: 0)
            result = 31 * result + (reorderCTA?.hashCode() ?: 0)
            result = 31 * result + (disableReorder?.hashCode() ?: 0)
            result = 31 * result + (disableClick?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Lists every constructor field; the derived orderPriceCTA is left out.
            return "OrderHistoryInfo(" +
                    "paymentErrorMsgCTA=$paymentErrorMsgCTA, " +
                    "paymentAmountLabelCTA=$paymentAmountLabelCTA, " +
                    "paymentAmountValueCTA=$paymentAmountValueCTA, " +
                    "ticketPendingCTA=$ticketPendingCTA, " +
                    "ticketResolvedCTA=$ticketResolvedCTA, " +
                    "deliveryTitleCTA=$deliveryTitleCTA, " +
                    "otpLabelCTA=$otpLabelCTA, " +
                    "otpValueCTA=$otpValueCTA, " +
                    "deliveryStatusCTA=$deliveryStatusCTA, " +
                    "paymentStatusCTA=$paymentStatusCTA, " +
                    "itemsLabelCTA=$itemsLabelCTA, " +
                    "itemsValueCTA=$itemsValueCTA, " +
                    "priceLabelCTA=$priceLabelCTA, " +
                    "priceValueCTA=$priceValueCTA, " +
                    "orderTitleCTA=$orderTitleCTA, " +
                    "orderSubtitleCTA=$orderSubtitleCTA, " +
                    "callDeliveryAgentCTA=$callDeliveryAgentCTA, " +
                    "rateOrderCTA=$rateOrderCTA, " +
                    "ratedOrderCTA=$ratedOrderCTA, " +
                    "rateStarCTA=$rateStarCTA, " +
                    "reportIssueCTA=$reportIssueCTA, " +
                    "reorderCTA=$reorderCTA, " +
                    "disableReorder=$disableReorder, " +
                    "disableClick=$disableClick)"
        }

    }


}

/** The order card's root (the layout's root ConstraintLayout, the binding's contentLayout). */
val ExpandedDetailsBinding.rootContainer: ConstraintLayout
    get() = contentLayout

/** The reorder row (group_reorder, the binding's detailsGroup). */
val ExpandedDetailsBinding.reorderGroup: Group
    get() = detailsGroup

/**
 * The order card's pill texts: [bgColor] and [borderColor] with the four radii form the pill's
 * background only where [showRightBackground] is set; [endDrawable] goes after the text.
 */
fun com.elsavo.app.hpuikit.atom.HPIconTextView.setData(
    text: CharSequence?,
    textColor: String?,
    bgColor: String?,
    borderColor: String?,
    topRightRadius: Float,
    topLeftRadius: Float,
    bottomLeftRadius: Float,
    bottomRightRadius: Float,
    showIcon: Boolean?,
    endDrawable: Int? = null,
    showRightBackground: Boolean
) = setData(
    text = text,
    textColor = textColor,
    bgColor = bgColor.takeIf { showRightBackground },
    borderColor = borderColor.takeIf { showRightBackground },
    topLeftRadius = topLeftRadius,
    topRightRadius = topRightRadius,
    bottomRightRadius = bottomRightRadius,
    bottomLeftRadius = bottomLeftRadius,
    endDrawable = endDrawable,
    showIcon = showIcon
)
