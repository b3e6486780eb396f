/*
 * Holds the state for one checkout widget: the order amount and its display strings, an optional
 * payment-options response, and visible, checked, enabled and disabled flags for the wallet, COD,
 * credit and ZPL payment choices. copy builds a separate instance and then hands it to the base
 * class's copyFrom. writeToParcel and Creator.createFromParcel move an instance through a Parcel,
 * so both must keep the same field order. The nested data classes group display strings and flags
 * per payment option, plus price and payable totals.
 */
package com.elsavo.app.v2.widgets.hpcheckoutitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Only the wallet checked and enabled flags, the COD checked and enabled flags, and isZPLChecked
 * are var, so a widget can change them in place. Every other flag is fixed at construction. The
 * type and typeInt defaults are what getTypeName and getViewType return.
 */
data class HPCheckoutItemWidgetConfig(
    val orderAmount: Double?,
    val orderAmountStr: String?,
    val savingStr: String?,
    val savingIconURL: String?,
    val hpPaymentOptionsResponse: HPPaymentOptionsResponse? = null,
    val isWalletVisible: Boolean = false,
    var isWalletChecked: Boolean = false,
    var isWalletEnabled: Boolean = false,
    val isCODVisible: Boolean = false,
    var isCODChecked: Boolean = false,
    var isCODEnabled: Boolean = false,
    val isCODDisabled: Boolean = false,
    val isCreditVisible: Boolean = false,
    val isCreditChecked: Boolean = false,
    val isCreditEnabled: Boolean = false,
    val isCreditDisabled: Boolean = true,
    val isZPLVisible: Boolean = false,
    var isZPLChecked: Boolean = false,
    val isZPLEnabled: Boolean = false,
    val type: String = "hp_checkout_widget",
    val typeInt: Int = 26) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * A null amount counts as 0.0. For example, a config parceled with a presence flag of 0 reads
     * back with a null amount and reports 0.0 here.
     */
    val orderAmountOrZero: Double get() = orderAmount ?: 0.0

    /** The ZPL box's state ([isZPLChecked]), as its check listener (ACTION_ZPL_CHECK) sets it. */
    var checked: Boolean
        get() = isZPLChecked
        set(value) {
            // The setter writes straight through, so checked and isZPLChecked never differ. copy
            // and writeToParcel carry the value as isZPLChecked.
            isZPLChecked = value
        }

    /**
     * Passes 19 positional arguments: five values, then 14 flags in constructor order. type and
     * typeInt are not passed, so the copy takes their defaults. The strings go through
     * JsonUtils.deepCopy, and the response goes through its own copy.
     */
    override fun copy() = HPCheckoutItemWidgetConfig(
        orderAmount,
        orderAmountStr?.let(JsonUtils::deepCopy),
        savingStr?.let(JsonUtils::deepCopy),
        savingIconURL?.let(JsonUtils::deepCopy),
        hpPaymentOptionsResponse?.let(HPPaymentOptionsResponse::copy),
        isWalletVisible,
        isWalletChecked,
        isWalletEnabled,
        isCODVisible,
        isCODChecked,
        isCODEnabled,
        isCODDisabled,
        isCreditVisible,
        isCreditChecked,
        isCreditEnabled,
        isCreditDisabled,
        isZPLVisible,
        isZPLChecked,
        isZPLEnabled,
    ).also {
        // Runs after construction, passing this as the source for whatever state the base
        // HPWidgetConfig copies.
        it.copyFrom(this)
    }

    override fun describeContents(): Int = 0

    // Write order must match Creator.createFromParcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Double is written as a presence int followed by the value. A null writes only
        // 0, while 12.5 writes 1 and then 12.5. The reader reads the double only when the flag is
        // nonzero.
        if (orderAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(orderAmount)
        }
        out.writeString(orderAmountStr)
        out.writeString(savingStr)
        out.writeString(savingIconURL)
        // Uses the same presence-flag scheme. The response writes its own fields, and they are
        // read back with HPPaymentOptionsResponse.CREATOR.
        if (hpPaymentOptionsResponse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            hpPaymentOptionsResponse.writeToParcel(out, flags)
        }
        // Each flag is written as 1 or 0, and the reader treats any nonzero int as true. The order
        // is wallet (3), COD (4), credit (4), then ZPL (3), which must match the 14 reads in
        // createFromParcel.
        out.writeInt(if (isWalletVisible) 1 else 0)
        out.writeInt(if (isWalletChecked) 1 else 0)
        out.writeInt(if (isWalletEnabled) 1 else 0)
        out.writeInt(if (isCODVisible) 1 else 0)
        out.writeInt(if (isCODChecked) 1 else 0)
        out.writeInt(if (isCODEnabled) 1 else 0)
        out.writeInt(if (isCODDisabled) 1 else 0)
        out.writeInt(if (isCreditVisible) 1 else 0)
        out.writeInt(if (isCreditChecked) 1 else 0)
        out.writeInt(if (isCreditEnabled) 1 else 0)
        out.writeInt(if (isCreditDisabled) 1 else 0)
        out.writeInt(if (isZPLVisible) 1 else 0)
        out.writeInt(if (isZPLChecked) 1 else 0)
        out.writeInt(if (isZPLEnabled) 1 else 0)
        // type is a non-null String, so a value is always written here. The reader's
        // readString()!! relies on that.
        out.writeString(type)
        out.writeInt(typeInt)
    }

    data class WalletInfo(
        val isWalletVisible: Boolean = false,
        val isWalletChecked: Boolean = false,
        val isWalletEnabled: Boolean = false,
        val currentWalletBalanceStr: String? = null,
        val paymentToBeMadeStr: String? = null,
        val netWalletBalanceStr: String? = null,
    )

    data class CODInfo(
        val isCODVisible: Boolean = false,
        val isCODChecked: Boolean = false,
        val isCODEnabled: Boolean = false,
        val codHeaderStr: String? = null,
        val currentCODLimitStr: String? = null,
        val paymentToBeMadeStr: String? = null,
        val netWalletBalanceStr: String? = null,
        val tag: Tag? = null,
        val isCODDisabled: Boolean = false,
        val codMessage: String? = null,
        val cta: CTA? = null,
        val codSubHeaderStr: String? = null,
    )

    /**
     * isCreditDisabled defaults to true here, as it does in the outer config, while isCODDisabled
     * defaults to false.
     */
    data class CreditInfo(
        val isCreditVisible: Boolean = false,
        val isCreditChecked: Boolean = false,
        val isCreditEnabled: Boolean = false,
        val totalCreditBalanceStr: String? = null,
        val currentCreditBalanceStr: String? = null,
        val currentUsedCreditBalanceStr: String? = null,
        val netCreditBalanceStr: String? = null,
        val isCreditDisabled: Boolean = true,
        val creditMessage: String? = null,
    ) {
        /** What this order takes from credit (the used-credit string). */
        val paymentToBeMadeStr: String? get() = currentUsedCreditBalanceStr
    }

    data class ZPLInfo(
        val isZPLVisible: Boolean = false,
        val isZPLChecked: Boolean = false,
        val isZPLEnabled: Boolean = false,
        val heading: String? = null,
        val cta: CTA? = null,
        val currentZPLBalanceStr: String? = null,
        val currentUsedZPLBalanceStr: String? = null,
        val netZPLBalanceStr: String? = null,
        val gradientColors: List<Int>? = null,
    ) {
        /** What this order takes from ZPL (the used-ZPL string). */
        val paymentToBeMadeStr: String? get() = currentUsedZPLBalanceStr
    }

    data class OrderPriceInfo(
        val totalStr: String,
        val totalTaxableAmountStr: String,
    )

    data class PayableInfo(
        val toPayStr: String? = null,
        val payableAmountStr: String? = null,
        val savingIconURL: String? = null,
        val savingStr: String? = null,
    )

    class Creator : Parcelable.Creator<HPCheckoutItemWidgetConfig> {
        /**
         * Reads the fields in the same order as writeToParcel and passes them positionally.
         * Reordering either side shifts every later field.
         */
        override fun createFromParcel(source: Parcel): HPCheckoutItemWidgetConfig {
            return HPCheckoutItemWidgetConfig(
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else HPPaymentOptionsResponse.CREATOR.createFromParcel(
                    source
                ),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!,
                source.readInt(),
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<HPCheckoutItemWidgetConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPCheckoutItemWidgetConfig> = Creator()
    }
}
