/*
 * Renders PaymentSnippetType1Data rows in a recycler list: each holder wraps a new
 * PaymentSnippetType1View that shares this renderer's interaction callback, and partial rebinds
 * forward checked-state payloads to that view.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButtonType3VR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewWidth defaults to 1 and goes unchanged to ViewWidthRenderer; interaction may be null.
 */
class PaymentSnippetType1VR constructor(
    val interaction: PaymentSnippetType1View.PaymentSnippetType1Interaction? = null,
    viewWidth : Int = 1
) : ViewWidthRenderer<PaymentSnippetType1Data>(PaymentSnippetType1Data::class.java,viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PaymentSnippetType1Data> {
        val view = PaymentSnippetType1View(parent.context,interaction = interaction)
        return DataViewHolder<PaymentSnippetType1Data>(view,view)
    }
    override fun rebindView(item: PaymentSnippetType1Data, viewHolder: DataViewHolder<PaymentSnippetType1Data>?, payloads: List<Any>) {
        // The base rebind runs before any payload is applied.
        super.rebindView(item, viewHolder, payloads)
        val view = viewHolder?.itemView
        // Payloads apply only when the holder's view is a PaymentSnippetType1View, and payload
        // types other than CheckedPayload are ignored.
        if (view is PaymentSnippetType1View) {
            payloads.forEach {
                when (it) {
                    is ZRadioButtonType3VR.CheckedPayload -> view.handleSelectedStateUpdated(it)
                }
            }
        }
    }
}
