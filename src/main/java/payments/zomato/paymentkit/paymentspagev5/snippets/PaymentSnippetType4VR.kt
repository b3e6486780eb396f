/*
 * Adapter renderer for PaymentSnippetType4Data that builds each holder around a new
 * PaymentSnippetType4View, so every row reports clicks to this renderer's one interaction.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PaymentSnippetType4VR(
    val interaction: PaymentSnippetType4View.PaymentSnippetType4Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<PaymentSnippetType4Data>(PaymentSnippetType4Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PaymentSnippetType4Data> {
        val ctx = parent.context
        val view = PaymentSnippetType4View(ctx, interaction = interaction)
        // The same view is passed twice because it is both the row view and its data binder.
        return DataViewHolder(view, view)
    }
}
