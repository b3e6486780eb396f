/*
 * Observer callback that passes each non-null list of items to the fragment's adapter, ignoring
 * null lists and a missing adapter.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.updategstindiy.GSTINOption
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class GstinOptionListSubmitter(private val fragment: UpdateGSTINFragment) : Function1<List<ListItem>?, Unit> {
    override fun invoke(t: List<ListItem>?) {
        if (t != null) fragment.adapter?.submitList(t)
    }
}
