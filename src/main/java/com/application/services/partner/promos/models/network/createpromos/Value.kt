/*
 * Models one selectable promo option that Gson reads from JSON and Android passes between
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Nullable inputs, booleans and the count each get a 0/1 presence flag
 * before their value, using the companion helpers. The parcel-reading constructor, writeToParcel
 * and these helpers must change together. getSubtitleAndColor uses the subtitle fields and a
 * caller-supplied child count to choose the subtitle text and colour to show.
 */
package com.application.services.partner.promos.models.network.createpromos

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Value(

    @Expose
    @SerializedName("inputs")
    val inputs: List<Input?>? = null,

    @Expose
    @SerializedName("selected")
    var selected: Boolean? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,

    @Expose
    @SerializedName("subtitle_secondary")
    val secondarySubtitle: String? = null,

    @Expose
    @SerializedName("subtitle_type")
    private val subtitleType: String? = null,

    @Expose
    @SerializedName("subtitle_count")
    private val subtitleCount: Int? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("value")
    val value: String? = null,

    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("ids")
    private val ids: List<String>?,

    @Expose
    @SerializedName("value_type")
    val valueType: String? = null,

    @Expose
    @SerializedName("collapsable")
    val collapsible: Boolean? = null,

    @Expose
    @SerializedName("expanded")
    val expanded: Boolean? = null,

    @Expose
    @SerializedName("enabled")
    val enabled: Boolean? = null,

    @Expose
    @SerializedName("reason")
    val reason: String? = null,

    @Expose
    @SerializedName("extra_data")
    private val extraData: String? = null,

    @Expose
    @SerializedName("is_recommended")
    val isRecommended: Boolean,

    @Expose
    @SerializedName("insight_index")
    val insightKey: String?
) : Parcelable {

    // The arguments go to the primary constructor by position, so their order must match both the
    // property order and the write order in writeToParcel. For example, the nullable Int read
    // sixth fills subtitleCount, and the string list read eleventh fills ids.
    constructor(parcel: Parcel) : this(
        readInputs(parcel),
        readNullableBoolean(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        readNullableInt(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        readNullableBoolean(parcel),
        readNullableBoolean(parcel),
        readNullableBoolean(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        val inputList = inputs
        // A null inputs list is written as a single 0. Any other list, including an empty one, is
        // written as 1 and then its size, so an empty list reads back as empty rather than null.
        if (inputList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inputList.size)
            // Each item gets its own 0/1 flag, so null items keep their positions. For example,
            // [a, null] is written as 1, 2, 1, a's fields, 0.
            for (input in inputList) {
                if (input == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    input.writeToParcel(parcel, flags)
                }
            }
        }
        writeNullableBoolean(parcel, selected)
        parcel.writeString(subtitle)
        parcel.writeString(secondarySubtitle)
        parcel.writeString(subtitleType)
        // The property is copied to a local first so the null check smart-casts it, and writeInt
        // gets a non-null Int.
        val count = subtitleCount
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeString(id)
        // writeStringList pairs with createStringArrayList in the parcel constructor, which
        // handles the null case itself, so ids needs no manual presence flag.
        parcel.writeStringList(ids)
        parcel.writeString(valueType)
        writeNullableBoolean(parcel, collapsible)
        writeNullableBoolean(parcel, expanded)
        writeNullableBoolean(parcel, enabled)
        parcel.writeString(reason)
        parcel.writeString(extraData)
        // isRecommended is non-null, so it is written as a bare 1 or 0 with no presence flag, and
        // it is read back with readInt() != 0.
        parcel.writeInt(if (isRecommended) 1 else 0)
        parcel.writeString(insightKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Value> = object : Parcelable.Creator<Value> {
            override fun createFromParcel(parcel: Parcel): Value {
                return Value(parcel)
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }

        // Nullable values are preceded by a 0/1 presence flag in the parcel
        private fun readInputs(parcel: Parcel): List<Input?>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // Size is read from the parcel before the loop, so it must be the count written by
            // writeToParcel.
            val list = ArrayList<Input?>(size)
            for (i in 0 until size) {
                list.add(if (parcel.readInt() == 0) null else Input.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        private fun readNullableBoolean(parcel: Parcel): Boolean? {
            // Only one int is read for null, but two are read for a value. For example, false is
            // stored as 1, 0, and null is stored as 0.
            return if (parcel.readInt() == 0) null else parcel.readInt() != 0
        }

        private fun readNullableInt(parcel: Parcel): Int? {
            return if (parcel.readInt() == 0) null else parcel.readInt()
        }

        private fun writeNullableBoolean(parcel: Parcel, flag: Boolean?) {
            if (flag == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (flag) 1 else 0)
            }
        }
    }

    // Returns the subtitle text and a resolved colour int for a row whose child count the caller
    // passes in. The colour uses the app-wide context's resources and theme.
    fun getSubtitleAndColor(childrenCount: Int): Pair<String?, Int> {
        val subTitleText: String?
        val colorBasedOnViewType: Int
        // A zero count picks textColorSecondaryVariant. Any other count, including a negative one,
        // picks textColorTertiary.
        if(childrenCount == 0) {
            colorBasedOnViewType = AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme)
        } else {
            colorBasedOnViewType = AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme)
        }
        // Only a "variant" subtitle type with a nonzero count is replaced. For example, a count of
        // 3 selects the number_of_variants plural for quantity 3 and formats it with 3. Every
        // other case returns subtitle unchanged, which may be null.
        subTitleText = if (subtitleType == "variant") {
            if (childrenCount == 0) {
                subtitle
            } else {
                AppContextHolder.mContext.resources.getQuantityString(
                    R.plurals.number_of_variants,
                    childrenCount,
                    childrenCount
                )
            }
        } else {
            subtitle
        }
        return Pair(subTitleText, colorBasedOnViewType)
    }
}
