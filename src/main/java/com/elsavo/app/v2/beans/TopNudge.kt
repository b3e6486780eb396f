/*
 * Describes a top nudge, made of a styled title, a background gradient, corner radius settings and
 * a time-to-live from the TTL key. The title and gradient travel through Java serialization. The
 * two nullable fields after them each get an int presence marker, 0 for null and 1 otherwise,
 * before their value. createFromParcel reads the markers and values back in the same sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.parcelize.parcelableCreator

data class TopNudge(

    @SerializedName("Title")
    val title: TextData2? = null,

    @SerializedName("BgGradient")
    val bgGradient : GradientColorData? = null,

    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams? = null,

    @SerializedName("TTL")
    var ttl: Long? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeSerializable(title)
        parcel.writeSerializable(bgGradient)
        if (radiusParams == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // RadiusParams writes itself in place, and the read side rebuilds it through
            // parcelableCreator, so both sides must use the same layout.
            radiusParams.writeToParcel(parcel, p1)
        }
        if (ttl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // With ttl = 300, the stream holds 1 and then the long 300, while a null ttl leaves a
            // single 0.
            parcel.writeLong(ttl as Long)
        }
    }

    companion object CREATOR : Parcelable.Creator<TopNudge> {
        override fun createFromParcel(parcel: Parcel): TopNudge {
            return TopNudge(
                parcel.readSerializable() as TextData2?,
                parcel.readSerializable() as GradientColorData?,
                radiusParams = if (parcel.readInt() == 0) null else parcelableCreator<RadiusParams>().createFromParcel(parcel),
                ttl = if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<TopNudge?> {
            return arrayOfNulls(size)
        }
    }
}
