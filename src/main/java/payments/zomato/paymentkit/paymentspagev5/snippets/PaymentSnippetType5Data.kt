/*
 * Type 5 snippet data: PaymentSnippetType1Data plus an optional container parsed from the
 * "expanded_container" key.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType5Data(
    @SerializedName("expanded_container") @Expose val expandedContainerData: PaymentSnippetType5ExpandedContainerData? = null,

) : PaymentSnippetType1Data()
