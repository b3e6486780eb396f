/*
 * Holds the data behind an NPS rating screen. A mutable StateData keeps the user's current rating,
 * chosen reason ids and feedback text. An optional HPNPSData carries screen text and tracking
 * parameters. The remaining data classes describe static text, reason widgets and the items of the
 * rating scale. HPNPSData is Parcelable so it can be placed in a Bundle or Intent. Its parcel
 * constructor and writeToParcel must handle fields in exactly the same order, with selectedRating
 * written as a presence flag followed by its value.
 */
package com.elsavo.app.v2.nps

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPNPSInteractor : BaseHPInteractor() {

    /**
     * Created once per interactor and changed in place through its var fields, so every holder of
     * this reference sees later changes.
     */
    val state: StateData = StateData()

    /**
     * Stays null until something assigns it; the popup reads it for tracking and skips tracking
     * while it is null.
     */
    var npsData: HPNPSData? = null

    companion object {}

    data class StaticData(
        val heading: String? = null,
        val imageURL: String? = null,
        val description: String? = null,
        val commentHeader: String? = null,
        val commentHint: String? = null,
    )

    data class StateData(
        var selectedRating: Int? = null,
        var selectedReasonIds: MutableList<Int>? = null,
        var feedbackText: String? = null
    )

    data class ReasonData(
        val reasonHeader: String?,
        val reasonConfigList: List<HPWidgetConfig>?
    )

    data class RatingData(
        val leftText: String?,
        val rightText: String?,
        val ratingDataList : List<RatingDataItem>
    )

    data class RatingDataItem(
        val rating: Int,
        val textColor: String,
        val ratingColor: String,
        val url: String?
    )

    data class HPNPSData(
        val heading: String? = null,
        val imageURL: String? = null,
        val description: String? = null,
        var selectedRating: Int? = null,
        val npsPage1DisplayTrackingParams: String? = null,
        val npsPage1DismissTrackingParams: String? = null,
        val npsPage1RatingTrackingParams: String? = null,
        val npsPage2DisplayTrackingParams: String? = null,
        val npsPage2RatingTrackingParams: String? = null,
        val npsPage2DismissTrackingParams: String? = null,
        val npsPage2SubmitTrackingParams: String? = null,
    ) : Parcelable {
        /** The tracking of a rating tap on the first NPS page. */
        val trackingAction: String?
            get() = npsPage1RatingTrackingParams

        /**
         * Reads fields in the order writeToParcel writes them: three strings, the rating flag,
         * then seven tracking strings. A flag of 0 yields a null rating; any other flag is
         * followed by the rating itself. For example, rating 7 is written as 1 then 7 and reads
         * back as 7.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(heading)
            parcel.writeString(imageURL)
            parcel.writeString(description)
            // Parcel has no nullable int, so a 0/1 flag comes before the value, and a null rating
            // writes only the flag so the reader consumes exactly one int.
            if(selectedRating == null){
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(selectedRating!!)
            }
            parcel.writeString(npsPage1DisplayTrackingParams)
            parcel.writeString(npsPage1DismissTrackingParams)
            parcel.writeString(npsPage1RatingTrackingParams)
            parcel.writeString(npsPage2DisplayTrackingParams)
            parcel.writeString(npsPage2RatingTrackingParams)
            parcel.writeString(npsPage2DismissTrackingParams)
            parcel.writeString(npsPage2SubmitTrackingParams)
        }

        /**
         * No file descriptors are written, so no special content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable requires a static field named CREATOR, which the framework uses to rebuild
         * instances from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<HPNPSData> {
            override fun createFromParcel(parcel: Parcel): HPNPSData {
                return HPNPSData(parcel)
            }

            override fun newArray(size: Int): Array<HPNPSData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
