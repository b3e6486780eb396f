/*
 * Holds the settings for a name-input bottom sheet: a header, title, placeholder, footer, primary
 * button and the minimum and maximum character counts. Gson fills it from JSON through the
 * SerializedName keys, and it moves between Android components as a Parcelable.
 * CollectionNameInputBottomSheet reads it from its "click_action" argument. writeToParcel and
 * CREATOR.createFromParcel must use the same field order. equals and hashCode cover the same seven
 * fields, so changing one of them means changing the other.
 */
package com.application.services.partner.menu.itemselection.multiple.collectionname

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The five display settings default to null, but minChar and maxChar have no default and must
 * always be passed.
 */
class CollectionNameInputAction(
    @SerializedName("header") @Expose val header: GenericSnippetHeader? = null,
    @SerializedName("title") @Expose val title: ZMTextConfig? = null,
    @SerializedName("placeholder_text") @Expose val placeholderText: ZMTextConfig? = null,
    @SerializedName("footer_text") @Expose val footerText: ZMTextConfig? = null,
    @SerializedName("primary_button") @Expose val primaryButton: ZMButtonConfig? = null,
    @SerializedName("min_char") @Expose val minChar: Int,
    @SerializedName("max_char") @Expose val maxChar: Int
) : Parcelable {

    /**
     * Writes the five nullable Parcelables first and then the two ints. createFromParcel reads
     * them back in exactly this order, so a field added or moved here must be matched there.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeParcelable(header, i)
        out.writeParcelable(title, i)
        out.writeParcelable(placeholderText, i)
        out.writeParcelable(footerText, i)
        out.writeParcelable(primaryButton, i)
        // The ints go last, after every nested Parcelable, which matches the two readInt calls at
        // the end of createFromParcel.
        out.writeInt(minChar)
        out.writeInt(maxChar)
    }

    /**
     * Returns 0 because none of the written values carries a file descriptor or any other special
     * object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionNameInputAction) return false
        if (header != other.header) return false
        if (title != other.title) return false
        if (placeholderText != other.placeholderText) return false
        if (footerText != other.footerText) return false
        if (primaryButton != other.primaryButton) return false
        if (minChar != other.minChar) return false
        if (maxChar != other.maxChar) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with the usual multiplier of 31, and a null field counts as 0. For
        // example, with all five settings null, minChar = 1 and maxChar = 30, the result stays 0
        // through the nulls, then becomes 31*0+1 = 1, and finally 31*1+30 = 61.
        var result = header?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (placeholderText?.hashCode() ?: 0)
        result = 31 * result + (footerText?.hashCode() ?: 0)
        result = 31 * result + (primaryButton?.hashCode() ?: 0)
        result = 31 * result + minChar
        result = 31 * result + maxChar
        return result
    }

    override fun toString(): String {
        return "CollectionNameInputAction(header=$header, title=$title, placeholderText=$placeholderText, footerText=$footerText, primaryButton=$primaryButton, minChar=$minChar, maxChar=$maxChar)"
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up when it rebuilds an instance.
     */
    companion object CREATOR : Parcelable.Creator<CollectionNameInputAction> {

        /**
         * Rebuilds an instance by reading in the same order writeToParcel wrote. Each nested value
         * is loaded with this class's class loader, so the nested Parcelable classes can be
         * resolved.
         */
        override fun createFromParcel(parcel: Parcel): CollectionNameInputAction {
            return CollectionNameInputAction(
                parcel.readParcelable<GenericSnippetHeader>(
                    CollectionNameInputAction::class.java.classLoader
                ),
                parcel.readParcelable<ZMTextConfig>(CollectionNameInputAction::class.java.classLoader),
                parcel.readParcelable<ZMTextConfig>(CollectionNameInputAction::class.java.classLoader),
                parcel.readParcelable<ZMTextConfig>(CollectionNameInputAction::class.java.classLoader),
                parcel.readParcelable<ZMButtonConfig>(CollectionNameInputAction::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Supplies an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<CollectionNameInputAction?> {
            return arrayOfNulls<CollectionNameInputAction?>(size)
        }
    }
}
