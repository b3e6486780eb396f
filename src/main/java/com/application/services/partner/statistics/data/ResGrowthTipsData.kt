/*
 * Carries the growth tips screen data, which Gson fills from JSON and which Android Parcel passes
 * between components. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them, since a Parcel has no field names and any mismatch shifts every later read. Fields
 * of other Parcelable types go through writeParcelable and readParcelable, while GrowthHeaderInfo,
 * the action list and StepsCompletionData are written directly with an int presence flag in front.
 */
package com.application.services.partner.statistics.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.scoremetric.ProfileSummary
import com.application.services.partner.data.model.scoremetric.ScoreMetricBannerInfo
import com.application.services.partner.ui.snippet.model.GradientConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResGrowthTipsData(
    @Expose @SerializedName("message")
        val message: String?,

    @Expose @SerializedName("profileSummary")
        val profileSummary: ProfileSummary?,

    @Expose @SerializedName("bannerDetails")
        val bannerInfo: ScoreMetricBannerInfo?,

    @Expose @SerializedName("growthHeader")
        val growthHeaderInfo: GrowthHeaderInfo?,

    @Expose @SerializedName("actions")
        val actions: MutableList<ResGrowthAction>?,

    @Expose @SerializedName("bgGradient")
    val bgGradientConfig: GradientConfig?,

    @Expose @SerializedName("refreshData")
    val refreshData: AppMessage?,

    @Expose @SerializedName("stepsCompletionData")
    val stepsCompletionData: StepsCompletionData?

    ) : Parcelable {

    /**
     * Reads values in the same order writeToParcel wrote them; the first readInt in each
     * conditional consumes the presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(ResGrowthTipsData::class.java.classLoader),
        parcel.readParcelable(ResGrowthTipsData::class.java.classLoader),
        if (parcel.readInt() == 0) null else GrowthHeaderInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<ResGrowthAction>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // For a list of two actions the parcel holds 1, 2, then both items, and this loop
                // reads each back with ResGrowthAction's CREATOR.
                add(ResGrowthAction.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readParcelable(ResGrowthTipsData::class.java.classLoader),
        parcel.readParcelable(ResGrowthTipsData::class.java.classLoader),
        if (parcel.readInt() == 0) null else StepsCompletionData.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Changing the order or adding a field here also requires the same change in the parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeParcelable(profileSummary, flags)
        parcel.writeParcelable(bannerInfo, flags)
        // Nullable nested values are preceded by a 0/1 presence flag
        if (growthHeaderInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            growthHeaderInfo.writeToParcel(parcel, flags)
        }
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so the reader knows how many to create.
            parcel.writeInt(actions.size)
            actions.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeParcelable(bgGradientConfig, flags)
        parcel.writeParcelable(refreshData, flags)
        if (stepsCompletionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stepsCompletionData.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR through reflection when it recreates the
     * object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ResGrowthTipsData> {
        override fun createFromParcel(parcel: Parcel): ResGrowthTipsData {
            return ResGrowthTipsData(parcel)
        }

        override fun newArray(size: Int): Array<ResGrowthTipsData?> {
            return arrayOfNulls(size)
        }
    }
}
