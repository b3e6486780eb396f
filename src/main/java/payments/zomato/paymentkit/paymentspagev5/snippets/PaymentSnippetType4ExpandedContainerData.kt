/*
 * Gson model for the expanded part of a type 4 snippet: an optional background colour and the item
 * rows to show when opened.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PaymentSnippetType4ExpandedContainerData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("items") @Expose val itemsList: List<PaymentSnippetType1Data>? = null
) : Serializable
