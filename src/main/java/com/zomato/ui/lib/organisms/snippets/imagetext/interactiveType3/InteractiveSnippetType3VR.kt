/*
 * Renders InteractiveSnippetDataType3 items in a RecyclerView. Each item gets its own
 * InteractiveSnippetViewType3, and all of them share the interaction given here. Full binds go
 * through the base renderer. Partial updates come in as payloads: a stepper count update rewrites
 * the title and the stepper colours, and a shimmer payload toggles the shimmer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.ShimmerPayload
import com.zomato.ui.atomiclib.data.stepper.StepperCountPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

/**
 * viewWidth defaults to 1 and goes straight to FixedWidthRenderer along with the data class it
 * handles.
 */
class InteractiveSnippetType3VR(val interaction: InteractiveSnippetViewType3.Interaction? = null,viewWidth: Int = 1) : FixedWidthRenderer<InteractiveSnippetDataType3>(
    InteractiveSnippetDataType3::class.java,viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<InteractiveSnippetDataType3> {
        // A new view is made per holder, and each one gets the same interaction reference.
        val view = InteractiveSnippetViewType3(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view is passed in all three places the holder expects.
        return DelegatingWindowAwareViewHolder(view, view, view)
    }

    override fun rebindView(data: InteractiveSnippetDataType3, holder: WindowAwareViewHolder<InteractiveSnippetDataType3>?, payloads: List<Any>) {
        // The base renderer handles the data and payloads first, and then the payloads below are
        // applied on top of that.
        super.rebindView(data, holder, payloads)
        // Payloads are handled in list order, so if two touch the same view, the later one wins.
        // Unknown payload types are ignored.
        for (payload in payloads) {
            when (payload) {
                is StepperCountPayload -> {
                    // Shows the new count with its suffix and refreshes the stepper state
                    (holder?.itemView as? InteractiveSnippetViewType3)?.let { itemView ->
                        val count = (payload as StepperCountPayload).count
                        val suffixText = (payload as StepperCountPayload).suffixText
                        // For example, count 3 with suffixText "items" becomes "3 items". If the
                        // item view is not this view type, the whole update is skipped.
                        itemView.title?.text = count.toString()+ " $suffixText"
                        // The same count used for the title drives the colour update, so the text
                        // and colours stay in step.
                        itemView.updateStepperColors(count)
                    }
                }
                is ShimmerPayload -> {
                    (holder?.itemView as? InteractiveSnippetViewType3)?.setShimmerVisible(payload.show)
                }
            }
        }
    }
}
