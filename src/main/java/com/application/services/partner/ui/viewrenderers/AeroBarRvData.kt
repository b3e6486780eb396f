/*
 * A list row for the aerobar strip that holds the row's icon, texts, close-icon flag, type string
 * and optional link, and reports an impression to analytics. The row reports one impression per
 * instance: shouldTrack answers true until trackImpression has run, and trackImpression sets the
 * flag before it sends anything. The event name and its arguments depend on the type string, and
 * the arguments come from values held in AppPreferences2.
 */
package com.application.services.partner.ui.viewrenderers

import android.graphics.drawable.Drawable
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AeroBarRvData(
    val id: String,
    val leftIconImageUrl: String?,
    val leftDrawable: Drawable?,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val rightText: CharSequence?,
    val showCloseIcon: Boolean,
    val type: String,
    val extraData: Any? = null,
    val acknowledge: Boolean = false,
    val deeplink: String? = null
) : ListItem, TrackableItem {

    /**
     * Declared in the class body, so it is not part of equals, hashCode or copy. A copy of a
     * tracked row starts untracked and is reported again.
     */
    private var impressionTracked: Boolean = false

    /** The row's texts and link under the names the aerobar's click handler reads (an asset's link is its extraData). */
    val titleText: CharSequence? get() = title
    val subheaderText: CharSequence? get() = subtitle
    val category: Any? get() = extraData

    /**
     * Returns the id unchanged, so two rows built with the same id report the same unique id.
     */
    override fun getUniqueId(): String = id

    /**
     * True until trackImpression has run once on this instance, then false for good.
     */
    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    /**
     * The flag is set before the branch runs, so a later shouldTrack returns false even if sending
     * fails. Exactly one branch runs, chosen by an exact, case-sensitive match on type. The
     * argument order differs between types; for example, FSSAI puts the id first, while CI puts
     * resId first. The position argument is not used.
     */
    override fun trackImpression(position: Int) {
        impressionTracked = true
        when {
            type == "NPS" -> {
                AnalyticsEvent(
                    "mx_nps_aerobar_display",
                    arrayOf(
                        AppPreferences2.resId,
                        AppPreferences2.userId,
                        AppPreferences2.npsViewCount.toString(),
                        this.id
                    )
                )
                    .send()
                // The NPS event is sent with the current count first. The timestamp is written
                // only when the count is 0, and nothing here raises the count, so every NPS
                // impression seen while the count stays 0 writes the timestamp again.
                if (AppPreferences2.npsViewCount == 0) {
                    AppPreferences2.putLong(
                        System.currentTimeMillis(),
                        "nps_first_view_ts"
                    )
                }
            }

            type == "CI" -> {
                AnalyticsEvent(
                    "ci_issue_alert_impression",
                    arrayOf(AppPreferences2.resId, this.id)
                )
                    .send()
            }

            type == "FSSAI" -> {
                AnalyticsEvent(
                    "mx_fssai_aerobar_display",
                    arrayOf(
                        this.id,
                        AppPreferences2.resId,
                        AppPreferences2.userId
                    )
                )
                    .send()
            }

            type == "EDIT_EMAIL" -> {
                AnalyticsEvent(
                    "aerobar_edit_email_impression",
                    arrayOf(AppPreferences2.resId)
                )
                    .send()
            }

            type == "CONTACTS" -> {
                AnalyticsEvent(
                    "aerobar_contact_details_impression",
                    arrayOf(AppPreferences2.resId)
                )
                    .send()
            }

            type == "EDIT-PHONE" -> {
                AnalyticsEvent(
                    "aerobar_edit_phone_impression",
                    arrayOf(AppPreferences2.resId)
                )
                    .send()
            }

            type == "RETURN_CANCELLED" -> {
                AnalyticsEvent(
                    "aerobar_order_impression",
                    arrayOf(
                        AppPreferences2.resId,
                        this.id
                    )
                )
                    .send()
            }

            // This type string is lower case, unlike the others. If title is null,
            // title.toString() sends the text "null".
            type == "assets" -> {
                AnalyticsEvent(
                    "aerobar_assets_impression",
                    arrayOf(
                        AppPreferences2.resId,
                        title.toString(),
                        this.id
                    )
                )
                    .send()
            }

            type == "MISC" -> {
                // Only the tour strip is tracked for this type.
                if (this.id == "tour") {
                    AnalyticsEvent(
                        "learn_more_tour_strip_impression",
                        arrayOf(
                            AppPreferences2.resId,
                            AppPreferences2.permissionGroup
                        )
                    )
                        .send()
                }
            }

            else -> {
                // Any type string not matched above, such as an empty or unknown one, sends the
                // generic event with the title text and id.
                AnalyticsEvent(
                    "aerobar_impression",
                    arrayOf(
                        AppPreferences2.resId,
                        title.toString(),
                        this.id
                    )
                )
                    .send()
            }
        }

    }

    companion object
}
