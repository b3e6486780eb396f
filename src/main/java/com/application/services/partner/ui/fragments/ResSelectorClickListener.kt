/*
 * Routes list item events on the restaurant selector. A change with value switch_outlet_card_tap
 * counts as a click. Restaurant cards open their outlet, and a SimpleStringModel with extraData 5
 * starts OAuth login.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.partner.network.oauth.MerchantOAuthLoginHelperImpl
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class ResSelectorClickListener(
    val fragment: ResSelectorFragment
) : ItemActionListener{
    /**
     * Any other change value does nothing and returns Unit.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) =
        if (value == "switch_outlet_card_tap") onItemClicked(item, position) else Unit

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Other item types, including null, are ignored.
        if (item is RestaurantCardRVData)
            fragment.onOutletClicked(item)
        else
            if (item is SimpleStringModel)
                // Items of this kind start the OAuth login flow
                if (item.extraData == 5)
                    MerchantOAuthLoginHelperImpl().login(ResSelectorLoginCallback(fragment))
    }
}
