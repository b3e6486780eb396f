/*
 * Describes a delivery info block that Gson builds from JSON and that is parcelled for Android.
 * The UI-kit text, image and colour values go through Java serialization. RadiusParams and
 * TopNudge are written inline behind presence ints, and the tag goes through writeParcelable.
 * createFromParcel reads all of them back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.TagV2
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.parcelize.parcelableCreator

data class DeliveryInfoPOJO(
    @SerializedName(value = "Title")
    val title: TextData2? = null,
    @SerializedName(value = "SubTitle")
    val subtitle: TextData2? = null,
    @SerializedName(value = "Icon")
    val image: ImageData2? = null,
    @SerializedName(value = "BgColor")
    val bgColor: ColorData? = null,
    @SerializedName(value = "RadiusParams")
    val radiusParams: RadiusParams? = null,
    @SerializedName(value = "Tag")
    val tag: TagV2? = null,
    @SerializedName(value = "TopNudge")
    var topNudge: TopNudge? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * topNudge is the only mutable field. Clearing it drops the nudge on this instance only, and a
     * later writeToParcel then writes just the 0 flag for it.
     */
    fun clearTopNudge() {
        topNudge = null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(title)
        parcel.writeSerializable(subtitle)
        parcel.writeSerializable(image)
        parcel.writeSerializable(bgColor)
        if (radiusParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            radiusParams.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(tag, flags)
        // The value is copied to a local because a var property cannot be smart-cast after the
        // null check.
        val nudge = topNudge
        if (nudge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nudge.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfoPOJO> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfoPOJO {
            return DeliveryInfoPOJO(
                parcel.readSerializable() as TextData2?,
                parcel.readSerializable() as TextData2?,
                parcel.readSerializable() as ImageData2?,
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() != 0) {
                    parcelableCreator<RadiusParams>().createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readParcelable(DeliveryInfoPOJO::class.java.classLoader),
                if (parcel.readInt() != 0) {
                    TopNudge.createFromParcel(parcel)
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<DeliveryInfoPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
