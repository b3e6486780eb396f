/*
 * Holds a score-metric banner that Gson reads from the JSON keys in its annotations, and lets it
 * pass between Android components as a Parcelable. Getters expose the same fields under other
 * names: score and currentPriority both read completedSteps, and targetPriority turns totalSteps
 * into a Float. The Parcel constructor and writeToParcel must keep one field order. Each nullable
 * object or number is preceded by an Int flag, 0 for null and 1 for present, while strings are
 * written directly.
 */
package com.application.services.partner.data.model.scoremetric

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.ButtonData
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScoreMetricBannerInfo(
    @Expose
    @SerializedName("tagText")
    val tagText: String?,

    @Expose
    @SerializedName("title")
    val title: AppMessage?,

    @Expose
    @SerializedName("subtitle")
    val subTitle: AppMessage?,

    @Expose
    @SerializedName("description")
    val description: String?,

    @Expose
    @SerializedName("buttonData")
    val buttonData: ButtonData?,

    @Expose
    @SerializedName("totalSteps")
    val totalSteps: Int?,

    @Expose
    @SerializedName("completedSteps")
    val completedSteps: Float?,

    @Expose
    @SerializedName("progressTitleText")
    val progressTitleText: String?,

    // The banner's id, as the dismiss analytics report it (key "id": PLACEHOLDER).
    @Expose
    @SerializedName("id")
    val id: String? = null,
) : Parcelable {
    /** The banner's score: its completed steps, out of [maxScore]. */
    val score: Float?
        get() = completedSteps

    /** The highest score: the banner's total steps. */
    val maxScore: Int?
        get() = totalSteps

    /** The banner's parts under the names the growth tips card reads them by. */
    val button: ButtonData?
        get() = buttonData
    val titleMessage: AppMessage?
        get() = title
    val subtitleMessage: AppMessage?
        get() = subTitle
    /** The tip chip's text: the banner's tag. */
    val tipText: String?
        get() = tagText

    /** The progress of the steps: done so far ([completedSteps]) out of the target ([totalSteps]). */
    val currentPriority: Float?
        get() = completedSteps
    /**
     * Converts the Int step count to a Float, so totalSteps 5 gives 5.0f, and a null count stays
     * null.
     */
    val targetPriority: Float?
        get() = totalSteps?.toFloat()

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A 0 flag yields null
     * without reading a value, so any change in order would misread every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<AppMessage>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<AppMessage>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<ButtonData>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagText)
        // The flag tells the reader whether an AppMessage follows, and the message writes itself
        // only when it is present.
        title.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        subTitle.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        buttonData.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        // Numbers need the flag too, since writeInt and writeFloat take no null. For example,
        // totalSteps 4 writes 1 then 4, while null writes only 0.
        totalSteps.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if (it != null) parcel.writeInt(it)
        }
        completedSteps.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if (it != null) parcel.writeFloat(it)
        }
        parcel.writeString(progressTitleText)
        // The id goes last, matching the final readString in the Parcel constructor.
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreMetricBannerInfo> = object : Parcelable.Creator<ScoreMetricBannerInfo> {
            override fun createFromParcel(parcel: Parcel): ScoreMetricBannerInfo = ScoreMetricBannerInfo(parcel)
            override fun newArray(size: Int): Array<ScoreMetricBannerInfo?> = arrayOfNulls(size)
        }
    }
}
