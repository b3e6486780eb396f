/*
 * Gives the fragment's chat window a new default item animator on each call, ignoring the recycler
 * view it is passed.
 */
package com.zomato.chatsdk.activities.fragments

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ItemAnimatorSetter internal constructor(private val fragment: ChatMainWindowFragment) :
    Function1<RecyclerView, Unit> {
    override fun invoke(recyclerView: RecyclerView) {
        fragment.chatWindow.setItemAnimator(DefaultItemAnimator())
    }
}
