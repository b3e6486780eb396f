/*
 * Holds the labels, values, banners and feature switches for the FSSAI screen, which Gson fills
 * from JSON using the @SerializedName keys, and moves them into an Android Parcel and back.
 * writeToParcel and the private Parcel constructor go through the fields in the same fixed order.
 * Nullable numbers, booleans and nested objects are written as a presence int (0 for null, 1 for
 * present) followed by the value, while strings rely on writeString and readString to carry null
 * themselves. CREATOR is how Android rebuilds an instance, and it just calls that constructor.
 * Adding, removing or reordering a field means changing both sides together, or every later read
 * is shifted.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.viewrenderers.YoutubeVideoDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and four of them default to null for Kotlin callers. Being a data
 * class, its equals, hashCode and copy cover all of these properties.
 */
data class FssaiDetailsResponse(@Expose
                                @SerializedName("fssai_title")
                                val toolbarText : String?,
                                @Expose
                                @SerializedName("fssai_licence_number_text")
                                val licenseNumberText : String?,
                                @Expose
                                @SerializedName("fssai_licence_number")
                                val licenseNumber : String?,
                                @Expose
                                @SerializedName("fssai_expiry_date_text")
                                val expiryDateText : String?,
                                @Expose
                                @SerializedName("fssai_expiry_date")
                                val expiryDate : String?,
                                @Expose
                                @SerializedName("fssai_application_number_text")
                                val applicationNumberText : String?,
                                @Expose
                                @SerializedName("fssai_application_number")
                                val applicationNumber : String?,
                                @Expose
                                @SerializedName("fssai_doc_text")
                                val docText : String?,
                                @Expose
                                @SerializedName("fssai_doc")
                                val doc : String?,
                                @Expose
                                @SerializedName("fssai_registration_url")
                                val fssaiRegistrationUrl : String?,
                                @Expose
                                @SerializedName("fssai_licence_number_length")
                                val licenseNumberLength : Int?,
                                @Expose
                                @SerializedName("fssai_application_number_length")
                                val applicationNumberLength : Int?,
                                @Expose
                                @SerializedName("bottom_banner")
                                val fssaiBottomBanner :FSSAIBottomBanner?,
                                @Expose
                                @SerializedName("download_button_text")
                                val downloadBtnText : String?,
                                @Expose
                                @SerializedName("fssai_update_button_text")
                                val updateBtnText : String?,
                                @Expose
                                @SerializedName("upload_fssai_certificate")
                                val uploadCertificateText : String?,
                                @Expose
                                @SerializedName("enter_fssai_application_number")
                                val inputApplicationText : String?,
                                @Expose
                                @SerializedName("enter_fssai_expiry_date")
                                val inputExpiryText : String?,
                                @Expose
                                @SerializedName("enter_fssai_number")
                                val inputNumberText : String?,
                                @Expose
                                @SerializedName("is_fssai_application_enabled")
                                val isFSSAIApplicationEnabled: Boolean? = null,
                                @Expose
                                @SerializedName("top_banner")
                                val bannerFSSAIDetails: BannerFSSAI?,
                                @Expose
                                @SerializedName("fssai_update_view")
                                val bannerFSSAIUpdate: UpdateView?,
                                var ticketSubjectPrefix: String? = null,
                                @Expose
                                @SerializedName("video_details")
								val videoDetails: YoutubeVideoDetails?,
                                @Expose
                                @SerializedName("raised_ticket_details")
                                val raisedTicketDetails: SFTicket?,
                                @Expose
                                @SerializedName("is_revamped_fssai_flow_enabled")
                                val isRevampedFssaiFlowEnabled: Boolean?,
                                @Expose
                                @SerializedName("fssai_ocr_polling_details")
                                val fssaiOcrPollingDetails: FssaiOCRPollingDetails?,
                                @Expose
                                @SerializedName("is_one_support")
                                val isOneSupport: Boolean? = null,
                                /** How many dash-separated parts a licence number may have. */
                                @Expose
                                @SerializedName("split_count")
                                val splitCount: Int? = null) : Parcelable {

    // Reads the fields in exactly the order writeToParcel wrote them, and the arguments are
    // positional, so they must also match the primary constructor's parameter list. For a flagged
    // value, readInt() takes the presence marker, and takeIf turns 0 into null so the let block
    // and the value read inside it are skipped. Example: splitCount = 4 was written as 1, 4, so
    // the flag 1 passes and the next readInt() gives 4. A null was written as a single 0, and
    // nothing more is consumed. Booleans come back as readInt() != 0 after their flag.
    private constructor(parcel:Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { FSSAIBottomBanner.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { BannerFSSAI.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { UpdateView.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readParcelable(FssaiDetailsResponse::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { SFTicket.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { FssaiOCRPollingDetails.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    )

    // Reports that the flattened form holds no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes each field in the constructor's parameter order, which is also the order the private
    // Parcel constructor reads them back. The flags are passed on to each nested object.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(toolbarText)
            writeString(licenseNumberText)
            writeString(licenseNumber)
            writeString(expiryDateText)
            writeString(expiryDate)
            writeString(applicationNumberText)
            writeString(applicationNumber)
            writeString(docText)
            writeString(doc)
            writeString(fssaiRegistrationUrl)
            // An Int? cannot go straight to writeInt, so a 1 marker comes before the value and a
            // single 0 stands for null. After the null check, the smart cast lets the val be
            // written as an Int.
            if (licenseNumberLength == null) {
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(licenseNumberLength)
            }
            if (applicationNumberLength == null) {
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(applicationNumberLength)
            }
            // Nested objects are written inline through their own writeToParcel rather than
            // writeParcelable, so no class name is stored and the reader must call
            // FSSAIBottomBanner.CREATOR directly at this exact position.
            if (fssaiBottomBanner == null) {
                writeInt(0)
            }else {
                writeInt(1)
                fssaiBottomBanner.writeToParcel(parcel, flags)
            }
            writeString(downloadBtnText)
            writeString(updateBtnText)
            writeString(uploadCertificateText)
            writeString(inputApplicationText)
            writeString(inputExpiryText)
            writeString(inputNumberText)
            // A Boolean takes two ints: the presence marker, then 1 or 0. So true writes 1, 1,
            // false writes 1, 0, and null writes only 0.
            if (isFSSAIApplicationEnabled == null) {
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(if (isFSSAIApplicationEnabled) 1 else 0)
            }
            if (bannerFSSAIDetails == null) {
                writeInt(0)
            }else{
                writeInt(1)
                bannerFSSAIDetails.writeToParcel(parcel, flags)
            }
            if (bannerFSSAIUpdate == null) {
                writeInt(0)
            }else{
                writeInt(1)
                bannerFSSAIUpdate.writeToParcel(parcel, flags)
            }
            // ticketSubjectPrefix is the only var and has no @Expose or @SerializedName, yet it
            // still goes through the parcel like the JSON fields.
            writeString(ticketSubjectPrefix)
            // Unlike the other nested objects, videoDetails goes through writeParcelable, which
            // handles null itself and records the type so that readParcelable can find its creator
            // with the given class loader.
            writeParcelable(videoDetails, flags)
            if (raisedTicketDetails == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                raisedTicketDetails.writeToParcel(parcel, flags)
            }
            if (isRevampedFssaiFlowEnabled == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(if (isRevampedFssaiFlowEnabled) 1 else 0)
            }
            if (fssaiOcrPollingDetails == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                fssaiOcrPollingDetails.writeToParcel(parcel, flags)
            }
            if (isOneSupport == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(if (isOneSupport) 1 else 0)
            }
            // splitCount is written last, so it must also stay the last argument read in the
            // Parcel constructor.
            if (splitCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(splitCount)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FssaiDetailsResponse>{
            override fun createFromParcel(parcel: Parcel): FssaiDetailsResponse {
                return FssaiDetailsResponse(parcel)
            }

            // Returns an array of the requested size with every slot null, for code that unparcels
            // arrays of this type.
            override fun newArray(size: Int): Array<FssaiDetailsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
