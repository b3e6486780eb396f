/*
 * Holds one optional testimonial plus a type name and view-type number, and carries them through a
 * Parcel. writeToParcel writes a 1 or 0 flag before the testimonial, then the type string and int,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 * copy() copies the testimonial and then passes the original to copyFrom.
 */
package com.elsavo.app.v2.widgets.hpreview

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.Testimonial
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPReviewWidgetConfig(
        val testimonial: Testimonial? = null,
        private val type: String = "hp_review_widget",
        private val typeInt: Int = 9,
) : HPWidgetConfig(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else Testimonial.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readInt()
    )

    override fun copy(): HPWidgetConfig = HPReviewWidgetConfig(
            testimonial = testimonial?.copy()
    ).also {
        it.copyFrom(this)
    }

    override fun getViewType(): Int = typeInt

    override fun getTypeName(): String = type

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            testimonial?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPReviewWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPReviewWidgetConfig = HPReviewWidgetConfig(parcel)
        override fun newArray(size: Int): Array<HPReviewWidgetConfig?> = arrayOfNulls(size)
    }
}
