/*
 * Routes events from the edit-contact-details form's view holders into
 * EditContactDetailsViewModel. Image-input clicks and country-chooser taps are recorded as pending
 * selections on the view model, which then signals the screen. Text and phone edits are wrapped in
 * validation actions and dispatched to the view model's store. Null data from a text or phone edit
 * is dropped, while a country-chooser tap passes its data through even when it is null.
 */
package com.application.services.partner.screens.editcontactdetails

import com.application.services.partner.screens.editcontactdetails.action.ValidatePhoneFieldAction
import com.application.services.partner.screens.editcontactdetails.action.ValidateTextFieldAction
import com.application.services.uikit.snippet.ImageInputData
import com.application.services.uikit.snippet.PhoneInputData
import com.application.services.uikit.snippet.PhoneInputViewHolder
import com.application.services.uikit.snippet.TextInputData
import com.application.services.uikit.snippet.TextInputViewHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

internal class EditContactDetailsListener(
    private val viewModel: EditContactDetailsViewModel
) : ItemActionListener, TextInputViewHolder.TextInputCallback, PhoneInputViewHolder.OnPhoneInputListener {

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Only ImageInputData clicks are acted on; any other item type, or a null item, falls
        // through the when and does nothing.
        when (item) {
            is ImageInputData -> {
                viewModel.fieldAtPositionSelected(item, position)
            }
        }
    }

    override fun onTextChanged(data: TextInputData?, position: Int, text: String?) {
        data?.let {
            viewModel.store.dispatch(ValidateTextFieldAction(data))
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, text: String?) {
    }

    override fun onPhoneInputChanged(data: PhoneInputData?) {
        data?.let {
            viewModel.store.dispatch(ValidatePhoneFieldAction(data))
        }
    }

    override fun onCountryChooserClicked(data: PhoneInputData?, position: Int) {
        // No null check here: the data and position are stored as they arrive, so a null
        // PhoneInputData becomes the first half of the pending selection.
        viewModel.itemAtPositionSelected(data, position)
    }
}
