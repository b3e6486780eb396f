/*
 * Builds the data for the audio permission dialog, switching its message and primary button label
 * on whether the permission was already denied.
 */
package com.zomato.chatsdk.curator

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.utils.ChatBubbleColors
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.PermissionUtils2 as PermissionUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils

object PermissionDialogFactory {
    fun buildPermissionDialog(isPermissionDenied: Boolean): PermissionUtils.PermissionDialogData {
        // The icon code and text style type are fixed. The message text comes from ChatSdkConfig,
        // tinted with the tertiary bubble color, with sushi_grey_900 also given as a color
        // resource.
        return PermissionUtils.PermissionDialogData(
            icon = IconData(code = "E967"),
            permissionMessage = StyledTextData.create(
                type = 14,
                textData = TextData(
                    text = if (isPermissionDenied) ChatSdkConfig.audioPermissionDeniedMessage else ChatSdkConfig.audioPermissionMessage,
                    color = ChatBubbleColors.tertiaryColor
                ),
                textColorRes = R.color.sushi_grey_900
            ),
            secondaryButton = ButtonData().apply {
                text = AtomicLibUtils.getString(R.string.chat_sdk_permission_dialog_secondary_button)
                color = ChatUiKitAccessor.primaryColor
            },
            primaryButton = ButtonData().apply {
                // A denied permission swaps in the denied variant of the primary label.
                text = if (isPermissionDenied) AtomicLibUtils.getString(R.string.chat_sdk_permission_dialog_primary_button_is_denied) else AtomicLibUtils.getString(
                    R.string.chat_sdk_permission_dialog_primary_button
                )
                color = ChatUiKitAccessor.primaryColor
            }
        )
    }
}
