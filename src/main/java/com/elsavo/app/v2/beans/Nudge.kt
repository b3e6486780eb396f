/*
 * Describes a nudge card parsed by Gson, with its text, image, colours, tag, call to action,
 * dismiss flag and layout parameters, and copies it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel go through the eleven fields in constructor order. Adding, removing or
 * reordering a field means changing both in step, or later fields are read from the wrong bytes.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.GradientColorData
import kotlinx.parcelize.parcelableCreator

data class Nudge(
    @SerializedName("Title", alternate = ["Text"])
    val title: String? = null,
    @SerializedName("Subtitle")
    val subTitle: String? = null,
    @SerializedName("ImageIcon", alternate = ["ImagePath"])
    val imageURL: String? = null,
    @SerializedName("BgColor")
    val bgColor: String? = null,
    @SerializedName("NudgeTag")
    val nudgeTag: Tag? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("IsDismissable")
    val isDismissable: Boolean? = null,
    @SerializedName("GradientColor")
    val gradientColor: GradientColorData? = null,
    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams? = null,
    @SerializedName("ImageParams")
    val imageParams: ImageParams? = null,
    @SerializedName("TextColor")
    val textColor: String? = null
) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(imageURL)
        parcel.writeString(bgColor)
        // A null tag has no writeToParcel to call, so only 0 is written. A present tag writes 1
        // and then Tag's own fields. The reader checks the same marker before it calls Tag's
        // creator.
        if (nudgeTag == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            nudgeTag.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the class name with the contents, so the reader needs a class
        // loader to find CTA's creator. That is why readParcelable is given Nudge's loader.
        parcel.writeParcelable(cta, flags)
        // True writes 1,1, false writes 1,0, and null writes only 0.
        if (isDismissable == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isDismissable!!) 1 else 0) }
        // GradientColorData goes through Java serialization instead of Parcelable, and is cast
        // back to GradientColorData? when it is read.
        parcel.writeSerializable(gradientColor)
        if (radiusParams == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            radiusParams.writeToParcel(parcel, flags)
        }
        if (imageParams == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            imageParams.writeToParcel(parcel, flags)
        }
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Nudge> {
        override fun createFromParcel(parcel: Parcel): Nudge {
            return Nudge(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(Nudge::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as GradientColorData?,
                if (parcel.readInt() == 0) null else parcelableCreator<RadiusParams>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImageParams.CREATOR.createFromParcel(parcel),
                parcel.readString()
                )
        }

        override fun newArray(size: Int): Array<Nudge?> {
            return arrayOfNulls(size)
        }
    }
}
