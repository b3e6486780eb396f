package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.partner.R
import com.application.services.partner.epicentre.kamchat.model.KamChatResData
import com.application.services.partner.epicentre.kamchat.model.KamChatResUserData
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.utils.DeeplinkAction
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.snippet.LeftImageTitleSubtitleTagData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Builds the items of one chat (its header and its users). */
internal suspend fun KamChatListCurator.curateChatItem(
    data: KamChatResData,
    titleData: LeftImageTitleSubtitleTagData?,
    titleStr: CharSequence,
    titleId: String,
    isExpanded: Boolean
): List<ListItem> = withContext(Dispatchers.Default) {

    val out = mutableListOf<ListItem>()
    out.add(withContext(Dispatchers.Default) { buildHeaderItem(data, titleData, titleStr, titleId, isExpanded) })

    // This separator goes between the header and the first user and is shown only when users will
    // be listed.
    if (isExpanded && data.usersList?.any { it != null } == true) out.add(createSeparator())

    val users = data.usersList?.toMutableList()
    if (isExpanded && !users.isNullOrEmpty()) {
        users.forEachIndexed { i, user ->
            if (user != null) {
                out.add(withContext(Dispatchers.Default) { buildUserItem(data, user) })
                // Inset separators go only between users. Trailing null entries are not counted.
                if (i != users.indexOfLast { it != null }) {
                    out.add(createSeparator().apply {
                        layoutConfigData = layoutConfigData {
                            marginStart   = R.dimen.sushi_spacing_base
                            marginEnd     = R.dimen.sushi_spacing_base
                            paddingStart  = R.dimen.sushi_spacing_base
                            paddingEnd    = R.dimen.sushi_spacing_base
                            paddingTop    = R.dimen.sushi_spacing_mini
                            paddingBottom = R.dimen.sushi_spacing_mini
                        }
                    })
                }
            }
        }
    }

    // ── Rounded corners ──
    val macro = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
    // Radii not already set fall back to femto, so the list always has eight values.
    val femto = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)

    // The first item is the chat header, so its first four radii become macro and the last four
    // are kept. When it is the only item, the block below then keeps those four and rounds the
    // rest too, giving all eight macro.
    out.firstOrNull()?.let { first ->
        if (first is BackgroundConfigurable) {
            val bg = first.bgConfigData
            first.bgConfigData = bg.copy(
                cornerRadii = listOf(
                    macro, macro, macro, macro,
                    bg.cornerRadii?.getOrNull(4) ?: femto,
                    bg.cornerRadii?.getOrNull(5) ?: femto,
                    bg.cornerRadii?.getOrNull(6) ?: femto,
                    bg.cornerRadii?.getOrNull(7) ?: femto
                )
            )
        }
        // layoutConfigData may be null, and then the top spacing is not applied.
        if (first is LayoutConfigurable) {
            first.layoutConfigData?.apply { marginTop = R.dimen.sushi_spacing_macro; paddingTop = R.dimen.sushi_spacing_base }
        }
    }

    // The last item is the final user row, or the header when the chat is collapsed or has no
    // users.
    out.lastOrNull()?.let { last ->
        if (last is BackgroundConfigurable) {
            val bg = last.bgConfigData
            last.bgConfigData = bg.copy(
                cornerRadii = listOf(
                    bg.cornerRadii?.getOrNull(0) ?: femto,
                    bg.cornerRadii?.getOrNull(1) ?: femto,
                    bg.cornerRadii?.getOrNull(2) ?: femto,
                    bg.cornerRadii?.getOrNull(3) ?: femto,
                    macro, macro, macro, macro
                )
            )
        }
        if (last is LayoutConfigurable) {
            // layoutConfigData may be null, and then the bottom spacing is not applied.
            last.layoutConfigData?.apply { marginBottom = R.dimen.sushi_spacing_macro; paddingBottom = R.dimen.sushi_spacing_base }
        }
    }

    out
}

/** The separator between a chat's rows (see [KamChatListCurator.buildSeparator]). */
private fun KamChatListCurator.createSeparator(): LineSeparatorData = KamChatListCurator.buildSeparator(this)

/** The chat's header row (see [TopContainerBuilder]); [titleData] is the row shown before, if any. */
private fun KamChatListCurator.buildHeaderItem(
    data: KamChatResData,
    titleData: LeftImageTitleSubtitleTagData?,
    titleStr: CharSequence,
    titleId: String,
    isExpanded: Boolean
): LeftImageTitleSubtitleTagData = TopContainerBuilder(this, data, titleData, titleStr, titleId, isExpanded).build()

/**
 * One user of a chat: picture, name and role, the latest message with its time, and the unread
 * count; a tap opens the user's chat deeplink. The row keeps the chat's data, so a tap also records
 * the chat's res id.
 */
private fun KamChatListCurator.buildUserItem(data: KamChatResData, user: KamChatResUserData): LeftImageTitleSubtitleTagData {
    val title = listOfNotNull(user.name, user.role?.takeIf { it.isNotBlank() }).joinToString(" · ")
    return LeftImageTitleSubtitleTagData(
        id = user.userId,
        leftImage = toImageData(user.imageUrl),
        title = TextData(
            title,
            AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_300),
            AppContextHolder.getColor(R.color.textColorPrimary),
            fontWeight = 500
        ),
        subtitle = user.latestMessageContent?.let {
            TextData(
                it,
                AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_200),
                AppContextHolder.getColor(R.color.textColorSecondary),
                maxLines = 1
            )
        },
        rightSubtitle = listOfNotNull(user.latestMessageTime, user.unreadMessageCount?.takeIf { it.isNotBlank() && it != "0" })
            .takeIf { it.isNotEmpty() }
            ?.let {
                TextData(
                    it.joinToString("\n"),
                    AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_200),
                    AppContextHolder.getColor(R.color.textColorSecondary)
                )
            },
        extraData = data,
        bgConfigData = defaultBgConfig(),
        layoutConfigData = layoutConfigData {
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
            paddingStart = R.dimen.sushi_spacing_base
            paddingEnd = R.dimen.sushi_spacing_base
        },
        clickAction = user.deeplink?.let { ClickActionData("deeplink", deeplink = DeeplinkAction(deeplinkUrl = it)) }
    )
}

/**
 * Rebuilds one chat's rows inside [list] after its header was tapped: the rows from the header with
 * id [snippetId] up to the next chat header are replaced. [isCollapsed] is the chat's state before
 * the tap, so a collapsed chat comes back expanded and the other way round. Without that header the
 * list is returned unchanged.
 */
internal suspend fun KamChatListCurator.fetchCoroutine(
    list: List<ListItem>,
    data: KamChatResData,
    snippetId: String?,
    title: CharSequence,
    isCollapsed: Boolean
): List<ListItem> {
    val start = list.indexOfFirst { it is LeftImageTitleSubtitleTagData && it.id == snippetId }
    if (start < 0) return list
    var end = start + 1
    while (end < list.size && !list[end].isChatHeader()) end++
    val rows = curateChatItem(data, list[start] as LeftImageTitleSubtitleTagData, title, snippetId.orEmpty(), isCollapsed)
    return list.subList(0, start) + rows + list.subList(end, list.size)
}

/** A chat header row: the accordion toggle of a chat. */
private fun ListItem.isChatHeader(): Boolean =
    this is LeftImageTitleSubtitleTagData && clickAction?.getLabel() == "accordion_expand_collapse"
