/*
 * Unwraps a JSON object whose response key carries the bottom sheet; an absent key yields null.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BottomSheetResponseWrapper(
    @SerializedName("response")
    @Expose
    val response: BottomSheetData?
) : Serializable
