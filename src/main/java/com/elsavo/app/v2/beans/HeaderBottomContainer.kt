/*
 * Holds a header's bottom strip as read from JSON under Gson field names, and copies it through an
 * Android Parcel. writeToParcel and Creator.createFromParcel handle the seven fields in one shared
 * order, so both must change together or each later read takes the wrong bytes.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

data class HeaderBottomContainer(
    @SerializedName("Heading") val heading: TextData2?,

    @SerializedName("Action") val action: CTAAction?,

    @SerializedName("Image") val image: ImageData2?,

    @SerializedName("RightIcon") val rightIcon: IconData?,

    @SerializedName("BorderData") val borderData: HPBorderData?,

    @SerializedName("BgGradient") val bgGradient: GradientColorData?,

    @SerializedName("SubHeadingContainer") val subHeadingContainer: SubHeadingContainer?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(heading)
            // writeParcelable stores the class name before the contents, or a null marker, so the
            // reader needs a class loader to rebuild action.
            writeParcelable(action, flags)
            writeSerializable(image)
            writeSerializable(rightIcon)
            // A nested bean is written inline with no class name: a null borderData is the single
            // int 0, a present one is 1 followed by its own fields, which HPBorderData.CREATOR
            // reads back.
            if (borderData == null) writeInt(0) else {
                writeInt(1)
                borderData.writeToParcel(this, flags)
            }
            writeSerializable(bgGradient)
            if (subHeadingContainer == null) writeInt(0) else {
                writeInt(1)
                subHeadingContainer.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<HeaderBottomContainer> {
        /**
         * Reads in exactly the write order; readSerializable returns null for a field written as
         * null, so the nullable casts hold.
         */
        override fun createFromParcel(source: Parcel): HeaderBottomContainer = HeaderBottomContainer(
            source.readSerializable() as TextData2?,
            source.readParcelable(HeaderBottomContainer::class.java.classLoader),
            source.readSerializable() as ImageData2?,
            source.readSerializable() as IconData?,
            if (source.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(source),
            source.readSerializable() as GradientColorData?,
            if (source.readInt() == 0) null else SubHeadingContainer.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<HeaderBottomContainer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderBottomContainer> = Creator()
    }
}
