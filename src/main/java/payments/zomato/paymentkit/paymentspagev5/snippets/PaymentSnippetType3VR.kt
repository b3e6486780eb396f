/*
 * Recycler renderer for PaymentSnippetType3Data: each new holder gets a fresh
 * PaymentSnippetType3View sharing this renderer's interaction. The same view serves as both the
 * holder's view and its binder, and viewWidth goes to the base class unchanged.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PaymentSnippetType3VR(
    val interaction: PaymentSnippetType3View.PaymentSnippetType3Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<PaymentSnippetType3Data>(
    PaymentSnippetType3Data::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PaymentSnippetType3Data> {
        val view = PaymentSnippetType3View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
