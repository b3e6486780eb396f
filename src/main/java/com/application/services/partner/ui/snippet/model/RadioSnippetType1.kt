/*
 * Models one radio option, with title, subtitle, identity, selected and disabled states, a click
 * action, a placeholder button and extra text, as read by Gson and passed through Android Parcels.
 * isSelected is the only mutable field, so callers can change the selection on an existing
 * instance. The Parcel constructor and writeToParcel walk the fields in the same declaration
 * order. isDisabled is the only value written without a presence flag.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because isSelected is a var in a data class, equals and hashCode change when it is set. An
 * instance should therefore not be mutated while it serves as a key in a hash-based collection.
 */
data class RadioSnippetType1(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig?,
    @SerializedName("identity")
    @Expose
    val identity: IdentityConfig?,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean?,
    @SerializedName("is_disabled")
    @Expose
    val isDisabled: Boolean,
    @SerializedName("click_action")
    @Expose
    val clickAction: ClickActionData?,
    @SerializedName("placeholder_button")
    @Expose
    val placeholderButton: ZMButtonConfig?,
    @SerializedName("extra_text")
    @Expose
    val extraText: ZMTextConfig?
) : Parcelable {
    /**
     * Reads mirror writeToParcel one for one. The fifth argument reads a single int because
     * isDisabled was written with no flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<IdentityConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<ZMTextConfig>().createFromParcel(parcel) else null
    )

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each property is copied to a local before the null check, so the check and the write see
        // the same value. For the var isSelected, the copy is also what lets Kotlin smart-cast it.
        val title = title
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        val subtitle = subtitle
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        val identity = identity
        if (identity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            identity.writeToParcel(parcel, flags)
        }
        // Three states survive the round trip: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        val isSelected = isSelected
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
        parcel.writeInt(if (isDisabled) 1 else 0)
        val clickAction = clickAction
        if (clickAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clickAction.writeToParcel(parcel, flags)
        }
        val placeholderButton = placeholderButton
        if (placeholderButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            placeholderButton.writeToParcel(parcel, flags)
        }
        val extraText = extraText
        if (extraText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraText.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RadioSnippetType1> {
        override fun createFromParcel(parcel: Parcel): RadioSnippetType1 {
            return RadioSnippetType1(parcel)
        }

        override fun newArray(size: Int): Array<RadioSnippetType1?> {
            return arrayOfNulls(size)
        }
    }
}
