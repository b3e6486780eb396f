package com.application.services.partner.menu.home.ui.fragment

import androidx.fragment.app.FragmentManager

/**
 * Whether a back stack entry with this name (the tag a fragment was added under) is on the
 * manager's back stack.
 */
fun isFragmentInBackStack(fragmentManager: FragmentManager?, tag: String): Boolean {
    val manager = fragmentManager ?: return false
    for (index in 0 until manager.backStackEntryCount) {
        if (manager.getBackStackEntryAt(index).name == tag) return true
    }
    return false
}
