/*
 * Creates ZV3ImageTextSnippetType22 views for V3ImageTextSnippetDataType22 items and applies
 * partial updates from payloads after the base rebind. A SpannableTextData payload sets the title
 * and copies the stepper count into both the view and the data. An UpdateSubtitlePayLoad sets the
 * subtitle, and other payloads are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.SpannableTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType22
constructor(
    private val interaction: ZV3ImageTextSnippetType22.ImageTextType22Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<V3ImageTextSnippetDataType22>(V3ImageTextSnippetDataType22::class.java, viewWidth) {

    // The renderer's interaction is handed to each created view, and the same view is passed as
    // both DataViewHolder arguments.
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType22> {
        val view =
            ZV3ImageTextSnippetType22(
                parent.context,
                interaction = interaction
            )
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType22,
        viewHolder: DataViewHolder<V3ImageTextSnippetDataType22>?,
        payloads: List<Any>
    ) {
        val dataViewHolder = viewHolder as DataViewHolder<*>?
        super.rebindView(item, viewHolder, payloads)
        // Payloads are handled one at a time. If the item view is not a ZV3ImageTextSnippetType22,
        // return@forEach skips only the current payload.
        payloads.forEach {
            when(it) {
                is SpannableTextData -> {
                    val view = dataViewHolder?.itemView as? ZV3ImageTextSnippetType22 ?: return@forEach
                    // The title is first set from stepperTitleData with the payload's plain text,
                    // type 21 and at most two lines.
                    ViewUtils.setTextData(
                        view.titleView,
                        ZTextData.fromTextModel(
                            type = 21,
                            textData = view.snippetData?.stepperTitleData,
                            text = it.text,
                            maxLines = 2
                        )
                    )
                    val text = it.spannable
                    // A non-empty spannable then replaces that text and makes the title visible. A
                    // null or empty spannable leaves the plain text from the step above.
                    if (!text.isNullOrEmpty()) {
                        view.titleView?.text = text
                        view.titleView?.visibility = View.VISIBLE
                    }
                    view.stepper?.count = it.position
                    // Writing the position into the data as well keeps the model's stepperData
                    // count equal to the count shown by the stepper.
                    view.snippetData?.stepperData?.count = it.position
                }

                is UpdateSubtitlePayLoad -> {
                    val view = dataViewHolder?.itemView as? ZV3ImageTextSnippetType22 ?: return@forEach
                    // The subtitle model comes from the payload, with type 22 and textColor set to
                    // R.color.sushi_grey_500.
                    ViewUtils.setTextData(
                        view.subtitleView,
                        ZTextData.fromTextModel(
                            type = 22,
                            textData = it.subtitle,
                            textColor = R.color.sushi_grey_500
                        )
                    )
                }
                else -> { /* no-op */ }
            }
        }
    }
}
