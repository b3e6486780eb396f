/*
 * Models a question with an optional answer and nested follow-up questions, mapped from JSON and
 * flattened into a Parcel recursively. Each child is written inline by the same writeToParcel and
 * read back through CREATOR, so a tree is stored depth first and the Parcel grows with its total
 * number of nodes.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Questions(
    @SerializedName("Query") val query: String? = null,
    @SerializedName("Answer") var answer: Answer? = null,
    @SerializedName("Questions") val questions: List<Questions>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(o: Parcel, flags: Int) {
        o.writeString(query)
        // answer is a var, so the safe call is still needed after the null check; the marker
        // records whether an Answer follows.
        if (answer == null) {
            o.writeInt(0)
        } else {
            o.writeInt(1)
            answer?.writeToParcel(o, flags)
        }
        if (questions == null) {
            o.writeInt(0)
        } else {
            o.writeInt(1)
            // Size followed by the items, without per-item null markers
            o.writeInt(questions.size)
            for (question in questions) {
                question.writeToParcel(o, flags)
            }
        }
    }
    class Creator : Parcelable.Creator<Questions> {
        override fun createFromParcel(parcel: Parcel) = Questions(
            parcel.readString(),
            if (parcel.readInt() == 0) null else Answer.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) {
                null
            } else {
                // Two children with no answer or follow-ups read as marker 1, size 2, then query,
                // 0, 0 for each child.
                val size = parcel.readInt()
                val list = ArrayList<Questions>(size)
                repeat(size) { list.add(CREATOR.createFromParcel(parcel)) }
                list
            }
        )
        override fun newArray(size: Int) = arrayOfNulls<Questions>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Questions> = Creator()
    }
}
