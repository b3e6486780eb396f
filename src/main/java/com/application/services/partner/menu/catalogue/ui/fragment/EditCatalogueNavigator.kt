package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Opens the received fragment from the edit catalogue screen.
 */
class EditCatalogueNavigator(val fragment: EditCatalogueFragment) : Lambda<Unit>(1), Function1<Fragment, Unit> {

    override fun invoke(targetFragment: Fragment) {
        // The fragment is shown in the host activity rather than as a child of this fragment.
        fragment.showFragmentInActivity(targetFragment)
    }
}
