/*
 * Describes a floating action button with a default and a collapsed look, scroll behaviour flags,
 * a click action, insets and a tooltip. Gson fills it from JSON, and it can be carried across
 * Parcels. Nested objects and nullable booleans are each written as a presence flag plus payload,
 * while the tooltip string is written directly. createFromParcel must read the fields in exactly
 * the order writeToParcel writes them.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZMFabConfig(
    @Expose @SerializedName("default_state") val defaultState: ZMFabState? = null,
    @Expose @SerializedName("collapsed_state") val collapsedState: ZMFabState? = null,
    @Expose @SerializedName("collapses_on_scroll") val collapsesOnScroll: Boolean? = null,
    @Expose @SerializedName("hides_on_scroll") val hidesOnScroll: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ClickActionData? = null,
    @Expose @SerializedName("insets") val inset: ZMInsetConfig? = null,
    @Expose @SerializedName("tooltip_text") val tooltipText: String? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ZMFabConfig> {
        override fun createFromParcel(parcel: Parcel) = ZMFabConfig(
            defaultState = if (parcel.readInt() == 0) null else ZMFabState.createFromParcel(parcel),
            collapsedState = if (parcel.readInt() == 0) null else ZMFabState.createFromParcel(parcel),
            collapsesOnScroll = if (parcel.readInt() == 0) null else parcel.readInt()!=0,
            hidesOnScroll = if (parcel.readInt() == 0) null else parcel.readInt()!=0,
            clickAction = if (parcel.readInt() == 0) null else ClickActionData.createFromParcel(parcel),
            inset = if (parcel.readInt() == 0) null else parcelableCreator<ZMInsetConfig>().createFromParcel(parcel),
            tooltipText = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ZMFabConfig>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (defaultState != null) {
            out.writeInt(1)
            defaultState.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (collapsedState != null) {
            out.writeInt(1)
            collapsedState.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        // For example, collapsesOnScroll = false writes 1 then 0, and null writes a single 0, so
        // the reader can tell false from null.
        if (collapsesOnScroll != null) {
            out.writeInt(1)

            out.writeInt(if (collapsesOnScroll) 1 else 0)

        } else {
            out.writeInt(0)
        }
        if (hidesOnScroll != null) {
            out.writeInt(1)

            out.writeInt(if (hidesOnScroll) 1 else 0)

        } else {
            out.writeInt(0)
        }
        if (clickAction != null) {
            out.writeInt(1)
            clickAction.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (inset != null) {
            out.writeInt(1)
            inset.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        // Written without a flag because writeString and readString carry null themselves; it is
        // the last field on both sides.
        out.writeString(tooltipText)
    }

}
