/*
 * Opens a delivery-charge info popup from a DeliveryChargeInfo passed in the launching intent
 * under "notify_data". Its slabs are copied into the popup's own slab type, then wrapped with the
 * heading and message and handed to an HPDeliveryChargeInfoPopup along with dismiss and close
 * actions built from this activity. When the extra is absent, nothing is shown.
 */
package com.elsavo.app.v2.popup

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elsavo.app.hpuikit.organism.popups.HPDeliveryChargeInfoPopup
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.DeliveryChargeInfo

class HPDeliveryChargeInfoActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Portrait is requested on every API level except Android O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val notifyData = intent?.getParcelableExtra<DeliveryChargeInfo>("notify_data")

        if (notifyData != null) {
            val onDismissAction = DeliveryChargeStarter(this)
            val onCloseAction = DeliveryChargeStarterAlt(this)
            val mappedSlabs = ArrayList<HPDeliveryChargeInfoPopup.DeliveryChargePopupSlabInfo>()
            // A null slab list becomes empty, so the popup still gets the heading and message with
            // no slabs.
            val slabsList = notifyData.slabInfoList ?: arrayListOf()

            slabsList.forEach { slabInfo ->
                val deliveryChargePopupSlabInfo = HPDeliveryChargeInfoPopup.DeliveryChargePopupSlabInfo(
                        slab = slabInfo.slab,
                        deliveryChargeValue = slabInfo.deliveryChargeV2?.value,
                        deliveryChargeIconUrl = slabInfo.deliveryChargeV2?.iconUrl
                )
                mappedSlabs.add(deliveryChargePopupSlabInfo)
            }

            val deliveryChargePopupInfo = HPDeliveryChargeInfoPopup.DeliveryChargePopupInfo(
                    heading = notifyData.heading,
                    slabInfoList = mappedSlabs,
                    message = notifyData.deliveryMessage
            )

            // Show Delivery Charge Info Popup
            val fragmentManager = supportFragmentManager
            if (fragmentManager != null) {
                val transaction = fragmentManager.beginTransaction()
                // A popup already shown under this tag is removed in the same transaction that
                // adds the new one, so a repeat launch replaces it instead of stacking a second.
                val existingPopup: Fragment? = supportFragmentManager.findFragmentByTag("hp_delivery_charge_popup")
                if (existingPopup != null) {
                    transaction.remove(existingPopup)
                }
                val popup = HPDeliveryChargeInfoPopup()
                val popupArguments = Bundle()
                popupArguments.putParcelable("type_delivery_charge_pupup_info", deliveryChargePopupInfo)
                // The dismiss CTA flag is always true from here.
                popupArguments.putBoolean("type_show_dismiss_cta", true)
                popup.arguments = popupArguments
                popup.onDismissAction = onDismissAction
                popup.onCloseAction = onCloseAction
                popup.show(transaction, "hp_delivery_charge_popup")
            }
        }

    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
