/*
 * LiveData observer shared by two screens, where branch 0 means CreatePromoBinding with
 * CreatePromoFragment and any other value PromoTypeBinding with PromoTypeFragment. Each branch
 * expects a Resource, shows the progress bar only while loading, feeds the second item of the
 * success data pair to the fragment's adapter, and toasts a non-blank error message.
 */
package com.application.services.partner.promos.view

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ads.view.AdsViewRunnable2
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.databinding.CreatePromoBinding
import com.application.services.partner.promos.databinding.PromoTypeBinding
import com.application.services.partner.ui.fragments.LazyStubFragment
import com.application.services.uikit.utils.showShortToast

class PromoLoadingObserver(
    private val binding: ViewBinding,
    private val fragment: LazyStubFragment,
    private val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (branch == 0) {
            // These casts throw ClassCastException if branch does not match the binding and
            // fragment passed in.
            binding as CreatePromoBinding
            val fragment = fragment as CreatePromoFragment
            value as Resource<*>
            binding.pbLoading.isVisible = value.status == Resource.Status2.LOADING
            when (value.status) {
                Resource.Status2.SUCCESS ->
                    (value.data as Pair<*, *>?)?.let {
                        // Only the create screen uses the pair's first item, as the toolbar title.
                        binding.toolbar.title = it.first as CharSequence?
                        fragment.adapter?.submitList(it.second as List<Nothing>?)
                        // Posting to the root view runs the runnable on a later main-thread pass,
                        // after the submitted list has been handed to the adapter.
                        binding.root.post(AdsViewRunnable2(fragment, 5))
                    }
                // Null, empty or blank messages show no toast.
                Resource.Status2.ERROR -> value.message?.takeIf { it.isNotBlank() }?.let {
                    fragment.requireContext().showShortToast(it)
                }
                else -> {}
            }
        } else {
            binding as PromoTypeBinding
            val fragment = fragment as PromoTypeFragment
            value as Resource<*>
            binding.pbLoading.isVisible = value.status == Resource.Status2.LOADING
            when (value.status) {
                Resource.Status2.SUCCESS ->
                    (value.data as Pair<*, *>?)?.let {
                        // The promo-type screen ignores the pair's first item.
                        fragment.adapter?.submitList(it.second as List<Nothing>?)
                    }
                Resource.Status2.ERROR -> value.message?.takeIf { it.isNotBlank() }?.let {
                    fragment.requireContext().showShortToast(it)
                }
                else -> {}
            }
        }
    }
}
