/*
 * Groups color sets for the chat window's parts: the input box, reply container, jump-to-recent
 * control, error banners and permission banner, each nested and nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * errorBannerColor and botErrorBannerColor share the ErrorBannerColor type under separate keys, so
 * the two banners can be colored independently.
 */
data class WindowComponentsColor(
    @Expose @SerializedName("messageInputBox") val messageInputBox: MessageInputBoxColor?,
    @Expose @SerializedName("replyContainer") val replyContainer: ReplyContainerColor?,
    @Expose @SerializedName("jumpRecentControlColor") val jumpRecentControlColor: ColorHolder?,
    @Expose @SerializedName("errorBannerColor") val errorBannerColor: ErrorBannerColor?,
    @Expose @SerializedName("botErrorBannerColor") val botErrorBannerColor: ErrorBannerColor?,
    @Expose @SerializedName("permissionBanner") val permissionBanner: PermissionBannerColor?
) : Serializable
