/*
 * Adapts MastHeadScratchCardView to a RecyclerView renderer. createViewHolder builds the view with
 * the shared interaction, and rebindView applies partial-update payloads in order before
 * delegating to the base renderer. A full data payload is copied into the bound item and redrawn
 * on the view, while a toggle payload is passed straight to the view.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MastHeadScratchCardType1VR(
    private val interaction: MastHeadScratchCardView.MastHeadScratchCardInteraction? = null
) : ViewWidthRenderer<MastHeadScratchCardDataType1>(MastHeadScratchCardDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MastHeadScratchCardDataType1> {
        // Width fills the parent and height wraps the content; the same view instance is passed as
        // both holder arguments.
        val view = MastHeadScratchCardView(parent.context, interaction = interaction).apply {
            layoutParams =
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: MastHeadScratchCardDataType1,
        holder: DataViewHolder<MastHeadScratchCardDataType1>?,
        payloads: List<Any>
    ) {
        // The cast can yield null, in which case the item is still updated from the payloads but
        // no view is touched.
        val view = (holder as? DataViewHolder<*>)?.itemView as? MastHeadScratchCardView

        for (payload in payloads) {
            when (payload) {
                is MastHeadScratchCardDataType1 -> {
                    // Copying into item keeps the bound model in step with the payload for later
                    // binds.
                    item.apply {
                        titleData = payload.titleData
                        subtitleData = payload.subtitleData
                        bottomButton = payload.bottomButton
                        clickAction = payload.clickAction
                        scratchCardData = payload.scratchCardData
                    }
                    view?.apply {
                        if (payload.titleData != null) {
                            StaticViewBinder.bindText(
                                title, TextData3.TextDataFactory.fromTextModel(
                                    24, payload.titleData
                                )
                            )
                        } else {
                            // INVISIBLE rather than GONE keeps the title's space in the layout, so
                            // the views below do not move up.
                            title.visibility = View.INVISIBLE
                        }
                        if (payload.subtitleData != null) {
                            StaticViewBinder.bindText(
                                subtitle1, TextData3.TextDataFactory.fromTextModel(22, payload.subtitleData
                                ))
                        } else {
                            subtitle1.visibility = View.INVISIBLE
                        }
                        setScratchCardSnippet()
                        // setBgImage reads the view's currentData, not the payload, so the
                        // background follows whatever was last passed to setData.
                        setBgImage()
                        val data = payload.scratchCardData
                        imageTextSnippet.setData(data)
                        // Only the bottom margin is set, to size_32, matching what setData
                        // applies.
                        ViewUtils2.setMargins(imageTextSnippet, null, null, null, resources.getDimensionPixelOffset(R.dimen.size_32))
                    }
                }
                is TogglePayload -> {
                    view?.handleTogglePayload(payload)
                }
            }
        }
        super.rebindView(item, holder, payloads)
    }
}
