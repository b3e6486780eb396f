package com.zomato.android.zcommons.genericlisting.view

import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration

/**
 * The snippet backgrounds of a generic listing page, read from the fragment's adapter at draw
 * time: each row's own colour and corner radii; rows without them get no background.
 */
class ListingSnippetStyleProvider(private val fragment: GenericListingFragment) : SnippetBackgroundDecoration.SnippetDataProvider {

    private fun itemAt(position: Int): Any? = fragment.adapter?.items?.let { ListUtils2.getItemAt(position, it) }

    override fun getBackgroundColor(position: Int): Int? {
        val context = fragment.context ?: return null
        return (itemAt(position) as? BackgroundColorProvider)?.bgColor?.let { ViewUtils2.getColorFromData(context, it) }
    }

    override fun getTopCornerRadius(position: Int): Float? = (itemAt(position) as? Measurable)?.topRadius

    override fun getBottomCornerRadius(position: Int): Float? = (itemAt(position) as? Measurable)?.bottomRadius

    override fun getSnippetHighlightColor(position: Int): Int? = null

    override fun getSnippetHighlightAlignment(position: Int): String? = null
}
