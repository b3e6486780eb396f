/*
 * Holds the scan symbols printed with an order, a QR code and a barcode, each read by Gson and
 * either one optional.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderPrintData(
	@SerializedName("qrCode")
	@Expose
	val qrCodeData : SymbolScanData? = null,

	@SerializedName("barCode")
	@Expose
	val barCode : SymbolScanData? = null
) {
	/**
	 * These are the two symbol type names, one for each symbol field above.
	 */
	companion object {
		const val SYMBOL_TYPE_BARCODE = "barcode"
		const val SYMBOL_TYPE_QRCODE = "qrcode"
	}
}
