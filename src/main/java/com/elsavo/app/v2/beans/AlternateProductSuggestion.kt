package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

/**
 * Parcelable form of an alternate-product suggestion. Every field is nullable, and the parcel
 * layout keeps null apart from empty or false values.
 */
data class AlternateProductSuggestion(
    @SerializedName("Product") val product: ProductV2? = null,
    @SerializedName("ErrorNudge") val errorNudge: String? = null,
    @SerializedName("ErrorMessage") val errorMsg: String? = null,
    @SerializedName("IssueDescription") val issueDescription: String? = null,
    @SerializedName("IssueHeading") val issueHeading: String? = null,
    @SerializedName("ModalNudgeMessage") val modalNudgeMessage: String? = null,
    @SerializedName("RailHeading") val railHeading: String? = null,
    @SerializedName("SearchQuery") val searchQuery: String? = null,
    @SerializedName("PopupAction") val popupAction: CTAAction? = null,
    @SerializedName("IsEnabledForOpenPdpPage") val isEnabledForOpenPdpPage: Boolean? = null,
) : Parcelable {

    /** The title of the alternates offered ([railHeading], the heading of their rail). */
    val suggestionTitle: String?
        get() = railHeading

    /** The action offered with the alternates ([popupAction]). */
    val action: CTAAction?
        get() = popupAction

    /** The error message shown for the unavailable product ([errorMsg]). */
    val errorMessage: String?
        get() = errorMsg

    /** The nudge the product's card shows ([errorNudge]). */
    val errorState: String?
        get() = errorNudge

    /** The unavailable product's id as text (for a product lookup by ids); null without a product id. */
    val productId: String?
        get() = product?.id?.toString()

    /** The heading of the issue ([issueHeading]), the cart error screen's header. */
    val title: String?
        get() = issueHeading

    /** The issue's description ([issueDescription]), under the cart error screen's header. */
    val subtitle: String?
        get() = issueDescription

    /** Whether the unavailable product's card opens its product page ([isEnabledForOpenPdpPage]). */
    val isClickable: Boolean?
        get() = isEnabledForOpenPdpPage

    /** The heading of the alternates' rail ([railHeading]). */
    val railTitle: String?
        get() = railHeading

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving or adding a field on one
     * side only shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(AlternateProductSuggestion::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
        ) {
    }

    /**
     * Nullable non-string fields get a 0/1 presence int before the value. Strings and the
     * Parcelable rely on the parcel's own null handling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, a 1 is followed by the value itself
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
        parcel.writeString(errorNudge)
        parcel.writeString(errorMsg)
        parcel.writeString(issueDescription)
        parcel.writeString(issueHeading)
        parcel.writeString(modalNudgeMessage)
        parcel.writeString(railHeading)
        parcel.writeString(searchQuery)
        parcel.writeParcelable(popupAction, flags)
        // Three states: null writes [0]; true writes [1, 1]; false writes [1, 0]. The reader needs
        // both ints to rebuild a Boolean.
        if (isEnabledForOpenPdpPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEnabledForOpenPdpPage) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlternateProductSuggestion> {
        override fun createFromParcel(parcel: Parcel): AlternateProductSuggestion {
            return AlternateProductSuggestion(parcel)
        }

        override fun newArray(size: Int): Array<AlternateProductSuggestion?> {
            return arrayOfNulls(size)
        }

        /**
         * A deep copy of [suggestion] (through a parcel), so edits to the copy's product leave the
         * parsed original alone.
         */
        fun copyOf(suggestion: AlternateProductSuggestion): AlternateProductSuggestion {
            val parcel = Parcel.obtain()
            return try {
                suggestion.writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                createFromParcel(parcel)
            } finally {
                parcel.recycle()
            }
        }
    }
}
