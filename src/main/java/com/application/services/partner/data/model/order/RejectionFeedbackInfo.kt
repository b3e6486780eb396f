/*
 * Holds rejection feedback content (header image URL, title, subtitle, description, training data,
 * a trigger message and an optional button) that Gson reads from JSON, and moves it through a
 * Parcel by hand. writeToParcel and the Parcel constructor must visit the seven fields in the same
 * order. Each nested object is written behind an int flag, so a null reads back as null instead of
 * consuming another object's bytes. Nested AppMessage and ZMButtonConfig values are rebuilt
 * through parcelableCreator, and RejectionTrainingInfo through its own CREATOR. Because this is a
 * plain class rather than a data class, equals, hashCode and toString are written out over all
 * seven fields.
 */
package com.application.services.partner.data.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RejectionFeedbackInfo(@SerializedName("image_url")
                            @Expose
                            val headerImageUrl: String?,
                            @SerializedName("title")
                            @Expose
                            var title: AppMessage?,
                            @SerializedName("subtitle")
                            @Expose
                            val subtitle: AppMessage?,
                            @SerializedName("description")
                            @Expose
                            val description: String?,
                            @SerializedName("training_data")
                            @Expose
                            val rejectionTrainingInfo: RejectionTrainingInfo?,
                            @SerializedName("replacement_flow_trigger_msg")
                            @Expose
                            val replacementFlowTriggerMsg: String?,
                            @SerializedName("positive_action_button")
                            @Expose
                            val positiveActionButtonData: ZMButtonConfig? = null) : Parcelable {
    // Nullable objects are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<AppMessage>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<AppMessage>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RejectionTrainingInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) parcelableCreator<ZMButtonConfig>().createFromParcel(parcel) else null) {
    }

    /**
     * Strings are written directly, since writeString accepts null, but each object gets a 1 or 0
     * flag first; for example, a present title with a null subtitle writes 1, the title's fields,
     * then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerImageUrl)
        // Copied to a local because title is a var and the smart cast would not hold on the
        // property.
        val title = this.title
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        if (rejectionTrainingInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rejectionTrainingInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(replacementFlowTriggerMsg)
        if (positiveActionButtonData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            positiveActionButtonData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all seven fields with ==, so nested objects count as equal only as far as their own
     * equals allows.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RejectionFeedbackInfo) return false

        return headerImageUrl == other.headerImageUrl
                && title == other.title
                && subtitle == other.subtitle
                && description == other.description
                && rejectionTrainingInfo == other.rejectionTrainingInfo
                && replacementFlowTriggerMsg == other.replacementFlowTriggerMsg
                && positiveActionButtonData == other.positiveActionButtonData
    }

    /**
     * Calling hashCode on a nullable value yields 0 for null, so absent fields still fold into the
     * 31-based combination. It uses the same fields as equals, which keeps the hashes of equal
     * objects equal.
     */
    override fun hashCode(): Int {
        var result = headerImageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + rejectionTrainingInfo.hashCode()
        result = 31 * result + replacementFlowTriggerMsg.hashCode()
        result = 31 * result + positiveActionButtonData.hashCode()
        return result
    }

    override fun toString(): String {
        return "RejectionFeedbackInfo(" +
                "headerImageUrl=$headerImageUrl, " +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "description=$description, " +
                "rejectionTrainingInfo=$rejectionTrainingInfo, " +
                "replacementFlowTriggerMsg=$replacementFlowTriggerMsg, " +
                "positiveActionButtonData=$positiveActionButtonData" +
                ")"
    }

    /**
     * Named CREATOR so Parcel can find the class's static CREATOR field; newArray returns an array
     * of nulls for Parcel to fill.
     */
    companion object CREATOR : Parcelable.Creator<RejectionFeedbackInfo> {
        override fun createFromParcel(parcel: Parcel): RejectionFeedbackInfo {
            return RejectionFeedbackInfo(parcel)
        }

        override fun newArray(size: Int): Array<RejectionFeedbackInfo?> {
            return arrayOfNulls(size)
        }
    }
}
