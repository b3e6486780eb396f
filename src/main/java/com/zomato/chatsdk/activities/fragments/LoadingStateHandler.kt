/*
 * Hides the fragment's quick pills on every call, whatever status arrives, null included.
 */
package com.zomato.chatsdk.activities.fragments

class LoadingStateHandler internal constructor(private val fragment: ChatMainWindowFragment) :
    Function1<Int?, Unit> {
    override fun invoke(status: Int?) {
        fragment.setQuickPillsVisible(false)
    }
}
