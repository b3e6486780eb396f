/*
 * Holds the settings for one custom payment option widget: the option, inclusive amount bounds
 * with their error texts, a selection flag and an index. It writes itself to a Parcel and reads
 * itself back in a fixed field order. It reports its type name and view type to the widget
 * framework, and can produce a copy with its own payment option.
 */
package com.elsavo.app.v2.widgets.hpcreditcustompaymentoption

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.CreditPaymentOption
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * type and typeInt default to this widget's identifiers, and getTypeName and getViewType return
 * them.
 */
data class HPCreditCustomPaymentOptionWidgetConfig(
    val paymentOption: CreditPaymentOption? = null,
    val minPaymentValue: Double,
    val maxPaymentValue: Double,
    val minPaymentValueError: String? = null,
    val maxPaymentValueError: String? = null,
    val isSelected: Boolean? = null,
    val optionIndex: Int,
    val type: String = "HP_CREDIT_CUSTOM_PAYMENT_OPTION",
    val typeInt: Int = 127
) :
    HPWidgetConfig(), Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A leading 0 means no payment
     * option. isSelected is read as a presence int followed by a value int, so 0 gives null, 1
     * then 1 gives true, and 1 then 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CreditPaymentOption.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Any change to the field order here must be matched in the Parcel constructor, or every later
     * field is read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        paymentOption?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeDouble(minPaymentValue)
        parcel.writeDouble(maxPaymentValue)
        parcel.writeString(minPaymentValueError)
        parcel.writeString(maxPaymentValueError)
        isSelected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(optionIndex)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }


    override fun getViewType(): Int {
        return typeInt
    }

    override fun getTypeName(): String {
        return type
    }

    /**
     * If the JSON round trip throws, the copy gets a null payment option instead of sharing the
     * original object.
     */
    override fun copy(): HPWidgetConfig {
        // Deep copy of the payment option through a JSON round trip; null if that fails
        val copiedOption = paymentOption?.let {
            try {
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(it), CreditPaymentOption::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // type and typeInt are not passed here, so the copy takes their default values.
        return HPCreditCustomPaymentOptionWidgetConfig(paymentOption=copiedOption,minPaymentValue=minPaymentValue,maxPaymentValue=maxPaymentValue,minPaymentValueError=JsonUtils.copyString(minPaymentValueError),maxPaymentValueError=JsonUtils.copyString(maxPaymentValueError), isSelected = isSelected, optionIndex = optionIndex).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable mechanism can find it as the static creator.
     */
    companion object CREATOR : Parcelable.Creator<HPCreditCustomPaymentOptionWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCreditCustomPaymentOptionWidgetConfig {
            return HPCreditCustomPaymentOptionWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPCreditCustomPaymentOptionWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
