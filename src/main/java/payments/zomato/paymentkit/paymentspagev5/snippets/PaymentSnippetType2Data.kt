/*
 * Adds an optional expanded container, read from "expanded_container", to everything
 * PaymentSnippetType1Data already carries.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType2Data (
        @SerializedName("expanded_container")
        @Expose
        val expandedContainerData : PaymentSnippetType2ExpandedContainerData? = null
) : PaymentSnippetType1Data()
