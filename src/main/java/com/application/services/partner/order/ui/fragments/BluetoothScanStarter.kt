/*
 * Ignores the Int code and launches the sheet's enable-Bluetooth launcher with a null input.
 */
package com.application.services.partner.order.ui.fragments

internal class BluetoothScanStarter(private val sheet: BrowseBluetoothDevicesBottomSheet) :
    Function1<Int, Unit> {
    override fun invoke(code: Int) {
        sheet.enableBluetoothLauncher.launch(null)
    }
}
