/*
 * Holds a Gson-parsed selected-state view and copies it through an Android Parcel. writeToParcel
 * and the Parcel constructor handle the seven fields in one fixed order with matching call pairs,
 * so a change on one side must be mirrored on the other or every later field is misread.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2

data class SelectedView(

    @SerializedName("Header")
    val header: String? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("Title")
    val title: TextData2? = null,
    @SerializedName("SubTitle")
    val subTitle: TextData2? = null,
    @SerializedName("Border")
    val borderV2: HPBorderData? = null,
    @SerializedName("Gradient")
    val gradientV2: GradientColorData? = null,
    @SerializedName("Lottie")
    val lottie: String? = null
): Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(SelectedView::class.java.classLoader),
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable()as TextData2?,
        if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as GradientColorData?,
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(header)
        out.writeParcelable(action,flags)
        out.writeSerializable(title)
        out.writeSerializable(subTitle)
        // A leading 0 marks a missing border, 1 a present one
        if (borderV2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The border writes its fields with no class name ahead of them, which is why the
            // reader calls HPBorderData.CREATOR directly instead of readParcelable.
            borderV2.writeToParcel(out, flags)
        }
        out.writeSerializable(gradientV2)
        out.writeString(lottie)
    }
    override fun describeContents(): Int { return 0 }

    /** [borderV2] under the name the cart tabs read it by. */
    val border: HPBorderData?
        get() = borderV2

    /** [gradientV2] under the name the cart tabs read it by. */
    val gradient: GradientColorData?
        get() = gradientV2

    /** [lottie] under the name the cart tabs read it by. */
    val lottieUrl: String?
        get() = lottie

    // Android finds this creator by the name CREATOR to rebuild SelectedView instances and arrays.
    companion object CREATOR : Parcelable.Creator<SelectedView>
    {
        override fun createFromParcel(parcel: Parcel): SelectedView { return SelectedView(parcel) }

        override fun newArray(size: Int): Array<SelectedView?> { return arrayOfNulls(size) }
    }

}
