/*
 * Pushes no-content view data to the fragment's ncv view and attaches a new retry handler on each
 * call.
 */
package com.application.services.partner.screens.generic

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class NoContentBinder(private val fragment: GenericSnippetFragment) : (NoContentViewStateData?) -> Unit {
    override fun invoke(data: NoContentViewStateData?) {
        fragment.binding?.ncv?.setStateData(data, NoContentRetryHandler(fragment))
    }
}
