/*
 * Renders an expandable payment snippet: a top PaymentSnippetType1View bound to the same data, and
 * below it a LinearLayout holding one child PaymentSnippetType1View per expanded item. setData
 * rebuilds the children and schedules the background update. Clicks on the top view go through
 * handleSnippetClick, which either reports a plain click or flips isExpanded and reruns the
 * expand/collapse and background helpers with animation. Clicks on child rows are sent to the host
 * as item clicks. currentData is the state shared by these steps, and toggling changes it in
 * place.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import payments.zomato.paymentkit.R

class PaymentSnippetType4View @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val interaction:PaymentSnippetType4Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<PaymentSnippetType4Data>, PaymentSnippetType1View.PaymentSnippetType1Interaction {

    /**
     * Last bound data. It is null before the first bind or after binding null, and toggling writes
     * isExpanded back into this object.
     */
    private var currentData: PaymentSnippetType4Data? = null
    private val paymentSnippetType1View: PaymentSnippetType1View
    private val expandedContainer: LinearLayout
    private val container:View

    /**
     * This view registers itself as the top snippet's listener, so clicks on the top snippet reach
     * handleSnippetClick.
     */
    init {
        inflate(ctx, R.layout.payments_snippet_type_4, this)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        paymentSnippetType1View = findViewById(R.id.top_container)
        expandedContainer = findViewById(R.id.expanded_container)
        container = findViewById(R.id.holder_container)
        paymentSnippetType1View.setClickListeners(this)
        paymentSnippetType1View.clearRightIconBottomConstraint()
    }

    /**
     * Container and radio clicks pass on the data the child reports, while right icon, button and
     * subtitle icon clicks pass on the captured itemData. Checkbox clicks are ignored.
     */
    private fun getContainerItemView(isFirstItem:Boolean,isLastItem:Boolean,itemData: PaymentSnippetType1Data): PaymentSnippetType1View {

        val itemView = PaymentSnippetType1View(context,interaction = object  : PaymentSnippetType1View.PaymentSnippetType1Interaction{

            override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
                interaction?.onPaymentSnippetType4ItemClicked(data = data)
            }

            override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
                interaction?.onPaymentSnippetType4ItemClicked(data = itemData)
            }

            override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
                interaction?.onPaymentSnippetType4ItemClicked(data = itemData)
            }

            override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?,data:ImageTextCheckBox3Data?) {

            }
            override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
                interaction?.onPaymentSnippetType4ItemClicked(data = data)
            }

            override fun onPaymentSnippetType1SubtitleRightIconClicked(data:ActionItemData?) {
                interaction?.onPaymentSnippetType4ItemClicked(data = itemData)
            }

        })

        // These flags are written onto itemData itself and are only ever set to true. With three
        // items, index 0 loses top padding and index 2 loses bottom padding; a single item loses
        // both.
        if(isFirstItem) {
            itemData.shouldNotApplyTopPadding = true
        }

        if(isLastItem) {
            itemData.shouldNotApplyBottomPadding = true
        }

        itemView.setData(itemData)
        return itemView
    }

    /**
     * With no expanded container the click is reported as is; otherwise the toggle runs first, so
     * the listener sees the new isExpanded.
     */
    private fun handleSnippetClick() {
        if (currentData?.expandedContainerData == null) {
            interaction?.onPaymentSnippetType4ContainerClicked(data = currentData)
        } else {
            toggleContainer()
            interaction?.onPaymentSnippetType4ContainerToggled(data = currentData)
        }
    }

    /**
     * Queued with post, so both helpers run later on the UI thread and read currentData as it is
     * then.
     */
    private fun setBackground(shouldAnimate: Boolean = false) {
        expandedContainer.post {
            handleSnippetExpandCollapse(
                data = currentData,
                animate = shouldAnimate,
                animationSpeedMultiplier = 1L,
                paymentSnippetType1View = paymentSnippetType1View,
                expandedContainer = expandedContainer
            )

            setPaymentSnippetType1ContainerBackgroundDrawable(
                data = currentData,
                container = container,
                paymentSnippetType1View = paymentSnippetType1View,
            )
        }
    }


    /**
     * true becomes false and false becomes true, while null stays null.
     */
    private fun toggleContainer() {
        currentData?.let { data ->
            data.isExpanded = data.isExpanded?.not()

        }
        paymentSnippetType1View.toggleRightIcon(isExpanded = currentData?.isExpanded, shouldAnimate = true)
        setBackground(shouldAnimate = true)
    }

    /**
     * Every top-view click except the checkbox takes the same path.
     */
    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?,data:ImageTextCheckBox3Data?) {

    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(data:ActionItemData?) {
        handleSnippetClick()
    }

    /**
     * Binding null only clears currentData; old child views stay until the next non-null bind.
     */
    override fun setData(data: PaymentSnippetType4Data?) {
        currentData = data
        // Old rows are removed first, so a rebound view keeps none from earlier data.
        data?.let { currentData ->

            expandedContainer.removeAllViews()
            paymentSnippetType1View.setData(currentData)

            currentData.expandedContainerData?.itemsList?.forEachIndexed { index, paymentSnippetType1Data ->
                val shouldApplyFirstPadding = (index == 0)
                // The ?: 0 fallback never applies, because the loop only runs when the list
                // exists.
                val shouldApplyLastPadding = (index == (currentData.expandedContainerData?.itemsList?.size ?: 0) - 1)
                expandedContainer.addView(getContainerItemView(shouldApplyFirstPadding,shouldApplyLastPadding,paymentSnippetType1Data))
            }
            setBackground()
        }
    }

    /**
     * ContainerClicked fires for snippets without an expanded container, ContainerToggled fires
     * after a toggle, and ItemClicked fires for rows inside the container.
     */
    interface PaymentSnippetType4Interaction {
        fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?)
        fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?)
        fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data?)
    }
}
