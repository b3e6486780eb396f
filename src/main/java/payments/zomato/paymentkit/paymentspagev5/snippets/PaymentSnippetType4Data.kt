/*
 * Type-4 payment snippet data: type-1 snippet fields plus an optional expanded container parsed
 * from "expanded_container".
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType4Data(
    @SerializedName("expanded_container") @Expose val expandedContainerData: PaymentSnippetType4ExpandedContainerData? = null
) : PaymentSnippetType1Data()
