/*
 * Carries a tooltip's title, description and two optional buttons across Android Parcel
 * boundaries. writeToParcel writes title, description, negative button and positive button in that
 * order, and CREATOR reads them back in the same order, so the two must change together. The
 * read-only aliases below store nothing and just expose desc and the buttons under other names.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.application.services.uikit.utils.ButtonData

data class TooltipBoxWithOverlayData(
        val title: CharSequence?,
        val desc: CharSequence?,
        val negBtnData: ButtonData?,
        val posBtnData: ButtonData?
) : Parcelable {

    /** The description and the buttons under the names the tab screens' tooltips read. */
    val description: CharSequence? get() = desc
    /**
     * The positive button is primary and the negative button is secondary; swapping these would
     * swap the buttons on screen.
     */
    val primaryButton: ButtonData? get() = posBtnData
    val secondaryButton: ButtonData? get() = negBtnData

    companion object{
        const val DATA_TOOLTIP_BOX_OVERLAY = "data_tooltip_box_overlay"

        @JvmField
        val CREATOR: Parcelable.Creator<TooltipBoxWithOverlayData> = object : Parcelable.Creator<TooltipBoxWithOverlayData> {

            // Title and description go through TextUtils' CharSequence creator, so null
            // round-trips as null and supported text spans are kept. A null button also reads back
            // as null.
            override fun createFromParcel(source: Parcel): TooltipBoxWithOverlayData {
                return TooltipBoxWithOverlayData(
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                        source.readParcelable(TooltipBoxWithOverlayData::class.java.classLoader),
                        source.readParcelable(TooltipBoxWithOverlayData::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<TooltipBoxWithOverlayData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        TextUtils.writeToParcel(title,dest,flags)
        TextUtils.writeToParcel(desc,dest,flags)
        dest.writeParcelable(negBtnData,flags)
        dest.writeParcelable(posBtnData,flags)
    }
}
