/*
 * Holds one styled line of support content that Gson fills from the JSON keys given in
 * @SerializedName and that the support list shows as an item. To pass between Android components
 * it is flattened by writeToParcel and rebuilt by the Parcel constructor, which must read each
 * field in the same order it was written.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SupportText(
    @Expose @SerializedName("value")
    val textVal:String? = null,
    @Expose
    @SerializedName("color")
    val textColor:String? = null,
    @Expose
    @SerializedName("size")
    val textSize:Int? = null,
    @Expose
    @SerializedName("weight")
    val textWeight:String? = null,
    @Expose
    @SerializedName("icon")
    val iconHex:String? = null,
    @Expose
    @SerializedName("image_url")
    val demoImageUrl:String? = null,
    @Expose
    @SerializedName("action_type")
    val actionType: String? = null,
    @Expose
    @SerializedName("issue")
    val issue: String? =null,
    @Expose
    @SerializedName("subIssue")
    val subIssue: String? =null,
    @Expose
    @SerializedName("subject")
    val subject: String? =null,
    @Expose
    @SerializedName("ticket_description")
    val ticketDescription: String? =null,
    @Expose
    @SerializedName("show_separator")
    val showSeparator: Boolean = false,
    @Expose
    @SerializedName("option_id")
    val optionId: String? = null,

    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null,

    val showBulletPoint: Boolean = false,
    val layoutConfigData: LayoutConfigData? = LayoutConfigData(),


    @Expose
    @SerializedName("is_markdown")
    val isMarkdown: Boolean = false,
    val parsedText: CharSequence? = null
):ListItem, Parcelable {

    // The text under the name the support screens read.
    val text: String?
        get() = textVal

    /**
     * The id is the data-class hashCode, built from every constructor property, so items with
     * identical content share an id and changing any field, such as textColor, gives a new one.
     */
    override fun getItemId(): String = this.hashCode().toString()


    /**
     * Reads follow writeToParcel's order exactly, since one mismatch shifts every later read.
     * textSize uses a presence flag: 0 means null and no value follows, while 1 is followed by the
     * size, so 14 travels as 1 then 14.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readSerializable() as LayoutConfigData?,
        parcel.readInt() != 0,
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textVal)
        parcel.writeString(textColor)
        if (textSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textSize)
        }
        parcel.writeString(textWeight)
        parcel.writeString(iconHex)
        parcel.writeString(demoImageUrl)
        parcel.writeString(actionType)
        parcel.writeString(issue)
        parcel.writeString(subIssue)
        parcel.writeString(subject)
        parcel.writeString(ticketDescription)
        parcel.writeInt(if (showSeparator) 1 else 0)
        parcel.writeString(optionId)
        parcel.writeString(deeplink)
        parcel.writeInt(if (showBulletPoint) 1 else 0)
        parcel.writeSerializable(layoutConfigData)
        parcel.writeInt(if (isMarkdown) 1 else 0)
        // TextUtils writes the CharSequence together with its parcelable spans, and
        // TextUtils.CHAR_SEQUENCE_CREATOR reads it back as the last field.
        TextUtils.writeToParcel(parsedText, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field Android looks up to
     * rebuild SupportText objects and arrays.
     */
    companion object CREATOR : Parcelable.Creator<SupportText> {
        override fun createFromParcel(parcel: Parcel): SupportText {
            return SupportText(parcel)
        }

        override fun newArray(size: Int): Array<SupportText?> {
            return arrayOfNulls(size)
        }
    }

}
