/*
 * Un-hides the fragment's form sheet by calling setSheetHidden(false); it does nothing when the
 * form helper is null.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import kotlin.jvm.internal.Lambda

internal object FooterCollapseHandler : Lambda<Unit>(1),
    Function1<ChatMainWindowFragment, Unit> {
    override fun invoke(fragment: ChatMainWindowFragment) {
        fragment.chatFormHelper?.setSheetHidden(false)
    }
}
