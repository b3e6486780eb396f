/*
 * Turns a chat list response into display rows. For each non-null chat it builds a title from the
 * name, subzone, city and res id, with the res id tinted. It then decides whether the chat is
 * expanded and appends the rows from curateChatItem. Expansion is read from originalItems, the
 * list shown before, so it survives a refresh. When no chat yields rows, one no-content row takes
 * their place.
 */
package com.application.services.partner.epicentre.kamchat.domain

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.application.services.partner.R
import com.application.services.partner.epicentre.kamchat.model.KamChatListResponse
import com.application.services.partner.epicentre.kamchat.model.KamChatResData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.uikit.snippet.LeftImageTitleSubtitleTagData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Builds the list of all chats. */
suspend fun KamChatListCurator.curateData(
    resData: KamChatListResponse,
    originalItems: List<ListItem>
): List<ListItem> = withContext(Dispatchers.Default) {

    val curatedList = mutableListOf<ListItem>()

    resData.resList?.forEach { data ->
        if (data == null) return@forEach

        // A ", " is added only once something is already in the builder, so a chat with no name
        // gives "Subzone, City" with no leading comma.
        val titleSb = SpannableStringBuilder().apply {
            data.name?.takeIf { !it.isNullOrBlank() }?.let { append(it) }
            data.subzoneName?.takeIf { !it.isNullOrBlank() }?.let {
                if (isNotBlank()) append(", ")
                append(it)
            }
            data.cityName?.takeIf { !it.isNullOrBlank() }?.let {
                if (isNotBlank()) append(", ")
                append(it)
            }
            data.resId?.takeIf { !it.isNullOrBlank() }?.let {
                if (isNotBlank()) append(", ")
                val color = AppContextHolder.mContext.resources
                    .getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme)
                // start is taken after the comma, so only the res id is coloured: for "Cafe, 42"
                // the span runs from index 6 to 8.
                val start = this.length
                append(it)
                setSpan(
                    ForegroundColorSpan(color), start, this.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Its plain text is both the titleId handed to curateChatItem and the key matched against
        // old header ids below.
        val titleStr = SpannedString(titleSb)

        // Expansion is carried over from the old header whose snippetId equals this title text. A
        // stored value is kept as is; with no old header, any user with a non-blank deeplink
        // makes it expanded.
        val hadSeparator = originalItems
            .find { it is LeftImageTitleSubtitleTagData && it.id == titleStr.toString() }
            ?.let { it as LeftImageTitleSubtitleTagData }?.extraData?.let { extra ->
                if (extra is KamChatResData) extra.isExpanded else null
            }
            ?: (data.usersList?.any { !it?.deeplink.isNullOrBlank() } == true)
        // Either source can expand the chat, so a stored false is still overridden when
        // data.isExpanded is true.
        val isExpanded = hadSeparator || data.isExpanded

        val items = withContext(Dispatchers.Default) {
            curateChatItem(data, null, titleStr, titleStr.toString(), isExpanded)
        }
        curatedList.addAll(items)
    }

    // Also reached when resList is null or holds only nulls, since every non-null chat adds at
    // least its header.
    if (curatedList.isEmpty()) {
        curatedList.add(NoContentViewStateData.create(
            3,
            AppContextHolder.mContext.resources.getString(R.string.kam_chat_ncv_title),
            AppContextHolder.mContext.resources.getString(R.string.kam_chat_ncv_subtitle),
            imageRes = R.drawable.no_results
        ).apply { layoutConfigData.marginTop = R.dimen.sushi_spacing_alone })
    }

    curatedList
}
