package com.application.services.partner.ads.screens.videoads.billing

import androidx.fragment.app.Fragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShowFragmentAction(
    private val fragment: VideoAdsBillingFragment
) : Function1<Fragment?, Unit> {
    /**
     * Bottom sheets open as children of this fragment, and any other fragment is shown through the
     * activity; a null event shows nothing.
     */
    override fun invoke(fragmentToShow: Fragment?) {
        fragmentToShow ?: return
        if (fragmentToShow is BottomSheetDialogFragment) {
            fragmentToShow.show(fragment.childFragmentManager, fragmentToShow.javaClass.simpleName)
        } else {
            fragment.showFragmentInActivity(fragmentToShow)
        }
    }
}
