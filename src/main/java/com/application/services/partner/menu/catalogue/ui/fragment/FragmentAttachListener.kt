package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.application.services.partner.menu.menuscore.ui.MenuBoosterPackPurchaseFragment
import com.application.services.partner.menu.menuscore.ui.MenuScoreDetailsFragment
import com.application.services.partner.ui.fragments.BaseFragment

class FragmentAttachListener(
    private val fragment: BaseFragment, private val type: Int
) : FragmentOnAttachListener, FragmentManager.OnBackStackChangedListener {

    /**
     * As a back stack listener on the host activity's fragment manager: each fragment there is
     * wired as on attach, so a purchase screen added over the host gets its listener.
     */
    override fun onBackStackChanged() {
        val fragmentManager = fragment.activity?.supportFragmentManager ?: return
        fragmentManager.fragments.forEach { onAttachFragment(fragmentManager, it) }
    }

    /**
     * type picks which host this listener was built for: 0 expects an EditCategoryFragment host,
     * any other value a MenuScoreDetailsFragment host.
     */
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (type) {
            0 -> {
                // The cast fails at attach time if the host does not match type.
                val editCategoryFragment = this.fragment as EditCategoryFragment
                if (fragment is MenuInfoSuggestionsPickerFragment)
                    fragment.callback = editCategoryFragment
            }

            else -> {
                val menuScore = this.fragment as MenuScoreDetailsFragment
                if (fragment is MenuBoosterPackPurchaseFragment)
                    fragment.listener = menuScore
            }
        }
    }
}
