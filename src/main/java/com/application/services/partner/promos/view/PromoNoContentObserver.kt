/*
 * Observer that passes a nullable Int state to the no-content view, with branch 0 selecting the
 * intro screen and IntroShownCallback as its primary action, and any other value the promo-type
 * screen with PromoReloadAction.
 */
package com.application.services.partner.promos.view

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.application.services.partner.promos.databinding.PromoIntroBinding
import com.application.services.partner.promos.databinding.PromoTypeBinding

class PromoNoContentObserver(
    private val binding: ViewBinding,
    private val fragment: PromoBaseFragment,
    private val branch: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (branch == 0) {
            binding as PromoIntroBinding
            val fragment = fragment as PromoIntroFragment
            // The value must be an Int or null, otherwise the cast throws.
            binding.ncv.updateState(value as Int?, primaryActionClickListener = PromoIntroFragment.IntroShownCallback(fragment))
        } else {
            binding as PromoTypeBinding
            val fragment = fragment as PromoTypeFragment
            binding.ncv.updateState(value as Int?, primaryActionClickListener = com.application.services.partner.promos.view.PromoReloadAction(fragment))
        }
    }

}
