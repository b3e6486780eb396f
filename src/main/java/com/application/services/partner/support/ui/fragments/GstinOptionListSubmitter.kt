package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.updategstindiy.GSTINOption

class GstinOptionListSubmitter(private val fragment: UpdateGSTINFragment) : Function1<List<GSTINOption>?, Unit> {
    override fun invoke(t: List<GSTINOption>?) {
        // A null list is ignored, so the adapter keeps its previous items.
        if (t != null) fragment.adapter?.submitList(t)
    }
}
