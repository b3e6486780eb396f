package kotlinx.coroutines

import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The call form adapter.n(data, index, onNewList) of PermissionTextAndListHelpers.toggleGroup: expands or collapses the group at index
 * and hands the new list to onNewList.
 */
fun ListAdapter.n(data: ExpandableGroupItem, index: Int, onNewList: (List<ListItem>) -> Unit) =
    PermissionTextAndListHelpers.toggleGroup(this, data, index, onNewList)
