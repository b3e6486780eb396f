/*
 * Reports whether the fragment's input layout is VISIBLE by writing into a shared boolean holder.
 * The caller reads the answer after invoking; INVISIBLE and GONE both give false.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class InputVisibilityReader(private val result: Ref.BooleanRef) : Lambda<Unit>(1),
    Function1<ChatMainWindowFragment, Unit> {
    override fun invoke(fragment: ChatMainWindowFragment) {
        result.element = fragment.inputLayout.visibility == View.VISIBLE
    }
}
