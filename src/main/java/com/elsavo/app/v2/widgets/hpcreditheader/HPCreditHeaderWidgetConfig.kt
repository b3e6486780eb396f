/*
 * Holds the CreditResponse that drives the credit header widget, together with the type name and
 * view-type number that getTypeName and getViewType report. copy builds an independent
 * CreditResponse by serialising it to JSON and back with Gson. Parcelable support lets the config
 * travel through a Parcel. writeToParcel and createFromParcel must agree on field order: a
 * presence flag, the response, the type string, then the view-type int.
 */
package com.elsavo.app.v2.widgets.hpcreditheader

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.CreditResponse
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.parcelableCreator

class HPCreditHeaderWidgetConfig(
    val creditResponse: CreditResponse? = null,
    val type: String = "HP_CREDIT_HEADER_WIDGET",
    val typeInt: Int = 124
): HPWidgetConfig() {
    override fun copy(): HPWidgetConfig {
        // Deep copy of the credit response through a JSON round trip
        val confCart = try {
            creditResponse?.let { GsonHolder.gson.fromJson(GsonHolder.gson.toJson(it), CreditResponse::class.java) }
        } catch (e: Exception) {
            // A failed JSON round trip yields a copy with no credit response instead of
            // propagating the error.
            null
        }
        return HPCreditHeaderWidgetConfig(confCart).also {
            it.copyFrom(this)
        }
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCreditHeaderWidgetConfig) return false

        if (creditResponse != other.creditResponse) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // A null creditResponse hashes to 0 through Kotlin's nullable hashCode, so two configs
        // without a response still get equal hashes.
        var result = creditResponse.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCreditHeaderWidgetConfig(creditResponse=$creditResponse, type=$type, typeInt=$typeInt)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 flag tells createFromParcel whether a CreditResponse follows, since a null
        // response writes nothing else.
        if (creditResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creditResponse.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPCreditHeaderWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCreditHeaderWidgetConfig {
            // Reads fields in exactly the order writeToParcel wrote them; a null type string makes
            // the !! throw NullPointerException.
            return HPCreditHeaderWidgetConfig(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<CreditResponse>().createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCreditHeaderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
