package com.elsavo.app.v2.listing

import com.google.android.play.core.splitinstall.l0

class AppBarWidgetObserver(private val fragment: HPListingFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        // The carousel update runs inside the block given to the lifecycle scope's launchWhenStarted rather than
        // straight away.
        l0.lifecycleScopeOf(fragment).launchWhenStarted { AppBarWidgetCoroutine(show, fragment).execute() }
    }
}
