/*
 * Models a call-to-action element's look (text, colours, images, gradient, icon, corner radius,
 * alpha) and its nested action. Gson maps it from JSON keys, and it can be passed between Android
 * components as a Parcelable. writeToParcel writes every constructor field in one fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * Each nullable primitive and nested object is preceded by an int flag (0 for null, 1 for
 * present). Nested CTAAction and HPIconFont values are written by their own writeToParcel and read
 * by their own CREATOR.
 */
package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the image URL from any of the keys IconImage, ImagePath or imageURL but writes it as
 * IconImage. textColorInt, bgColorInt, imageIcon and imageColor carry no serialized name, and the
 * secondary constructor sets imageIcon directly from code.
 */
data class CTA(
    @SerializedName("Text") val text: String? = null,
    @SerializedName("TextColor") val textColor: String? = null,
    @SerializedName("IconText") val imageText: String? = null,
    @SerializedName(value = "IconImage",alternate = ["ImagePath","imageURL"]) val imageURL: String? = null,
    @SerializedName("CtaBackgroundImage") val ctaBackgroundImage : String? = null,
    @SerializedName("BgColor") val bgColor: String? = null,
    @SerializedName("BorderColor") val borderColor: String? = null,
    @SerializedName("Gradient") val gradient: List<String>? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("TrackingParams") val trackingParams : JsonElement? = null,
    @SerializedName("FullText") val fullText : String? = null,
    @SerializedName("NonTappableTextColor") val nonTappableTextColor : String? = null,
    @SerializedName("Icon") val iconFont : HPIconFont? = null,
    @SerializedName("IsDisabled") val isDisabled : Boolean? = null,
    @SerializedName("CornerRadius") val cornerRadius : Float? = null,
    @SerializedName("Alpha") val alpha : Float? = null,
    val textColorInt: Int? = null,
    val bgColorInt: Int? = null,
    val imageIcon : Int? = null,
    val imageColor : Int? = null
) : Parcelable {

    /** The size (px) its icon ([imageIcon]) is drawn at; null keeps the view's default size. */
    @Transient
    var iconSize: Int? = null

    /**
     * A button's CTA: [title] in [titleColor] on [backgroundColor], with the drawable [imageIcon];
     * [bgActiveColor] (the pressed background) has no field here and is not kept.
     */
    constructor(
        title: String?,
        titleColor: String?,
        imageIcon: Int? = null,
        backgroundColor: String?,
        bgActiveColor: String?
    ) : this(text = title, textColor = titleColor, bgColor = backgroundColor, imageIcon = imageIcon)

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads every value back from the same position. For example, cornerRadius =
     * 8f writes the int 1 then the float 8.0, while a null cornerRadius writes only the int 0, so
     * reading the flag first tells the reader whether a value follows. iconSize is not written, so
     * it comes back null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.text)
        out.writeString(this.textColor)
        out.writeString(this.imageText)
        out.writeString(this.imageURL)
        out.writeString(this.ctaBackgroundImage)
        out.writeString(this.bgColor)
        out.writeString(this.borderColor)
        // A null gradient is written as a length of -1, which createStringArrayList turns back
        // into null rather than an empty list.
        out.writeStringList(gradient)
        out.run {
            // The action's own fields are written inline after the flag, so they sit between
            // gradient and trackingParams in the parcel, and CTAAction.CREATOR consumes them on
            // read.
            if (this@CTA.action == null) {
                writeInt(0)
            } else {
                writeInt(1)
                this@CTA.action.writeToParcel(out, flags)
            }
        }
        // A JsonElement is not a type Parcel writes natively, so it travels as its JSON text
        // (null stays null) and is parsed back on read.
        out.writeString(trackingParams?.toString())
        out.writeString(fullText)
        out.writeString(nonTappableTextColor)
        out.run {
            if(this@CTA.iconFont == null){
                writeInt(0)
            } else {
                writeInt(1)
                this@CTA.iconFont.writeToParcel(out,flags)
            }
        }

        out.run {
            // A Boolean takes two ints: isDisabled = false writes 1 then 0, true writes 1 then 1,
            // and null writes just 0.
            if(this@CTA.isDisabled  == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (this@CTA.isDisabled) 1 else 0)

            }
        }

        out.run {
            if(this@CTA.cornerRadius  == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(this@CTA.cornerRadius)

            }
        }
        out.run {
            if(this@CTA.alpha  == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(this@CTA.alpha)

            }
        }
        // textColorInt, bgColorInt, imageIcon and imageColor use the same flag-then-value pattern
        // in this order, which the last four reads in createFromParcel follow.
        out.run {
            if(this@CTA.textColorInt  == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@CTA.textColorInt)
            }
        }

        out.run {
            if(this@CTA.bgColorInt  == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@CTA.bgColorInt)
            }
        }

        out.run {
            if(this@CTA.imageIcon  == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@CTA.imageIcon)
            }
        }

        out.run {
            if(this@CTA.imageColor  == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@CTA.imageColor)
            }
        }
    }

    /**
     * Naming the companion CREATOR gives CTA the static CREATOR field that Android looks up when
     * it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<CTA> {
        override fun createFromParcel(parcel: Parcel): CTA {
            return CTA(
                text = parcel.readString(),
                textColor = parcel.readString(),
                imageText = parcel.readString(),
                imageURL = parcel.readString(),
                ctaBackgroundImage = parcel.readString(),
                bgColor =parcel.readString(),
                borderColor = parcel.readString(),
                gradient = parcel.createStringArrayList(),
                action = parcel.run {
                    // A 0 flag means the writer put nothing else for this field, so returning null
                    // here leaves the next field's data in place for the next read.
                    val nullCheck = readInt()
                    if(nullCheck == 0) null else {
                        CTAAction.CREATOR.createFromParcel(this)
                    }
                },
                trackingParams = parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) },
                fullText = parcel.readString(),
                nonTappableTextColor = parcel.readString(),
                iconFont = parcel.run {
                    val nullCheck = readInt()
                    if(nullCheck == 0) null else {
                        HPIconFont.CREATOR.createFromParcel(this)
                    }
                },
                isDisabled = parcel.run {
                    val nullCheck = readInt()
                    if(nullCheck == 0) null else {
                        // Any non-zero second int restores true, matching the 1 the writer puts
                        // for true.
                        readInt() != 0
                    }
                },
                cornerRadius = parcel.run {
                    val nullCheck = readInt()
                    if(nullCheck == 0) null else {
                        readFloat()
                    }
                },
                alpha = parcel.run {
                    val nullCheck = readInt()
                    if(nullCheck == 0) null else {
                        readFloat()
                    }
                },
                textColorInt = parcel.run {
                    val nullCheck = readInt()
                    if(nullCheck == 0) null else {
                        readInt()
                    }
                },
                bgColorInt = parcel.run {
                    val nullCheck = readInt()
                    if(nullCheck == 0) null else {
                        readInt()
                    }
                },
                imageIcon = parcel.run {
                    val nullCheck = readInt()
                    if(nullCheck == 0) null else {
                        readInt()
                    }
                },
                imageColor = parcel.run {
                    val nullCheck = readInt()
                    if(nullCheck == 0) null else {
                        readInt()
                    }
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CTA?> {
            return arrayOfNulls(size)
        }
    }
}
