/*
 * Carries an offer details block that Gson fills: a title, an optional KeyValueText subtitle and
 * an optional list of KeyValueText bullet points. It round-trips through a Parcel in a fixed
 * layout: the title string, a 1/0 flag followed by the subtitle's own data, then a 1/0 flag, a
 * count and each bullet point.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferDetailsModel(

    @Expose
    @SerializedName("title")
   val title : String?,

    @Expose
    @SerializedName("subtitle")
    val subtitle : KeyValueText?,

    @Expose
    @SerializedName("bullet_points")
    val bulletPoints : List<KeyValueText>?

):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested KeyValueText writes itself, so this layout also depends on KeyValueText keeping
     * its own write and read in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        subtitle?.let {
            out.writeInt(1)
            subtitle.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        bulletPoints?.let {
            out.writeInt(1)
            out.writeInt(bulletPoints.size)
            bulletPoints.forEach { it ->
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<OfferDetailsModel> {
        override fun createFromParcel(parcel: Parcel): OfferDetailsModel =
            with(parcel) {
                val title = readString()
                val subtitle = if (readInt() == 0) null else KeyValueText.createFromParcel(parcel)
                // A non-zero flag means a count follows. Items are added in parcel order, so
                // bullet points keep their order, and an empty list comes back as empty rather
                // than null.
                val bulletPoints = if (readInt() != 0) {
                    val listSize = readInt()
                    ArrayList<KeyValueText>(listSize).apply {
                        repeat(listSize) {
                            add(
                                KeyValueText.createFromParcel(parcel)
                            )
                        }
                    }
                } else {
                    null
                }
                OfferDetailsModel(title, subtitle,bulletPoints)
            }

        override fun newArray(size: Int): Array<OfferDetailsModel?> = arrayOfNulls(size)
    }
}
