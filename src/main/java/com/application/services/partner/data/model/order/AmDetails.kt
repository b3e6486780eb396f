package com.application.services.partner.data.model.order

import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmDetails(
    @Expose
    @SerializedName("contact_email")
    private val contactEmail: String?,
    @Expose
    @SerializedName("poc_email")
    val pocEmail: String?,
    @Expose
    @SerializedName("poc_phone")
    val pocPhone: String?,
    @Expose
    @SerializedName("tl_email")
    val tlEmail: String?,
    @Expose
    @SerializedName("zomato_contact_poc")
    val zomatoContactPoc: String?,
    @Expose
    @SerializedName("zomato_contact_poc_name")
    val zomatoContactPocName: String?,

    ) : ListItem, Parcelable {
    /**
     * The id is the data-class hash over all six fields, so any change to a field yields a new id,
     * and two entries with equal fields share one id.
     */
    override fun getUniqueId(): String {
        return hashCode().toString()
    }

    /** The account manager's name (the Zomato contact point's name). */
    val name: String?
        get() = zomatoContactPocName

    /** The contact point's number and name under the names the account manager card reads (no number reads as empty). */
    val contactPoc: String
        get() = zomatoContactPoc.orEmpty()
    val contactPocName: String?
        get() = zomatoContactPocName
}
