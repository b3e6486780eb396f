/*
 * Holds the data for a top banner: colours, a heading, images, a dismiss icon and display flags.
 * Gson fills it from JSON using the @SerializedName keys, and it can be sent through an Android
 * Parcel. CREATOR.createFromParcel must read the fields in exactly the order writeToParcel writes
 * them. The atomiclib objects travel through Java serialization, while the float, list and boolean
 * each sit behind an int presence flag. Each list element is parceled by ParchiTopContainerImage's
 * own methods.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every field defaults to null, so JSON with missing keys still parses. heightPercentage is
 * private, and this class reads it only for parceling, equality and toString.
 */
class ParchiTopContainer(
    @SerializedName("BackgroundColor") val backgroundColor: ColorData? = null,
    @SerializedName("Heading") val heading: TextData? = null,
    @SerializedName("HeightPercentage") private val heightPercentage: Float? = null,
    @SerializedName("LeftImage") val leftImage: ImageData? = null,
    @SerializedName("RightImage") val rightImage: ImageData? = null,
    @SerializedName("DismissIcon") val dismissIcon: IconData? = null,
    @SerializedName("Images") val images: List<ParchiTopContainerImage>? = null,
    @SerializedName("HideOnStart") val hideOnStart: Boolean? = null
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ParchiTopContainer> = object : Parcelable.Creator<ParchiTopContainer> {
            override fun createFromParcel (parcel: Parcel) = ParchiTopContainer(
                parcel.readSerializable() as ColorData?,
                parcel.readSerializable() as TextData?,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readSerializable() as ImageData?,
                parcel.readSerializable() as ImageData?,
                parcel.readSerializable() as IconData?,
                if (parcel.readInt() == 0) null else mutableListOf<ParchiTopContainerImage>().apply {
                    // Reads the element count that writeToParcel wrote, then rebuilds that many
                    // images in order. A count of 0 gives an empty list, which is different from
                    // the null that a leading 0 flag gives.
                    repeat(parcel.readInt()) {
                        add(ParchiTopContainerImage.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)

            override fun newArray (size: Int) = arrayOfNulls<ParchiTopContainer?>(size)
        }
    }

    override fun describeContents () = 0

    override fun writeToParcel (dest: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        dest.writeSerializable(backgroundColor)
        dest.writeSerializable(heading)
        // Example: 0.5f writes int 1 then float 0.5. Null writes a single 0, and the reader checks
        // that int before deciding whether to read a float.
        heightPercentage?.let { dest.writeInt(1); dest.writeFloat(it) } ?: dest.writeInt(0)
        dest.writeSerializable(leftImage)
        dest.writeSerializable(rightImage)
        dest.writeSerializable(dismissIcon)
        // A list of two images writes 1, 2, then each image's fields. An empty list writes 1, 0,
        // so empty and null stay distinct after a round trip.
        images?.let { dest.writeInt(1); dest.writeInt(it.size); it.forEach { image -> image.writeToParcel(dest, flags) } } ?: dest.writeInt(0)
        // A present boolean takes two ints: true gives 1, 1 and false gives 1, 0, while null gives
        // a single 0. createFromParcel turns the second int back into a boolean with != 0.
        hideOnStart?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParchiTopContainer) return false

        if (backgroundColor != other.backgroundColor) return false
        if (heading != other.heading) return false
        if (heightPercentage != other.heightPercentage) return false
        if (leftImage != other.leftImage) return false
        if (rightImage != other.rightImage) return false
        if (dismissIcon != other.dismissIcon) return false
        // List equality compares element by element, so this check depends on
        // ParchiTopContainerImage.equals.
        if (images != other.images) return false
        if (hideOnStart != other.hideOnStart) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 through Kotlin's nullable hashCode, which keeps hashCode in step
        // with equals, where two nulls count as equal.
        var result = backgroundColor.hashCode()
        result = 31 * result + heading.hashCode()
        result = 31 * result + heightPercentage.hashCode()
        result = 31 * result + leftImage.hashCode()
        result = 31 * result + rightImage.hashCode()
        result = 31 * result + dismissIcon.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + hideOnStart.hashCode()
        return result
    }

    override fun toString() = "ParchiTopContainer(backgroundColor=$backgroundColor, heading=$heading, heightPercentage=$heightPercentage, leftImage=$leftImage, rightImage=$rightImage, dismissIcon=$dismissIcon, images=$images, hideOnStart=$hideOnStart)"
}
