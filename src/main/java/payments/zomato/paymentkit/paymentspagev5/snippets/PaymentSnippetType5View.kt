/*
 * Builds a payment row whose header is a PaymentSnippetType1View and whose body is an expandable
 * list of child PaymentSnippetType1View rows. setData stores the data, rebuilds the child rows and
 * schedules the expand/collapse and background work. Clicks on the header go through
 * handleSnippetClick. It either reports a container click or flips isExpanded and animates.
 * Child-row events are forwarded to the PaymentSnippetType5Interaction given at construction.
 * currentData is the state shared by the header handlers and the posted layout work, so it must be
 * set by setData first.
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

/**
 * Implements the Type1 interaction itself so that the header's events reach the overrides below
 * instead of going straight to the outside listener.
 */
class PaymentSnippetType5View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PaymentSnippetType5Interaction? = null,
) :
    FrameLayout(ctx, attrs, defStyleAttr), DataBindable<PaymentSnippetType5Data>,
    PaymentSnippetType1View.PaymentSnippetType1Interaction {

    private val paymentSnippetType1View: PaymentSnippetType1View
    private val expandedContainer: LinearLayout
    private val container: View
    /**
     * Null until setData runs. toggleContainer flips isExpanded on this same object, so the
     * caller's data instance records the expanded state too.
     */
    private var currentData: PaymentSnippetType5Data? = null

    init {
        inflate(ctx, R.layout.payments_snippet_type_5, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        paymentSnippetType1View = findViewById(R.id.top_container)
        expandedContainer = findViewById(R.id.expanded_container)
        container = findViewById(R.id.holder_container)
        // Registers this view as the header's listener. Child rows instead get their own listener
        // in getContainerItemView.
        paymentSnippetType1View.setClickListeners(this)
        paymentSnippetType1View.clearRightIconBottomConstraint()
    }

    private fun getContainerItemView(
        isFirstItem: Boolean,
        isLastItem: Boolean,
        itemData: PaymentSnippetType1Data,
    ): View {
        // Each child row gets its own listener that maps Type1 events to Type5 callbacks.
        // Container and radio clicks pass the event's data. Both right-icon clicks pass the
        // captured itemData and ignore the icon's action data.
        return PaymentSnippetType1View(context, interaction = object : PaymentSnippetType1View.PaymentSnippetType1Interaction {
            override fun onPaymentSnippetType1CheckBoxClicked(
                isChecked: Boolean?,
                data: ImageTextCheckBox3Data?,
            ) {
                interaction?.onPaymentSnippetType5CheckBoxClicked(isChecked, data)
            }

            override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
                interaction?.onPaymentSnippetType5ItemClicked(data)
            }

            override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
                interaction?.onPaymentSnippetType5ItemClicked(data)
            }

            override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
                interaction?.onPaymentSnippetType5ContainerRightButtonClicked(data)
            }

            override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
                interaction?.onPaymentSnippetType5ItemClicked(itemData)
            }

            override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
                interaction?.onPaymentSnippetType5ItemClicked(itemData)
            }
        }).apply {
            // The padding flags are written onto itemData before setData reads them. A one-item
            // list, with index 0 of size 1, gets both flags.
            if (isFirstItem) {
                itemData.shouldNotApplyTopPadding = true
            }
            if (isLastItem) {
                itemData.shouldNotApplyBottomPadding = true
            }
            setData(itemData)
        }
    }

    private fun handleSnippetClick() {
        // Without expandedContainerData there is nothing to expand, so the click is reported as a
        // container click. Otherwise the row toggles locally first and then reports the toggle.
        if ((currentData?.expandedContainerData == null)) {
            interaction?.onPaymentSnippetType5ContainerClicked(currentData)
        } else {
            toggleContainer()
            interaction?.onPaymentSnippetType5ContainerToggled(currentData)
        }
    }

    private fun setBackground(animate: Boolean = false) {
        // Runs after layout so the expanded container has its children measured
        expandedContainer.post {
            handleSnippetExpandCollapse(
                currentData,
                animate,
                ANIMATION_SPEED_MULTIPLIER,
                paymentSnippetType1View,
                expandedContainer
            )
            setPaymentSnippetType1ContainerBackgroundDrawable(
                currentData,
                container,
                paymentSnippetType1View
            )
        }
    }
    private fun toggleContainer() {
        // A null isExpanded stays null, because null?.not() is null.
        currentData?.isExpanded = currentData?.isExpanded?.not()
        paymentSnippetType1View.toggleRightIcon(currentData?.isExpanded, shouldAnimate = true)
        setBackground(animate = true)
    }

    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {
        // The header's background colour is updated before the checkbox event is passed on.
        handlePaymentSnippetType1ViewCheckBoxBackgroundColour(currentData, paymentSnippetType1View)
        interaction?.onPaymentSnippetType5CheckBoxClicked(isChecked, data)
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
        handleSnippetClick()
    }

    interface PaymentSnippetType5Interaction {
        fun onPaymentSnippetType5CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?)
        fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?)
        fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data?)
        fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?)
        fun onPaymentSnippetType5ContainerRightButtonClicked(data: ButtonData?)
    }

    override fun setData(data: PaymentSnippetType5Data?) {
        currentData = data
        // With null data the method returns early. Old child rows and header content stay as they
        // were, but the click handlers now see null.
        currentData ?: return
        // Clearing first keeps repeated binds from stacking duplicate child rows.
        expandedContainer.removeAllViews()
        paymentSnippetType1View.setData(data)
        // The last-item test compares the index against size minus one. For a list of 3, only
        // index 2 is marked last.
        currentData?.expandedContainerData?.itemsList?.forEachIndexed { index, it ->
            expandedContainer.addView(
                getContainerItemView(
                    index == 0,
                    index == (currentData?.expandedContainerData?.itemsList?.size ?: 0) - 1,
                    it
                )
            )
        }
        // Binding never animates. Only toggleContainer passes animate = true.
        setBackground()
    }

    companion object {
        /**
         * Passed unchanged to handleSnippetExpandCollapse on every expand or collapse.
         */
        private const val ANIMATION_SPEED_MULTIPLIER = 1L

        /** Lays out [view]'s expanded or collapsed background, animated when [animate] (posted work's form). */
        fun setBackgroundOf(view: PaymentSnippetType5View, animate: Boolean) = view.setBackground(animate)
    }
}
