/*
 * Gson-mapped payment snippet data extending PaymentSnippetType1Data with a bottom-clip flag and
 * an optional expanded container, both null when absent.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType3Data (
    @SerializedName("should_clip_bottom")
    @Expose
    val shouldClipBottom: Boolean? = null,
    @SerializedName("expanded_container")
    @Expose
    val expandedContainerData: PaymentSnippetType3ExpandedContainerData? = null,
) : PaymentSnippetType1Data()
