package com.zomato.ui.lib.organisms.snippets.dropdown

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData

/**
 * Callbacks for fetching dropdown options and firing API call actions.
 */
interface DropdownDataContract {
    /**
     * dataReceiver may be null. textInput is the current text of the input.
     */
    fun fetchOptionsData(
        dataReceiver: DropdownData?,
        dropdownData: ZDropdownLayoutData?,
        textInput: String
    )

    /**
     * Fires an api call action.
     */
    fun onApiCallAction(data: ApiCallActionData?)
}
