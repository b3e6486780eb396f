/*
 * Gson fills the private response field from the JSON key response.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class RefundToWalletPOJO(

	@field:SerializedName("response")
	private val response: RefundToWalletResponse? = null
)
