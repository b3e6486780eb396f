/*
 * Adapter renderer for PaymentSnippetType5Data that builds each holder around a new
 * PaymentSnippetType5View, so every row reports clicks to this renderer's one interaction.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PaymentSnippetType5VR(
    val interaction: PaymentSnippetType5View.PaymentSnippetType5Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<PaymentSnippetType5Data>(PaymentSnippetType5Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PaymentSnippetType5Data> {
        val ctx = parent.context
        val view = PaymentSnippetType5View(ctx, interaction = interaction)
        // The same view is passed twice because it is both the row view and its data binder.
        return DataViewHolder(view, view)
    }
}
