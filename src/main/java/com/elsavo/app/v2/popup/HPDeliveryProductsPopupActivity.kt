/*
 * Hosts HPDeliveryProductsPopup. It parses a DeliveryPackage from the JSON string in the
 * "notify_data" extra and maps its products to DeliverItem rows under the package's heading. The
 * popup's confirm and cancel callbacks are a DeliveryFinishAction and a
 * DeliveryProductsFinishAction, each built with this activity.
 */
package com.elsavo.app.v2.popup

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.DeliveryPackage
import com.elsavo.network.GsonHolder

class HPDeliveryProductsPopupActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every SDK level except Build.VERSION_CODES.O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val notifyData = intent?.getStringExtra("notify_data")
        // The shared GsonHolder instance is created on first use and then reused.
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        val deliveryPackage = GsonHolder.gson!!.fromJson(notifyData, DeliveryPackage::class.java)!!

        val downloadExcel = DeliveryFinishAction(this)
        val cancelCallback = DeliveryProductsFinishAction(this)
        val headerStr = deliveryPackage.productListHeading
        val items = arrayListOf<HPDeliveryProductsPopup.DeliverItem>()
        // With three products, indices 0 and 1 get a separator and index 2 does not. A null
        // product list yields no rows.
        deliveryPackage.products?.forEachIndexed { index, product ->
            items.add(
                HPDeliveryProductsPopup.DeliverItem(
                    product.getImagePath(),
                    product.getName(),
                    product.getQuantity()?.displayValue,
                    (index != ((deliveryPackage.products?.size ?: 1) - 1))
                )
            )
        }
        val item = HPDeliveryProductsPopup.DeliverProductsPopupInfo(
            headerStr = headerStr, items = items
        )
        // Any earlier popup with the same tag is removed in the same transaction that shows the
        // new one. The flag makes the close image visible.
        supportFragmentManager?.run {
            val ft = beginTransaction()
            val prev = supportFragmentManager.findFragmentByTag(HPDeliveryProductsPopup.TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            val dialog = HPDeliveryProductsPopup()
            dialog.arguments = Bundle().apply {
                putParcelable("type_delivery_products_popup_info", item)
                putBoolean("type_show_dismiss_cta", true)
            }
            dialog.onConfirm = downloadExcel
            dialog.onCancel = cancelCallback
            dialog.show(ft, HPDeliveryProductsPopup.TAG)
        }
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }
}
