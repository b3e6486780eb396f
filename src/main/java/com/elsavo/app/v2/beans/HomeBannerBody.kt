/*
 * Carries one home banner's texts, media link, colours, gradient, three call-to-action slots,
 * progress and CTA settings as read from JSON, and copies it through an Android Parcel.
 * writeToParcel and Creator.createFromParcel handle the fifteen fields in one shared order, and
 * the Parcel holds no field names, so both must change together. The Int id and the two nested
 * beans, which Parcel cannot mark as null by itself, get a leading 0/1 int.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.parcelableCreator

data class HomeBannerBody(
    @SerializedName("Id") val id: Int?,

    @SerializedName("Title") val title: String?,

    @SerializedName("SubTitle") val subtitle: String?,

    @SerializedName("PrimaryText") val primaryText: String?,

    @SerializedName("SecondaryText") val secondaryText: String?,

    @SerializedName("MediaURL") val mediaUrl: String?,

    @SerializedName("BackgroundColor") val bgColor: String?,

    @SerializedName("BorderColor") val borderColor: String?,

    @SerializedName("BackgroundGradient") val backgroundGradient: List<String>?,

    @SerializedName("GradientOrientation") val gradientOrientation: String?,

    @SerializedName("PrimaryCTA") val primaryCTA: CTA?,

    @SerializedName("SecondaryCTA") val secondaryCTA: CTA?,

    @SerializedName("CTA") val cta: CTA?,

    @SerializedName("Progress") val progress: Progress?,

    @SerializedName("CTAConfig") val ctaConfig: CTAConfig?

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // For example, id = 5 writes the ints 1 and 5, while a null id writes only 0; the
            // reader reads a second int only when the first is not 0.
            if (id == null) writeInt(0) else {
                // presence flag followed by the value
                writeInt(1)
                writeInt(id)
            }
            // writeString stores null itself, so the string fields need no flag and readString
            // gives null back for them.
            writeString(title)
            writeString(subtitle)
            writeString(primaryText)
            writeString(secondaryText)
            writeString(mediaUrl)
            writeString(bgColor)
            writeString(borderColor)
            // A null list is stored as length -1, and createStringArrayList turns that back into
            // null, so null stays distinct from an empty list.
            writeStringList(backgroundGradient)
            writeString(gradientOrientation)
            // The three CTA slots carry their class name, which is why readParcelable is given a
            // class loader in Creator.
            writeParcelable(primaryCTA, flags)
            writeParcelable(secondaryCTA, flags)
            writeParcelable(cta, flags)
            if (progress == null) writeInt(0) else {
                writeInt(1)
                progress.writeToParcel(this, flags)
            }
            if (ctaConfig == null) writeInt(0) else {
                writeInt(1)
                ctaConfig.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<HomeBannerBody> {
        /**
         * Progress is rebuilt through its own CREATOR, and CTAConfig through parcelize's
         * parcelableCreator, which looks up that class's CREATOR; each is called only after its
         * flag int has been read.
         */
        override fun createFromParcel(source: Parcel): HomeBannerBody = HomeBannerBody(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.createStringArrayList(),
            source.readString(),
            source.readParcelable(HomeBannerBody::class.java.classLoader),
            source.readParcelable(HomeBannerBody::class.java.classLoader),
            source.readParcelable(HomeBannerBody::class.java.classLoader),
            if (source.readInt() == 0) null else Progress.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else parcelableCreator<CTAConfig>().createFromParcel(source)
        )

        override fun newArray(size: Int): Array<HomeBannerBody?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeBannerBody> = Creator()
    }
}
