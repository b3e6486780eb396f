package payments.zomato.paymentkit.common

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.utils.SnippetRendererFactory
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5VR

/**
 * The renderers of the payments pages' vertical lists.
 */
object PaymentsRendererListHelper {

    /**
     * One renderer per payment snippet type, each reporting to [interaction], followed by
     * [extraRenderers] for the rows a page adds of its own, then the shared snippets' renderers reporting to
     * [interaction] too (the kit's deserializer hands the shared snippet types to the shared one, and the pages list
     * them); each data class keeps its first renderer.
     */
    fun getCommonVerticalRendererList(
        interaction: PaymentsSnippetInteractionProvider,
        extraRenderers: List<CommonViewRenderer<out SnippetItem, out RecyclerView.ViewHolder>?> = emptyList()
    ): List<CommonViewRenderer<out SnippetItem, out RecyclerView.ViewHolder>?> =
        listOf<CommonViewRenderer<out SnippetItem, out RecyclerView.ViewHolder>?>(
            PaymentSnippetType1VR(interaction),
            PaymentSnippetType2VR(interaction),
            PaymentSnippetType3VR(interaction),
            PaymentSnippetType4VR(interaction),
            PaymentSnippetType5VR(interaction)
        ) + extraRenderers + SnippetRendererFactory.buildSnippetRenderers(interaction)
            .filterIsInstance<CommonViewRenderer<out SnippetItem, out RecyclerView.ViewHolder>>()
            .filter { renderer -> extraRenderers.none { it?.type == renderer.type } }
}
