/*
 * Holds the server-sent content for an image-upload widget (border, background colour, text,
 * thumbnail, four action CTAs and a background container), filled by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay exact mirrors, because the parcel carries no field names,
 * only values in order. Equality and hashing cover all nine properties.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

class HPWidgetImageUploadData(
    @SerializedName(value = "BorderData") val borderData: HPBorderData? = null,
    @SerializedName(value = "BackgroundColor") val backgroundColor: ColorData? = null,
    @SerializedName(value = "Text") val text: TextData2? = null,
    @SerializedName(value = "Thumbnail") val thumbnail: ImageData2? = null,
    @SerializedName(value = "UploadImageCTA") val uploadImageCTA: CTA? = null,
    @SerializedName(value = "FullScreenCTA") val fullScreenCTA: CTA? = null,
    @SerializedName(value = "EditImageCTA") val deleteImageCTA: CTA? = null,
    @SerializedName(value = "DownloadLogoCTA") val downloadCTA: CTA? = null,
    @SerializedName(value = "BackGroundContainer") val backgroundContainer: BackgroundContainer? = null,
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPWidgetImageUploadData) return false

        if (borderData != other.borderData) return false
        if (backgroundColor != other.backgroundColor) return false
        if (text != other.text) return false
        if (thumbnail != other.thumbnail) return false
        if (uploadImageCTA != other.uploadImageCTA) return false
        if (fullScreenCTA != other.fullScreenCTA) return false
        if (deleteImageCTA != other.deleteImageCTA) return false
        if (downloadCTA != other.downloadCTA) return false
        if (backgroundContainer != other.backgroundContainer) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with null counting as 0, so the
     * result follows equals over the same nine fields. With only text set to hash h, the result is
     * h·31^6, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = (borderData?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (uploadImageCTA?.hashCode() ?: 0)
        result = 31 * result + (fullScreenCTA?.hashCode() ?: 0)
        result = 31 * result + (deleteImageCTA?.hashCode() ?: 0)
        result = 31 * result + (downloadCTA?.hashCode() ?: 0)
        result = 31 * result + (backgroundContainer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HPWidgetImageUploadData(borderData=$borderData, backgroundColor=$backgroundColor, " +
                "text=$text, thumbnail=$thumbnail, uploadImageCTA=$uploadImageCTA, fullScreenCTA=$fullScreenCTA, " +
                "deleteImageCTA=$deleteImageCTA, downloadCTA=$downloadCTA, backgroundContainer=$backgroundContainer)"
    }

    /**
     * A 1/0 presence flag comes first, and borderData's fields follow only when it is 1. The
     * reader checks this same flag before calling HPBorderData.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (borderData != null) 1 else 0)
        borderData?.writeToParcel(dest, flags)
        // writeSerializable also records null, and readSerializable returns it as null, so these
        // three fields need no flag.
        dest.writeSerializable(backgroundColor)
        dest.writeSerializable(text)
        dest.writeSerializable(thumbnail)
        // writeParcelable stores the class name ahead of the data, and readParcelable resolves it
        // with the class loader passed in.
        dest.writeParcelable(uploadImageCTA, flags)
        dest.writeParcelable(fullScreenCTA, flags)
        dest.writeParcelable(deleteImageCTA, flags)
        dest.writeParcelable(downloadCTA, flags)
        // Uses the same flag convention as borderData. The reader tests != 0 rather than == 0,
        // which gives the same result for the 0 and 1 written here.
        if (backgroundContainer != null) {
            dest.writeInt(1)
            backgroundContainer.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up when rebuilding a
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<HPWidgetImageUploadData> {
        /**
         * Arguments are positional and are read in write order, so the constructor's parameter
         * order must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): HPWidgetImageUploadData {
            return HPWidgetImageUploadData(
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?,
                parcel.readSerializable() as TextData2?,
                parcel.readSerializable() as ImageData2?,
                parcel.readParcelable(HPWidgetImageUploadData::class.java.classLoader),
                parcel.readParcelable(HPWidgetImageUploadData::class.java.classLoader),
                parcel.readParcelable(HPWidgetImageUploadData::class.java.classLoader),
                parcel.readParcelable(HPWidgetImageUploadData::class.java.classLoader),
                if (parcel.readInt() != 0) BackgroundContainer.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<HPWidgetImageUploadData?> {
            return arrayOfNulls(size)
        }
    }
}
