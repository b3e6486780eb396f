package com.application.services.partner.offer.ui.customoffer

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * What the custom offer screen shows: its form rows, title and action text, whether it is loading
 * and whether the action is enabled, the values entered so far (sent with the request), the names
 * shown for them (reported with the analytics events), and one-time error messages and dialogs.
 *
 * The screen, its view model and the form use cases name the same things differently (rows:
 * uiList, items, sections; the action flag: isResetButtonEnabled, shouldEnableSubmitButton,
 * isActionEnabled; the entered values: formValues, requestParams); [copy] takes every name.
 */
class CustomOffersState(
    val uiList: List<ListItem> = emptyList(),
    val screenTitle: String? = null,
    val buttonText: String? = null,
    val isLoading: Boolean = false,
    val isResetButtonEnabled: Boolean = false,
    val formValues: LinkedHashMap<String, String> = LinkedHashMap(),
    val selectedValues: LinkedHashMap<String, String> = LinkedHashMap(),
    val displayValues: LinkedHashMap<String, String> = LinkedHashMap(),
    val message: OneShotValue<String?>? = null,
    val dialogData: OneShotValue<DialogData?>? = null,
    val removeData: Boolean = false,
    val apiError: Boolean = false
) {
    val items: List<ListItem> get() = uiList
    val sections: List<ListItem> get() = uiList
    val title: String? get() = screenTitle
    val subtitle: String? get() = buttonText
    val isActionEnabled: Boolean get() = isResetButtonEnabled
    val shouldEnableSubmitButton: Boolean get() = isResetButtonEnabled
    val requestParams: LinkedHashMap<String, String> get() = formValues
    val inputMap: LinkedHashMap<String, String> get() = formValues
    val errorMessage: OneShotValue<String?>? get() = message

    fun copy(
        uiList: List<ListItem> = this.uiList,
        items: List<ListItem> = uiList,
        screenTitle: String? = this.screenTitle,
        buttonText: String? = this.buttonText,
        isLoading: Boolean = this.isLoading,
        isResetButtonEnabled: Boolean = this.isResetButtonEnabled,
        shouldEnableSubmitButton: Boolean = isResetButtonEnabled,
        formValues: LinkedHashMap<String, String> = this.formValues,
        selectedValues: LinkedHashMap<String, String> = this.selectedValues,
        displayValues: LinkedHashMap<String, String> = this.displayValues,
        message: OneShotValue<String?>? = this.message,
        dialogData: OneShotValue<DialogData?>? = this.dialogData,
        removeData: Boolean = this.removeData,
        apiError: Boolean = this.apiError
    ): CustomOffersState = CustomOffersState(
        uiList = items,
        screenTitle = screenTitle,
        buttonText = buttonText,
        isLoading = isLoading,
        isResetButtonEnabled = shouldEnableSubmitButton,
        formValues = formValues,
        selectedValues = selectedValues,
        displayValues = displayValues,
        message = message,
        dialogData = dialogData,
        removeData = removeData,
        apiError = apiError
    )
}
