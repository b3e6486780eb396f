/*
 * Top-level get-all-wallets reply: Gson reads the response object into this wrapper, which
 * fetchAllWallets returns.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetAllWalletsResponseWrapper(
    @SerializedName("response")
    @Expose
    val response: GetAllWalletsResponse? = null,
): Serializable
