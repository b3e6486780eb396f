package com.application.services.partner.screens.editcontactdetails.data

import com.application.services.partner.screens.editcontactdetails.model.EditableItem
import com.application.services.uikit.snippet.ImageInputData
import com.application.services.uikit.snippet.PhoneInputData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Builds and updates the rows of the edit contact details screen.
 */
class EditContactDetailsCurator {

    /** The rows for [editableItems], as EditListCuratorCoroutine lays them out. */
    fun curateEditableItems(editableItems: List<EditableItem>): List<ListItem> =
        EditListCuratorCoroutine(editableItems, this).curate().filterIsInstance<ListItem>()

    /**
     * The rows with the image row at [index] showing the picked image [imageUrl] (a local uri);
     * a row that is not an image row is left as it is.
     */
    fun updateImageItem(imageUrl: String, data: ListItem, formElements: List<ListItem>, index: Int): List<ListItem> {
        val item = data as? ImageInputData ?: return formElements
        return formElements.toMutableList().apply {
            this[index] = ImageInputData(
                item.id,
                (item.image ?: ImageData()).copy(url = imageUrl, localUri = true),
                item.actionButton,
                item.subtitle,
                item.key,
                item.extraData
            ).also { it.layoutConfigData = item.layoutConfigData }
        }
    }

    /** Sets the dialling [code] chosen for the phone row [data] (at [index] of [formElements]). */
    fun updatePhoneItem(data: PhoneInputData?, formElements: List<ListItem>, index: Int, code: String): List<ListItem> {
        data?.codeValue = code
        return formElements
    }
}
