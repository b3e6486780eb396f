/*
 * Renders RadioButtonData2 rows with RadioButtonType9Snippet and handles two partial updates
 * without a full rebind. After the base rebind, every payload is checked in order.
 * UpdateRadioButtonSelectionStatus copies isSelected into the snippet's current data and rebinds
 * the radio button. LoadingStatePayload copies shouldShowLoader into isInactive and refreshes the
 * loader.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonInteraction
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonType9Snippet
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.UpdateRadioButtonSelectionStatus

class ZRadioButtonType9VR(
    val interaction: RadioButtonInteraction? = null
): ViewWidthRenderer<RadioButtonData2>(RadioButtonData2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<RadioButtonData2> {
        val context: Context = parent.context
        val view = RadioButtonType9Snippet(context, interaction = interaction)
        // Here the holder is built from the view alone, with no second argument.
        return DataViewHolder(view)
    }

    override fun rebindView(
        item: RadioButtonData2,
        holder: DataViewHolder<RadioButtonData2>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // All payloads are walked. A list holding both a selection change and a loading state
        // applies both, in list order.
        for (payload in payloads) {
            if (payload is UpdateRadioButtonSelectionStatus) {
                val snippetItem = holder?.itemView
                val rbType9Snippet = (snippetItem as? RadioButtonType9Snippet)
                rbType9Snippet?.let {
                    // The data is updated before bindRadioButton, so the redraw reads the new
                    // selection.
                    it.currentData?.isSelected = payload.isSelected
                    it.bindRadioButton()
                }
            } else if (payload is LoadingStatePayload) {
                val snippetItem = holder?.itemView
                val rbType9Snippet = (snippetItem as? RadioButtonType9Snippet)
                rbType9Snippet?.let {
                    // shouldShowLoader true marks the data inactive, and false clears it, before
                    // the loader visibility is refreshed.
                    it.currentData?.isInactive = payload.shouldShowLoader
                    it.updateLoaderVisibility()
                }
            }
        }
    }

}
