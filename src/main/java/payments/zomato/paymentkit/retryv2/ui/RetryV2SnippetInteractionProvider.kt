/*
 * Routes snippet interactions from the retry sheet to the fragment's view model. Most callbacks
 * pull a click action out of the tapped snippet's data and pass it to handleClickAction. A
 * progress snippet's right button goes to a separate handler, and checkbox form fields are stored
 * through setUpdatedFormFieldData. Every callback does nothing while the fragment's view model is
 * null. Null snippet data reaches the view model as a null action.
 */
package payments.zomato.paymentkit.retryv2.ui

import androidx.fragment.app.FragmentActivity

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data

import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProviderImpl
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data

/**
 * The activity is force-unwrapped when it is passed to the base class, so constructing this with a
 * null activity throws NullPointerException.
 */
class RetryV2SnippetInteractionProvider(
    activity: FragmentActivity?,
    private val fragment: RetryV2BottomSheetFragment
) : PaymentsSnippetInteractionProviderImpl(
    activity = activity!!
) {
    /**
     * Only CheckboxItemData fields are forwarded; any other form field type, or null, is ignored.
     */
    override fun handleFormField(formField: FormField?) {
        (formField as? CheckboxItemData)?.let { checkBox ->
            fragment.viewModel?.setUpdatedFormFieldData(checkBox)
        }
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        fragment.viewModel?.handleClickAction(data)
    }

    /**
     * When the progress animation finishes, the progress bar's completion action runs as if it had
     * been tapped. If the progress bar data is missing, a null action is passed on.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        fragment.viewModel?.handleClickAction(data?.progressBarData?.getCompletionAction())
    }

    /**
     * The right button goes to its own view model handler rather than to handleClickAction.
     */
    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        fragment.viewModel?.handleProgressSnippetType1ButtonClick(data?.clickAction)
    }

    override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {
        fragment.viewModel?.handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        fragment.viewModel?.handleClickAction(data?.clickAction)
    }

    /**
     * A radio button tap runs the same click action as a tap on the container.
     */
    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        fragment.viewModel?.handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {
        fragment.viewModel?.handleClickAction(data?.clickAction)
    }

    /**
     * Type 4 items carry PaymentSnippetType1Data, so they use that type's click action.
     */
    override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data?) {
        fragment.viewModel?.handleClickAction(data?.clickAction)
    }

    /**
     * The icon callback already supplies the action itself, so it is passed on without unwrapping.
     */
    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        fragment.viewModel?.handleClickAction(data)
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
        fragment.viewModel?.handleClickAction(data)
    }

    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        fragment.viewModel?.handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType3ExpandedLeftButtonClicked(data: ButtonData?) {
        fragment.viewModel?.handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType3ExpandedRightButtonClicked(data: ButtonData?) {
        fragment.viewModel?.handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {
        fragment.viewModel?.handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        fragment.viewModel?.handleClickAction(data?.clickAction)
    }
}
