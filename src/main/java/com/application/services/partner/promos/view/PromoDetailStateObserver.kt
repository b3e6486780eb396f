/*
 * Drives the promo detail screen from a Resource stream. The progress overlay follows the loading
 * state. On success, the data fills the adapter, the action buttons and two view model fields. On
 * error, the screen navigates back and shows the message as a toast.
 */
package com.application.services.partner.promos.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.databinding.ToolbarListBinding
import com.application.services.partner.promos.viewmodels.PromoDetailsData
import com.application.services.uikit.utils.showLongToast

class PromoDetailStateObserver(
    private val binding: ToolbarListBinding,
    private val fragment: PromoDetailFragment,
) : Observer<Resource<PromoDetailsData?>> {
    override fun onChanged(resource: Resource<PromoDetailsData?>) {
        // The overlay is visible only during LOADING and is hidden for SUCCESS, ERROR and any
        // other status.
        binding.flProgress.visibility = if (resource.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status2.SUCCESS -> {
                val data = resource.data
                fragment.promoAdapter?.submitList(data?.rvData)
                // The status buttons passed here are what PromoActionClickListener later maps to
                // the three buttons.
                fragment.setPromos(data?.statusButtons)
                fragment.viewModel?.apply {
                    promoCode = data?.txnId
                    // A null, empty or blank value such as " " falls back to the "page_title"
                    // argument, which itself may be null.
                    promoConstruct = data?.promoConstruct.takeIf { !it.isNullOrBlank() }
                        ?: fragment.arguments?.getString("page_title")
                }
            }
            Resource.Status2.ERROR -> {
                // The context is read before onBackPressed, so the toast uses the context obtained
                // before navigating back.
                val context = fragment.context
                fragment.activity?.onBackPressed()
                // The toast appears only when both the message and that context are non-null.
                resource.message?.let {
                    context?.let { ctx -> showLongToast(ctx, it) }
                }
            }

            else -> {}
        }
    }
}
