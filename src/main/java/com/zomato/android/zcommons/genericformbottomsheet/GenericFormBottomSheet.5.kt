package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.locationkit.utils.LocationFetcherBinder
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.utils.GroupSelectionItem
import com.zomato.ui.atomiclib.utils.SelectableGroupItem
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.lib.data.interfaces.ViewportTrackable
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButton7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData

class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ViewportTrackable {

    var useBottomButton2: Boolean = false
    var showProgressOnAction: Boolean = false
    lateinit var bottomButton: ZButton
    lateinit var bottomButton2: ZButton
    var adapter: ItemAdapter? = null
    var presenter : GenericFormViewModel? = null
    lateinit var progress: ZProgressView
    lateinit var progress1: ZProgressView

    var checkboxSnippet : CheckBoxSnippetType4View? = null

    /**
     * Clears the bottom button, updates the progress views and collects the selected values
     * of each form page, walking up through the parent pages.
     */
    fun handleActionItemClick(actionItemData: ActionItemData) {

        // Returns before the buttons are touched, so with no form data the sheet is left exactly
        // as it was.
        val formBottomSheetData = presenter?.getFormData() ?: return
        // Clearing the text and listener stops a second tap from starting the same action while
        // the request is pending.
        if (useBottomButton2) {
            bottomButton2.text
            bottomButton2.text = ""
            bottomButton2.setOnClickListener(null)
        } else {
            bottomButton.text
            bottomButton.text = ""
            bottomButton.setOnClickListener(null)
        }
        // Bottom button 2 always gets its own progress. The main progress shows only when
        // showProgressOnAction is set; otherwise both are hidden.
        if (useBottomButton2) {
            progress1.visibility = View.VISIBLE
        } else if (showProgressOnAction) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
            progress1.visibility = View.GONE
        }
        val pageJson = JsonObject()
        var innerMostData: GenericFormBottomSheetData? = formBottomSheetData
        // Walks from the current page up through each parentData, so every ancestor page's answers
        // are sent along with the current page's answers.
        while (innerMostData != null) {
            val widgetIdToValue = JsonObject()
            val snippetsList = ArrayList<SnippetResponseData>()
            innerMostData.snippets?.let {
                snippetsList.addAll(it)
            }
            // The extra snippets are added again on every page of the walk, so their values appear
            // under each page that has a pageId.
            presenter?.getExtraSnippets()?.let {
                snippetsList.addAll(it)
            }
            snippetsList.forEach {
                val snippetData = it.snippetData
                val widgetAndSelectedValue = when (snippetData) {
                    is FormField -> {
                        snippetData as? FormField
                    }
                    is SnippetItemListResponse -> {
                        // selectedId is recomputed for every item in the list, from the adapter
                        // rather than from the item. The first match wins, checked in this order:
                        // selected radio button, hidden pill, text field type 5, then train_flow
                        // selectables.
                        val selectedItem = (it.snippetData as? SnippetItemListResponse)?.getItems()?.filterIsInstance<Identifiable>()?.firstOrNull { item ->
                            var selectedId = (adapter?.items?.filterIsInstance<RadioButtonItem>()?.firstOrNull { radioItem -> radioItem.isSelected })?.radioButtonData?.getId()
                            if (selectedId == null) {
                                adapter?.items?.filterIsInstance<RadioButton6RenderData>()?.firstOrNull { radioItem -> radioItem.isSelected }
                                selectedId = null
                            }
                            if (selectedId == null) {
                                adapter?.items?.forEach { adapterItem ->
                                    if (adapterItem is SnippetData2 && adapterItem is ItemListProvider && getOrNull(0, adapterItem.getItemList()) is PillSnippetType1Data) {
                                        adapterItem.items?.firstOrNull { child -> (child as? PillSnippetType1Data)?.isHidden == true }?.let { child ->
                                            selectedId = (child as PillSnippetType1Data).getId()
                                        }
                                    }
                                }
                            }
                            // In the cinema flow this replaces any earlier result, even with null
                            // when no image item is selected.
                            if (isCinemaFlow()) {
                                selectedId = ((adapter?.items?.firstOrNull { adapterItem -> adapterItem is SnippetData2 } as? SnippetData2)?.items?.filterIsInstance<ZV3ImageTextSnippetDataType25>()?.firstOrNull { imageItem -> imageItem.isSelected() == true })?.getId()
                            }
                            if (selectedId == null) {
                                selectedId = adapter?.items?.filterIsInstance<TextFieldType5Data>()?.firstOrNull()?.getId()
                            }
                            if (selectedId == null && presenter?.getFormData()?.pageId == "train_flow") {
                                val wholeAdapterList = adapter?.items
                                // The first selected entry wins. An entry that is not Identifiable
                                // yields a null id here.
                                selectedId = (wholeAdapterList?.filter { it is SelectableItem || it is GroupSelectionItem }?.firstNotNullOfOrNull {
                                    val selectableItem = it as? SelectableItem
                                    val groupItem = it as? GroupSelectionItem
                                    when {
                                        selectableItem?.isSelected() == true -> selectableItem
                                        groupItem?.isSelected() == true -> groupItem
                                        else -> null
                                    }
                                } as? Identifiable)?.getId()
                            }
                            // Kotlin's == treats two nulls as equal, so when no selection is
                            // found, the first item with a null id counts as the selected item.
                            item.getId() == selectedId
                        }
                        (it.snippetData as? SnippetItemListResponse)?.getItems()?.filterIsInstance<V2ImageTextSnippetType67Data>()?.firstOrNull { imageItem -> imageItem.isSelected }?.let { selectedImage ->
                            widgetIdToValue.addProperty(it.getId(), selectedImage.getId())
                        }
                        (it.snippetData as? SnippetItemListResponse)?.getItems()?.filterIsInstance<CheckBoxSnippetType6Data>()?.let { checkboxItems ->
                            val checkedIds = JsonArray()
                            // The array may stay empty. It is still written under the list id, so
                            // the server gets an explicit "no boxes checked" rather than a missing
                            // key.
                            checkboxItems.forEach { checkboxItem ->
                                if (checkboxItem.getCheckBoxData()?.isChecked() == true || checkboxItem.isSelected() == true) {
                                    checkboxItem.getId()?.let { checkedId -> checkedIds.add(checkedId) }
                                }
                            }
                            (it.snippetData as? SnippetItemListResponse)?.getId()?.let { listId ->
                                widgetIdToValue.add(listId, checkedIds)
                            }
                        }
                        selectedItem
                    }
                    else -> {
                        if (snippetData is PillSnippetType2Data) {
                            val pillData = it.snippetData as? PillSnippetType2Data
                            // Several snippet types write "selected_id". Gson's JsonObject
                            // replaces an existing key, so the last snippet processed on a page
                            // decides the value.
                            widgetIdToValue.addProperty("selected_id", pillData?.selectedPillId ?: "")
                            val widgetId = pillData?.getInputTextFieldData()?.getId() ?: "no_id"
                            widgetIdToValue.addProperty(widgetId, pillData?.inputText ?: "")
                        } else if (snippetData is TimerSnippetDataType2){
                            // Returns null when there is no timer item, and Gson then stores
                            // JsonNull. A title that is not an integer makes toInt throw.
                            val remainingSeconds = adapter?.items?.filterIsInstance<TimerSnippetDataType2>()?.firstOrNull()?.dynamicTimerData?.title?.text?.toInt()
                            widgetIdToValue.addProperty("remaining_seconds", remainingSeconds)
                        } else if (snippetData is FormFieldDataType2) {
                            val formFieldDataType2 = it.snippetData as? FormFieldDataType2
                            formFieldDataType2?.getInputFields()?.filter { input: FormFieldData -> input.payload is MultiCheckboxDataType1 }?.forEach { filtered: FormFieldData ->
                                val filteredCheckboxItem = filtered.payload as MultiCheckboxDataType1
                                val checkboxItem = (filteredCheckboxItem as? MultiCheckboxDataType1)
                                val filteredVal = filteredCheckboxItem?.selectedOptions?.keys
                                val wholeJsonObj = formFieldDataType2.jsonObject
                                wholeJsonObj?.let { json ->
                                    val key = checkboxItem?.getId() ?: "no_id"
                                    // This writes into the snippet's own jsonObject and replaces
                                    // the entry with a JSON string of the selected keys. For
                                    // example, keys {"a","b"} become "[\"a\",\"b\"]". Repeated
                                    // clicks overwrite the same key, so the result does not pile
                                    // up.
                                    json[key] = BaseGsonParser.getGson(NetworkScope.APP, CommonsRegistry.getGsonKey(commonsTag)).toJson(filteredVal)
                                }
                            }

                            if (presenter?.getFormData()?.shouldStringifyFormData == true) {
                                val formDataKey = formFieldDataType2?.getId() ?: "no_id"
                                // toJsonTree of a String gives a string primitive. The whole form
                                // is therefore sent as quoted JSON text, for example {"x":1} is
                                // sent as "{\"x\":1}".
                                val formData = getGson().toJsonTree(formFieldDataType2?.jsonObject)
                                val formDataStringified = getGson().toJsonTree(formData.toString())
                                widgetIdToValue.add(formDataKey,formDataStringified)
                            } else {
                                val formDataKey = formFieldDataType2?.getId() ?: "no_id"
                                // This also stores the form as one JSON string under the form's
                                // id, but it serializes with the commons-tag Gson rather than
                                // getGson().
                                widgetIdToValue.addProperty(formDataKey, BaseGsonParser.toJson(formFieldDataType2?.jsonObject, CommonsRegistry.getGsonKey(commonsTag)))
                            }
                        } else if (snippetData is FormFieldDataType3) {
                            val formFieldDataType3 = it.snippetData as? FormFieldDataType3
                            val wholeJSON2 = HashMap<String,String>()
                            formFieldDataType3?.getInputFields()?.forEach { input ->
                                val textFieldData = input.payload as? TextFieldData
                                // Only fields that have both an id and non-null text are included.
                                // With none of them, the value sent is "{}".
                                if (input.getId() != null && textFieldData?.getText()?.getText() != null) {
                                    wholeJSON2[input.getId()!!] = textFieldData.getText()!!.getText()!!
                                }
                            }
                            val formDataKey = formFieldDataType3?.getId() ?: "no_id"
                            widgetIdToValue.addProperty(formDataKey, BaseGsonParser.toJson(wholeJSON2, CommonsRegistry.getGsonKey(commonsTag)))
                        } else if (snippetData is UploadPhotosSnippetType1Data) {
                            val uploadPhotosData = it.snippetData as? UploadPhotosSnippetType1Data
                            val photoIds = JsonArray()
                            uploadPhotosData?.getPhotos()?.forEach { (url, photoID) ->
                                photoIds.add(photoID)
                            }
                            // The key is left out entirely when there are no photos, instead of
                            // sending an empty array.
                            if (photoIds.size() > 0)
                                widgetIdToValue.add("uploaded_photo_ids", photoIds)
                        }
                        // Branches in this else block write their values directly and return null,
                        // so the per-widget handling below skips them.
                        null
                    }
                }
                // Skips only to the next snippet; the rest of the page is still processed.
                val id = widgetAndSelectedValue?.getId() ?: return@forEach // If not a widget then return
                if (widgetAndSelectedValue is TextFieldType5Data) {
                    widgetIdToValue.addProperty(id, widgetAndSelectedValue.getTextFieldData()?.getText()?.getText())
                } else if (widgetAndSelectedValue is RadioButton7Data) {
                    widgetIdToValue.addProperty("selected_id", id)

                    val radioButton7Data = (widgetAndSelectedValue as? RadioButton7Data)
                    if (radioButton7Data?.getResults() != null && !ListUtils2.isEmpty(radioButton7Data.getResults())) {

                        val res = (widgetAndSelectedValue as? RadioButton7Data)?.getResults()?.let { resultList -> getOrNull(0, resultList) }
                        val size2Data = res?.snippetData
                        val selectedChildId = (size2Data as? SnippetItemListResponse)?.getId()
                        // The child is taken only when its selected state is false but its group
                        // selection is true. If none qualifies, the child's value is null.
                        val selectedItem = (size2Data as? SnippetItemListResponse)?.getItems()?.filterIsInstance<SelectableGroupItem>()?.firstOrNull { item ->
                            item.getSelectedState() == false && (item as? GroupSelectionItem)?.isSelected() == true
                        } as? Identifiable
                        widgetIdToValue.addProperty(selectedChildId, selectedItem?.getId())
                    }
                } else if (widgetAndSelectedValue is PillSnippetType1Data) {
                    widgetIdToValue.addProperty("selected_id", id)
                } else if (widgetAndSelectedValue is CheckboxItemData) {
                    // The checked click action is passed along together with the widget id.
                    widgetIdToValue.n(widgetAndSelectedValue.getCheckedClickAction(), id)
                } else {
                    when (widgetAndSelectedValue) {
                        is TextFieldType2Data -> {
                            widgetIdToValue.addProperty(id, widgetAndSelectedValue.getText()?.getText() ?: "")
                        }
                        is RadioButtonData -> {
                            widgetIdToValue.addProperty("selected_id", id)
                        }
                        is RadioButton6Data -> {
                            widgetIdToValue.addProperty("selected_id", id)
                        }
                        is TextFieldData -> {
                            widgetIdToValue.addProperty(id, widgetAndSelectedValue.getText()?.getText() ?: "")
                        }
                        is ZV3ImageTextSnippetDataType25 -> {
                            // Keyed by the wrapping snippet's id, with the chosen image item's id
                            // as the value.
                            widgetIdToValue.addProperty(it.getId(), id)
                        }
                    }
                }
            }
            // Pages without a pageId are still walked, but their answers are dropped, because the
            // result is keyed only by pageId.
            innerMostData.pageId?.let { pageJson.add(it,widgetIdToValue)  }
            innerMostData = innerMostData.parentData
        }
        val screenData = actionItemData.actionData
        if (screenData is ApiCallActionData) {
            // The collected pages are sent under "feedbacks", one entry per pageId.
            val feedBackJson = JsonObject().apply {
                add("feedbacks",pageJson)
            }
            LocationFetcherBinder.getInstance()
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Argument keys "init_model" and "KeyCommonsTag" must match the keys the sheet reads back
         * when it starts.
         */
        fun newInstance(userData: GenericFormBottomSheetData, commonsTag: String): GenericFormBottomSheet {
            val frag = GenericFormBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", userData)
                    putString("KeyCommonsTag", commonsTag)
                }
            }
            return frag
        }
    }
}
