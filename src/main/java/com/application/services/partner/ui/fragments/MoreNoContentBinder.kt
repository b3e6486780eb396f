/*
 * Binds no-content state data to the More screen's ncvMore view, together with a refresh action.
 * binding must be non-null when this runs.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class MoreNoContentBinder constructor(private val fragment: MoreFragment) : (NoContentViewStateData) -> Unit {
    override operator fun invoke(it: NoContentViewStateData) = this@MoreNoContentBinder.fragment.binding!!.ncvMore.setStateData(it, MoreNoContentRefreshAction(this@MoreNoContentBinder.fragment))
}
