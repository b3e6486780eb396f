/*
 * Holds the data for one progress widget: two gradients, a text, a progress value and a text
 * container. Gson fills it from JSON, and it is passed as a Parcelable. Fields are written and
 * read in one fixed order. Nullable values that are not serializable objects are guarded by an int
 * flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2

data class HPWidgetProgress1Data(

    @SerializedName("PathGradient")
    val pathGradient: GradientColorData? = null,

    @SerializedName("SweepGradient")
    val sweepGradient: GradientColorData? = null,

    @SerializedName("Text")
    val text: TextData2? = null,

    @SerializedName("Progress")
    val progress: Float? = null,

    @SerializedName("TextContainer")
    val textContainer: ProgressTextContainer? = null

) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. The progress and textContainer
     * values are each read only when the flag before them is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as GradientColorData?,
        parcel.readSerializable() as GradientColorData?,
        parcel.readSerializable() as TextData2?,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() != 0) ProgressTextContainer.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(pathGradient)
        parcel.writeSerializable(sweepGradient)
        parcel.writeSerializable(text)
        // A progress of 0.5f writes 1 and then 0.5f. A null progress writes only 0, so the reader
        // skips readFloat.
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(progress)
        }
        if (textContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // textContainer writes only its own fields here, and ProgressTextContainer.CREATOR
            // reads them back directly, with no class name stored.
            textContainer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetProgress1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetProgress1Data {
            return HPWidgetProgress1Data(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetProgress1Data?> {
            return arrayOfNulls(size)
        }
    }
}
