/*
 * Observer shared by the create-promo and intro screens, with branch 0 selecting the create screen
 * and any other value the intro screen. For the create screen the value is a nullable Int given to
 * the no-content view, with PositionChangedListener as the primary action. For the intro screen it
 * is a Resource whose status drives the progress bar, content and action visibility.
 */
package com.application.services.partner.promos.view

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.databinding.CreatePromoBinding
import com.application.services.partner.promos.databinding.PromoIntroBinding
import com.application.services.partner.ui.fragments.LazyStubFragment
import com.application.services.uikit.utils.showShortToast

class PromoStateObserver(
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
            binding.ncv.updateState(value as Int?, primaryActionClickListener = CreatePromoFragment.PositionChangedListener(fragment))
        } else {
            binding as PromoIntroBinding
            val fragment = fragment as PromoIntroFragment
            value as Resource<*>
            // Every status other than LOADING hides the progress bar.
            binding.pbLoading.isVisible = value.status == Resource.Status2.LOADING
            val viewButton = binding.viewButton
            val promoTextGroup = binding.btnGroup
            when (value.status) {
                Resource.Status2.SUCCESS -> {
                    (value.data as Triple<*, *, *>?)?.let {
                        binding.tvTitle.text = it.first as CharSequence?
                        binding.tvSubtitle.text = it.second as CharSequence?
                        fragment.adapter?.submitList(it.third as List<Nothing>?)
                        promoTextGroup.isVisible = true
                        viewButton.isVisible = true
                    }
                }
                Resource.Status2.ERROR -> {
                    // Hiding the button group and view button on error keeps actions off screen
                    // without content; a later success shows them again.
                    promoTextGroup.isVisible = false
                    viewButton.isVisible = false
                    // Only a non-blank message produces a toast.
                    value.message?.takeIf { it.isNotBlank() }?.let {
                        fragment.requireContext().showShortToast(it)
                    }
                }
                else -> {}
            }
        }
    }

}
