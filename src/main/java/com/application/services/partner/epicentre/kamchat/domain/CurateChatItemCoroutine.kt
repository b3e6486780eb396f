package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.partner.R
import com.application.services.partner.epicentre.kamchat.model.KamChatResData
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
    if (isExpanded && !data.usersList.isNullOrEmpty()) out.add(createSeparator())

    val users = data.usersList?.toMutableList()
    if (isExpanded && !users.isNullOrEmpty()) {
        users.forEachIndexed { i, user ->
            if (user != null) {
                out.add(withContext(Dispatchers.Default) { buildUserItem(data, user) })
                // Inset separators go only between users. lastIndex counts null entries too.
                if (i != users.lastIndex) {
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
