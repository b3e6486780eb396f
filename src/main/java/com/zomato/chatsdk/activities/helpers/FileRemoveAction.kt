/*
 * Drops the first message item whose file id matches, then re-assigns the same list so observers
 * of messageItems see the change.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment

class FileRemoveAction(
    private val fileId: String
) : (ChatMainWindowFragment) -> Unit {

    override operator fun invoke(mainFragment: ChatMainWindowFragment) {
        val list = mainFragment.viewModel?.messageItems?.value
        list?.remove(list.find { it.fileId == fileId })
        mainFragment.viewModel?.messageItems?.value = list
    }

}
