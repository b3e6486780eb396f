/*
 * Holds a dialog's content as parsed from JSON through Gson field names, and moves it between
 * Android components as a Parcelable. Gson fills the annotated fields and also accepts any listed
 * alternate key. The parsed* CharSequence fields have no Gson annotations, so they are set only
 * through the constructor or a parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order, with the same presence flags. isConsumed can change only
 * through markConsumed, while actionType is a public var that markAdRefresh also sets.
 */
package com.application.services.partner.data.model.order

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DialogData(
        @Expose
        @SerializedName("title")
         val title: String?,
         val parsedTitle: CharSequence? = null,
        @Expose
        @SerializedName(value = "subTitle", alternate = ["subtitle"])
         val subTitle: String?,
         val parsedSubTitle: CharSequence? = null,
        @Expose
        @SerializedName(value = "subtitle2", alternate = ["subTitle2"])
         val subTitle2: String? = null,
         val parsedSubTitle2: CharSequence? = null,
        @Expose
        @SerializedName(value = "iconColor", alternate = ["icon_color"])
         val iconColor: String? = null,
        @Expose
        @SerializedName(
                value = "iconBckColor",
                alternate = ["icon_bck_color", "icon_bg_color"]
        )
         val iconBckColor: String? = null,
        @Expose
        @SerializedName("icon")
         val icon: String? = null,
        @Expose
        @SerializedName("autoClosable")
         val autoClosable: Boolean = true,
        @Expose
        @SerializedName("dismiss_time_millis")
         val dismissTimeMillis: Int? = 3000,
        @Expose
        @SerializedName(
                value = "negative_btn_text",
                alternate = ["negative_btn", "negativeBtn"]
        )
         val negativeBtn: DialogButtonData? = null,
        @Expose
        @SerializedName(
                value = "positive_btn_text",
                alternate = ["positive_btn", "positiveBtn"]
        )
         val positiveBtn: DialogButtonData? = null,
        @Expose
        @SerializedName(
                value = "extra_btn_text"
        )
         val extraBtn: DialogButtonData? = null,
        @Expose
        @SerializedName("banner")
         val bannerUrl: String? = null,
        @Expose
        @SerializedName("status")
         val status: String? = null,
        @Expose
        @SerializedName("action_type")
         var actionType: String? = null
): Parcelable {

    // Declared in the body, so it is outside equals, hashCode, copy and the parcel. A copy from
    // withStatus, or an instance rebuilt by CREATOR, starts with isConsumed false.
    var isConsumed = false
        private set

    /** This dialog with the outcome [status] of the request that returned it ("success" ...). */
    fun withStatus(status: String?): DialogData = copy(status = status)

    /** A one-message dialog: [message] as its title, a header icon on [headerBackgroundColor] and one button. */
    constructor(
        message: String?,
        headerIcon: String?,
        headerBackgroundColor: String?,
        positiveButton: DialogButtonData?,
    ) : this(title = message, subTitle = null, icon = headerIcon, iconBckColor = headerBackgroundColor, positiveBtn = positiveButton)
    // Overwrites any action_type that came from JSON. actionType is a constructor property, so
    // this call also changes this instance's equals and hashCode.
    fun markAdRefresh() {
        actionType = "ad_refresh"
    }
    fun markConsumed() {
        isConsumed = true
    }

    // Each nullable Int or button is preceded by a flag: 1 when a value is present and 0 when it
    // is null. createFromParcel reads that flag to decide whether a value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        TextUtils.writeToParcel(parsedTitle,out, flags)
        out.writeString(subTitle)
        TextUtils.writeToParcel(parsedSubTitle,out, flags)
        out.writeString(subTitle2)
        TextUtils.writeToParcel(parsedSubTitle2,out, flags)
        out.writeString(iconColor)
        out.writeString(iconBckColor)
        out.writeString(icon)
        out.writeInt(if (autoClosable) 1 else 0)
        // For example, 3000 writes 1 and then 3000, while null writes only 0, so the reader takes
        // nothing further for this field.
        dismissTimeMillis?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        // After the flag, the button writes its own fields through DialogButtonData.writeToParcel,
        // and DialogButtonData.CREATOR must read back exactly that layout.
        negativeBtn?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        positiveBtn?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        extraBtn?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(bannerUrl)
        out.writeString(status)
        out.writeString(actionType)
    }

    // Returns 0 because none of the written values are file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogData> {
            override fun createFromParcel(parcel: Parcel): DialogData {
                // Kotlin evaluates named arguments in the order they are written, so these reads
                // follow writeToParcel field by field. Reordering either side shifts every later
                // value.
                return DialogData(
                    title = parcel.readString(),
                    parsedTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    subTitle = parcel.readString(),
                    parsedSubTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    subTitle2 = parcel.readString(),
                    parsedSubTitle2 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    iconColor = parcel.readString(),
                    iconBckColor = parcel.readString(),
                    icon = parcel.readString(),
                    autoClosable = parcel.readInt() != 0,
                    dismissTimeMillis = if (parcel.readInt() == 0) null else parcel.readInt(),
                    negativeBtn = if (parcel.readInt() == 0) null else DialogButtonData.CREATOR.createFromParcel(parcel),
                    positiveBtn = if (parcel.readInt() == 0) null else DialogButtonData.CREATOR.createFromParcel(parcel),
                    extraBtn = if (parcel.readInt() != 0) DialogButtonData.CREATOR.createFromParcel(parcel) else null,
                    bannerUrl = parcel.readString(),
                    status = parcel.readString(),
                    actionType = parcel.readString()
                )
            }

            // Returns an all-null array for the framework to fill when it unparcels arrays of this
            // type.
            override fun newArray(size: Int): Array<DialogData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
