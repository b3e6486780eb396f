/*
 * Shows HPDeliverySlotsPopup for the signed-in user's outlet. Delivery times come from
 * DeliveryTimeHolder, which is filled from JSON in shared preferences when it is empty. The popup
 * appears only when the outlet, its city id and a non-empty list of times all exist, and otherwise
 * nothing is shown. Companion helpers let other code launch a coroutine for this activity and
 * switch the shown popup's loading state, finding the popup by its tag.
 */
package com.elsavo.app.v2.popup

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import com.application.services.partner.R
import com.google.gson.Gson
import com.elsavo.app.hpuikit.organism.popups.HPDeliverySlotsPopup
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.DeliveryTimesPOJO
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.DeliveryTimeHolder
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch

class HPDeliverySlotsPopupActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val outletDetails = SignedInUserCache.signedInUserResponse?.outlet
        val city = outletDetails?.outletAddress?.cityId
        // The in-memory holder is read first. Only when it is null are the stored
        // "deliveryTimeData" JSON and the shared Gson instance used.
        if (DeliveryTimeHolder.deliveryTimes == null) {
            val prefs = WApplication.getAppContext().getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
            val data = prefs.getString("deliveryTimeData", "")
            // Any parse failure is swallowed, so the holder stays null and the popup is skipped.
            try {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val deliveryTimes = GsonHolder.gson!!.fromJson(data, DeliveryTimesPOJO::class.java)
                DeliveryTimeHolder.deliveryTimes = deliveryTimes.response?.deliveryTimes
            } catch (e: Exception) {
            }
        }
        var deliveryTimes = DeliveryTimeHolder.deliveryTimes
        // city is only checked for presence and is not passed on.
        if (outletDetails != null && city != null && !deliveryTimes.isNullOrEmpty()) {
            // Slots are the time ids as strings, in list order, and a null id becomes an empty
            // string. Ids 3, null and 7 give ["3", "", "7"].
            val deliverySlots = arrayListOf<String>().apply { addAll(deliveryTimes.map { it.id?.toString() ?: "" }) }
            val onSlotSelected = DeliverySlotSelectedHandler(this)
            val onSlotsPopupDismiss = SlotsPopupDismissAction(this)
            val onSlotsRefresh = DeliverySlotsRefreshAction(this)
            // The icon goes to the popup as a drawable property, which is why "type_message_icon"
            // in the bundle is null.
            val icon = getDrawable(R.drawable.ic_delivery_slot_icon)
            val subHeader1 = outletDetails.outletName
            val subHeader2 = AppModeFlags.getOutletSubHeader(outletDetails)
            supportFragmentManager?.run {
                HPDeliverySlotsPopup().apply {
                    arguments = Bundle().apply {
                        putString("type_message_header", "Choose delivery slot")
                        putString("type_message_sub_header", "Select a delivery time slot to proceed")
                        putString("type_message_sub_header_one", subHeader1)
                        putString("type_message_sub_header_two", subHeader2)
                        putStringArrayList("type_message_delivery_slots", deliverySlots)
                        putString("type_message_icon", null)
                        putBoolean("type_message_is_soft_update", false)
                        putString("type_message_ok_cta_text", "Confirm")
                        putString("type_message_cancel_cta_text", null)
                    }
                    this.icon = icon
                }.run {
                    // Any earlier popup with the same tag is removed in the same transaction
                    // before the new one is shown.
                    val ft = beginTransaction()
                    val prev = supportFragmentManager.findFragmentByTag(HPDeliverySlotsPopup.TAG)
                    if (prev != null) {
                        ft.remove(prev)
                    }
                    // The callbacks are set directly on the instance, not in its arguments.
                    this.onSlotSelected = onSlotSelected
                    onDismiss = onSlotsPopupDismiss
                    show(ft, HPDeliverySlotsPopup.TAG)

                }
            }
        }
    }

    companion object {
        @JvmField
        val defaultFlag = 0

        /**
         * Launches SlotsPopupFinishDelayedCoroutine with this activity through the activity's
         * launch.
         */
        fun fetchDeliveryTimes(activity: HPDeliverySlotsPopupActivity) {
            activity.launch { SlotsPopupFinishDelayedCoroutine(activity) }
        }

        /**
         * When enabled is true, the OK text is disabled, every slot config is set non-clickable
         * and the progress bar is shown. When it is false, these are reversed. The list from
         * copySlots is resubmitted so the adapter picks up the changed clickability. If no popup
         * is found under the tag, nothing happens.
         */
        fun setSlotsEnabled(activity: HPDeliverySlotsPopupActivity, enabled: Boolean) {
            val slotsPopup = activity.supportFragmentManager.findFragmentByTag(HPDeliverySlotsPopup.TAG) as? HPDeliverySlotsPopup
            slotsPopup?.apply {
                with(binding) {
                    okText.isEnabled = !enabled
                    if (slotConfigs != null) {
                        slotConfigs?.forEach {
                            it.isClickable = !enabled
                        }
                    }
                    adapter.submitList(slotConfigs?.let { copySlots(it) })
                    progressBar.visibility = if (enabled) View.VISIBLE else View.GONE
                }
            }
        }

    }

}
