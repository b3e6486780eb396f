package payments.zomato.paymentkit.deserializer

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A snippet of the payments pages; its data is read by [PaymentsSnippetJsonDeserializer], which
 * knows the payment snippet types besides the common ones.
 */
@JsonAdapter(PaymentsSnippetJsonDeserializer::class)
class PaymentsSnippetResponseData : SnippetResponseData()
