/*
 * Holds the settings of a full-page popup: a CTA, a background image, a delay in milliseconds
 * before the CTA shows, and an animation. The CTA travels as a Parcelable, the image and animation
 * as Serializable objects, and the millisecond value behind a presence flag. writeToParcel and the
 * Parcel constructor must keep the order CTA, image, millis, animation, and each value must be
 * read the same way it was written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData

data class FullPageExpressPopupData(
    @SerializedName("CTA") private val cta: CTA? = null,
    @SerializedName("BackgroundImage") private val backgroundImage: ImageData? = null,
    @SerializedName("CTAVisibleMillis") private val ctaVisibleMillis: Long? = null,
    @SerializedName("Animation") private val animationData: AnimationData? = null
) : Parcelable {

    fun getAnimationData(): AnimationData? {
        return animationData
    }

    fun getBackgroundImage(): ImageData? {
        return backgroundImage
    }

    fun getCta(): CTA? {
        return cta
    }

    fun getCtaVisibleMillis(): Long? {
        return ctaVisibleMillis
    }

    /**
     * readSerializable returns a plain object, so the casts rely on writeToParcel having stored an
     * ImageData and an AnimationData at these positions. A null written there reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(FullPageExpressPopupData::class.java.classLoader),
        parcel.readSerializable() as ImageData?,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readSerializable() as AnimationData?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cta, flags)
        parcel.writeSerializable(backgroundImage)
        // For example, 3000 writes the int 1 and then the long 3000. A null writes only 0, which
        // the constructor maps back to null.
        if (ctaVisibleMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ctaVisibleMillis)
        }
        // The animation is written last, so it is read last.
        parcel.writeSerializable(animationData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FullPageExpressPopupData> {
        override fun createFromParcel(parcel: Parcel): FullPageExpressPopupData {
            return FullPageExpressPopupData(parcel)
        }

        override fun newArray(size: Int): Array<FullPageExpressPopupData?> {
            return arrayOfNulls(size)
        }
    }

}
