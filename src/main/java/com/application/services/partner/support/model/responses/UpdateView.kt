/*
 * Wraps an optional top banner from JSON. It is parcelled as a 0/1 presence flag followed, when
 * the flag is 1, by the banner's own parcel data.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateView(@SerializedName("top_banner")
                      @Expose
                val topBanner: BannerFSSAI?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (topBanner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            topBanner.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateView> = object : Parcelable.Creator<UpdateView> {
            override fun createFromParcel(parcel: Parcel): UpdateView {
                // Any nonzero flag counts as present. The BannerFSSAI creator must read exactly
                // what its writeToParcel wrote, or later reads from the same parcel shift.
                return UpdateView(
                        if (parcel.readInt() == 0) null else BannerFSSAI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<UpdateView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
