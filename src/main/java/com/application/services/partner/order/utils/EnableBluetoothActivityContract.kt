/*
 * Launches the system prompt to turn Bluetooth on and returns the order and reason it was launched
 * with. createIntent stores the input pair on the contract instance, and parseResult returns that
 * pair on RESULT_OK and null otherwise, so the same instance must handle both calls.
 */
package com.application.services.partner.order.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.application.services.partner.data.model.order.OrderItem

class EnableBluetoothActivityContract:
    ActivityResultContract<Pair<OrderItem?, String?>, Pair<OrderItem?, String?>?>() {
    /**
     * Written by createIntent and read by parseResult; each new launch overwrites the pair from
     * the previous one.
     */
    private var orderItem:OrderItem? = null
    private var reason:String? = null
    override fun createIntent(
        context: Context,
        pair: Pair<OrderItem?, String?>
    ): Intent {
        this.orderItem = pair.first
        this.reason = pair.second
        return Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    }
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<OrderItem?, String?>? {
        return if (resultCode == Activity.RESULT_OK){
            Pair(orderItem, reason)
        }else{
            null
        }

    }
}
