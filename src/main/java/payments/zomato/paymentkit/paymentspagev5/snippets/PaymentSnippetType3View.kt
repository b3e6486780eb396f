/*
 * Shows a payment card that wraps a type-1 snippet view and can expand to reveal a left and a
 * right button, plus an optional top banner. setData stores the data, binds the inner snippet, the
 * buttons, the right icon and the banner, then applies the expand state and background without
 * animation. Taps on the inner snippet's container, right icon, button or subtitle icon all go
 * through handleSnippetClick. If expanded container data exists, the tap flips isExpanded,
 * animates and reports a toggle. Otherwise it reports a plain click. Button taps are forwarded to
 * PaymentSnippetType3Interaction.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.atomiclib.utils.loadImage
import payments.zomato.paymentkit.R

class PaymentSnippetType3View: FrameLayout, DataBindable<PaymentSnippetType3Data>, PaymentSnippetType1View.PaymentSnippetType1Interaction {

    // - - View initializers - - //
    private val container: View

    /**
     * Draws the main row. This view registers itself as its listener, so those taps reach
     * handleSnippetClick.
     */
    private val paymentSnippetType1View: PaymentSnippetType1View

    private val leftButton: ZButton
    private val rightButton: ZButton
    private val expandedContainer: View

    private val topContainer: View
    private val topContainerTitle: StaticTextView
    private val topContainerLeftImage: ZRoundedImageView

    private val parentContainer: LinearLayout

    // - - Data initializers - - //

    private var currentData: PaymentSnippetType3Data? = null
    /**
     * Set only through the constructor; when the view is inflated from XML it is null and every
     * callback is dropped.
     */
    val interaction: PaymentSnippetType3Interaction?

    // - - Utility functions - - //

    private fun setBackground(animate: Boolean = false) {

        // Reapplies the expanded or collapsed state, then the container background, from
        // currentData. animate is false on bind and true on a user toggle.
        handleSnippetExpandCollapse(currentData, animate, 3L, paymentSnippetType1View = paymentSnippetType1View, expandedContainer = expandedContainer)
        setPaymentSnippetType1ContainerBackgroundDrawable(currentData, container, paymentSnippetType1View, parentContainer)

    }

    /**
     * When expanded data is present, the local toggle runs before the listener call, so the
     * listener receives data whose isExpanded is already flipped.
     */
    private fun handleSnippetClick() {
        val extra = currentData?.expandedContainerData
        if (extra != null) {
            toggleContainer()
            interaction?.onPaymentSnippetType3ContainerToggled(currentData)
        } else {
            interaction?.onPaymentSnippetType3ContainerClicked(currentData)
        }
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        handleSnippetClick()
    }

    /**
     * Radio and checkbox taps on the inner snippet are ignored by this card.
     */
    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {}

    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {}

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
        handleSnippetClick()
    }

    private fun setTopContainerData() {
        // The banner shows only when the data is a PaymentSnippetType1Data carrying
        // topContainerData. Otherwise it is set to GONE, so a recycled view shows no stale banner.
        val pData = currentData as? PaymentSnippetType1Data
        val topContainerPData = pData?.topContainerData
        if (topContainerPData != null) {
            topContainer.visibility = View.VISIBLE
            StaticViewBinder.bindText(
                topContainerTitle,
                TextData3.fromTextModel(
                    22,
                    topContainerPData.titleData,
                    colorResId = R.color.sushi_teal_600
                )
            )
            topContainerLeftImage.loadImage(topContainerPData.leftImageData)
        } else {
            topContainer.visibility = View.GONE
        }
    }

    /**
     * Mutates the bound object in place, so the new state survives a rebind of the same object.
     * For example, true becomes false, and the icon and background animate to collapsed.
     */
    private fun toggleContainer() {
        // A missing expanded state stays missing
        (currentData as? PaymentSnippetType1Data)?.isExpanded = currentData?.isExpanded?.not()
        paymentSnippetType1View.toggleRightIcon(currentData?.isExpanded, true)
        setBackground(true)
    }

    // - - View binders - - //

    override fun setData(data: PaymentSnippetType3Data?) {
        // Stored before the null check, so later taps report null data while the views keep what
        // the previous bind showed.
        currentData = data

        if (data == null) {
            return
        }

        (paymentSnippetType1View as? PaymentSnippetType1View)?.setData(data)
        // Both buttons read from expandedContainerData; when it is null, each receives null button
        // data.
        leftButton.updateVisibility(currentData?.expandedContainerData?.leftButtonData, R.dimen.sushi_spacing_micro)
        rightButton.updateVisibility(currentData?.expandedContainerData?.rightButtonData, R.dimen.sushi_spacing_micro)
        // No animation flag is passed on bind, unlike the toggle path, which passes true.
        paymentSnippetType1View.toggleRightIcon(currentData?.isExpanded)
        setTopContainerData()
        setBackground(false)
    }

    /**
     * JvmOverloads generates the Java constructors, including the (Context, AttributeSet) form
     * used by XML inflation, which leaves interaction null.
     */
    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: PaymentSnippetType3Interaction? = null
    ) : super(ctx, attrs, defStyleAttr) {

        this.interaction = interaction
        // Must run before the findViewById calls below, since the child views exist only after the
        // layout is inflated into this frame.
        inflate(ctx, R.layout.payments_snippet_type_3, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        container = findViewById(R.id.container)

        paymentSnippetType1View = findViewById(R.id.payment_snippet_type_1)

        leftButton = findViewById(R.id.container_left_button)
        rightButton = findViewById(R.id.container_right_button)
        expandedContainer = findViewById(R.id.expanded_container)

        topContainer = findViewById(R.id.top_container)
        topContainerTitle = findViewById(R.id.top_container_title)
        topContainerLeftImage = findViewById(R.id.top_container_left_image)

        parentContainer = findViewById(R.id.parent_container)


        (paymentSnippetType1View as? PaymentSnippetType1View)?.setClickListeners(this)
        // The data lambda is evaluated at tap time, so tracking and the callback both use the most
        // recently bound button.
        ViewUtils2.setTrackingClickListener(
            leftButton,
            { currentData?.expandedContainerData?.leftButtonData }
        ) {
            interaction?.onPaymentSnippetType3ExpandedLeftButtonClicked(currentData?.expandedContainerData?.leftButtonData)
        }

        ViewUtils2.setTrackingClickListener(
            rightButton,
            { currentData?.expandedContainerData?.rightButtonData }
        ) {
            interaction?.onPaymentSnippetType3ExpandedRightButtonClicked(currentData?.expandedContainerData?.rightButtonData)
        }
        paymentSnippetType1View.clearRightIconBottomConstraint()

        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        setPadding(padding, padding, padding, padding)
    }

    interface PaymentSnippetType3Interaction {
        fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?)
        fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?)
        fun onPaymentSnippetType3ExpandedLeftButtonClicked(data: ButtonData?)
        fun onPaymentSnippetType3ExpandedRightButtonClicked(data: ButtonData?)
    }

    companion object {
        /** The expanded container's left button tap, as the savings snippet dispatcher routes it. */
        @JvmStatic
        fun handleLeftButtonClick(snippet: PaymentSnippetType3View, @Suppress("UNUSED_PARAMETER") view: View?) {
            // Sends the current left button data straight to the interaction, without going
            // through the ViewUtils2 listener set on leftButton.
            snippet.interaction?.onPaymentSnippetType3ExpandedLeftButtonClicked(snippet.currentData?.expandedContainerData?.leftButtonData)
        }
    }
}
