/*
 * Holds a footer state configuration that Gson reads from the "footer_states" key, and passes it
 * between Android components as a Parcelable. writeToParcel writes a presence flag and then the
 * config's own data. Creator reads them back in the same order to rebuild the response. Nothing
 * else is read from or written to the parcel.
 */
package com.application.services.partner.data.model.order

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderInstructionResponse(
    @Expose
    @SerializedName("footer_states")
    val footerStateConfig: FooterStateConfig? = null
) : GenericSnippetResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality and hashCode compare only footerStateConfig, so two responses with equal configs
     * count as equal whatever state they inherit from GenericSnippetResponse.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderInstructionResponse) return false

        if (footerStateConfig != other.footerStateConfig) return false

        return true
    }

    override fun hashCode(): Int {
        return footerStateConfig?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OrderInstructionResponse(footerStateConfig=$footerStateConfig)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading int of 0 marks a null config and 1 marks a present one; createFromParcel reads
        // this int first, so both sides must keep the same order.
        if (footerStateConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            footerStateConfig.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<OrderInstructionResponse> {
        override fun createFromParcel(`in`: Parcel) : OrderInstructionResponse {
            // If the flag is 0, nothing more is read and the response is built with a null config.
            return OrderInstructionResponse(if (`in`.readInt() == 0) null else FooterStateConfig.CREATOR.createFromParcel(`in`))
        }
        override fun newArray(size: Int) : Array<OrderInstructionResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInstructionResponse> = Creator()
    }
}
