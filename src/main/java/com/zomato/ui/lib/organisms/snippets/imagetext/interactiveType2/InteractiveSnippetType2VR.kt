/*
 * Renders InteractiveSnippetDataType2 items in a RecyclerView. createViewHolder builds an
 * InteractiveSnippetType2View wired to the given interaction listener, with full width and
 * wrap-content height. rebindView first lets the base class rebind, then scans the payloads for an
 * API failure marker and, when one is found, rolls back the right-side animation state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.ApiCallFailurePayloadInInteractiveSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class InteractiveSnippetType2VR(
    private val interaction: InteractiveSnippetType2View.InteractionListener? = null,
    viewWidth: Int = 1
) :
    ViewWidthRenderer<InteractiveSnippetDataType2>(InteractiveSnippetDataType2::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InteractiveSnippetDataType2> {
        val view = InteractiveSnippetType2View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view is the holder's item view and its data binder.
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: InteractiveSnippetDataType2,
        holder: DataViewHolder<InteractiveSnippetDataType2>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // Other payloads are ignored here, and several failure payloads simply repeat the same
            // reset.
            if (it is ApiCallFailurePayloadInInteractiveSnippet) {
                if (holder is DataViewHolder<*>) {
                    val v = holder.itemView
                    if (v is InteractiveSnippetType2View) {
                        v.rightLottieView.visibility = View.GONE
                        v.rightImageView.visibility = View.VISIBLE
                        // Clearing the flag lets a later setData load the right image again
                        // instead of hiding it.
                        v.snippetData?.isAnimationCompleted = false
                    }
                }
            }
        }
    }
}
