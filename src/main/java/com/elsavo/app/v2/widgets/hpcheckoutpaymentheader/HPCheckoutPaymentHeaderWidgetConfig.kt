/*
 * Describes the checkout payment header widget by a type name and a view-type number, with no
 * other content. Equality, hashing and the parcel form all use only these two values, and copy
 * returns a separate instance.
 */
package com.elsavo.app.v2.widgets.hpcheckoutpaymentheader

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCheckoutPaymentHeaderWidgetConfig(
    val type: String = "hp_checkout_payment_header_widget",
    val typeInt: Int = 79
) : HPWidgetConfig() {

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * Starts from the constructor defaults for type and typeInt, then copyFrom(this) applies
     * whatever base-class state it carries.
     */
    override fun copy(): HPWidgetConfig {
        val copyData = HPCheckoutPaymentHeaderWidgetConfig()
        copyData.copyFrom(this)
        return copyData
    }

    // ---------------------------------------------------------------------------------------------
    //                                          EQUALS
    // ---------------------------------------------------------------------------------------------
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCheckoutPaymentHeaderWidgetConfig) return false

        other as HPCheckoutPaymentHeaderWidgetConfig

        // Only these two fields count, and base-class state is left out of equality.
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Keeps hashCode in step with equals; for the defaults it is 31 * type.hashCode() + 79.
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCheckoutPaymentHeaderWidgetConfig(type=$type, typeInt=$typeInt)"
    }

    // ---------------------------------------------------------------------------------------------
    //                                           PARCEL
    // ---------------------------------------------------------------------------------------------
    override fun describeContents(): Int = 0

    /**
     * Writes a string and then an int; createFromParcel reads in this same order, so the two must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPCheckoutPaymentHeaderWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCheckoutPaymentHeaderWidgetConfig {
            parcel.run {
                val type = readString()
                val typeInt = readInt()

                return HPCheckoutPaymentHeaderWidgetConfig(
                    type!!,
                    typeInt
                )
            }
        }

        override fun newArray(size: Int): Array<out HPCheckoutPaymentHeaderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
