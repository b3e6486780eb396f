/*
 * Body of the get-all-wallets reply, where the results array maps to items and is null when
 * absent.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetAllWalletsResponse(
    @SerializedName("results")
    @Expose
    val items: List<GetAllWalletsItem>? = null,
): Serializable
