package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.ui.viewrenderers.SupportOptionData
import com.application.services.partner.support.ui.viewrenderers.SupportRiderDetailsData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope

/**
 * The rows of a support option's screen: the option's body (texts, action button and tiles, as the
 * curator builds them) followed by one row per child option.
 *
 * [isPlatformDelivery] is the order's delivery kind (null when the screen has no order): rider
 * rows are left out for orders the restaurant delivers itself. [isNestedOption] is true below the
 * root support screen, where the option's action button sits in the bottom bar and not in the list.
 */
class LoadSupportOptionsUseCase(
    private val option: SupportOption?,
    private val isPlatformDelivery: Boolean?,
    private val isNestedOption: Boolean
) : suspend (CoroutineScope) -> List<ListItem>? {

    private val curator = CommonSupportCurator()

    override suspend fun invoke(scope: CoroutineScope): List<ListItem>? {
        val option = option ?: return null
        val items = ArrayList<ListItem>()
        val body = curator.getOptionBodyDetailList(option.metaData, !isNestedOption)
        items.addAll(
            if (isPlatformDelivery == false) body.filterNot { it is SupportRiderDetailsData } else body
        )
        val children = option.supportOptionChild.orEmpty()
        children.forEachIndexed { index, child ->
            // Every row but the last shows its divider, as in the curator's option tiles.
            items.add(SupportOptionData(child.text, true, child, child.icon, index != children.lastIndex, child.subtitle))
        }
        return items
    }
}
