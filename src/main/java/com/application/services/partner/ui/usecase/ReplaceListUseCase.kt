package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Replaces the items between the two dummy views that the action names (see [replaceList]).
 */
class ReplaceListUseCase {
    fun execute(replaceListAction: ReplaceListAction?, localList: List<ListItem>): List<ListItem> =
        replaceList(replaceListAction, localList)
}
