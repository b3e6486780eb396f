package com.elsavo.app.v2.listing

import com.google.android.play.core.splitinstall.l0

class CollapsingToolbarObserver(
    private val fragment: HPListingFragment) : (Boolean) -> Unit {
    override fun invoke(shouldCollapse: Boolean) {
        // Defers the app bar refresh by passing it to launchWhenStarted instead of touching the
        // views inside the observer callback.
        l0.lifecycleScopeOf(fragment).launchWhenStarted { appBarRefreshCoroutine(shouldCollapse, fragment) } }    }
