/*
 * Carries a credit-note path, an optional footer and an optional list of instances, parsed by Gson
 * and passed through Parcel. The property creditNoteSignedPath maps to the DownloadPath key, and
 * downloadPath returns the same value. writeToParcel and createFromParcel share one order: the
 * path string, then a flagged footer, then a flagged and sized instance list.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class RefundDetailsV2(
    @SerializedName("DownloadPath")
    val creditNoteSignedPath: String? = null,
    @SerializedName("Footer")
    val footer: Nudge? = null,
    @SerializedName("Instances")
    val instances: List<Instance>? = null
) : Parcelable {

    /** The credit note's download path, under its JSON key's name. */
    val downloadPath: String?
        get() = creditNoteSignedPath

    override fun describeContents() =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(creditNoteSignedPath)
            // A flag of 0 stands for a null footer; a 1 comes before the footer's own bytes, which
            // Nudge.CREATOR reads back.
            if (footer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                footer?.writeToParcel(parcel, flags)
            }
            if (instances == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(instances.size)
                for (instance in instances) {
                    instance.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RefundDetailsV2> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                val creditNoteSignedPath = readString()
                val footer = if (readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel)
                // presence flag, then size and the items
                var instances: ArrayList<Instance>? = null
                if (readInt() != 0) {
                    val size = readInt()
                    val list = ArrayList<Instance>(size)
                    // Each item is rebuilt by the creator that parcelableCreator returns for
                    // Instance, while writeToParcel writes items through Instance's own
                    // writeToParcel, so the two must agree on its layout.
                    repeat(size) { list.add(parcelableCreator<Instance>().createFromParcel(parcel)) }
                    instances = list
                }
                RefundDetailsV2(
                    creditNoteSignedPath,
                    footer,
                    instances
                )
            }

        override fun newArray(size: Int) =
            arrayOfNulls<RefundDetailsV2>(size)
    }
}
