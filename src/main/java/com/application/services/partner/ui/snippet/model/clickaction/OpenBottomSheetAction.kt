/*
 * Carries the data for opening a bottom sheet. Gson fills the nullable constructor properties from
 * JSON keys, and some keys accept an alternate name. The Parcelable code copies the whole object
 * through an Android Parcel, and the Parcel constructor reads values in exactly the order
 * writeToParcel writes them. Nested objects, booleans, the enum, the snippet list and the map each
 * carry a presence int. The two plain strings instead rely on writeString encoding null itself.
 * equals, hashCode and toString cover the same eighteen properties, so adding a property means
 * updating the constructor, both parcel paths and these three methods together.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable val. Omitted constructor arguments take the defaults shown:
 * shouldShowBottomButton is true, shouldShowInV2Container is false and uiVersion is VERSION_1.
 * backgroundColor has no default, so it must always be passed, even as null.
 */
class OpenBottomSheetAction(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("page_title") @Expose val pageTitle: ZMTextConfig? = null,
    @SerializedName("closeable") @Expose val closeable: Boolean? = null,
    @SerializedName(value = "snippets", alternate = ["results"])@Expose val bottomSheetSnippets: List<BottomSheetSnippet?>? = null,
    @SerializedName(value = "header", alternate = ["sticky_header"]) @Expose val stickyHeader: GenericSnippetHeader? = null,
    @SerializedName("primary_button") @Expose val primaryButton: ZMButtonConfig? = null,
    @SerializedName("secondary_button") @Expose val secondaryButton: ZMButtonConfig? = null,
    @SerializedName("extra_data") @Expose val extraData: Map<String, String>? = null,
    @SerializedName("button_orientation") @Expose val buttonOrientation: String? = null,
    @SerializedName("bottom_text") @Expose val bottomText: ZMTextConfig? = null,
    @SerializedName("should_show_bottom_button") @Expose val shouldShowBottomButton: Boolean? = true,
    @SerializedName("disclaimer_msg") @Expose val disclaimerMsgData: DisclaimerMsgData? = null,
    @SerializedName("should_show_in_v2_container")@Expose val shouldShowInV2Container : Boolean? = false,
    @SerializedName(value = "background", alternate = ["background_color"])@Expose val backgroundColor :ColorConfig?,
    @SerializedName("ui_version") @Expose val uiVersion: BottomSheetUiVersion? = BottomSheetUiVersion.VERSION_1,
    @SerializedName("generic_header")  @Expose val genericHeader: BottomSheetSnippet? = null,
    @SerializedName("generic_footer")  @Expose val genericFooter: BottomSheetSnippet? = null,
    @SerializedName("is_dismissible")  @Expose val isDismissible: Boolean?=null

) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        pageTitle = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        closeable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        bottomSheetSnippets = if (parcel.readInt() == 0) null else {
            // The count follows the list's presence flag and sizes the ArrayList up front, and the
            // loop then runs exactly that many times.
            val size = parcel.readInt()
            ArrayList<BottomSheetSnippet?>(size).apply {
                repeat(size) {
                    // Each element has its own flag, so null entries survive the round trip; a
                    // list holding one snippet and then a null is read from 1, 2, 1, the snippet
                    // data, 0.
                    add(if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<BottomSheetSnippet>().createFromParcel(parcel))
                }
            }
        },
        stickyHeader = if (parcel.readInt() == 0) null else GenericSnippetHeader.CREATOR.createFromParcel(parcel),
        primaryButton = if (parcel.readInt() == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(parcel),
        secondaryButton = if (parcel.readInt() == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(parcel),
        extraData = if (parcel.readInt() == 0) null else {
            // The map is stored as a count followed by that many key-then-value string pairs, so a
            // map with one pair reads as 1, 1, key, value.
            val size = parcel.readInt()
            // Entries are restored exactly as they were written, nulls included.
            val map = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                map[parcel.readString()] = parcel.readString()
            }
            // The cast is not checked at runtime, and the LinkedHashMap keeps the entries in the
            // order they were written.
            map as Map<String, String>
        },
        buttonOrientation = parcel.readString(),
        bottomText = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        shouldShowBottomButton = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        disclaimerMsgData = if (parcel.readInt() == 0) null else parcelableCreator<DisclaimerMsgData>().createFromParcel(parcel),
        shouldShowInV2Container = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        backgroundColor = if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel),
        uiVersion = if (parcel.readInt() == 0) null else BottomSheetUiVersion.valueOf(parcel.readString()!!),
        genericHeader = if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<BottomSheetSnippet>().createFromParcel(parcel),
        genericFooter = if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<BottomSheetSnippet>().createFromParcel(parcel),
        isDismissible = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )


    // Parcel data is positional, so every write here must match the read order in the Parcel
    // constructor; one value written more or less shifts every later read onto the wrong data.
    // with(parcel) makes the bare writeInt and writeString calls target the parcel, and nested
    // objects write themselves into the same parcel with the same flags.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        if (pageTitle == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pageTitle.writeToParcel(parcel, flags)
        }
        if (closeable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Booleans take two ints: true is 1, 1, false is 1, 0, and null is a single 0.
            writeInt(if (closeable) 1 else 0)
        }
        if (bottomSheetSnippets == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Writing the size before the elements tells the reader how many element flags to
            // consume.
            writeInt(bottomSheetSnippets.size)
            for (snippet in bottomSheetSnippets) {
                if (snippet == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    snippet.writeToParcel(parcel, flags)
                }
            }
        }
        if (stickyHeader == null) {
            writeInt(0)
        } else {
            writeInt(1)
            stickyHeader.writeToParcel(parcel, flags)
        }
        if (primaryButton == null) {
            writeInt(0)
        } else {
            writeInt(1)
            primaryButton.writeToParcel(parcel, flags)
        }
        if (secondaryButton == null) {
            writeInt(0)
        } else {
            writeInt(1)
            secondaryButton.writeToParcel(parcel, flags)
        }
        if (extraData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(extraData.size)
            // Pairs are written in the map's own iteration order, which is the order the
            // LinkedHashMap gives back on reading.
            for ((key, value) in extraData) {
                writeString(key)
                writeString(value)
            }
        }
        writeString(buttonOrientation)
        if (bottomText == null) {
            writeInt(0)
        } else {
            writeInt(1)
            bottomText.writeToParcel(parcel, flags)
        }
        if (shouldShowBottomButton == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (shouldShowBottomButton) 1 else 0)
        }
        if (disclaimerMsgData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            disclaimerMsgData.writeToParcel(parcel, flags)
        }
        if (shouldShowInV2Container == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (shouldShowInV2Container) 1 else 0)
        }
        if (backgroundColor == null) {
            writeInt(0)
        } else {
            writeInt(1)
            backgroundColor.writeToParcel(parcel, flags)
        }
        if (uiVersion == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Writing the name rather than the ordinal means reordering the enum constants keeps
            // old parcels readable, while renaming a constant does not.
            writeString(uiVersion.name)
        }
        if (genericHeader == null) {
            writeInt(0)
        } else {
            writeInt(1)
            genericHeader.writeToParcel(parcel, flags)
        }
        if (genericFooter == null) {
            writeInt(0)
        } else {
            writeInt(1)
            genericFooter.writeToParcel(parcel, flags)
        }
        if (isDismissible == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isDismissible) 1 else 0)
        }
    }



    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which the Android
    // framework looks up to rebuild instances. createFromParcel delegates to the Parcel
    // constructor.
    companion object CREATOR : Parcelable.Creator<OpenBottomSheetAction> {
        override fun createFromParcel(parcel: Parcel): OpenBottomSheetAction {
            return OpenBottomSheetAction(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<OpenBottomSheetAction?> {
            return arrayOfNulls(size)
        }
    }

    // Two actions are equal when all eighteen properties are equal by value. The snippet list
    // compares element by element in order, while the extra data map compares its entries
    // regardless of order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenBottomSheetAction) return false

        if (id != other.id) return false
        if (pageTitle != other.pageTitle) return false
        if (closeable != other.closeable) return false
        if (bottomSheetSnippets != other.bottomSheetSnippets) return false
        if (stickyHeader != other.stickyHeader) return false
        if (primaryButton != other.primaryButton) return false
        if (secondaryButton != other.secondaryButton) return false
        if (extraData != other.extraData) return false
        if (buttonOrientation != other.buttonOrientation) return false
        if (bottomText != other.bottomText) return false
        if (shouldShowBottomButton != other.shouldShowBottomButton) return false
        if (disclaimerMsgData != other.disclaimerMsgData) return false
        if (shouldShowInV2Container != other.shouldShowInV2Container) return false
        if (backgroundColor != other.backgroundColor) return false
        if (uiVersion != other.uiVersion) return false
        if (genericHeader != other.genericHeader) return false
        if (genericFooter != other.genericFooter) return false
        if (isDismissible != other.isDismissible) return false

        return true
    }

    // Folds each property's hash with the multiplier 31 in the same order as equals, using 0 for
    // null, so equal actions always give equal hashes. For example, with only id set, the result
    // is the id's hash multiplied by 31 seventeen times, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (pageTitle?.hashCode() ?: 0)
        result = 31 * result + (closeable?.hashCode() ?: 0)
        result = 31 * result + (bottomSheetSnippets?.hashCode() ?: 0)
        result = 31 * result + (stickyHeader?.hashCode() ?: 0)
        result = 31 * result + (primaryButton?.hashCode() ?: 0)
        result = 31 * result + (secondaryButton?.hashCode() ?: 0)
        result = 31 * result + (extraData?.hashCode() ?: 0)
        result = 31 * result + (buttonOrientation?.hashCode() ?: 0)
        result = 31 * result + (bottomText?.hashCode() ?: 0)
        result = 31 * result + (shouldShowBottomButton?.hashCode() ?: 0)
        result = 31 * result + (disclaimerMsgData?.hashCode() ?: 0)
        result = 31 * result + (shouldShowInV2Container?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (uiVersion?.hashCode() ?: 0)
        result = 31 * result + (genericHeader?.hashCode() ?: 0)
        result = 31 * result + (genericFooter?.hashCode() ?: 0)
        result = 31 * result + (isDismissible?.hashCode() ?: 0)
        return result
    }

    // Lists every property in declaration order, rendering nested values through their own
    // toString.
    override fun toString(): String {
        return "OpenBottomSheetAction(id=$id, pageTitle=$pageTitle, closeable=$closeable, bottomSheetSnippets=$bottomSheetSnippets, stickyHeader=$stickyHeader, primaryButton=$primaryButton, secondaryButton=$secondaryButton, extraData=$extraData, buttonOrientation=$buttonOrientation, bottomText=$bottomText, shouldShowBottomButton=$shouldShowBottomButton, disclaimerMsgData=$disclaimerMsgData, shouldShowInV2Container=$shouldShowInV2Container, backgroundColor=$backgroundColor, uiVersion=$uiVersion, genericHeader=$genericHeader, genericFooter=$genericFooter, isDismissible=$isDismissible)"
    }


}
