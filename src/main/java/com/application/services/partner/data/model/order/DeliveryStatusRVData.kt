/*
 * List row for the delivery status alert that the recycler view renders and tracks. It holds
 * display texts, ButtonData for both buttons, a loading flag and refID. The hand-written equals
 * and hashCode use only the nine constructor values, so isTracked and the dialog data never affect
 * equality. withLoading builds a copy with a new loading state and keeps the impression flag.
 * trackImpression marks both this row and the shared alert data in SettingsManager as tracked and
 * sends an "ad_alert_imp" event. After that, shouldTrack returns false.
 */
package com.application.services.partner.data.model.order

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class DeliveryStatusRVData(
    val title: String?,
    val imageUrl: String?,
    val negativeButtonText: String?,
    val positiveButtonText: String?,
    val hintInfoList: List<String?>?,
    val positiveButtonData: ButtonData?,
    val negativeButtonData: ButtonData?,
    val isLoading: Boolean? = false,
    val refID: String? = null,
) : ListItem, TrackableItem {

    // ad-alert impression tracker
    var isTracked: Boolean = false

    /**
     * Assigned after construction and left out of equals, hashCode and toString.
     */
    var positiveActionDialogData: DialogData? = null
    var negativeActionDialogData: DialogData? = null

    companion object {
        /**
         * Copies the row with a new loading state and the tracked flag; the dialog data is not
         * carried over.
         */
        fun withLoading(data: DeliveryStatusRVData, isLoading: Boolean?): DeliveryStatusRVData {
            // Copying isTracked keeps a row that was rebuilt only to change its loading state from
            // sending a second impression.
            return DeliveryStatusRVData(
                data.title,
                data.imageUrl,
                data.negativeButtonText,
                data.positiveButtonText,
                data.hintInfoList,
                data.positiveButtonData,
                data.negativeButtonData,
                isLoading,
                data.refID
            ).apply { isTracked = data.isTracked }
        }
    }

    override fun getTitleText(): String {
        // A null title yields the text "null", not an empty string, because Kotlin's toString on a
        // null reference returns "null".
        return title.toString()
    }
    private val loadingLD: MutableLiveData<Resource.Status2> = MutableLiveData()
    /**
     * Compares the nine constructor values in order. A withLoading copy that differs only in
     * isLoading therefore compares unequal to its source.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryStatusRVData) return false

        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (negativeButtonText != other.negativeButtonText) return false
        if (positiveButtonText != other.positiveButtonText) return false
        if (hintInfoList != other.hintInfoList) return false
        if (positiveButtonData != other.positiveButtonData) return false
        if (negativeButtonData != other.negativeButtonData) return false
        if (isLoading != other.isLoading) return false
        if (refID != other.refID) return false

        return true
    }

    /**
     * Folds the same nine fields as equals with multiplier 31, using 0 for null, so rows that are
     * equal always share a hash.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (negativeButtonText?.hashCode() ?: 0)
        result = 31 * result + (positiveButtonText?.hashCode() ?: 0)
        result = 31 * result + (hintInfoList?.hashCode() ?: 0)
        result = 31 * result + (positiveButtonData?.hashCode() ?: 0)
        result = 31 * result + (negativeButtonData?.hashCode() ?: 0)
        result = 31 * result + (isLoading?.hashCode() ?: 0)
        result = 31 * result + (refID?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryStatusRVData(title=$title, imageUrl=$imageUrl, negativeButtonText=$negativeButtonText, positiveButtonText=$positiveButtonText, hintInfoList=$hintInfoList, positiveButtonData=$positiveButtonData, negativeButtonData=$negativeButtonData, isLoading=$isLoading, refID=$refID)"
    }

    /**
     * The position is ignored. The local flag is set first, then the shared alert data is marked
     * if present, skipped when null. Finally the event is sent with the resource id and refID.
     */
    override fun trackImpression(position: Int) {
        isTracked = true
        SettingsManager.deliveryAlertData?.markTracked()
        AnalyticsEvent(
            "ad_alert_imp",
            arrayOf(AppPreferences2.resId, refID),
        ).track()
    }

    /**
     * Stays true until trackImpression has run on this instance, or on the row it was copied from
     * through withLoading.
     */
    override fun shouldTrack(): Boolean {
        return !isTracked
    }
}
