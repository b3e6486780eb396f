package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import com.application.services.partner.epicentre.databinding.FragmentGrowthCentreBinding

/** The lead list tab's loader (progressBar). */
val FragmentGrowthCentreBinding.progressWheel: View
    get() = progressBar

/** The toolbar's back: leaves the screen as the system back does. */
fun LeadListTabFragment.onBackButtonClicked() {
    activity?.onBackPressedDispatcher?.onBackPressed()
}
