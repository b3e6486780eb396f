/*
 * Holds one tag's display data as Gson maps it from JSON keys such as "Text" and "Gradient", and
 * carries it between Android components through hand-written Parcelable code. writeToParcel and
 * the Parcel constructor must walk the fields in the same order: eight strings, the gradient list,
 * the CTA, then four nested objects, each behind an int presence flag. A nested Tag goes through
 * this same path, so a chain of tags is flattened into one parcel, depth-first.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.parcelableCreator

data class Tag(
    @SerializedName("Text")
    var text: String? = null,
    @SerializedName("SubText")
    val subText: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("ImagePath2")
    val imagePath2: String? = null,
    @SerializedName("BgColor")
    val bgColor: String? = null,
    @SerializedName("BgImage")
    val bgImage: String? = null,
    @SerializedName("BorderColor")
    val borderColor: String? = null,
    @SerializedName("Gradient")
    val gradient: List<String>? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("Tag")
    val tag: Tag? = null,
    @SerializedName("Radius")
    val radius: RadiusParams? = null,
    @SerializedName("Margins")
    val margin: MarginsParams? = null,
    @SerializedName("ImageParams")
    val imageParams: ImageParams? = null,
) : Parcelable{
    /** [margin] under the name the cart summary's saving tag reads. */
    val margins: MarginsParams?
        get() = margin

    /**
     * Reads back in exactly the order writeToParcel writes, so adding or moving a field on only
     * one side shifts every later read. For each of the last four, a flag of 0 gives null, and any
     * other value makes that type's creator consume the bytes that follow. For example, flags 0,
     * 1, 0, 0 give a Tag with only radius set.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readParcelable(Tag::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { Tag.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<RadiusParams>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { MarginsParams.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ImageParams.CREATOR.createFromParcel(parcel) },
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(subText)
        parcel.writeString(textColor)
        parcel.writeString(imagePath)
        parcel.writeString(imagePath2)
        parcel.writeString(bgColor)
        parcel.writeString(bgImage)
        parcel.writeString(borderColor)
        parcel.writeStringList(gradient)
        // writeParcelable records the CTA's class name before its data, which is why the reader
        // resolves it through a class loader rather than a fixed creator.
        parcel.writeParcelable(cta, flags)
        // Nested objects use a 0/1 flag instead of writeParcelable, and the constructor reads each
        // flag before deciding whether to call the creator.
        if (tag == null)parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }
        if (radius == null)parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            radius.writeToParcel(parcel, flags)
        }
        if (margin == null)parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            margin.writeToParcel(parcel, flags)
        }
        if (imageParams == null)parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            imageParams.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Overwrites text in place, which text allows as the only var property; no other field
     * changes.
     */
    fun setNotifyText(){
        text = "You will notify when it's in stock"
    }
    /**
     * The name CREATOR lets the platform find this creator, which delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(parcel)
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Tag(text=$text, subText=$subText, textColor=$textColor, imagePath=$imagePath, imagePath2=$imagePath2, bgColor=$bgColor, bgImage=$bgImage, borderColor=$borderColor, gradient=$gradient, cta=$cta, tag=$tag, radius=$radius, margin=$margin, imageParams=$imageParams)"
    }
}
