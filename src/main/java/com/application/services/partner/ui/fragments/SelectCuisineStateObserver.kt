/*
 * Renders the select-cuisine screen from each Resource update. SUCCESS fills the error message,
 * toolbar title, search hint and button text from the screen data and submits the unfiltered
 * cuisine list. ERROR hides the content and shows a retry state that depends on whether
 * connectivity was lost. LOADING hides the content and updates the no-content view with 5. Any
 * other status changes nothing.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.SelectCuisineScreenData
import com.application.services.partner.ui.viewmodels.buildCuisineListItems
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.uikit.utils.setTextOrHide

class SelectCuisineStateObserver(private val fragment: SelectCuisineFragment) : (Resource<*>) -> Unit {
    override fun invoke(res: Resource<*>) {
        val status = res.status
        if (status == com.application.services.partner.data.Resource.Status.SUCCESS) {
            // A null payload skips all rendering but still reaches the no-content reset below, and
            // the content layout's visibility is left unchanged.
            val data = res.data as SelectCuisineScreenData?
            if (data != null) {
                val binding = fragment.binding
                if (binding != null) {
                    val llParent = binding.llParent
                    llParent.visibility = View.VISIBLE

                    val tvErrorMsg = binding.tvErrorMsg
                    val errorMsg = data.errorMsg
                    setTextOrHide(tvErrorMsg, errorMsg)

                    val toolbar = binding.toolbar
                    val pageTitle = data.pageTitle
                    toolbar.title = pageTitle

                    val searchView = binding.searchView
                    val searchHint = data.searchHint
                    searchView.setQueryHint(searchHint)

                    val button = binding.button
                    val buttonText = data.buttonText
                    button.text = buttonText

                    val adapter = fragment.adapter
                    if (adapter != null) {
                        val viewModel = fragment.viewModel
                        val cuisines = data.cuisines
                        // Passes null as the query here, whereas the search listener passes the
                        // typed text.
                        val cuisines2 = viewModel?.buildCuisineListItems(null, cuisines)
                        adapter.submitList(cuisines2)
                    }
                }
            }
            // Runs for every SUCCESS update, including ones with null data or no binding.
            val ncv = fragment.binding?.noContentView
            ncv?.updateContent(null)
        } else if (status == com.application.services.partner.data.Resource.Status.ERROR) {
            val llParent2 = fragment.binding?.llParent
            llParent2?.visibility = View.GONE

            // Lost connectivity gets code 1 with SelectCuisineRefreshLambda. Any other error gets
            // code 2 with the resource message and SelectCuisineReloadLambda.
            if (res.error is NoConnectivityException) {
                fragment.binding?.noContentView?.updateContent(1, onRetry = SelectCuisineRefreshLambda(fragment))
            } else {
                fragment.binding?.noContentView?.updateContent(2, res.message, onRetry = SelectCuisineReloadLambda(fragment))
            }
        } else if (status == com.application.services.partner.data.Resource.Status.LOADING) {
            val llParent3 = fragment.binding?.llParent
            llParent3?.visibility = View.GONE
            fragment.binding?.noContentView?.updateContent(5)
        }
    }
}
