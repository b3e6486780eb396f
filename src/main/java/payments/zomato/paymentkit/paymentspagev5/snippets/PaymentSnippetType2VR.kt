/*
 * Supplies a renderer that builds PaymentSnippetType2View items for PaymentSnippetType2Data,
 * passing one shared interaction to each created view.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PaymentSnippetType2VR(
    val interaction: PaymentSnippetType2View.PaymentSnippetType2Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<PaymentSnippetType2Data>(
    PaymentSnippetType2Data::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PaymentSnippetType2Data> {
        // The same view is passed twice to the holder because it is both the displayed view and
        // the DataBindable that receives the data.
        val view = PaymentSnippetType2View(parent.context, interaction = interaction)
        return DataViewHolder<PaymentSnippetType2Data>(view, view)
    }
}
