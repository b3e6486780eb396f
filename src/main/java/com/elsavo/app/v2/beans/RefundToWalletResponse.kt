/*
 * Gson fills the private field named response from the JSON key message.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class RefundToWalletResponse(

	@field:SerializedName("message")
	private val response: String? = null
)
