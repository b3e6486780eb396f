/*
 * Handles the submit tap on the cuisine selection screen. It hides the keyboard, submits the view
 * model's selected cuisine ids and observes the returned resource. While the status is LOADING the
 * progress view is shown. On SUCCESS the cuisine goes back to the parent fragment manager under
 * the edit_cuisines key, the screen is left and an upload event is logged. On ERROR a dialog or a
 * toast is shown.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.ui.viewmodels.submitCuisine
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showLongToast
import kotlin.jvm.internal.Lambda

class CuisineSelectClickListener(val fragment: SelectCuisineFragment) : Lambda<Unit>(2), (View, View) -> Unit {

    override fun invoke(view: View, p2: View) {
        AppUtils2.hideKeyboard(fragment.activity, null)
        // Nothing is submitted when the view model or its selected ids are null.
        val vm = fragment.viewModel ?: return
        val selectedIds = vm.selectedCuisineIds ?: return
        val submitLiveData = vm.submitCuisine(selectedIds)
        // The observer is bound to the view lifecycle, so updates stop once the fragment's view is
        // destroyed.
        submitLiveData.observe(fragment.viewLifecycleOwner, Observer { resource ->
            fragment.binding?.progressView?.isVisible = (resource.status == Resource.Status.LOADING)

            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    fragment.parentFragmentManager.setFragmentResult("edit_cuisines",
                        bundleOf("operation_result" to resource.data?.cuisine))

                    // The back press runs before any response dialog is shown with the clicked
                    // view's context. Both are skipped if that view has no context.
                    view.context?.let { ctx ->
                        fragment.activity?.onBackPressed()
                        resource.data?.dialogData?.showDialog(ctx)
                    }

                    AnalyticsEvent("cuisine_successfull_upload", arrayOf(PartnerSettings.getResId())).track()
                }
                Resource.Status.ERROR -> {
                    view.context?.let { ctx ->
                        val dialogData = resource.data?.dialogData
                        // A response dialog takes precedence. Otherwise a non-blank message
                        // becomes a long toast, and a null or blank message shows nothing.
                        if (dialogData != null) {
                            dialogData.showDialog(ctx)
                        } else {
                            resource.message?.takeIf { it.isNotBlank() }?.let { showLongToast(ctx, it) }
                        }
                    }
                }
                else -> {}
            }
        })
    }
}
