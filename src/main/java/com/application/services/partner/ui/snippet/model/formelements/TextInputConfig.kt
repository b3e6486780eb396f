/*
 * Holds the server-driven settings for a text input form element, filled from JSON through Gson
 * annotations and passed between Android components as a Parcelable. writeToParcel flattens the
 * seven constructor properties in declaration order behind presence flags.
 * CREATOR.createFromParcel reads them back in that order into the constructor, so the two methods
 * must change together. On any instance built from a Parcel, the body properties outside the
 * constructor keep their null initializers.
 */
package com.application.services.partner.ui.snippet.model.formelements

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextInputConfig(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig? = null,

    @Expose
    @SerializedName("placeholder_text")
    val placeholderText: ZMTextConfig? = null,

    @Expose
    @SerializedName("identity")
    val identity: IdentityConfig? = null,

    @Expose
    @SerializedName("min_length")
    val minLength: Int? = null,

    @Expose
    @SerializedName("max_length")
    val maxLength: Int? = null,

    @Expose
    @SerializedName("should_show_character_count")
    val shouldShowCharacterCount: Boolean? = null,

    @Expose
    @SerializedName("is_form_element_necessary")
    val isFormElementNecessary: Boolean? = true,
) : BaseSnippetConfig(), Parcelable {

    // The text field's line settings (not carried through the Parcel).
    @Expose
    @SerializedName("single_line")
    val singleLine: Boolean? = null

    /**
     * Because these properties are declared in the class body, the data class leaves them out of
     * equals, hashCode, toString and copy. Two configs that differ only here compare equal, and
     * copy gives the new instance null for each of them.
     */
    @Expose
    @SerializedName("min_lines")
    val minLines: Int? = null

    @Expose
    @SerializedName("max_lines")
    val maxLines: Int? = null

    @Expose
    @SerializedName("allow_navigation")
    val allowNavigation: Boolean? = null

    // Each nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (placeholderText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            placeholderText.writeToParcel(parcel, flags)
        }
        if (identity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            identity.writeToParcel(parcel, flags)
        }
        // Ints are written raw after their flag, so a minLength of 5 becomes 1, 5 and a null
        // maxLength becomes a single 0. No range check is applied, so a negative value or a min
        // above the max passes through unchanged.
        if (minLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minLength)
        }
        if (maxLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxLength)
        }
        if (shouldShowCharacterCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldShowCharacterCount) 1 else 0)
        }
        // Uses the same two-int Boolean form as shouldShowCharacterCount, so true is written as 1,
        // 1 and false as 1, 0.
        if (isFormElementNecessary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFormElementNecessary) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextInputConfig> {
        override fun createFromParcel(parcel: Parcel): TextInputConfig {
            // Arguments are read left to right, each flag directly before its value, matching
            // writeToParcel. A 0 flag yields null, so an isFormElementNecessary that was null
            // stays null rather than falling back to the constructor's true default.
            return TextInputConfig(
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<IdentityConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        /**
         * Returns an all-null array of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int): Array<TextInputConfig?> {
            return arrayOfNulls(size)
        }
    }
}
