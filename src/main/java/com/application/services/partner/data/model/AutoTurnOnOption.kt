/*
 * Carries one auto turn-on choice (id, text, subtext, time) parsed from JSON and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel form a pair that
 * must agree on field order.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AutoTurnOnOption(
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("text")
    val title: String?,
    @Expose
    @SerializedName("subtext")
    val subTitle: String?,
    @Expose
    @SerializedName("time")
    val time: String?
) : Parcelable {
    /** The option's sub text, under the name the page's observer reads. */
    val subtitle: String? get() = subTitle

    /**
     * Writes the four strings in constructor order, and createFromParcel reads them back in that
     * same order, so adding or moving a field means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(title)
            writeString(subTitle)
            writeString(time)

        }
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator: Parcelable.Creator<AutoTurnOnOption> {
        /**
         * Each readString is matched by position to id, title, subTitle and time, mirroring
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): AutoTurnOnOption {
            with(parcel)
            {
                return AutoTurnOnOption(
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

        }

        override fun newArray(size: Int): Array<AutoTurnOnOption?> {
            return arrayOfNulls(size);

        }

    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AutoTurnOnOption> = Creator()
    }
}
