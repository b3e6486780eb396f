package com.zomato.android.zcommons.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment placement helpers kept for older pages.
 */
object LegacyUtils {

    /**
     * Places the fragment in the container, tagged with its class's simple name so it can be
     * found (and removed) again by that name.
     */
    @JvmStatic
    fun replaceFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }
}
