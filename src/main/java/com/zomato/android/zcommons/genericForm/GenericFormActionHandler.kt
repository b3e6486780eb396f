/*
 * Turns snippet callbacks on the generic form into view-model updates, submit-button refreshes and
 * click-action dispatches on the owning activity. Rating callbacks pass their action to the
 * inherited handleClickAction. Form-field callbacks write into the view model before the submit
 * button is recomputed. The image-text and checkbox callbacks touch only live data or the button.
 */
package com.zomato.android.zcommons.genericForm

import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.utils.dispatchClickAction
import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38

class GenericFormActionHandler(val activity: BaseGenericFormActivity, tag: String) :
    SnippetClickHandler(tag, activity, tag) {

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    /**
     * Null action data is ignored here, while the type 2 bottom-button callback forwards null as
     * it is.
     */
    override fun onAddRattingSnippetType1RatingChanged(actionData: ActionItemData?, rating: Int?, text: String?) {
        actionData?.let { handleClickAction(it) }
    }

    override fun onAddRattingSnippetType2RatingChanged(data: ActionItemData?, rating: Int?) {
        data?.let { handleClickAction(it) }
    }

    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, data: ActionItemData?, list: List<ActionItemData>?) {
         activity.viewModel.updateFormValues(type) // update viewmodel
        // Runs after updateFormValues so the button data and the validity check see the value just
        // entered.
        activity.updateSubmitButton(activity.viewModel.getBottomButtonData(), BaseGenericFormActivity.isFormValid(activity))


        // dispatch the field's click action, tracking its progress on the field
        data?.let {
            // The FormFieldApiCallback lets the field's row show and hide its toggle around the
            // resolved action's API call.
            dispatchClickAction(
                    activity.currentTag, data, activity,
                    FormFieldApiCallback(activity,type, data),
                    flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        }
    }

    /**
     * Only checkbox fields feed the view model; other FormField types are dropped.
     */
    override fun handleFormField(formField: FormField?) {
        if(formField is CheckboxItemData){
            activity.viewModel.updateFormValues(formField) // update viewmodel
        }
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        // LiveData value must be set on the main thread; observers of imageDataLiveData receive
        // the tapped item.
        activity.viewModel.imageDataLiveData.value = data
    }

    /**
     * Type 4 checkboxes only trigger revalidation of the submit button; the view model is not
     * updated from this callback.
     */
    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        activity.updateSubmitButton(activity.viewModel.getBottomButtonData(), BaseGenericFormActivity.isFormValid(activity))
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {

    }
}
