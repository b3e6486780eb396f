/*
 * Carries one image item's display settings, read from JSON through the SerializedName keys, and
 * passes them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel handle the same seven fields in the same order, so adding, removing or
 * moving a field means changing both together. Each nullable number and the margin config is
 * preceded by an int flag: 0 for absent and 1 for present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2

data class HpImageData(
    @SerializedName("Image")
    val image: ImageData2? = null,
    @SerializedName("Alignment")
    val alignment: String? = null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("Radius")
    val radius: Float? = null,
    @SerializedName("IconData")
    val iconData: IconData? = null,
    @SerializedName("Id")
    val id: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HpImageData> {
        /**
         * Reads in writeToParcel's order. A flag of 0 yields null without consuming a value, so
         * one misplaced read would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): HpImageData = HpImageData(
            parcel.readSerializable() as ImageData2?,
            parcel.readString(),
            if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<CTAAction?>(HpImageData::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readSerializable() as IconData?,
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<HpImageData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.image)
        out.writeString(this.alignment)
        if (this.marginConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The margins are written inline without a class name, which is why createFromParcel
            // calls MarginsParams.CREATOR directly instead of readParcelable.
            this.marginConfig.writeToParcel(out, flags)
        }
        out.writeParcelable(this.action, flags)
        if (this.radius == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(this.radius)
        }
        out.writeSerializable(this.iconData)
        if (this.id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.id)
        }
    }
}
