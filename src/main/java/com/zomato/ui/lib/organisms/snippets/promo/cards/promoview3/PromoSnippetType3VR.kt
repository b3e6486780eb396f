/*
 * Recycler renderer for promo snippet type 3 data: it builds a full-width PromoType3View wired to
 * the given interaction and, on partial rebinds, reacts to accordion payloads by switching the
 * view between a loader and its apply button.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PromoSnippetType3VR(
        val interaction: PromoType3View.PromoType3Interaction? = null
) : ViewWidthRenderer<PromoSnippetDataType3>(
        PromoSnippetDataType3::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PromoSnippetDataType3> {
        val cardView = PromoType3View(parent.context, interaction = interaction)
        val lp = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        cardView.layoutParams = lp
        return DataViewHolder(cardView, cardView)
    }


    /**
     * Each payload is handled in list order after the base rebind; payloads of other types are
     * ignored here.
     */
    override fun rebindView(item: PromoSnippetDataType3, holder: DataViewHolder<PromoSnippetDataType3>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach { payLoad ->
            when (payLoad) {
                is PromoAccordionPayload -> {
                    (holder?.itemView as? PromoType3View)?.let {
                        // The payload's isExpanded becomes the stored showLoader flag, so a later
                        // full bind sees the same state; true shows progress, while false or null
                        // hides the loader and shows the apply button.
                        val showLoader = payLoad.isExpanded
                        it.snippetData?.showLoader = showLoader
                        it.promoView?.let {
                            showLoader.let { selected ->
                                if (selected == true) it.showProgress() else {
                                    it.loaderView?.visibility = View.GONE
                                    it.applyButtonView?.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
