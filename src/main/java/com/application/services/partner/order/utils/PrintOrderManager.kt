/*
 * Prints orders on a paired Bluetooth ESC/POS printer and turns an order into the tagged text that
 * the printer library renders. One shared instance from getInstance holds the connection, printer
 * object and printer name: connectPrinter fills them after a device is picked, and the print path
 * reads them through the manager passed to PrintOrderCoroutine. checkBluetoothAndPrint checks the
 * adapter and either asks for Bluetooth to be enabled or calls doPrintOrder, which runs the print
 * on the IO dispatcher and, for a failed non-auto print, offers a retry or a printer change. The
 * companion's buildKotText and buildBillText build the text line by line from the order, its view
 * model, settings and string resources, using [L], [C] and [R] alignment tags, <b> for bold and
 * qrcode or barcode tags.
 */
package com.application.services.partner.order.utils

import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.R
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.model.order.Dish
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.SymbolScanData
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.wrapText
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder.getString
import com.application.services.uikit.utils.AppContextHolder.getStringFormatted
import com.application.services.uikit.utils.showLongToast
import com.dantsu.escposprinter.connection.bluetooth.ZMBluetoothConnections
import kotlinx.coroutines.Dispatchers
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class PrintOrderManager private constructor() {

    /**
     * connectPrinter clears this whenever it adopts a new connection, so a printer object made
     * earlier is not kept after the device changes.
     */
    var printer: com.dantsu.escposprinter.b? = null
    /**
     * connectPrinter sets this only after a connect succeeds; a failed attempt leaves the previous
     * value.
     */
    var bluetoothConnection: com.dantsu.escposprinter.connection.bluetooth.a? = null
    /**
     * Name of the device last adopted by connectPrinter, or empty if the device has no name; the
     * failure dialog title shows it.
     */
    var printerName: String = ""

    /**
     * Connects to the paired printer [address] picked in the device list; when the connection
     * holds, it becomes the saved printer (the one the prints use): true, else false.
     */
    fun connectPrinter(coroutineContext: CoroutineContext, address: String): LiveData<Boolean> =
        liveData(coroutineContext + Dispatchers.IO) {
            // Finds the picked address among the library's Bluetooth connections; if none matches,
            // connection is null, connect is skipped and the result is false.
            val connection = ZMBluetoothConnections().list.firstOrNull { it.device?.address == address }
            // An exception from connect counts as a failure instead of ending the block, so a
            // failed connect still emits false.
            val connected = try {
                connection?.connect()
                connection?.isConnected == true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // Shared state and the saved address change only on success, so after a failure the
            // earlier printer stays in use.
            if (connected) {
                printer = null
                bluetoothConnection = connection
                printerName = connection?.device?.name ?: ""
                // The address is stored in settings under printer_device_address, so the choice
                // outlives this instance.
                PartnerSettings.putString("printer_device_address", address)
            }
            // Emitted from the IO dispatcher; LiveData hands the value to observers on the main
            // thread.
            emit(connected)
        }

    /**
     * With no adapter it only shows a toast. With Bluetooth off it launches the enable request and
     * passes the order and print type with it. With Bluetooth on it prints at once.
     */
    fun checkBluetoothAndPrint(
        orderItem: OrderItem,
        enableBluetoothLauncher: ActivityResultLauncher<Pair<OrderItem?, String?>>,
        context: Context,
        coroutineContext: CoroutineContext,
        lifecycleOwner: LifecycleOwner,
        printType: String?,
        fm: FragmentManager
    ) {
        // Null on devices without Bluetooth, which selects the first branch.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            val bluetoothNotSupported = getString(R.string.bluetooth_required_msg)
            context.showLongToast(bluetoothNotSupported)
        } else if (!bluetoothAdapter.isEnabled) {
            try {
                enableBluetoothLauncher.launch(Pair(orderItem, printType))
            } catch (e: ActivityNotFoundException) {
                val bluetoothNotSupported = getString(R.string.enable_bluetooth)
                context.showLongToast(bluetoothNotSupported)
            }
        } else {
            // false marks this as a user print, so a failure here opens the retry dialog.
            doPrintOrder(orderItem, context, coroutineContext, lifecycleOwner, printType, fm, false)
        }
    }

    /**
     * Runs the print off the main thread and handles its Boolean outcome on lifecycleOwner; with
     * isCustomKotAutoPrint true no dialog is shown, but the auto-print failure strip is still
     * updated.
     */
    fun doPrintOrder(
        orderItem: OrderItem,
        context: Context,
        coroutineContext: CoroutineContext,
        lifecycleOwner: LifecycleOwner,
        printType: String?,
        fm: FragmentManager,
        isCustomKotAutoPrint: Boolean
    ) {
        // PrintOrderCoroutine gets this manager and the LiveData scope, so it can read the shared
        // connection state and its emissions become printActionResult; a null printType is passed
        // as an empty string. The block starts once observed below.
        val printActionResult = liveData<Boolean>(
            coroutineContext + Dispatchers.IO,
            block = {
                PrintOrderCoroutine(orderItem, this@PrintOrderManager, fm, printType.orEmpty(), isCustomKotAutoPrint)(this)
            }
        )
        // On failure, offer to retry or to pick another printer
        printActionResult.observe(lifecycleOwner) { success ->
            val shouldShow = if (FeatureFlags.isAutoPrintKotEnabled()) {
                // The strip shows only when the remote flag and the local setting are both on and
                // this print failed; a success, or either switch off, hides it.
                PartnerSettings.isAutoPrintKotEnabled() && success == false
            } else false
            // Written on every result, so a later success clears a strip left by an earlier
            // failure.
            PartnerSettings.setShowAutoPrintFailureStrip(shouldShow)
            // Auto prints signal failure only through the strip; other prints also get the dialog.
            if (success == false && !isCustomKotAutoPrint) {
                // Holds the same order, context, owner and print type as this call, so the dialog
                // can repeat the same print.
                val primaryAction = PrintOrderAction(
                    this@PrintOrderManager,
                    orderItem,
                    context,
                    coroutineContext,
                    lifecycleOwner,
                    printType.orEmpty(),
                    fm
                )
                // The title names printerName, which is empty if no connection has been adopted
                // yet.
                val MaterialDialog = MaterialDialog(
                    context,
                    getStringFormatted(com.application.services.partner.zmfeatureorder.R.string.could_not_connect_msg, printerName),
                    getString(com.application.services.partner.zmfeatureorder.R.string.printer_in_range_msg)
                )
                MaterialDialog.setPositiveButton(
                    getString(com.application.services.partner.zmfeatureorder.R.string.select_printer_device),
                    null,
                    BrowseDevicesListener(lifecycleOwner, fm)
                )
                // The positive button opens the printer picker. The negative button, labelled
                // Retry, reruns the print action.
                MaterialDialog.positiveText = getString(com.application.services.partner.zmfeatureorder.R.string.select_printer_device)
                MaterialDialog.subtitle2 = null
                MaterialDialog.negativeListener = ActionDialogListener(primaryAction)
                MaterialDialog.setNegativeButton(getString(R.string.retry), null, ActionDialogListener(primaryAction))
                MaterialDialog.show()
            }
        }
    }

    companion object {
        /**
         * Created on the first getInstance call and reused afterwards, so every caller shares one
         * connection state.
         */
        private var instance: PrintOrderManager? = null
        @JvmStatic
        fun getInstance(): PrintOrderManager {
            if (instance == null) {
                instance = PrintOrderManager()
            }
            return instance!!
        }

        /**
         * Builds the KOT text in this order: date, bold order id, KOT info messages, order
         * message, separator, each dish with unit cost, quantity and details, separator, cooking
         * instructions, then optional QR code and barcode blocks.
         */
        @JvmStatic
        fun buildKotText(printOrderManager: PrintOrderManager, orderItem: OrderItem) = with(orderItem.orderItemViewModel) {
            val kotBuilder = StringBuilder()
            // dateText comes from orderItemViewModel, the receiver of with.
            kotBuilder.append("[C]" + dateText)
            kotBuilder.append("\n")
            // orderDisplayId is preferred, and the raw id is used when it is null.
            kotBuilder.append(
                "[C]<b>" + getString(R.string.zomato_order_with_id).uppercase() + " " +
                    (orderItem.orderDisplayId ?: orderItem.id) + "</b>"
            )
            kotBuilder.append("\n")

            // Only messages tagged kot_info_msg with non-blank text print, one per line.
            orderItem.textMessages?.filter { it?.msgTag == "kot_info_msg" && !it?.value?.message.isNullOrBlank() }?.forEach {
                kotBuilder.append(it?.value?.message.toString())
                kotBuilder.append("\n")
            }

            appendSeparator(kotBuilder, true)

            // With no non-blank order message, an empty [L] line keeps the spacing instead.
            orderItem.orderMessage?.message?.takeIf { it.isNotBlank() }?.let {
                kotBuilder.append("[C]<b>$it</b>")
                kotBuilder.append("\n")
            } ?: kotBuilder.append("[L]").append("\n")

            // KOT dishes come from the cart, while the bill uses the view model's dish list; null
            // entries are skipped.
            orderItem.cart?.items?.dishes?.forEach { dish ->
                if (dish == null) return@forEach
                kotBuilder.append("[L]<b>" + dish.name + "</b>")
                kotBuilder.append("\n")
                // For example, unit cost 250 and quantity 2 give [L][<b>250</b>][R]<b>2</b>, with
                // the bracketed cost on the left and the quantity on the right.
                kotBuilder.append("[L][<b>" + dish.unitCost + "</b>][R]<b>" + dish.quantity + "</b>")
                kotBuilder.append("\n")
                appendDishDetails(kotBuilder, dish)
                // A blank line goes between dishes but not after the last one.
                if (orderItem.cart?.items?.dishes?.lastOrNull() != dish) {
                    kotBuilder.append("[L]")
                    kotBuilder.append("\n")
                }
            }

            // The separator ends without a newline; appendCookingInstructions with true adds one
            // first when the order has instructions.
            appendSeparator(kotBuilder, false)

            appendCookingInstructions(kotBuilder, orderItem, true)
            // A symbol block is empty when its print data is null, so nothing is added for it.
            kotBuilder.append(buildSymbolCode(orderItem.kotPrintData?.qrCodeData, "qrcode").takeIf { it.isNotBlank() } ?: "")
            kotBuilder.append(
                buildSymbolCode(
                    orderItem.kotPrintData?.barCode,
                    "barcode"
                ).takeIf { it.isNotBlank() } ?: ""
            )

            return@with kotBuilder.toString()
        }

        /**
         * Builds the bill text: order id, restaurant name and address with optional FSSAI number,
         * date, payment method, delivery line, bill info messages, customer block, dish summary,
         * charges, discounts and totals, cooking instructions, a not-a-bill note, optional
         * platform FSSAI lines, then QR and barcode blocks.
         */
        @JvmStatic
        fun buildBillText(printOrderManager: PrintOrderManager, orderItem: OrderItem) = with(orderItem.orderItemViewModel) {
            val billBuilder = StringBuilder()
            appendSeparator(billBuilder, true)

            // isSelfDelivery selects the self-delivery label; otherwise the platform-delivery label is
            // used.
            val deliveryText = if (isSelfDelivery)
                getString(R.string.filter_self_delivery)
            else
                getString(R.string.filter_zomato_delivery)

            billBuilder.append(
                "[C]<b>" + getString(R.string.zomato_order_with_id).uppercase() + " " +
                    (orderItem.orderDisplayId ?: orderItem.id) + "</b>"
            )
            billBuilder.append("\n")

            // Restaurant name, address
            PartnerSettings.getRestaurant()?.let {
                billBuilder.append("[C]" + it.name + ", " + it.address)
                billBuilder.append("\n")
                // The restaurant FSSAI number prints only when this setting is on and the number
                // is not blank; the same setting controls the platform number near the end.
                if (PartnerSettings.getBoolean("should_show_fssai_on_bill", false)) {
                    it.fssaiNumber?.takeIf { it.isNotBlank() }?.let { fssai ->
                        billBuilder.append("[C]${getStringFormatted(R.string.fssai_license_number, fssai)}")
                        billBuilder.append("\n")
                    }
                }
            }
            appendSeparator(billBuilder, true)
            billBuilder.append("[C]" + dateText)
            billBuilder.append("\n")
            appendSeparator(billBuilder, true)

            // payment method
            orderItem.paymentDetails?.let { payments ->
                val paymentMethod = payments.paymentMethod?.uppercase(Locale.getDefault())
                // The line is appended only when a payment method is set.
                if (paymentMethod != null) {
                    // The payment method is printed upper-cased in the device's default locale.
                    billBuilder.append("[C]" + paymentMethod)
                    billBuilder.append("\n")
                }
            }

            // When the order's platform-delivery flag is set, the delivery line also carries the
            // OTP label and the OTP in bold, with an empty OTP if the order has none.
            if (orderItem.zomatoDelivered) {
                val orderOtp = getString(R.string.order_otp_without_format)
                val automatedOtp = orderItem.otp ?: ""
                billBuilder.append("[C]" + deliveryText + " | <b>" + orderOtp + " " + automatedOtp + "</b>")
                billBuilder.append("\n")
            } else {
                billBuilder.append("[C]$deliveryText")
                billBuilder.append("\n")
            }

            // Same filter as the KOT but for bill_info_msg.
            orderItem.textMessages?.filter { it?.msgTag == "bill_info_msg" && !it?.value?.message.isNullOrBlank() }?.forEach {
                billBuilder.append(it?.value?.message.toString())
                billBuilder.append("\n")
            }

            appendSeparator(billBuilder, true)

            // The customer block appears only when there is a creator; a missing name, address or
            // locality prints as a dash.
            orderItem.creator?.let { creator ->
                billBuilder.append("[L]<b>" + getString(R.string.customer_name) + ": </b> " + (creator.name ?: "-"))
                billBuilder.append("\n")
                // Self-delivery prints the full address, since the restaurant delivers; otherwise
                // only the locality is shown.
                if (isSelfDelivery) {
                    billBuilder.append("[L]<b>" + getString(R.string.address) + ": </b> " + (creator.address?.address ?: "-"))
                    billBuilder.append("\n")
                } else {
                    billBuilder.append("[L]<b>" + getString(com.application.services.partner.zmfeatureorder.R.string.locality) + ": </b> " + (creator.address?.locality ?: "-"))
                    billBuilder.append("\n")
                }

                // The phone line is dropped when the number is null or blank.
                creator.phone?.takeIf { it.isNotBlank() }?.let {
                    billBuilder.append("[L]<b>" + getString(R.string.phone) + ": </b> $it")
                    billBuilder.append("\n")
                }
            }
            appendSeparator(billBuilder, true)

            val summaryText = getString(com.application.services.partner.zmfeatureorder.R.string.summary)
            billBuilder.append("[C]<b>$summaryText</b>")
            billBuilder.append("\n")
            billBuilder.append("[L]")
            billBuilder.append("\n")

            // Each dish shows its formatted quantity and unit cost on the left and its total on
            // the right, for example quantity 2 at 150 with total 300 puts <b>300</b> after [R].
            val dishes = this.dishes
            dishes.forEach { dish ->
                billBuilder.append("[L]<b>" + dish.name + "</b>")
                billBuilder.append("\n")
                val itemAmount = getStringFormatted(R.string.item_qty_with_price, dish.quantity, dish.unitCost)
                billBuilder.append("[L]$itemAmount[R]<b>" + dish.totalCost + "</b>")
                billBuilder.append("\n")
                appendDishDetails(billBuilder, dish)
                if (dishes.lastOrNull() != dish) {
                    billBuilder.append("[L]")
                    billBuilder.append("\n")
                }
            }

            appendSeparator(billBuilder, true)

            // The charge block needs a cart: the subtotal and a blank line, each charge, each
            // discount, a separator, the bold total and the cash to collect, each skipped when its
            // details are null.
            orderItem.cart?.let {
                it.subtotal?.chargeDetails?.let { charge ->
                    billBuilder.append("[L]" + charge.itemName + " [R]" + charge.totalCost)
                    billBuilder.append("\n")
                    billBuilder.append("[L]")
                    billBuilder.append("\n")
                }

                it.charges?.forEach { charge ->
                    charge?.chargeDetails?.let { details ->
                        billBuilder.append("[L]" + details.itemName?.wrapText() + " [R]" + details.totalCost)
                        billBuilder.append("\n")
                    }
                }
                it.discountApplied?.discountList?.forEach { discount ->
                    discount.discountDetails?.let { details ->
                        billBuilder.append("[L]" + details.name?.wrapText() + " [R]" + details.totalDiscountAmount)
                        billBuilder.append("\n")
                    }
                }

                // The separator inside the cart block is printed only with a cart, while the one
                // after it is always printed, so a bill with a cart has two in a row.
                appendSeparator(billBuilder, true)

                it.total?.chargeDetails?.let { total ->
                    val totalText = getString(R.string.total)
                    billBuilder.append("[L]<b>" + totalText + " [R]" + total.totalCost + "</b>")
                    billBuilder.append("\n")
                }

                it.cashToBeCollected?.chargeDetails?.let { cash ->
                    billBuilder.append("[L]" + (cash.itemName ?: "").wrapText() + " [R]" + cash.totalCost)
                    billBuilder.append("\n")
                }
            }

            appendSeparator(billBuilder, true)

            // false adds no leading newline, because the separator before this call already ended
            // its line.
            appendCookingInstructions(billBuilder, orderItem, false)
            val billText = getString(com.application.services.partner.zmfeatureorder.R.string.this_is_not_a_bill)
            billBuilder.append("[L]$billText")
            billBuilder.append("\n")
            // The platform number prints only when the setting is on and a non-blank number is
            // stored; its last line has no newline.
            if (PartnerSettings.getBoolean("should_show_fssai_on_bill", false)) {
                val platformFssaiNumber = PartnerSettings.getString("zomato_fssai_number", "")
                if (platformFssaiNumber.isNotBlank()) {
                    billBuilder.append("[L]")
                    billBuilder.append("\n")
                    billBuilder.append("[L]" + getString(R.string.zomato_txt))
                    billBuilder.append("\n")
                    billBuilder.append("[L]" + getStringFormatted(R.string.fssai_license_number, platformFssaiNumber))
                }
            }

            // Unlike the KOT, each non-empty symbol block on the bill comes after an empty [L]
            // line.
            val billsymbol = buildSymbolCode(orderItem.billPrintData?.qrCodeData, "qrcode")
            if (billsymbol.isNotBlank()) {
                billBuilder.append("[L]")
                billBuilder.append("\n")
                billBuilder.append(billsymbol)
            }
            val billBarCode = buildSymbolCode(orderItem.billPrintData?.barCode, "barcode")
            if (billBarCode.isNotBlank()) {
                billBuilder.append("[L]")
                billBuilder.append("\n")
                billBuilder.append(billBarCode)
            }

            return@with billBuilder.toString()
        }

        /**
         * Adds nothing when the order has no instruction. Otherwise it prints a bold heading, then
         * the first allowed action with a title or value followed by a separator, then the
         * instruction text, then a closing separator.
         */
        private fun appendCookingInstructions(orderBuilder: StringBuilder, orderItem: OrderItem, appendDivider: Boolean) {
            if (orderItem.instruction != null) {
                if (appendDivider)
                    orderBuilder.append("\n")

                val cookingInstructions = getString(R.string.cooking_instructions)
                orderBuilder.append("[L]<b>$cookingInstructions</b>")
                orderBuilder.append("\n")
                // Allowed action names come from the allowed_order_actions setting, CAKE_MESSAGE
                // by default. Only the first allowed action is checked for a title or value, so a
                // later allowed action is never printed.
                orderItem.instruction?.actions?.firstOrNull { action ->
                    PartnerSettings.getStringSet(
                        "allowed_order_actions",
                        setOf("CAKE_MESSAGE")
                    ).toList().contains(action.name)
                }?.takeIf { !it.title.isNullOrBlank() || !it.value.isNullOrBlank() }?.let { action ->
                    orderBuilder.append("[L]<b>${action.title}</b>: ${action.value}")
                    orderBuilder.append("\n")
                    appendSeparator(orderBuilder, true)
                }
                orderItem.instruction?.instructionText?.takeIf { it.isNotBlank() }?.let { instructionText ->
                    orderBuilder.append("[L]<b>${instructionText}</b>")
                    orderBuilder.append("\n")
                }
                appendSeparator(orderBuilder, true)
            }
        }

        /**
         * Adds a dish's customisations, then its first allowed action as title: value, then its
         * instruction text through the KOT-instructions string, each skipped when absent or blank.
         */
        private fun appendDishDetails(orderBuilder: StringBuilder, dish: Dish) {
            // customisations
            dish.customisations?.filterNotNull()?.let {
                // For example, group Extras, name Cheese, quantity 2 and maxAllowedQuantity 3 give
                // Extras: 2 x Cheese, while maxAllowedQuantity 1 gives Extras: Cheese.
                it.forEachIndexed { index, customisation ->
                    val quantity = if (customisation.maxAllowedQuantity > 1 && customisation.quantity > 0)
                        "${customisation.quantity} x ${customisation.name}"
                    else customisation.name.toString()
                    // A null group name leaves the line starting with a colon.
                    val groupName = customisation.groupName ?: ""
                    orderBuilder.append("[L]$groupName: $quantity")
                    orderBuilder.append("\n")
                    // A blank line goes between customisations but not after the last one.
                    if (index != it.lastIndex) {
                        orderBuilder.append("[L]")
                        orderBuilder.append("\n")
                    }
                }
            }
            // cake message
            dish.instruction?.actions?.firstOrNull { action ->
                PartnerSettings.getStringSet(
                    "allowed_order_actions",
                    setOf("CAKE_MESSAGE")
                ).toList().contains(action.name)
            }?.takeIf { !it.title.isNullOrBlank() || !it.value.isNullOrBlank() }?.let { action ->
                orderBuilder.append("[L]${action.title}: ${action.value}")
                orderBuilder.append("\n")
            }
            // kot message
            dish.instruction?.instructionText?.takeIf { it.isNotBlank() }?.let { kotInstructions ->
                orderBuilder.append("[L]${getStringFormatted(com.application.services.partner.zmfeatureorder.R.string.kot_instructions, kotInstructions)}")
                orderBuilder.append("\n")
            }
        }

        /**
         * Callers pass false when the text that follows starts with its own line break.
         */
        internal fun appendSeparator(orderBuilder: StringBuilder, endWithNewLine: Boolean) {
            orderBuilder.append("[C]--------------------------------")
            if (endWithNewLine)
                orderBuilder.append("\n")
        }

        /**
         * Returns an empty string for null data. With scan text it adds an empty line, then a
         * centred QR code of size 19 or a code-128 barcode with no printed text, then a newline;
         * any other type adds no symbol.
         */
        private fun buildSymbolCode(data: SymbolScanData?, type: String): String = data?.let {
            val builder = StringBuilder()
            if (!it.scanText.isNullOrBlank()) {
                builder.append("[L]\n")
                when (type) {
                    "qrcode" -> {
                        builder.append("[C]<qrcode size='19'>" + ListUtils2.nullToEmpty(data.scanText) + "</qrcode>")
                        builder.append("\n")
                    }
                    "barcode" -> {
                        builder.append("[C]<barcode type='128' text='none'>" + ListUtils2.nullToEmpty(data.scanText) + "</barcode>")
                        builder.append("\n")
                    }
                    else -> {}
                }
                builder.append("\n")
            }
            // The bold description line is added whenever data is non-null, even with no scan
            // text, so the description can print on its own.
            builder.append("[L]<b>" + data.description + "</b>")
            builder.append("\n")

            return builder.toString()
        } ?: ""

        /**
         * Sends an order-print analytics event marked as a test-print operation, with the given
         * status and type and the current user data.
         */
        @JvmStatic
        fun sendTestPrintMetric(printStatus: String, printType: String) {
            MerchantAppMetric(
                MerchantAppMetric.EventType.EVENT_TYPE_ORDER_PRINT,
                userData = PartnerSettings.getUserData(),
                printStatus = printStatus,
                printType = printType,
                operationType = MerchantAppMetric.OperationType.OPERATION_TYPE_TEST_ORDER_PRINT
            ).send()
        }
    }
}
