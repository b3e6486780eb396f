/*
 * Holds the server-driven settings for one selector form element, filled from JSON through the
 * Gson annotations and passed between Android components as a Parcelable. writeToParcel flattens
 * the eleven constructor properties in declaration order, each behind a presence flag.
 * CREATOR.createFromParcel reads them back in that same order and passes them to the constructor
 * by position. The two methods share only this layout, so adding, removing or reordering a
 * property means changing both together. Nested values use their own writeToParcel and creators,
 * so their layouts must stay in step too.
 */
package com.application.services.partner.ui.snippet.model.formelements

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.model.BorderConfig
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.SnippetItemConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and all but snippetItemConfig have defaults, so Kotlin callers must
 * pass snippetItemConfig explicitly even when it is null; isFormElementNecessary defaults to true
 * rather than null.
 */
data class FormElementSelectorActionType1ItemConfig(
    @Expose
    @SerializedName("placeholder_text")
    val placeholderText: ZMTextConfig? = null,

    @Expose
    @SerializedName("selected_value_text")
    val selectedValueText: ZMTextConfig? = null,

    @Expose
    @SerializedName("identity")
    val identity: IdentityConfig? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ClickActionData? = null,

    @Expose
    @SerializedName("config")
    val snippetItemConfig: SnippetItemConfig?,

    @Expose
    @SerializedName("title")
    val title: ZMTextConfig? = null,

    @Expose
    @SerializedName("selector_border_config")
    val selectorBorderConfig: BorderConfig? = null,

    @Expose
    @SerializedName("selector_info_text")
    val selectorInfoText: ZMTextConfig? = null,

    @Expose
    @SerializedName("selector_right_icon")
    val selectorRightIcon: IconConfig? = null,

    @Expose
    @SerializedName("footer_text")
    val footerText: ZMTextConfig? = null,

    @Expose
    @SerializedName("is_form_element_necessary")
    val isFormElementNecessary: Boolean? = true,
) : BaseSnippetConfig(), Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is the read order in createFromParcel; for example, a null
        // placeholderText followed by a present selectedValueText writes 0, then 1, then the
        // selectedValueText's own data.
        if (placeholderText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            placeholderText.writeToParcel(parcel, flags)
        }
        if (selectedValueText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedValueText.writeToParcel(parcel, flags)
        }
        if (identity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            identity.writeToParcel(parcel, flags)
        }
        if (clickAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clickAction.writeToParcel(parcel, flags)
        }
        if (snippetItemConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            snippetItemConfig.writeToParcel(parcel, flags)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (selectorBorderConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectorBorderConfig.writeToParcel(parcel, flags)
        }
        if (selectorInfoText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectorInfoText.writeToParcel(parcel, flags)
        }
        if (selectorRightIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectorRightIcon.writeToParcel(parcel, flags)
        }
        if (footerText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footerText.writeToParcel(parcel, flags)
        }
        // When present, the Boolean takes two ints, the flag and then 1 or 0, so false is written
        // as 1 then 0, while null is a single 0.
        if (isFormElementNecessary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFormElementNecessary) 1 else 0)
        }
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors among this class's own
     * written values.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FormElementSelectorActionType1ItemConfig> {
        override fun createFromParcel(parcel: Parcel): FormElementSelectorActionType1ItemConfig {
            // Kotlin evaluates these arguments left to right, so each flag read is followed at
            // once by its value read, mirroring writeToParcel. A 0 flag consumes only that one int
            // and yields null, so an isFormElementNecessary that was null stays null instead of
            // taking the constructor's true default.
            return FormElementSelectorActionType1ItemConfig(
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<IdentityConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SnippetItemConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<BorderConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Gives Parcel an array of the requested size with every slot null, to be filled as
         * elements are read.
         */
        override fun newArray(size: Int): Array<FormElementSelectorActionType1ItemConfig?> {
            return arrayOfNulls(size)
        }
    }
}
