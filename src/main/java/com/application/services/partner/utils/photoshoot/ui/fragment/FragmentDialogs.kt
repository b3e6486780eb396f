package com.application.services.partner.utils.photoshoot.ui.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows [fragment] over the current screen (a dialog fragment as a dialog, any other on the back
 * stack over the content); false when it is already showing or the state is saved.
 */
internal fun FragmentManager.showDialog(fragment: Fragment): Boolean {
    val tag = fragment.javaClass.name
    if (isStateSaved || findFragmentByTag(tag) != null) return false
    if (fragment is DialogFragment) {
        fragment.show(this, tag)
    } else {
        beginTransaction().add(android.R.id.content, fragment, tag).addToBackStack(tag).commit()
    }
    return true
}
