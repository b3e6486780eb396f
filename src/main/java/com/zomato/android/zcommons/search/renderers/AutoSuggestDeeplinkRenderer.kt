/*
 * Renders an auto-suggest deeplink card as a single button in a recycler list. createViewHolder
 * builds a DeeplinkViewHolder and records its button in a renderer-wide field, and bindView labels
 * the button from the card text and wires the click. getClickView returns the button inside a
 * given view, or that recorded button when no view is passed. The card itself serves as the
 * tracking data.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabClickListener
import com.zomato.android.zcommons.search.SearchInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.DeeplinkViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.data.action.DeeplinkActionData

class AutoSuggestDeeplinkRenderer(listener: SearchInteraction? = null) : CommonViewRenderer<AutoSuggestDeeplinkRenderer.Data, DeeplinkViewHolder>(AutoSuggestDeeplinkRenderer.Data::class.java) {

    /**
     * Wraps the card so it can be handed to the base renderer as a SnippetItem of this renderer's
     * own Data class.
     */
    data class Data(
        val data: AutoSuggestData.DeeplinkCard
    ) : SnippetItem

    /**
     * Set on every createViewHolder call, so it refers to the most recently created holder's
     * button, not necessarily the one being bound, and reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deeplinkButton: ZButton

    override fun bindView(item: Data, vh: DeeplinkViewHolder?) {
        super.bindView(item, vh)
        if (vh != null) {
            // A null text becomes an empty label, so a recycled holder never keeps the previous
            // card's button text.
            val tp = item.data.text?.text ?: ""
            vh.deeplinkButton.setText(tp)
            // A listener is attached only when the action is deeplink data with a non-empty url;
            // otherwise any listener from earlier use is cleared.
            val clickAction = item.data.clickAction
            (clickAction?.actionData as? DeeplinkActionData)?.url?.takeIf { it.isNotEmpty() }
                   ?.let {
                       vh.deeplinkButton.setOnClickListener(
                           HPCartV2TabClickListener(
                               vh,
                               it,
                               item,
                               clickAction,
                               2
                           )
                       )
                   } ?: vh.deeplinkButton.setOnClickListener(null)
        }
    }

    override fun createViewHolder(parent: ViewGroup): DeeplinkViewHolder {
        val vh = DeeplinkViewHolder(parent, null)
        // This overwrites the button recorded for any earlier holder.
        deeplinkButton = vh.itemView.findViewById(R.id.deeplink_button)
        return vh
    }

    /**
     * The deeplink card itself is returned as the tracking data.
     */
    override fun getTrackingDataProvider(item: Data): UiTrackingData? {
        return item.data
    }

    /**
     * Returns the button inside the given view, or the last created holder's button if no view is given.
     */
    override fun getClickView(view: View?) = view?.findViewById<ZButton>(R.id.deeplink_button) ?: deeplinkButton
}
