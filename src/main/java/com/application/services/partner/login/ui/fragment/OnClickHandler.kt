package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.ui.fragments.CountryChooserFragment
import com.application.services.uikit.utils.DebouncedOnClickListener

/**
 * Shared by tvIsdCode, ivCountryFlag and ivDownArrow of PhoneLoginFragment: opens the country
 * chooser. It is shown in the child manager, so the picked Country comes back through the
 * fragment's onItemClicked (PhoneLoginFragment is the chooser's parent ItemActionListener).
 */
class OnClickHandler(
    private val fragment: PhoneLoginFragment
) : DebouncedOnClickListener() {

    override fun onDebouncedClick(clickedView: View) {
        CountryChooserFragment.newInstance()
            .show(fragment.childFragmentManager, "CountryChooserFragment")
    }
}
