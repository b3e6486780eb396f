/*
 * Renders one cart item: a left image, stacked title and subtitle rows, an optional animated
 * subtitle4 row, two small horizontal images, a button, a right-side title and a quantity stepper.
 * The init block inflates the layout once, caches the child views, and wires the button and
 * stepper listeners. setData then fills the views from a CartItemSnippetDataType1 and keeps it in
 * currentData. The button and stepper listeners read currentData when they fire, so they act on
 * the most recently bound item, while the horizontal-image clicks capture their actions at bind
 * time. User actions leave through the optional CartItemInteraction passed to the constructor.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.zomato.ui.lib.utils.setImageDimensions
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.LibViewUtils

class CartItemSnippetType1View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0, val interaction: CartItemInteraction? = null) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<CartItemSnippetDataType1> {
    /**
     * Written by every setData call, including with null; the button's action supplier and
     * CartItemStepperListener read it at event time.
     */
    var currentData: CartItemSnippetDataType1? = null
    var leftImage: ZRoundedImageView? = null
    var title: StaticTextView? = null
    var subtitle: StaticTextView? = null
    var subtitle2: ZTruncatedTextView? = null
    var subtitle3: StaticTextView? = null
    var subtitle4: StaticTextView? = null
    var subtitle4Lottie: ZLottieAnimationView? = null
    var subtitle4Container: LinearLayout? = null
    var button: ZButton? = null
    var rightTitle: StaticTextView? = null
    var stepper: ZStepper? = null
    var horizontalImageView1: ZRoundedImageView? = null
    var horizontalImageView2: ZRoundedImageView? = null
    var horizontalImageOverlay1: View? = null
    var horizontalImageOverlay2: View? = null
    /**
     * Built once in init from white and theme colors, then passed to applyStepperColorConfig on
     * each bind whose stepperData carries a colorConfig.
     */
    private val stepperColors: ZStepperV2.ColorConfig2

    /**
     * Each callback receives the ActionItemData taken from the bound data, which may be null.
     */
    interface CartItemInteraction {
        fun onCartItemSnippetType1ButtonClicked(action: ActionItemData?)

        fun onCartItemSnippetType1StepperIncrement(action: ActionItemData?)

        fun onCartItemSnippetType1StepperDecrement(action: ActionItemData?)

        fun onCartItemSnippetType1HorizontalImageClicked(action: ActionItemData?)
    }

    init {
        inflate(context, R.layout.layout_cart_item_snippet_type_1, this)
        this.leftImage = this.findViewById(R.id.left_image)
        this.title = this.findViewById(R.id.title)
        this.subtitle = this.findViewById(R.id.subtitle)
        this.subtitle2 = this.findViewById(R.id.subtitle2)
        this.subtitle3 = this.findViewById(R.id.subtitle3)
        this.subtitle4 = this.findViewById(R.id.subtitle4)
        this.subtitle4Lottie = this.findViewById(R.id.subtitle4_lottie)
        this.subtitle4Container = this.findViewById(R.id.subtitle4_layout)
        this.button = this.findViewById(R.id.button)
        this.rightTitle = this.findViewById(R.id.right_title)
        this.stepper = this.findViewById(R.id.stepper)
        this.horizontalImageView1 = this.findViewById(R.id.horizontal_imageview_1)
        this.horizontalImageView2 = this.findViewById(R.id.horizontal_imageview_2)
        this.horizontalImageOverlay1 = this.findViewById(R.id.horizontal_image_overlay_1)
        this.horizontalImageOverlay2 = this.findViewById(R.id.horizontal_image_overlay_2)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view fills the parent's width and
        // its height fits its content.
        this.setLayoutParams(ConstraintLayout.LayoutParams(-1, -2))
        val button = this.button
        if (button != null) {
            // The first lambda runs on each click, so the action comes from whatever data is bound
            // at that moment, not from the data present when init ran.
            ViewUtils2.setClickListenerWithData(button, { this.currentData?.buttonData?.clickAction }, { actionData: ActionItemData? ->
                interaction?.onCartItemSnippetType1ButtonClicked(actionData)
            })
        }

        this.button?.compoundDrawablePadding = this.resources.getDimensionPixelSize(R.dimen.dimen_4)
        // The listener holds this view and reads currentData on every stepper event, so it needs
        // no rebinding when setData runs.
        this.stepper?.setStepperInterface(CartItemStepperListener(this))

        val colorConfig = ZStepperV2.ColorConfig2(
            context.resources.getColor(R.color.sushi_white),
            context.resources.getColor(R.color.sushi_white),
            context.resources.getColor(R.color.sushi_white),
            ThemeUtils.getColorFromAttr(R.attr.themeColor500, context),
            ThemeUtils.getColorFromAttr(R.attr.themeColor500, context),
            ThemeUtils.getColorFromAttr(R.attr.themeColor400, context)
        )
        this.stepperColors = colorConfig
    }

    override fun setData(data: CartItemSnippetDataType1?) {
        // currentData is replaced before the null check, so binding null leaves the views showing
        // the previous item while stepper events now forward null actions.
        this.currentData = data
        if (data == null) {
            return
        }
        ViewUtils2.setLayoutConfig(this, data.layoutConfigData)
        ViewUtils2.setBackgroundWithGradient(
            this,
            this.currentData?.bgColor,
            this.currentData?.gradientColorData,
            this.resources.getDimension(R.dimen.dimen_12)
        )
        // Dimensions are applied before setImageData loads leftImageData on the next line.
        this.leftImage.setImageDimensions(
            data.leftImageData,
            R.dimen.dimen_12,
            R.dimen.dimen_12
        )
        ViewUtils2.setImageData(this.leftImage, data.leftImageData, null)
        this.title.bindText(
            TextData3.fromTextModel(33, this.currentData?.titleData, null, null, null, null, null, 0,
                R.color.sushi_grey_900)
        )
        this.subtitle.bindText(
            TextData3.fromTextModel(13, this.currentData?.subtitleData, null, null, null, null, null, 0,
                R.color.sushi_grey_600)
        )
        ViewUtils2.setTextData(
            this.subtitle2,
            TextData3.fromTextModel(12, this.currentData?.subtitle2Data, null, null, null, null, null, 0,
                R.color.sushi_grey_600)
        )
        // The truncated text is applied only when it is neither null nor blank, after setTextData
        // has bound subtitle2Data; otherwise subtitle2 keeps the text set above.
        if (!this.currentData?.subtitle2TruncatedText.isNullOrBlank()) {
            this.currentData?.subtitle2TruncatedText?.let { text ->
                this.subtitle2?.let { ZTruncatedTextView.setTruncatedText(it, text) }
            }
        }

        this.subtitle3.bindText(
            TextData3.fromTextModel(12, this.currentData?.subtitle3Data, null, null, null, null, null, 0,
                R.color.sushi_grey_600)
        )
        this.subtitle4.bindText(
            TextData3.fromTextModel(12, this.currentData?.subtitle4Data, null, null, null, null, null, 0,
                R.color.sushi_blue_500)
        )
        // The lottie is shown only when the subtitle4 image carries a non-empty animation
        val animationData = this.currentData?.subtitle4Data?.imageData?.animation
            ?.takeIf { !it.url.isNullOrEmpty() }
        if (animationData != null) {
            this.subtitle4Lottie?.setAnimation(animationData.url)
            val progress = animationData.progress
            // A nonzero progress sets the animation to that point, e.g. 0.5f calls
            // setProgress(0.5f) and playAnimation is not called; a null or 0f progress plays the
            // animation instead.
            if (progress != null && progress != 0.0f) {
                this.subtitle4Lottie?.setProgress(progress)
            } else {
                this.subtitle4Lottie?.playAnimation()
            }
            this.subtitle4Lottie?.visibility = View.VISIBLE
        } else {
            this.subtitle4Lottie?.visibility = View.GONE
        }

        // Reads subtitle4's visibility as left by the bindText call above, so this must stay after
        // that call; the container follows the text, whatever the lottie's state.
        this.subtitle4Container?.visibility =
            if (this.subtitle4?.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        // Each slot, image and overlay together, is hidden when its url is null or empty.
        this.setHorizontalImage(this.horizontalImageView1, this.horizontalImageOverlay1, this.currentData?.horizontalImageData1?.url)
        this.setHorizontalImage(this.horizontalImageView2, this.horizontalImageOverlay2, this.currentData?.horizontalImageData2?.url)
        // These listeners replace the ones setHorizontalImage just set and capture the actions
        // now, so later clicks use the actions from this bind.
        val horizontalAction1 = data.horizontalImageData1?.clickAction
        val horizontalAction2 = data.horizontalImageData2?.clickAction
        this.horizontalImageView1?.setOnClickListener { interaction?.onCartItemSnippetType1HorizontalImageClicked(horizontalAction1) }
        this.horizontalImageView2?.setOnClickListener { interaction?.onCartItemSnippetType1HorizontalImageClicked(horizontalAction2) }
        this.button?.updateVisibility(this.currentData?.buttonData, R.dimen.dimen_0)

        this.rightTitle.bindText(
            TextData3.fromTextModel(22, this.currentData?.rightTitleData, null, null, null, null, null, 0,
                R.color.sushi_grey_900)
        )
        this.stepper?.let {
            ViewUtils2.setStepperData(it, ZStepperData.create(this.currentData?.stepperData))
        }

        // Custom colors are applied only when the bound stepperData carries a colorConfig, and
        // only if the stepper view was found.
        val colorConfig = this.currentData?.stepperData?.colorConfig
        if (colorConfig != null) {
            val stepper = this.stepper
            if (stepper != null) {
                LibViewUtils.applyStepperColorConfig(this.context, stepper, colorConfig, this.stepperColors)
            }
        }
    }

    /**
     * Shows the image from a bare URL. The ImageData2 is built from the URL alone, so the click set
     * here forwards no action; setData then replaces it with one forwarding the bound action.
     */
    fun setHorizontalImage(imageView: ZRoundedImageView?, overlay: View?, image: String?) {
        // A null or empty url hides both the image and its overlay.
        if (!image.isNullOrEmpty()) {
            val imageData = ImageData2(image)
            if (imageView != null) {
                ViewUtils2.setImageData(imageView, imageData, null)
            }
            imageView?.setOnClickListener { interaction?.onCartItemSnippetType1HorizontalImageClicked(imageData.clickAction) }
            // Checked after setImageData, so the overlay follows whatever visibility that call
            // left on the image; when shown, its horizontal margins come from sushi_spacing_micro.
            if (imageView?.visibility == VISIBLE) {
                overlay?.visibility = VISIBLE
                val spacing = AtomicLibUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                ViewUtils2.setHorizontalMargins(spacing, 0, overlay)
            } else {
                overlay?.visibility = GONE
            }

        } else {
            imageView?.visibility = GONE
            overlay?.visibility = GONE
        }
    }

    companion object {
        const private val DEFAULT_INDEX: Int = 0

        // Stepper callbacks are forwarded only when no state is set or the stepper is enabled
        @JvmStatic
        fun isStepperActionable(view: CartItemSnippetType1View): Boolean {
            // A null activeState counts as actionable, e.g. data with no stepperData returns true,
            // so the listener still forwards the increment or decrement action, which is then
            // null.
            if (view.currentData?.stepperData?.activeState != null) {
                val state = view.currentData?.stepperData?.activeState
                if (state !is StepperState.EnabledState) {
                    return false
                }
            }

            return true
        }
    }
}
