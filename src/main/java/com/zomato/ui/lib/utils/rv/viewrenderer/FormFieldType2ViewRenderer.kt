/*
 * Renders a type-2 form snippet in a recycler list and applies partial updates to it without
 * rebuilding it. createViewHolder builds one full-width FormFieldType2Snippet per item. rebindView
 * lets the base renderer bind first, then walks the payload list in order and handles each
 * FormFieldEvent subclass. To do so it finds the matching entry in the snippet's
 * currentData.inputFields and the view registered under that field id in viewIdMap. Most events
 * write to both the field's model payload and its on-screen view, and payloads of any other type
 * are ignored.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.PhoneNumberDataStateInfo
import com.zomato.ui.lib.data.SelectCountryCodeActionResultData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.FormFieldType2Snippet
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.snippets.PhoneNumberInputView
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * interaction is handed to every snippet this renderer creates.
 */
class FormFieldType2ViewRenderer(val interaction: FormFieldType2Snippet.Interaction) :
    ViewWidthRenderer<FormFieldDataType2>(FormFieldDataType2::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FormFieldDataType2> {
        val context = parent.context
        val snippetView: FormFieldType2Snippet = FormFieldType2Snippet(context, interaction = interaction)
        // Width follows the list and height wraps, so the snippet grows with the number of input
        // fields it lays out.
        snippetView.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // The snippet is passed as both arguments, so the holder's itemView is the snippet itself,
        // which rebindView casts back to.
        return DataViewHolder(snippetView, snippetView)
    }

    override fun rebindView(
        formFieldData2: FormFieldDataType2,
        viewHolder: DataViewHolder<FormFieldDataType2>?,
        payloads: List<Any>
    ) {
        // Base binding runs before any payload is applied, so the events below act on views that
        // already hold the bound data.
        super.rebindView(formFieldData2, viewHolder, payloads)
        // Null when the holder is null or its view is another type; every branch then goes through
        // ?. and the events are dropped.
        val formSnippet: FormFieldType2Snippet? = viewHolder?.itemView as? FormFieldType2Snippet
        for (payload in payloads) {
            // Walks the fields in order, handing focus to at most one field per run of visible
            // fields and validating visible phone fields on the way.
            if (payload is FormFieldEvent.FocusEvent) {
                formSnippet?.apply {
                    val shouldFocus: Boolean = payload.shouldFocus
                    currentData?.inputFields?.let { inputFields ->
                        var shouldFocusEditText = true
                        // shouldFocusEditText is cleared only when a field takes focus, and it is
                        // set again after each field that does not; e.g. three visible focusable
                        // text boxes A, B, C give focus posts for A and C, since B sees the
                        // cleared flag and then resets it.
                        for (field in inputFields) {
                            // isHidden must be exactly false, so a null isHidden counts as hidden;
                            // hidden text boxes fall into the else branch and leave through its
                            // continue.
                            if ((field.type == "textbox" || field.type == "multi_line_textfield") && field.isHidden == false) {
                                // viewIdMap maps a field id to a view id, which is then looked up
                                // inside the snippet; a missing map, entry or view yields null.
                                val textBox = viewIdMap?.get(field.id)?.let { viewId -> findViewById<TextBoxSnippet>(viewId) }
                                // Requires the flag, a found view that can take focus, and
                                // shouldFocus; with shouldFocus false no text box is ever focused.
                                if (shouldFocusEditText && textBox != null && textBox.canFocus() && shouldFocus) {
                                    val tempStoredTextBox: TextBoxSnippet = textBox
                                    // The action is posted to run 500 ms later on the text box
                                    // rather than immediately.
                                    tempStoredTextBox.postDelayed(
                                        DeferredViewActionRunnable(
                                            tempStoredTextBox,
                                            29
                                        ), 500
                                    )
                                    shouldFocusEditText = false
                                    // Skips the reset at the bottom of the loop, so the cleared
                                    // flag reaches the next field.
                                    continue
                                }
                            } else {
                                // Other field types and hidden phone fields leave here before the
                                // reset, so they pass the flag through unchanged.
                                if (field.type != "phone_number" || field.isHidden != false) {
                                    continue
                                }
                                val phoneNumberInputView = viewIdMap?.get(field.id)?.let { viewId ->
                                    findViewById<PhoneNumberInputView>(viewId)
                                }
                                // A phone field is only validated when the flag is set, so one
                                // directly after a field that took focus is skipped.
                                if (shouldFocusEditText && phoneNumberInputView != null) {
                                    val regex = phoneNumberInputView.phoneNumberData?.validationRegex
                                    // Without a validation regex the input counts as invalid, so
                                    // such a phone field always gets its error text here.
                                    val isEtValid = if (regex != null) {
                                        val input: String =
                                            phoneNumberInputView.phoneNumberData?.value?.text
                                                ?: ""
                                        PhoneNumberInputView.isInputValid(
                                            regex,
                                            Editable.Factory.getInstance().newEditable(input)
                                        )
                                    } else {
                                        false
                                    }
                                    // A valid number only refreshes the box colors and never takes
                                    // focus.
                                    if (isEtValid) {
                                        phoneNumberInputView.updateBoxColors()
                                    } else {
                                        // The error text is shown even when shouldFocus is false;
                                        // only the delayed update and the flag change depend on
                                        // it.
                                        phoneNumberInputView.showErrorText(phoneNumberInputView.phoneNumberData?.errorText)
                                        if (shouldFocus) {
                                            phoneNumberInputView.runDelayedUpdate()
                                            // Keeps the next field from requesting focus as well.
                                            shouldFocusEditText = false
                                            continue
                                        }
                                    }
                                }
                            }
                            // A field that did not take focus lets the next one take it again.
                            shouldFocusEditText = true
                        }
                    }
                }
            } else if (payload is FormFieldEvent.SetFieldValueEvent) {
                // Hands the event's value and field id to the snippet's showFieldError.
                formSnippet?.showFieldError(payload.fieldId, payload.value)
            } else if (payload is FormFieldEvent.ScrollToFieldEvent) {
                formSnippet?.apply {
                    // A null id becomes the empty string, and the comparison below is
                    // case-sensitive because ignoreCase is false.
                    val fieldId = payload.fieldId ?: ""
                    currentData?.inputFields?.firstOrNull { it.id.equals(fieldId, false) }
                        ?.let {
                            // Only the first matching field is used, and types other than the
                            // three below do nothing.
                            when (it.type)
                            {
                                "phone_number" ->
                                {
                                    val phoneNumberInputView = viewIdMap?.get(it.id)?.let { viewId ->
                                        findViewById<PhoneNumberInputView>(viewId)
                                    }
                                    phoneNumberInputView?.runDelayedUpdate()
                                }
                                "textbox", "multi_line_textfield" -> {
                                    val textBox = viewIdMap?.get(it.id)?.let { viewId -> findViewById<TextBoxSnippet>(viewId) }
                                    if (textBox != null)
                                        // Same deferred action and 500 ms delay as the focus event
                                        // uses for text boxes.
                                        textBox.postDelayed(DeferredViewActionRunnable(textBox, 29), 500)
                                }
                            }
                        }

                }
            } else if (payload is FormFieldEvent.CountryCodeSelectedEvent) {
                formSnippet?.apply {
                    val data = payload.countryData
                    // Every phone field whose id matches exactly is updated, not just the first.
                    currentData?.inputFields?.forEach {
                        if (it.type == "phone_number" && it.id.equals(
                                payload.fieldId,
                                false
                            )
                        ) {
                            (it.payload as? PhoneNumberData)?.let { fieldData ->
                                fieldData.countryFlagUrl = data.countryFlagUrl
                                fieldData.countryIsdCode = data.countryIsdCode
                            }
                            // The view's own phoneNumberData is updated separately from the
                            // field's model payload above.
                            viewIdMap?.get(it.id)?.let { viewId ->
                                findViewById<PhoneNumberInputView>(viewId) }?.run {
                                // Created when absent so the ISD code can be mirrored into it just
                                // below.
                                if (phoneNumberData?.requestObject == null) {
                                    phoneNumberData?.requestObject = PhoneNumberDataStateInfo()
                                }
                                phoneNumberData?.countryIsdCode = data.countryIsdCode
                                phoneNumberData?.countryFlagUrl = data.countryFlagUrl
                                phoneNumberData?.let { numberData ->
                                    numberData.requestObject?.countryIsdCode = numberData.countryIsdCode
                                }
                                phoneNumberData?.apply {
                                    // The ISD code is also stored under "country_isd_code" in
                                    // inputData; when inputData is null this step is skipped.
                                    inputData?.put(
                                        "country_isd_code",
                                        countryIsdCode
                                    )
                                }
                                // Redraws the country code part of the view from the updated data.
                                setCountryCodeViewData()
                            }
                        }
                    }
                }
            } else if (payload is FormFieldEvent.DataMapFillEvent) {
                formSnippet?.apply {
                    currentData?.inputFields?.forEach {
                        // Matches text and multi-line fields whose id equals the event's fieldId
                        // exactly.
                        if ((it.type == "textbox" || it.type == "multi_line_textfield") && it.id.equals(
                                payload.fieldId,
                                false
                            )
                        ) {
                            (it.payload as? TextFieldData)?.text = TextData(payload.dataMap[payload.fieldId])
                            // The model text comes from dataMap under the event's fieldId, and the
                            // same value replaces the content of the edit text inside the matching
                            // TextBoxSnippet.
                            viewIdMap?.get(it.id)?.let { viewId ->
                                findViewById<TextBoxSnippet>(viewId)?.findViewById<ZTextInputField>(R.id.edit_text)?.editText?.apply {
                                    setText(SpannableStringBuilder(payload.dataMap[payload.fieldId]))
                                }
                            }
                        }
                    }
                }
            } else if (payload is FormFieldEvent.SnippetUpdateEvent) {
                formSnippet?.apply {
                    val updateSnippetActionData = payload.actionData
                    // When the action carries no FormFieldDataType2, the title and subtitle copied
                    // below become null.
                    val enabledButtonData: SnippetResponseData? = updateSnippetActionData?.data
                    val formFieldDataType2: FormFieldDataType2? = enabledButtonData?.snippetData as? FormFieldDataType2
                    // text and deleteId are overwritten by each phone or text field in the new
                    // data, so the last such field decides what reaches updateBottomSubtitle and
                    // showFieldError.
                    var text = ""
                    var deleteId: String? = ""
                    // Only an explicit false counts as disabled; a null enabled follows the
                    // enabled path.
                    if (payload.enabled == false) {
                        // Focus is cleared on every TextBoxSnippet child of the container; any
                        // failure is logged and the update goes on.
                        try {
                            val childCount = inputFieldsContainer?.childCount ?: 0
                            for (index in 0 until childCount) {
                                val childAt = inputFieldsContainer?.getChildAt(index)
                                (childAt as? TextBoxSnippet)?.clearFocus()
                            }

                        } catch (t: Throwable) {
                            AtomicLibUtils.logException(t)
                        }
                    }
                    // The new bottom title is stored on currentData and also drawn at once in grey
                    // 600.
                    currentData?.bottomContainerData?.titleData = formFieldDataType2?.bottomContainerData?.titleData
                    ViewUtils.setTextData(
                        bottomTitleView,
                        ZTextData.fromTextModel(
                            23,
                            formFieldDataType2?.bottomContainerData?.titleData,
                            textColorResId = R.color.sushi_grey_600
                        )
                    )
                    currentData?.bottomContainerData?.subtitleData = formFieldDataType2?.bottomContainerData?.subtitleData
                    var updateErrorText: String? = null
                    // Iterates the fields of the incoming data, not of currentData.
                    formFieldDataType2?.inputFields?.forEach {
                        when (it.type) {
                            "phone_number" -> {
                                val phoneNumberData = it.payload as? PhoneNumberData
                                updateErrorText = phoneNumberData?.initialErrorText?.text
                                deleteId =
                                    phoneNumberData?.id.toString()
                            }

                            "textbox", "multi_line_textfield" -> {
                                // The text is read from currentData's field with the same id, so
                                // it reflects what the snippet already holds.
                                val textFieldData =
                                    currentData?.inputFields
                                        ?.firstOrNull { inField -> inField.id.equals(it.id, false) }?.payload as? TextFieldData
                                text = textFieldData?.text?.text.toString()
                                deleteId =
                                    (it.payload as? TextFieldData)?.id.toString()
                                // When disabled, that text is written back into the visible text
                                // box with the matching id, since no setData rebuild follows.
                                if (payload.enabled == false) {
                                    currentData?.inputFields?.forEach { field ->
                                        if (field.type == "textbox" || field.type == "multi_line_textfield") {
                                            val hideOnclick = field.isHidden

                                            if (hideOnclick == false && field.id.equals(
                                                    deleteId,
                                                    false
                                                )
                                            ) {

                                                val textBox = viewIdMap?.get(field.id)?.let { viewId ->
                                                    findViewById<TextBoxSnippet>(
                                                        viewId
                                                    )
                                                }
                                                textBox?.setTextValue(text)
                                            }
                                        }
                                    }
                                }
                                val textFieldData2 =
                                    it.payload as? TextFieldData
                                // The error text comes from the incoming field's initialErrorText.
                                updateErrorText = textFieldData2?.initialErrorText?.text
                            }
                        }
                    }
                    // For true or null the snippet is rebuilt from currentData, with
                    // shouldNotifyFocusChange turned off first.
                    if (payload.enabled != false) {
                        currentData?.shouldNotifyFocusChange = false
                        setData(currentData)
                    }
                    // Runs on both paths with the text and id left by the last matching field;
                    // e.g. one text field "name" holding "abc" gives ("abc", "name").
                    updateBottomSubtitle(text, deleteId)
                    // The error is shown only when the last processed field supplied non-empty
                    // error text.
                    if (!updateErrorText.isNullOrEmpty()) {
                        showFieldError(deleteId, updateErrorText)
                    }
                }
            } else if (payload is FormFieldEvent.ToggleVisibilityEvent) {
                formSnippet?.apply {
                    // The first field with that id is used whatever its type, but its view is
                    // always looked up as a TextBoxSnippet.
                    currentData?.inputFields?.firstOrNull { it.id.equals(payload.fieldId, false) }?.let {
                        val textBox =
                            viewIdMap?.get(it.id)?.let { viewId -> findViewById<TextBoxSnippet>(viewId) }
                        textBox?.apply {
                            // Exactly one of the primary and secondary views is visible
                            // afterwards: primary when visible is true, secondary otherwise.
                            primaryView.visibility = if (payload.visible) View.VISIBLE else View.GONE
                            secondaryView.visibility = if (payload.visible) View.GONE else View.VISIBLE
                        }
                    }
                }
            } else if (payload is FormFieldEvent.ContactDetailsFilledEvent) {
                formSnippet?.apply {
                    // first fills the matching text field and second the matching phone field.
                    val contactDetails = payload.contactDetails
                    currentData?.inputFields?.let { inputFields ->
                        var anyFilled = false
                        for (field in inputFields) {
                            // Phone fields not matching phoneFieldId fall to the else branch and
                            // are skipped there by the type check.
                            if (field.type == "phone_number" && field.id.equals(payload.phoneFieldId, false)) {
                                val phoneNumberData = field.payload as? PhoneNumberData
                                phoneNumberData?.value = TextData(contactDetails.second)
                                viewIdMap?.get(field.id)?.let { viewId ->
                                    findViewById<PhoneNumberInputView>(viewId)
                                }?.findViewById<ZTextInputField>(
                                    R.id.edit_text
                                )?.editText?.apply {
                                    setText(SpannableStringBuilder(contactDetails.second))
                                }
                            } else {
                                // Only text and multi-line fields whose id exactly equals
                                // textFieldId get past these two checks.
                                if (field.type != "textbox" && field.type != "multi_line_textfield") {
                                    continue
                                }
                                if (!field.id.equals(payload.textFieldId, false)) {
                                    continue
                                }
                                val textFieldData = field.payload as? TextFieldData
                                textFieldData?.text = TextData(contactDetails.first)
                                viewIdMap?.get(field.id)?.let { viewId ->
                                    findViewById<TextBoxSnippet>(viewId)
                                }?.findViewById<ZTextInputField>(
                                    R.id.edit_text
                                )?.editText?.apply {
                                    setText(SpannableStringBuilder(contactDetails.first))
                                }
                            }
                            // Reached only after one of the two branches has written a value, even
                            // when the view lookup found nothing.
                            anyFilled = true
                        }
                        if (anyFilled) {
                            // Notifies the snippet's own interaction once, after all fields, with
                            // currentData and null for the other two arguments.
                            this.interaction?.onFormFieldType2SnippetInteracted(currentData, null, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload types understood by rebindView; each one is applied to the snippet that is already
     * bound.
     */
    sealed class FormFieldEvent {
        /**
         * shouldFocus defaults to true; when false, phone fields are still validated but nothing
         * is focused.
         */
        class FocusEvent(shouldFocusOnce: Boolean, val shouldFocus: Boolean = true) : FormFieldEvent()
        class SetFieldValueEvent(val value: String?, val fieldId: String?) : FormFieldEvent()
        class ScrollToFieldEvent(val fieldId: String?) : FormFieldEvent()
        class CountryCodeSelectedEvent(val fieldId: String?, val countryData: SelectCountryCodeActionResultData) : FormFieldEvent()
        class DataMapFillEvent(val fieldId: String?, val dataMap: Map<String, String>) : FormFieldEvent()
        /**
         * enabled equal to false keeps the current views and clears text box focus; true or null
         * rebuilds the snippet.
         */
        class SnippetUpdateEvent(val actionData: UpdateSnippetActionData?, val enabled: Boolean?) : FormFieldEvent()

        class ToggleVisibilityEvent(val fieldId: String?, val visible: Boolean) : FormFieldEvent()
        /**
         * Pair order matters: first is the text value and second is the phone number.
         */
        class ContactDetailsFilledEvent(
            val contactDetails: Pair<String, String>,
            val phoneFieldId: String?,
            val textFieldId: String?
        ) : FormFieldEvent()
    }
}
