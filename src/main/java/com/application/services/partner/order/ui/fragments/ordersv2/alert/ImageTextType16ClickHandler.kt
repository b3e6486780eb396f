/*
 * Routes list events to the fragment: payload changes and clicks on expandable or keyed items
 * launch view model work on its scope and dispatcher, so the listener returns at once; other
 * clickable items go to the alert helper.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.alert

import androidx.lifecycle.viewModelScope
import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderClickActionHandler
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.expandcollapse.ExpandableItem
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.launch

class ImageTextType16ClickHandler (private  val fragment: OrderAlertsFragment) : ItemActionListener {


    override fun onItemChanged(item: ListItem?, position: Int, changePayload: String?) {

        // Only an OrderUIData change with the exact payload "remove_blur" acts; every other change
        // is ignored.
        if(item is OrderUIData && changePayload == "remove_blur"){
            with(fragment){
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    // A null orderId is passed as an empty string.
                    viewModel.removeBlur(item.orderId ?: "")
                }
            }
        }
    }

      override fun onItemClicked(item: ListItem?, position: Int) {

      // Check order matters: an item that is both expandable and keyed is only selected, and
      // ClickActionProvider is reached only when neither applies; other items are ignored.
      if(item is ExpandableItem) {
              with(fragment){
                  viewModel.viewModelScope.launch(viewModel.dispatcher) {
                      viewModel.selectItem(item)
                  }
              }

      } else  if (item is KeyedListItem) {
              with(fragment){
                  viewModel.viewModelScope.launch(viewModel.dispatcher) {

                      viewModel.handleKeyedItem(item)

                  }
              }
      }


        else if (item is ClickActionProvider) {
              with(fragment){
                  fragment.alertHelper.value.handleClick(item.clickAction)
              }
        }

    }

}
