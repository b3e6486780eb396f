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

    data class Data(
        val data: AutoSuggestData.DeeplinkCard
    ) : SnippetItem

    /**
     * Set in createViewHolder, so reading it before any view holder exists throws; it holds only
     * the most recently created holder's button, not the one being bound.
     */
    lateinit var deeplinkButton: ZButton

    override fun bindView(item: Data, vh: DeeplinkViewHolder?) {
        super.bindView(item, vh)
        if (vh != null) {
            // A card with no text shows an empty button rather than keeping whatever text a
            // recycled holder had.
            val tp = item.data.text?.text ?: ""
            vh.deeplinkButton.setText(tp)
            // A listener is attached only when the action is deeplink data with a non-empty url;
            // otherwise the button keeps whatever listener it had from earlier use.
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
                   }
        }
    }

    override fun createViewHolder(parent: ViewGroup): DeeplinkViewHolder {
        val vh = DeeplinkViewHolder(parent, null)
        deeplinkButton = vh.itemView.findViewById(R.id.deeplink_button)
        return vh
    }

    override fun getTrackingDataProvider(item: Data): UiTrackingData? {
        return item.data
    }

    /**
     * Returns the button of the last created holder, not necessarily the one in the given view.
     */
    override fun getClickView(view: View?) = deeplinkButton
}
