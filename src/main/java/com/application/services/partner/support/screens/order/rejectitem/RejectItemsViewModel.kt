/*
 * Tracks which checkbox items the user has checked and whether submit may be enabled.
 * SelectionListener receives item clicks, adds or removes each String payload in selectedReasons,
 * then sets submitEnabled to whether any remain. items holds the list to render.
 */
package com.application.services.partner.support.screens.order.rejectitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.support.ui.viewrenderers.CheckBoxItem
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class RejectItemsViewModel : BaseViewModel() {
    /**
     * A LinkedHashSet drops duplicates and keeps first-insertion order, so adding an id that is
     * already present leaves its position unchanged.
     */
    private val selectedReasons: LinkedHashSet<String> = LinkedHashSet()
    /**
     * Starts false so submit stays disabled until something is checked.
     */
    private val submitEnabled = MutableLiveData(false)
    val submitEnabledData get():LiveData<Boolean> = submitEnabled

    /** The checked payloads (dish ids), in the order they were first checked. */
    val selectedIds: List<String>
        get() = selectedReasons.toList()

    val items = MutableLiveData<List<ListItem>>()
    val itemsData get():LiveData<List<ListItem>> = items

    val selectionListener = SelectionListener(this)

    var selectedItem: OrderItem? = null

    class SelectionListener(private val viewModel: RejectItemsViewModel) : ItemActionListener {

        override fun onItemClicked(item: ListItem?, position: Int) {

            // Non-checkbox items and non-String payloads return early and leave the selection and
            // submit state unchanged.
            if (item !is CheckBoxItem) return
            val value = item.payload as? String ?: return

            // checked is read as the state to apply after the click.
            if (item.checked) {
                viewModel.selectedReasons.add(value)
            } else {
                viewModel.selectedReasons.remove(value)
            }

            // Example: checking "a" then "b" gives true; unchecking both gives false. setValue
            // must run on the main thread.
            viewModel.submitEnabled.setValue(viewModel.selectedReasons.isNotEmpty())
        }

        override fun onItemChanged(item: ListItem?, position: Int, value: String?) {}
    }
}
