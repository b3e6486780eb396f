/*
 * Describes a tappable billing link, with its text, action, deeplink and the page data behind the
 * button, and is parcelable for passing between screens.
 */
package com.application.services.partner.ads.models.network.ads

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdsBillingClickableInfo(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("action") val action: String? = null,
    @Expose @SerializedName("button_action_data") val btnActionData: AdsBillingBtnActionData? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
) : Parcelable {
    /** The link's text ("text"), under the name the video budget page reads. */
    val title: String?
        get() = text

    /**
     * This companion is empty; it only gives code a place to hang extensions called on the class
     * name.
     */
    companion object
}
