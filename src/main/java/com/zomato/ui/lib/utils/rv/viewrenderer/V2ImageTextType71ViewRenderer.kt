/*
 * Renders V2ImageTextSnippetDataType71 items as V2ImageTextSnippetView and switches their button
 * between a loading state and a normal state through rebind payloads. createViewHolder only builds
 * the view with the interaction, and full data binding is left to the base renderer. rebindView
 * reacts to ButtonEvent.SelectionEvent payloads. When selected, it clears the button text, hides
 * the icon, shows a loader and blocks clicks. When deselected, it hides the loader, restores the
 * text and icon, and allows clicks again.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.button.ButtonEvent
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetView

class V2ImageTextType71ViewRenderer(
    private val interaction: V2ImageTextSnippetView.V2ImageTextSnippetInteraction,
    spanCount: Int = 1
    ) : ViewWidthRenderer<V2ImageTextSnippetDataType71>(V2ImageTextSnippetDataType71::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType71> {
        val snippetView = V2ImageTextSnippetView(context = parent.context, interaction = interaction)

        return DataViewHolder(snippetView, snippetView)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType71,
        holder: DataViewHolder<V2ImageTextSnippetDataType71>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only SelectionEvent payloads are handled, and a holder whose item view is not a
        // V2ImageTextSnippetView skips them.
        payloads.forEach {
            when(it) {
                is ButtonEvent.SelectionEvent -> {
                    val view = holder?.itemView as? V2ImageTextSnippetView
                    view?.let { snippetView ->
                        // While selected, the button shows a loader and cannot be clicked
                        if (it.selected) {
                            snippetView.dummyButton.text = null
                            snippetView.icon.visibility = View.GONE
                            snippetView.buttonLoader.visibility = View.VISIBLE
                            snippetView.dummyButtonWrapper.isClickable = false
                        } else {
                            snippetView.buttonLoader.visibility = View.GONE
                            // The text is rebuilt from the view's current data, so if the data,
                            // its bottom container or its button is null, the button stays empty
                            // after the loader hides.
                            snippetView.data?.bottomContainer?.getButton()?.let { button ->
                                snippetView.dummyButton.bindTextData(
                                    TextData3.create(24, null, button.text, textColor = R.color.sushi_white)
                                )
                            }
                            snippetView.icon.visibility = View.VISIBLE
                            snippetView.dummyButtonWrapper.isClickable = true
                        }
                    }
                }
            }

        }
    }
}
