/*
 * Renders V3ImageTextSnippetDataType71 items as full-width snippet views and supports partial
 * updates that only rewrite the title. A full bind goes through the base renderer. When the list
 * sends TextPayload objects, rebindView first lets the base class handle the payloads. It then
 * rebuilds the title from the view's current title data, fills a placeholder from the payload and
 * pushes the result into titleView. Payloads of other types are left to the base class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.V3ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.V3ImageTextSnippetView as V3ImageTextSnippetType71View
import java.io.Serializable

class ImageTextType71ViewRenderer(
    private val interaction: V3ImageTextSnippetType71View.V3ImageTextSnippetInteraction,
    viewTypeValue: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType71>(V3ImageTextSnippetDataType71::class.java, viewTypeValue) {

    /**
     * Sent as a RecyclerView change payload; value is the text that replaces the placeholder, and
     * null means the placeholder name itself is shown.
     */
    class TextPayload(val value: String?) : Serializable

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType71> {
        val view = V3ImageTextSnippetType71View(parent.context, interaction = interaction)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType71,
        viewHolder: DataViewHolder<V3ImageTextSnippetDataType71>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        (viewHolder?.itemView as? V3ImageTextSnippetType71View)?.apply {
            for (payload in payloads) {
                when (payload) {
                    is TextPayload -> {
                        val titleData: TextData? = data?.titleData
                        // A fresh TextData keeps the current title's text, colour and size, so the
                        // view's stored title data is not changed by the replacement.
                        TextData(
                            titleData?.text,
                            data?.titleData?.color,
                            titleData?.textSize
                        ).apply {
                            // Example: with searchText "count", title "Left: ${count}" and value
                            // "3", the title becomes "Left: 3"; with a null value it becomes
                            // "Left: count"; null or blank text is left as is.
                            val replacements = mapOf<String, String>(searchText to (payload.value ?: searchText))
                            // Replaces "${key}" placeholders in the title text
                            text = text?.let { current ->
                                var result = current
                                if (!result.isBlank()) {
                                    for ((key, value) in replacements) {
                                        result = result.replace("\${$key}", value, false)
                                    }
                                }
                                result
                            }
                        }.let {
                            ViewUtils.setTextDataAndVisibility(
                                titleView,
                                ZTextData.create(14, it)
                            )
                        }
                    }
                }
            }
        }
    }
}
