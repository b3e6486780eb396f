/*
 * Works out what the place-order button shows on a payment screen, and carries the order and
 * payment data that this screen passes between Android components. getPlaceOrderStatus sums the
 * orders in paymentInfo. It then takes off the wallet total, the COD limit and the available
 * credit for each of those the checkout widget has ticked, and maps what is left to a Status. The
 * companion's extension functions set flags on each HPCheckoutItemWidgetConfig in a widget list,
 * and the class's own methods forward to them. HPPaymentInfo and HPOrderInfo write themselves to a
 * Parcel field by field, and their CREATOR objects must read the fields back in exactly that
 * order.
 */
package com.elsavo.app.v2.popup.hppayment

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView.Status
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutitem.HPCheckoutItemWidgetConfig
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Keeps per-screen payment state in mutable fields that callers set directly; the scope is used
 * only to build BaseHPInteractor.
 */
class HPPaymentInteractor(
    scope: CoroutineScope,
) : BaseHPInteractor(scope) {

    /**
     * Supplies the orders and the chosen payment instrument to getPlaceOrderStatus; while it is
     * null the total is 0.0, so the status is ENABLED.
     */
    var paymentInfo: HPPaymentInfo? = null
    var isEnabled: Boolean = true

    /** Whether the wallet may be offered on this screen. */
    var isWalletEnabled: Boolean = true

    /** Whether the chosen options cover the payment (the wallet is checked). */
    var isValid: Boolean = false

    /** The page the payment was opened from, for its events and the place-order request. */
    var pageTitle: String? = null

    var source: String? = null

    /* The companion's helpers, in the call form the view model uses. */
    fun sumOrderAmounts(orders: List<HPOrderInfo>?): Double? = orders.sumOrderAmounts()

    fun setCodApplied(widgets: ArrayList<HPWidgetConfig>?, isEnabled: Boolean) = widgets.setCodApplied(isEnabled)

    fun setPrepaidApplied(widgets: ArrayList<HPWidgetConfig>?, isApplied: Boolean) = widgets.setPrepaidApplied(isApplied)

    fun setHighlighted(widgets: ArrayList<HPWidgetConfig>?, highlighted: Boolean) = widgets.setHighlighted(highlighted)

    /**
     * Deducts each ticked option from the order total in a fixed order (wallet, then COD, then
     * credit), clamping at 0.0, so an option larger than what is left uses up the rest. For
     * example, orders of 1000.0 and 500.0, with the wallet ticked at 200.0 and COD ticked with a
     * 1000.0 limit, leave 1500 - 200 - 1000 = 300.0. That is not zero, so the result is one of the
     * two limit statuses.
     */
    fun getPlaceOrderStatus(
        checkoutItemWidgetConfig: HPCheckoutItemWidgetConfig,
    ): HPPlaceOrderView.Status {

        // A null or empty order list sums to null, which is read here as nothing to pay.
        val totalPayingAmount = paymentInfo?.orders.sumOrderAmounts() ?: 0.0
        val rupeeSymbol = WApplication.getInstance().getString(R.string.rupee_symbol)
        val paymentOptionsRes = checkoutItemWidgetConfig.hpPaymentOptionsResponse

        var remainingAmountToPay = totalPayingAmount
        if (checkoutItemWidgetConfig.isWalletChecked) {
            val walletPayingAmount = paymentOptionsRes?.wallet?.totalAmount ?: 0.0
            remainingAmountToPay = if (remainingAmountToPay > (walletPayingAmount)) {
               remainingAmountToPay.minus(walletPayingAmount)
            } else {
                0.0
            }
        }

        // COD takes off its maximum limit, not an amount chosen in the widget.
        if (checkoutItemWidgetConfig.isCODChecked) {
            val maxCodAmount = paymentOptionsRes?.cod?.maxCODLimit ?: 0.0
            remainingAmountToPay = if (remainingAmountToPay > (maxCodAmount)) {
                remainingAmountToPay.minus(maxCodAmount)
            } else {
                0.0
            }
        }

        if (checkoutItemWidgetConfig.isCreditChecked) {
            val maxCreditAmount =
                paymentOptionsRes?.credit?.availableCreditAmount ?: 0.0
            remainingAmountToPay = if (remainingAmountToPay > (maxCreditAmount)) {
                remainingAmountToPay.minus(maxCreditAmount)
            } else {
                0.0
            }
        }

        // The displayed amount is what is still left after wallet, COD and credit
        val totalPayingAmountStr = "$rupeeSymbol${formatMoney(remainingAmountToPay)}"

        // The exact comparison holds because each deduction that would reach or cross zero assigns
        // the literal 0.0 instead of subtracting.
        return if (remainingAmountToPay == 0.0) {
            Status.ENABLED(ctaTextStr = "Pay Now")
        } else {
            // Credit counts as enabled only when the response has a credit block and either
            // creditAccountId is 0 or isPaymentEnabled is true.
            val isCreditEnabled = paymentOptionsRes
                ?.credit
                ?.let {
                    (it.creditAccountId == 0 ||
                            it.isPaymentEnabled == true)
                }
                ?: false

            val paymentInstrumentDefaultText = "Choose a payment method to proceed"
            // With a chosen instrument that has display text, the header is the credit limit
            // message, or an empty string if the response has none; otherwise the prompt to choose
            // a method is used.
            val payableNowOrHeaderText =
                if (!paymentInfo?.paymentInstrument?.displayText.isNullOrBlank()) {
                    paymentOptionsRes
                        ?.credit
                        ?.limitExceedingMsg
                        ?: ""
                } else {
                    paymentInstrumentDefaultText
                }

            // LimitExceeded also carries the chosen instrument's icon, text and description for
            // the pay-using row, falling back to the select-method text when no instrument has
            // display text.
            if (isCreditEnabled) {
                val itemDefaultText = "Select Method"
                Status.LimitExceeded(
                    totalAmount = totalPayingAmountStr,
                    ctaTextStr = "Pay $totalPayingAmountStr",
                    limitExceedStr = payableNowOrHeaderText,
                    defaultPaymentMethodPOJO = HPPlaceOrderView.DefaultPaymentMethodPOJO(
                        iconURL = paymentInfo?.paymentInstrument?.imageURL,
                        title = "PAY USING",
                        subTitle = paymentInfo?.paymentInstrument?.displayText ?: itemDefaultText,
                        description = paymentInfo?.paymentInstrument?.description,
                        defaultPaymentMethodAvailable = !paymentInfo?.paymentInstrument?.displayText.isNullOrBlank(),
                        defaultPaymentMethodVisibility = remainingAmountToPay > 0.0
                    )
                )
            } else {
               // Without usable credit the status carries only the remaining amount and the header
               // text, with no button label.
               Status.NON_PAYABLE_LIMIT_EXCEED(
                    totalAmountStr = totalPayingAmountStr,
                    limitExceedStr = payableNowOrHeaderText
                )

            }
        }

    }

    /**
     * sumOrderAmounts starts the fold at 0.0 only for a non-empty list and counts a null
     * orderAmount as 0.0, so [100.0, null, 50.0] gives 150.0 while an empty list gives null.
     */
    companion object {
        // Sum of all order amounts, or null when there are no orders
        fun List<HPOrderInfo>?.sumOrderAmounts() = (if (this.isNullOrEmpty()
            ) null
        else 0.0)?.let { sum -> this?.fold(sum) { acc, order -> acc + (order.orderAmount ?: 0.0) } }

        /**
         * A null list is swapped for an empty one, so the call does nothing; widgets of any other
         * type are left untouched.
         */
        fun ArrayList<HPWidgetConfig>?.setCodApplied(isApplied: Boolean) {
            (this?: arrayListOf<HPWidgetConfig>()).forEach { widget ->
                if (widget is HPCheckoutItemWidgetConfig) {
                    widget.isCODChecked = isApplied
                }
            }
        }

        /**
         * Same null handling as setCodApplied, but this writes isCODEnabled, not isCODChecked.
         */
        fun ArrayList<HPWidgetConfig>?.setPrepaidApplied(isApplied: Boolean) {
            (this?: arrayListOf<HPWidgetConfig>()).forEach { widget ->
                if (widget is HPCheckoutItemWidgetConfig) {
                    widget.isCODEnabled = isApplied
                }
            }
        }

        /**
         * Same pattern again, writing the flag into isWalletEnabled.
         */
        fun ArrayList<HPWidgetConfig>?.setHighlighted(highlighted: Boolean) {
            (this?: arrayListOf<HPWidgetConfig>()).forEach { widget ->
                if (widget is  HPCheckoutItemWidgetConfig) {
                    widget.isWalletEnabled = highlighted
                }
            }
        }
    }

    /**
     * paymentOptionsRes, paymentInstrument and paymentInstrumentFetched are var and can change
     * after construction; as constructor properties they still feed equals and hashCode, so those
     * results change with them.
     */
    data class HPPaymentInfo(
        val orders: List<HPOrderInfo>? = null,
        var paymentOptionsRes: HPPaymentOptionsResponse? = null,
        var paymentInstrument: PaymentInstrument? = null,
        var paymentInstrumentFetched: Boolean = false,
        val dueAmountHeader: String? = null,
        val dueAmountDescription: String? = null,
        val isPayingForDeliveredPODOrder: Boolean? = null,
    ) : Parcelable {

        /** The payment options, under the name the screen's coroutines use. */
        var paymentOptionsResponse: HPPaymentOptionsResponse?
            get() = paymentOptionsRes
            set(value) {
                // Writes the constructor property itself, so the alias holds no state of its own
                // and adds nothing to the parcel.
                paymentOptionsRes = value
            }

        /**
         * The write order here is the contract createFromParcel reads back: order list, options
         * response, instrument, fetched flag, the two strings, then the delivered-POD flag.
         */
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // Nullable values are preceded by a presence flag (0 = null, 1 = present)
            if (orders == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(orders.size)
                orders.forEach { it.writeToParcel(parcel, flags) }
            }
            // Copied to a local because a var property cannot be smart-cast after a null check.
            val optionsResponse = paymentOptionsRes
            if (optionsResponse == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                optionsResponse.writeToParcel(parcel, flags)
            }
            // writeSerializable accepts only a Serializable, so PaymentInstrument has to implement
            // it; the reader casts the result back.
            parcel.writeSerializable(paymentInstrument)
            parcel.writeInt(if (paymentInstrumentFetched) 1 else 0)
            parcel.writeString(dueAmountHeader)
            parcel.writeString(dueAmountDescription)
            // A nullable Boolean takes two ints: the presence flag, then 1 or 0 for the value.
            if (isPayingForDeliveredPODOrder == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isPayingForDeliveredPODOrder) 1 else 0)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<HPPaymentInfo> {

            override fun createFromParcel(parcel: Parcel): HPPaymentInfo {
                // The order list is read as a presence flag, then its size, then that many
                // HPOrderInfo records.
                val orders = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<HPOrderInfo>(size).apply {
                        repeat(size) { add(HPOrderInfo.CREATOR.createFromParcel(parcel)) }
                    }
                }
                // Kotlin evaluates these arguments left to right, so each read happens in the same
                // order the fields were written.
                return HPPaymentInfo(
                    orders,
                    if (parcel.readInt() == 0) null else HPPaymentOptionsResponse.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as PaymentInstrument?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            /**
             * Gives Parcel a sized array of this type whose entries all start as null.
             */
            override fun newArray(size: Int) = arrayOfNulls<HPPaymentInfo?>(size)
        }
    }

    /**
     * Holds one order's id, number and amount; only orderAmount feeds the sums above.
     */
    data class HPOrderInfo(
        var orderId: Int? = null,
        var orderNo: String? = null,
        var orderAmount: Double? = null,
    ) : Parcelable {

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // Nullable values are preceded by a presence flag (0 = null, 1 = present)
            val id = orderId
            // The local copy lets this null check narrow the var property; a present id takes two
            // ints.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(orderNo)
            val amount = orderAmount
            if (amount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(amount)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<HPOrderInfo> {

            /**
             * The presence int decides whether the id int or the amount double is read at all,
             * keeping the reads aligned with writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = HPOrderInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )

            override fun newArray(size: Int) = arrayOfNulls<HPOrderInfo?>(size)
        }
    }
}
