/*
 * Builds type 2 snippet views for a recycler list and applies partial updates when a button tap
 * arrives as a payload. createViewHolder makes a full-width view wired to the shared interaction.
 * rebindView runs the base rebind first. Then, for each button payload, it records the selected
 * button id in the snippet data and swaps the selected and unselected styles between the view's
 * first and middle buttons.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class CrystalSnippetType2ViewRenderer(val interaction: CrystalSnippetType2Interaction, viewWidth: Int = 1) :
    ViewWidthRenderer<CrystalSnippetDataType2>(
        CrystalSnippetDataType2::class.java, viewWidth
    ) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetDataType2> {
        val view = CrystalSnippetViewType2(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The same view serves as both the holder's item view and its data binder.
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: CrystalSnippetDataType2,
        holder: DataViewHolder<CrystalSnippetDataType2>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        var data: CrystalSnippetDataType2? = null
        // Payloads are applied in order, so when there are several button payloads the last one
        // decides the selection. Non-button payloads, and holders whose view is not a type 2
        // snippet, are skipped.
        for (payload in payloads) {
            val moduleView = holder?.itemView as? CrystalSnippetViewType2
            if (payload is CrystalSnippetType2ButtonPayload && moduleView != null) {
                val clickedButtonId = payload.buttonType
                // The local names are crossed: firstButton holds the view's middleButton, and
                // secondButton holds the view's firstButton.
                val firstButton = moduleView.middleButton
                val secondButton = moduleView.firstButton

                if (clickedButtonId == CrystalSnippetType2ButtonType.LEFT_BUTTON) {
                    // The also call stores the snippet data in data so the right-hand side can
                    // read the left button id. If the view has no snippet data, nothing is
                    // assigned. For a left tap, view.firstButton gets the left button's selected
                    // type and view.middleButton gets the middle button's unselected type.
                    moduleView.snippetData?.also { data = it }?.selectedButtonId =
                        data?.leftButton?.id
                    secondButton.setButtonType(ViewUtils2.getSushiButtonType(moduleView.snippetData?.leftButton?.selectedState?.type))
                    firstButton.setButtonType(ViewUtils2.getSushiButtonType(moduleView.snippetData?.middleButton?.unselectedState?.type))
                } else if (clickedButtonId == CrystalSnippetType2ButtonType.MIDDLE_BUTTON) {
                    // A middle tap is the mirror case: the selection moves to the middle button
                    // id, view.firstButton gets the left button's unselected type and
                    // view.middleButton gets the middle button's selected type.
                    moduleView.snippetData?.also { data = it }?.selectedButtonId =
                        data?.middleButton?.id
                    secondButton.setButtonType(ViewUtils2.getSushiButtonType(moduleView.snippetData?.leftButton?.unselectedState?.type))
                    firstButton.setButtonType(ViewUtils2.getSushiButtonType(moduleView.snippetData?.middleButton?.selectedState?.type))
                }
            }
        }
    }
}
