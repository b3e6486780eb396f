/*
 * Holds a rail filter's title, key, applied and cross-icon flags and click action, mapped by Gson
 * and carried through Android Parcels. It also extends BaseSnippetConfig. writeToParcel and the
 * Parcel constructor handle the fields in the same order, and the nullable Booleans keep all three
 * states.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RailFilterConfig(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,
    @SerializedName("key")
    @Expose
    val key: String?,
    @SerializedName("is_applied")
    @Expose
    val isApplied: Boolean?,
    @SerializedName("show_cross_icon")
    @Expose
    val showCrossIcon: Boolean?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ClickActionData?
) : BaseSnippetConfig(), Parcelable {
    /**
     * The second argument uses readString without a flag, matching the plain writeString on the
     * write side.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) ClickActionData.CREATOR.createFromParcel(parcel) else null
    )

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        // Parcel.writeString records null itself, so key needs no separate presence flag, and
        // readString returns null for it.
        parcel.writeString(key)
        // Example: isApplied false writes 1 then 0, while null writes only 0, so the reader can
        // tell the two apart.
        if (isApplied == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isApplied) 1 else 0)
        }
        if (showCrossIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showCrossIcon) 1 else 0)
        }
        if (clickAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clickAction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RailFilterConfig> {
        override fun createFromParcel(parcel: Parcel): RailFilterConfig {
            return RailFilterConfig(parcel)
        }

        override fun newArray(size: Int): Array<RailFilterConfig?> {
            return arrayOfNulls(size)
        }
    }
}
