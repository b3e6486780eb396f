/*
 * Holds one text-and-image widget entry. Gson fills it through the SerializedName keys, and it
 * moves between Android components as a Parcelable. writeToParcel lays the fields out in
 * constructor order, and CREATOR.createFromParcel reads them back in that same sequence, so the
 * two methods must change together. Nullable primitives, the map and the nested parcelables each
 * get a leading 0 or 1 presence flag, while the serializable and parcelable library fields rely on
 * Parcel calls that record null themselves.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every property defaults to null, so Gson leaves any missing key unset; enabled, errorToast and
 * trackingParams are var and can change after parsing.
 */
data class HPWidgetTextImageType1Data(
        @SerializedName("Id") val id: Int? = null,
        @SerializedName("Metadata") val metadata: HashMap<String, String>? = null,
        @SerializedName("Text") val text: TextData? = null,
        @SerializedName("Image") val image: ImageData? = null,
        @SerializedName("BorderData") val borderData: HPBorderData? = null,
        @SerializedName("BackgroundColor") val backgroundColor: ColorData? = null,
        @SerializedName("Selected") val selected: Boolean? = null,
        @SerializedName("Enabled") var enabled: Boolean? = null,
        @SerializedName("ErrorToast") var errorToast: HPToastPOJO? = null,
        @SerializedName("TrackingParams") var trackingParams: GenericVideoTrackingParams? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag then value: an id of 5 writes 1, 5, while a null id writes only 0 and the reader
        // skips the second readInt.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(id)
        }
        if (metadata == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The entry count comes before the pairs, so a two-entry map writes 1, 2, key1,
            // value1, key2, value2, and the reader knows how many pairs to pull.
            parcel.writeInt(metadata.size)
            for ((key, value) in metadata) {
                parcel.writeString(key); parcel.writeString(value)
            }
        }
        parcel.writeSerializable(text)
        parcel.writeSerializable(image)
        if (borderData == null) parcel.writeInt(0) else {
            parcel.writeInt(1); borderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(backgroundColor)
        if (selected == null) parcel.writeInt(0) else {
            // Booleans travel as ints: a selected of false writes 1, 0, and the reader turns that
            // second int back into false through != 0.
            parcel.writeInt(1); parcel.writeInt(if (selected) 1 else 0)
        }
        if (enabled == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(if (enabled!!) 1 else 0)
        }
        parcel.writeParcelable(errorToast, flags)
        if (trackingParams == null) parcel.writeInt(0) else {
            parcel.writeInt(1); trackingParams!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType1Data {
            return parcel.run {
                // Kotlin evaluates these arguments left to right, so the reads run in the same
                // order as the writes in writeToParcel; reordering either side shifts every later
                // field.
                HPWidgetTextImageType1Data(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size -> HashMap<String, String>(size).apply { for (i in 0 until size) put(parcel.readString()!!, parcel.readString()!!) } },
                        parcel.readSerializable() as TextData?,
                        parcel.readSerializable() as ImageData?,
                        if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                        parcel.readSerializable() as ColorData?,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readParcelable(HPWidgetTextImageType1Data::class.java.classLoader),
                        if (parcel.readInt() == 0) null else GenericVideoTrackingParams.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<HPWidgetTextImageType1Data?> {
            return arrayOfNulls(size)
        }
    }


}
