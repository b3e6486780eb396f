/*
 * Captures everything needed to print one order as a no-argument function that can be stored and
 * run later.
 */
package com.application.services.partner.order.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.data.model.order.OrderItem
import kotlin.coroutines.CoroutineContext

class PrintOrderAction(
    private val printOrderManager: PrintOrderManager,
    private val orderItem: OrderItem,
    private val context: Context,
    private val coroutineContext: CoroutineContext,
    private val lifecycleOwner: LifecycleOwner,
    private val source: String,
    private val fragmentManager: FragmentManager
): () -> Unit {
    override fun invoke() {
        // Each invoke calls doPrintOrder again with the same captured arguments.
        // isCustomKotAutoPrint is always false here, so it never requests an automatic custom
        // print.
        printOrderManager.doPrintOrder(
            orderItem,
            context,
            coroutineContext,
            lifecycleOwner,
            source,
            fragmentManager,
            isCustomKotAutoPrint = false
        )
    }
}
