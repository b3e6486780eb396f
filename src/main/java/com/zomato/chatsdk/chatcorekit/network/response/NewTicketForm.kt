/*
 * Describes a new-ticket form parsed by Gson: a header, a top expandable banner, a mutable list of
 * form sections, a footer and a submit popup config.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewTicketForm(
    @SerializedName("header") @Expose val headerData: ChatHeaderData?,
    @SerializedName("top_expandable_banner") @Expose val topExpandableBanner: ExpandableBannerData?,
    @SerializedName("sections") @Expose val forms: MutableList<TicketFormData>?,
    @SerializedName("footer") @Expose val footer: NewTicketFooterData?,
    @SerializedName("submit_popup_config") @Expose val submitPopupConfig: SubmitPopupConfig?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val header: ChatHeaderData? get() = headerData
    /**
     * Returns the same list object as forms, not a copy, so edits made through either name show in
     * both.
     */
    val sections: MutableList<TicketFormData>? get() = forms
}
