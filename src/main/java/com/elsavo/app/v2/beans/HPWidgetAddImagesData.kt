/*
 * Holds an add-images widget parsed by Gson: a header image, heading texts, a list of
 * HPAddImageData, layout, border, background, a card flag and an image limit. It flattens these to
 * a Parcel. writeToParcel and the private Parcel constructor handle the same nine fields in the
 * same order. Images, texts and colour go through Java serialization. Nested bean types go through
 * their own writeToParcel and CREATOR, and nullable values get a leading 0/1 presence flag.
 * Changing one side alone shifts every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

data class HPWidgetAddImagesData(@SerializedName("HeaderImage")  val headerImage: ImageData2? = null,
                            @SerializedName("Heading") var heading: TextData2? = null,
                            @SerializedName("SubHeading")  val subHeading : TextData2? = null,
                            @SerializedName("Images")  var images : List<HPAddImageData>? = null,
                            @SerializedName("LayoutConfig")  val layoutConfig : LayoutConfig? = null,
                            @SerializedName("BorderData")  val borderData : HPBorderData? = null,
                            @SerializedName("BackgroundColor")  val backgroundColor : ColorData? = null,
                            @SerializedName("IsCard")  val isCard : Boolean? = true,
                            @SerializedName("MaxImageCount")  val maxImageCount : Int? = null) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ImageData2?,
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable()as TextData2?,
        if (parcel.readInt() == 0) null else {
            // Item count followed by the items themselves, without per-item null markers
            val size = parcel.readInt()
            // The capacity comes from the parcel. Each element is rebuilt by HPAddImageData's
            // CREATOR, which must consume exactly the bytes its writeToParcel produced.
            val list = ArrayList<HPAddImageData>(size)
            repeat(size) { list.add(HPAddImageData.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else LayoutConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as ColorData?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(headerImage)
        parcel.writeSerializable(heading)
        parcel.writeSerializable(subHeading )
        if (images == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // images is a var, so it is read with !! after the null check. The count tells the
            // constructor how many items follow: three images give flag 1, count 3, then three
            // item payloads.
            parcel.writeInt(images!!.size)
            for (item in images!!) item.writeToParcel(parcel, flags)
        }
        if (layoutConfig == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            layoutConfig.writeToParcel(parcel, flags)
        }
        if (borderData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(backgroundColor)
        // isCard is nullable despite its default of true. It is stored as flag 1 plus 1 or 0, so
        // false becomes 1,0 and null becomes a single 0.
        if (isCard == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCard) 1 else 0)
        }
        if (maxImageCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxImageCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetAddImagesData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetAddImagesData {
            return HPWidgetAddImagesData(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetAddImagesData?> {
            return arrayOfNulls(size)
        }
    }
}
