/*
 * Gson-mapped payload for a delivery status alert: title, image, description lines, texts, dialog
 * data and button configs for a positive and a negative action, plus a reference id and a
 * notification title. Two body properties sit outside the constructor, so the data class equals,
 * hashCode and copy ignore them. The expiry time is freely writable. The impression flag can only
 * move from false to true through markTracked.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryStatusAlertData(
    @field:Expose @field:SerializedName(value = "descText") val descText: List<String?>? = null,
    @field:Expose @field:SerializedName(value = "imageUrl") val imageUrl: String? = null,
    @field:Expose @field:SerializedName(value = "negativeBtnText") val negativeBtnText: String? = null,
    @field:Expose @field:SerializedName(value = "negativeDialogData") val negativeDialogData: DialogData? = null,
    @field:Expose @field:SerializedName(value = "positiveBtnText") val positiveBtnText: String? = null,
    @field:Expose @field:SerializedName(value = "positiveDialogData") val positiveDialogData: DialogData? = null,
    @field:Expose @field:SerializedName(value = "title") val title: String? = null,
    @field:Expose @field:SerializedName(value = "positive_button") val positiveButton: ZMButtonConfig?,
    @field:Expose @field:SerializedName(value = "negative_button") val negativeButton: ZMButtonConfig?,
    @field:Expose @field:SerializedName(value = "ref_id") val refId: String? = null,
    @field:Expose @field:SerializedName(value = "notification_title") val notificationTitle: String? = null,
) {
    var expiryEpochMs: Long = 0L

    // ad-alert impression tracker
    var isTracked: Boolean = false
        /**
         * With a private setter, markTracked is the only way to change the flag, and nothing in
         * this class sets it back to false.
         */
        private set

    /**
     * DeliveryStatusRVData.trackImpression calls this on SettingsManager.deliveryAlertData, so the
     * stored alert remembers that its impression was sent.
     */
    fun markTracked() {
        isTracked = true
    }
}
