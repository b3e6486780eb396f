/*
 * Renders each emitted lead list tab state onto the fragment: toolbar title and back button,
 * progress wheel, and error toast. A missing binding or view skips only its own step, while the
 * toast depends only on a context.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.application.services.partner.epicentre.databinding.PartnerAppFragmentLeadListTabBinding
import com.application.services.partner.epicentre.network.model.LeadListTabScreenState
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class LeadListTabStateCollector2(
    private val fragment: LeadListTabFragment
) : FlowCollector<LeadListTabScreenState> {
    override suspend fun emit(value: LeadListTabScreenState) {
        val binding: PartnerAppFragmentLeadListTabBinding? = fragment.binding
        val toolbar: Toolbar? = binding?.toolbar
        if (toolbar != null) {
            toolbar.title = value.pageTitle
            // A null or blank title hides the toolbar.
            toolbar.visibility = if (value.pageTitle.isNullOrBlank()) View.GONE else View.VISIBLE
            // The listener is set again on every emission, and a back press calls the fragment's
            // onBackButtonClicked.
            toolbar.setNavigationOnClickListener(View.OnClickListener {
                fragment.onBackButtonClicked()
            })
        }
        var progressWheel: View? = null
        val binding2: PartnerAppFragmentLeadListTabBinding? = fragment.binding
        if (binding2 != null) {
            progressWheel = binding2.progressWheel
        }
        if (progressWheel != null) {
            // For example, isLoading true shows the wheel, while false hides it with GONE, which
            // frees its layout space.
            progressWheel.setVisibility(if (value.isLoading) View.VISIBLE else View.GONE)
        }
        val context: Context? = fragment.context
        if (context != null) {
            // The message is taken through getContentIfNotHandled and passed with a grey color
            // resource to showToast.
            showToast(R.color.sushi_merchant_grey_800, context,
                value.errorMessage?.getContentIfNotHandled())
        }
    }
}
