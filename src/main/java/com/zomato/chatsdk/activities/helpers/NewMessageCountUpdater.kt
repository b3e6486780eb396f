/*
 * Updates the new-message indicator from a count. Zero or less hides it; a positive count shows it
 * with a label built from the count and a localized string.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import kotlin.jvm.internal.Lambda

internal class NewMessageCountUpdater(private val count: Int) : Lambda<Unit>(1),
    Function1<ChatMainWindowFragment, Unit> {
    override fun invoke(fragment: ChatMainWindowFragment) {
        if (count <= 0) {
            fragment.newMessageLayout.visibility = View.GONE
        } else {
            fragment.newMessageLayout.visibility = View.VISIBLE
            // While the indicator shows, the drop-down icon is hidden so the two layouts are never
            // visible together.
            fragment.dropDownIconLayout.visibility = View.GONE
            // The label is the count, a space, then the localized string; a count of 3 gives "3 "
            // followed by that string. Its color is the chat meta's jump-recent title color,
            // falling back to the UI kit's primary color when any part of that chain is null.
            ViewUtils.setTextData(
                fragment.newMessageTextView,
                ZTextData.create(
                    22,
                    TextData(
                        "$count ${ChatSdkInitializer.application.getString(R.string.chat_sdk_new_message)}",
                        ChatSdkConfig.chatMeta?.windowComponents?.jumpRecentControlColor?.titleColor
                            ?: ChatUiKitAccessor.getPrimaryColor()
                    )
                )
            )
        }
    }
}
