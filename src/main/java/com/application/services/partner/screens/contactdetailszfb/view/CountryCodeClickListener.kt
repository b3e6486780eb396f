/*
 * Opens the country chooser dialog when one of the three country code views is clicked, with
 * clicks passed through the debouncing base class.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.CountryChooserFragment
import com.application.services.uikit.utils.DebouncedOnClickListener

// DebouncedOnClickListener shared by tvIsdCode, ivCountryFlag, and ivDownArrow.
// Opens the CountryChooserFragment.
class CountryCodeClickListener(
    private val fragment: ZFBAddEntityFragment
) : DebouncedOnClickListener() {

    override fun onDebouncedClick(v: View) {
        when (v.id) {
            // Other view ids fall through and do nothing; the chooser is added to the fragment's
            // child fragment manager.
            R.id.tvIsdCode,
            R.id.ivCountryFlag,
            R.id.ivDownArrow -> {
                CountryChooserFragment.newInstance()
                    .show(fragment.childFragmentManager, "CountryChooserFragment")
            }
        }
    }
}
