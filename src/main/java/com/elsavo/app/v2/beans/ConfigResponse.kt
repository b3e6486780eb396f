/*
 * Holds app-wide configuration decoded from JSON through the Gson field names and lets it travel
 * between Android components as a Parcelable. Serialization is positional: writeToParcel emits the
 * properties in constructor order, and CREATOR.createFromParcel reads them back in that same order
 * straight into the constructor's positional arguments, so the two methods must always change
 * together. Nested objects, numbers and booleans are preceded by a 0/1 presence marker, while
 * strings and the string list rely on Parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

/**
 * Every property is nullable. Defaults apply only to Kotlin calls that omit an argument, and the
 * parcel path always passes every argument, so a restored object carries the written values rather
 * than these defaults.
 */
data class ConfigResponse(
        @SerializedName("Rating") val rating: Rating?,
        @SerializedName("SiteWideMessage") val siteWideMessage: SiteWideMessage?,
        @SerializedName("ContactUs") val contactUs: ContactUs?,
        @SerializedName("ContactUsV2") val contactUsList: List<ContactUsV2>? = null,
        @SerializedName("DefaultError") val defaultError: DefaultError? = null,
        @SerializedName("SearchPlaceHolder") val searchPlaceHolder: String?,
        @SerializedName("CartSummaryShowText") val cartSummaryShowText: String?,
        @SerializedName("CartSummaryHideText") val cartSummaryHideText: String?,
        @SerializedName("ReportIssueMeta") val reportIssueMeta: ReportIssueMeta?,
        @SerializedName("InAppUpdate") val inAppUpdate: InAppUpdate?,
        @SerializedName("ProfileMeta") val profileMeta: ProfileMeta?,
        @SerializedName("PaymentsMeta") val paymentMeta: PaymentMeta?,
        @SerializedName("PrintHardInvoice") val printHardInvoice: PrintHardInvoice?,
        @SerializedName("InstitutionalAccountMeta") val institutionalAccountMeta: InstitutionalAccountMeta?,
        @SerializedName("LocationMeta") val locationMeta: LocationMeta?,
        @SerializedName("DefaultSearchAction") val defaultSearchAction: CTAAction?,
        @SerializedName("PaymentStatusPollTimeInSeconds") val paymentStatusPollTimeInSeconds: Int? = null,
        @SerializedName("PaymentStatusMaxPollCount") val paymentStatusMaxPollCount: Int? = null,
        @SerializedName("ShowCartV2") val showCartV2: Boolean? = true,
        @SerializedName("IsAppJumboTrackingEnabled") val isAppJumboTrackingEnabled: Boolean? = false,
        @SerializedName("DeleteAccountMeta") val deleteAccountMeta: DeleteAccountMeta?,
        @SerializedName("AppMode") val appMode: String? = null,
        @SerializedName("AppModeTrackingValue") val appModeTrackingValue: String? = null,
        @SerializedName("IsExpressLightTheme") var isExpressLightTheme: Boolean? = null,
        @SerializedName("IsCaptureScreenshotEnabled") val isCaptureScreenshotEnabled: Boolean? = true,
        @SerializedName("IsNewCartEnabled") val isNewCartEnabled:Boolean?=true,
        @SerializedName("ShouldScrollToTopFix") val shouldScrollToTopFix:Boolean?=true,
        @SerializedName("WhitelistedUrls") val whiteListedUrls:List<String>?=null
):Parcelable{
    companion object{
        /**
         * Exposes CREATOR as a static Java field, which is where the Android Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigResponse> {
            // run makes the parcel the receiver, so the bare readInt and readString calls consume
            // it sequentially from the current position.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Arguments are positional and each read must match the write at the same step in
                // writeToParcel. For example, swapping two readString calls would silently swap
                // searchPlaceHolder and cartSummaryShowText with no error.
                ConfigResponse(
                        if (readInt() == 0) null else Rating.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else SiteWideMessage.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else ContactUs.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else mutableListOf<ContactUsV2>().also{
                            // The element count follows the presence marker. A written list of two
                            // entries appears as 1, 2, entry, entry. Marker 1 with count 0
                            // rebuilds an empty list, which stays distinct from null.
                            repeat(readInt()) { index ->
                                it.add(ContactUsV2.CREATOR.createFromParcel(parcel))
                            }
                        },
                        if (readInt() == 0) null else DefaultError.CREATOR.createFromParcel(parcel),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else ReportIssueMeta.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else InAppUpdate.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else ProfileMeta.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else PaymentMeta.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else PrintHardInvoice.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else InstitutionalAccountMeta.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else LocationMeta.CREATOR.createFromParcel(this),
                        readParcelable(ConfigResponse::class.java.classLoader),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else DeleteAccountMeta.CREATOR.createFromParcel(this),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        createStringArrayList()
                )
            }

            // Called by the framework to allocate typed arrays; entries start as null.
            override fun newArray(size: Int): Array<ConfigResponse?> = arrayOfNulls(size)
        }
    }

    // Zero declares that no special contents, such as file descriptors, are flagged.
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Pattern used for each nested object: 0 means null, otherwise 1 followed by the object's
        // own fields. Because rating is a val, the null check smart-casts it, so writeToParcel can
        // be called without !!.
        if (rating == null) writeInt(0) else { writeInt(1); rating.writeToParcel(this, flags) }
        if (siteWideMessage == null) writeInt(0) else { writeInt(1); siteWideMessage.writeToParcel(this, flags) }
        if (contactUs == null) writeInt(0) else { writeInt(1); contactUs.writeToParcel(this, flags) }
        // Writes marker 1, then the size, then each entry in order. A list of three entries
        // produces 1, 3 and then the three entries, matching the repeat loop in createFromParcel.
        if (contactUsList == null) writeInt(0) else writeInt(1).also { writeInt(contactUsList.size); contactUsList.forEach { it.writeToParcel(this, flags) } }
        if (defaultError == null) writeInt(0) else { writeInt(1); defaultError.writeToParcel(this, flags) }
        // No presence marker is needed here, since writeString and readString carry null
        // themselves.
        writeString(searchPlaceHolder)
        writeString(cartSummaryShowText)
        writeString(cartSummaryHideText)
        if (reportIssueMeta == null) writeInt(0) else { writeInt(1); reportIssueMeta.writeToParcel(this, flags) }
        if (inAppUpdate == null) writeInt(0) else { writeInt(1); inAppUpdate.writeToParcel(this, flags) }
        if (profileMeta == null) writeInt(0) else { writeInt(1); profileMeta.writeToParcel(this, flags) }
        if (paymentMeta == null) writeInt(0) else { writeInt(1); paymentMeta.writeToParcel(this, flags) }
        if (printHardInvoice == null) writeInt(0) else { writeInt(1); printHardInvoice.writeToParcel(this, flags) }
        if (institutionalAccountMeta == null) writeInt(0) else { writeInt(1); institutionalAccountMeta.writeToParcel(this, flags) }
        if (locationMeta == null) writeInt(0) else { writeInt(1); locationMeta.writeToParcel(this, flags) }
        // writeParcelable records the concrete class along with its contents, or a null marker. It
        // is read back by readParcelable with this class's loader at the same position.
        writeParcelable(defaultSearchAction, flags)
        // The marker keeps a real 0 distinct from an absent value. A value of 5 is written as 1, 5
        // and null as a single 0.
        if (paymentStatusPollTimeInSeconds == null) writeInt(0) else { writeInt(1); writeInt(paymentStatusPollTimeInSeconds) }
        if (paymentStatusMaxPollCount == null) writeInt(0) else { writeInt(1); writeInt(paymentStatusMaxPollCount) }
        // Booleans are stored as two ints: null becomes 0, true becomes 1, 1, and false becomes 1,
        // 0. The reader turns the second int back into a boolean with readInt() != 0.
        if (showCartV2 == null) writeInt(0) else { writeInt(1); writeInt(if (showCartV2) 1 else 0) }
        if (isAppJumboTrackingEnabled == null) writeInt(0) else { writeInt(1); writeInt(if (isAppJumboTrackingEnabled) 1 else 0) }
        // Sits between the two boolean flags and appMode, and its read in createFromParcel sits at
        // the same position.
        if (deleteAccountMeta == null) writeInt(0) else { writeInt(1); deleteAccountMeta.writeToParcel(this, flags) }
        writeString(appMode)
        writeString(appModeTrackingValue)
        // mutable property: read once into a local so the null check holds
        val expressLightTheme = isExpressLightTheme
        if (expressLightTheme == null) writeInt(0) else { writeInt(1); writeInt(if (expressLightTheme) 1 else 0) }
        // These three vals are smart-cast after the null check, so unlike isExpressLightTheme they
        // need no local copy.
        if (isCaptureScreenshotEnabled == null) writeInt(0) else { writeInt(1); writeInt(if (isCaptureScreenshotEnabled) 1 else 0) }
        if (isNewCartEnabled == null) writeInt(0) else { writeInt(1); writeInt(if (isNewCartEnabled) 1 else 0) }
        if (shouldScrollToTopFix == null) writeInt(0) else { writeInt(1); writeInt(if (shouldScrollToTopFix) 1 else 0) }
        // Written last, so createStringArrayList must stay the final read. It returns null when a
        // null list was written.
        writeStringList(whiteListedUrls)
    }
}
