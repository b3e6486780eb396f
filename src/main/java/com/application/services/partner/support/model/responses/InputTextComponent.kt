/*
 * Describes an optional text-input field read from JSON by Gson: a hint, title, preset text, a
 * regex with its error message, and length bounds. It is also Parcelable, so it can be passed
 * between Android components. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputTextComponent(
    @Expose @SerializedName("hint") val hint: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("regex") val regex: String? = null,
    @Expose @SerializedName("regex_error_msg") val regexErrorMsg: String? = null,
    @Expose @SerializedName("max_length") val maxLength: Int? = null,
    @Expose @SerializedName("min_length") val minLength: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(this@InputTextComponent.hint)
            writeString(this@InputTextComponent.title)
            writeString(this@InputTextComponent.text)
            writeString(this@InputTextComponent.regex)
            writeString(this@InputTextComponent.regexErrorMsg)
            // A nullable Int is stored as a presence flag followed by the value, so a maxLength of
            // 20 writes 1 then 20, while null writes only 0.
            if (this@InputTextComponent.maxLength == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@InputTextComponent.maxLength)
            }
            if (this@InputTextComponent.minLength == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@InputTextComponent.minLength)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputTextComponent> {
        override fun createFromParcel(parcel: Parcel): InputTextComponent {
            // Fields are read strictly in write order, and each length reads its flag first,
            // reading the value only when the flag is not 0.
            return InputTextComponent(
                hint = parcel.readString(),
                title = parcel.readString(),
                text = parcel.readString(),
                regex = parcel.readString(),
                regexErrorMsg = parcel.readString(),
                maxLength = if (parcel.readInt() === 0) null else parcel.readInt(),
                minLength = if (parcel.readInt() === 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InputTextComponent?> {
            return arrayOfNulls(size)
        }
    }
}
