/*
 * A numeric amount-entry card. init inflates the layout once, restricts the field to digits and
 * decimal separators, and attaches AmountTextWatcher; setData then fills the top container (title
 * and item list), the middle container (pill, sticky header, input field) and the bottom container
 * (text, button, image) from an InputTextDataType4. Typed text comes back through onTextChanged,
 * is written again by normalizeAndSetText, and is refitted by a binary search in updateTextSize so
 * the amount fits the screen width. handleFocusChange switches between an editable layout, where
 * the extras are hidden and the keyboard is shown, and a collapsed layout: there a ValueAnimator
 * shrinks the card toward getTargetHeightForContainer while sibling views fade in through one
 * AnimatorSet. data, rvItems, lastHeight and the two animators are state shared across these
 * paths, and cancelAnimations must run before new animators are built.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils as ResourceUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.ViewUtils2.getIconTextSize
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.totalHeight
import com.zomato.ui.atomiclib.utils.ViewUtils2.measureTextBounds
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.setDrawables
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiiBackground
import com.zomato.ui.atomiclib.utils.setTextViewData
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerClickListener
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextSnippetView
import com.zomato.ui.atomiclib.utils.ViewUtils2.measureTextBounds as getTextBounds
import com.zomato.ui.lib.utils.getTypefaceForTextType
import java.text.DecimalFormatSymbols

class InputTextType4View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultFlags, interactionCallback: InputTextSnippetView.InputTextCallback? = null, viewRenderers: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<InputTextDataType4>, AttachAwareViewRenderer {

    companion object {
        /**
         * Default for defStyleAttr; 0 tells the framework not to look up a default style
         * attribute.
         */
        const val defaultFlags = 0
    }
    private val topContainerTitle: ZTextView?
    private val topText: ZTextView?
    var zTextInputField: ZTextInputField? = null
    private val bottomText: ZTextView?
    private val prefixText: ZTextView?
    private val outerContainer: ConstraintLayout?
    var bottomButton: ZButton? = null
    private val divider: ZSeparator?
    private val separator: View?
    var bottomImage: ZRoundedImageView? = null
    val inputTextContainer: View?
    private val topTagImage: ZRoundedImageView?
    private val topLottie: ZLottieAnimationView?
    private val topTag: ZTextView?
    val amountText: ZTextView?
    private val middleContainerBox: ConstraintLayout?
    private val space: Space?
    private val confettiView: ZLottieAnimationView?
    var recyclerView: ZTouchInterceptRecyclerView? = null
    /**
     * Built in init with this view. normalizeAndSetText removes it before its own setText call and
     * adds it back afterwards, so that write is not reported through the watcher.
     */
    private val textWatcher: AmountTextWatcher?
    private val mainHandler: Handler
    /**
     * Only setData replaces the whole object, but handleFocusChange writes its isEditable flag in
     * place. setupTopContainer, setupBottomContainer, setTextFieldEnabled and updateBottomClick
     * all read that flag later.
     */
    var data: InputTextDataType4? = null
        private set
    /**
     * Set the first time setupTopContainer sees a non-empty item list and never replaced
     * afterwards. Once it is non-null, setRvAdapter returns early and later lists are ignored;
     * handleFocusChange uses its nullness to decide whether the list is shown.
     */
    private var rvItems: List<SnippetItem>? = null
    var adapter: ItemAdapter? = null
    /**
     * Drives layoutParams.height during the collapse in handleFocusChange. animatorSet is the set
     * that plays it together with the fade animators; both are cancelled and stripped of listeners
     * by cancelAnimations.
     */
    private var heightAnimator: ValueAnimator? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * extraSpacing is a float used as a corner radius, and extraSpacingPx is the same dimension
     * rounded to whole pixels for the pill padding; the other spacings are pixel offsets used for
     * padding and margins.
     */
    private val extraSpacing : Float
    private val microSpacing : Int
    private val miniSpacing  : Int
    private val macroSpacing : Int
    private val pageSideSpacing: Int
    val extraSpacingPx: Int
    /**
     * 0 until the first getTargetHeightForContainer call, which stores the view height at that
     * moment. Later calls keep subtracting from that stored value even if the view height has
     * changed since.
     */
    private var lastHeight = 0
    var interaction: InputTextSnippetView.InputTextCallback? = null
    private var viewRenderers: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null

    /**
     * cancel comes before removeAllListeners, so listeners such as DetailPageAnimatorListener
     * still receive the cancel and end callbacks that Animator.cancel sends, and nothing after
     * that. clearAnimation only stops legacy View Animations; property animations started with
     * animate() are cancelled separately in updateTextSize.
     */
    fun cancelAnimations() {
        animatorSet?.cancel()
        animatorSet?.removeAllListeners()
        heightAnimator?.cancel()
        heightAnimator?.removeAllListeners()
        inputTextContainer?.clearAnimation()
        amountText?.clearAnimation()
    }

    override fun onAttachToWindow() {}

    override fun onDetachFromWindow() {
        // A null token removes every pending callback and message on mainHandler, whatever posted
        // it.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Framework detach hook, separate from the renderer's onDetachFromWindow above. Animators are
     * cancelled first, so no height update writes layout params to a view that has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        cancelAnimations()

        // Report the loss of focus if the text field was focused when the view got detached
        zTextInputField?.editText?.also { editText ->
            if(editText.isFocused) {
                interaction?.onFocusChange(false)
            }
        }
    }

    init {
        interaction = interactionCallback
        this.viewRenderers = viewRenderers
        // Decimal separator of the default locale. It is added to the accepted key set below, so
        // in a locale that uses ',' both "12.5" and "12,5" can be typed.
        val sep = DecimalFormatSymbols.getInstance().decimalSeparator
        // Per-position spacing for the item list. Items of type ImageTextSnippetDataType13 get
        // base spacing on the left and right. Every other item, every top and bottom side, and any
        // lookup while adapter is null get Int.MIN_VALUE, and SpacingDecoration decides how that
        // value is applied.
        val configProvider = object : SpacingDecoration.SpacingConfigProvider {
            override fun getSpacingConfiguration(
                position: Int,
                view: View,
                parent: RecyclerView
            ): Spacing {
                return object : Spacing {
                    override val leftSpacing: Int get() {
                        // The getter reads adapter each time it is queried, with the position
                        // captured when getSpacingConfiguration was called, so it reflects
                        // whatever adapter is current at that point.
                        val item = adapter?.getItem(position)
                        val spacing = if (item is ImageTextSnippetDataType13) {
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        } else {
                            Int.MIN_VALUE
                        }

                        return spacing
                    }

                    override val rightSpacing: Int get() {
                        val item = adapter?.getItem(position)
                        val spacing = if (item is ImageTextSnippetDataType13) {
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        } else {
                            Int.MIN_VALUE
                        }

                        return spacing
                    }

                    override val topSpacing: Int get() {
                        val spacing = Int.MIN_VALUE
                        return spacing
                    }

                    override val bottomSpacing: Int get() {
                        return Int.MIN_VALUE
                    }
                }
            }
        }

        // Created before the views exist and attached to the recycler once it has been found
        // below.
        val spacingDecoration = SpacingDecoration(configProvider)

        // Units
        extraSpacing = resources.getDimension(R.dimen.sushi_spacing_extra)
        microSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        miniSpacing  = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        macroSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        pageSideSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        extraSpacingPx = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        // Must come before the findViewById calls, which all look inside the inflated layout; the
        // spacing fields are read from resources first because they do not depend on it.
        inflate(context, R.layout.z_input_type_4, this)
        topContainerTitle = findViewById(R.id.tv_top_container_title)
        topText = findViewById(R.id.tv_top)
        zTextInputField = findViewById(R.id.et_middle)
        bottomText = findViewById(R.id.tv_bottom)
        prefixText = findViewById(R.id.tv_prefix)
        outerContainer = findViewById(R.id.outer_container)
        bottomButton = findViewById(R.id.bottom_title)
        divider = findViewById(R.id.divider)
        separator = findViewById(R.id.separator)
        bottomImage = findViewById(R.id.bottom_image)
        inputTextContainer = findViewById(R.id.input_text_container)
        topTagImage = findViewById(R.id.image_top_tag)
        topLottie = findViewById(R.id.top_lottie)
        topTag = findViewById(R.id.top_tag)
        amountText = findViewById(R.id.amount)
        middleContainerBox = findViewById(R.id.middleContainerOuterBox)
        space = findViewById(R.id.space)
        confettiView = findViewById(R.id.confetti)
        recyclerView = findViewById(R.id.rv)
        // setRvAdapter runs while rvItems is still null, so it always builds an adapter here
        // unless viewRenderers is null.
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this.context)
            setRvAdapter(viewRenderers)
            addItemDecoration(spacingDecoration)
        }


        zTextInputField?.apply {
            // The input type requests a numeric keyboard with a decimal point. The key listener
            // then limits accepted characters to ASCII digits, '.', and the locale separator.
            setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            editText?.keyListener = DigitsKeyListener.getInstance("0123456789.${sep}")
            editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            editText?.gravity = Gravity.START
            editText?.background = null
        }

        // Starts at 0; handleFocusChange later switches this margin between 0 when editable and
        // pageSideSpacing when collapsed.
        topContainerTitle?.layoutParams?.also {
            if (it is LinearLayout.LayoutParams) {
                it.bottomMargin = 0
            }
        }

        textWatcher = AmountTextWatcher(this)

        zTextInputField?.setTextWatcher(textWatcher)

        // All eight radii are extraSpacing (an x and a y value for each of four corners), so every
        // corner of the outer container is rounded equally on the primary surface color.
        setBackgroundWithRadii(outerContainer, 
            getColorFromToken(
                context,
                ColorToken.COLOR_SURFACE_PRIMARY
            ), floatArrayOf(extraSpacing, extraSpacing, extraSpacing, extraSpacing, extraSpacing, extraSpacing, extraSpacing, extraSpacing)
        )

        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * this.data is assigned before the setup calls because each of them also reads this.data. A
     * null argument clears the field but leaves the views as they were. The order matters:
     * setupBottomContainer runs last and hides the button after setupMiddleContainer has set its
     * visibility.
     */
    override fun setData(data: InputTextDataType4?) {
        this.data = data
        data ?: return // No data, no Ui population
        setupTopContainer(data.topContainer)
        setupMiddleContainer(data.middleContainer)
        setupBottomContainer(data)
    }

    /**
     * Switches to the static amount view: button clicks stop, bottom and top texts are hidden, and
     * confetti plays from the middle container's containerAnimation, if any.
     */
    fun showAmountWithConfetti() {
        bottomButton?.isClickable = false
        bottomText?.visibility = View.GONE
        topText?.visibility = View.GONE
        amountText?.visibility = View.VISIBLE
        setupConfetti(data?.middleContainer?.containerAnimation?.animation)
    }

    /**
     * Height the card collapses to. It starts from the first measured height, subtracts each
     * optional section whose data is present plus a padding that depends on the font, then adds
     * fixed extras. Example with a stored height of 800 px: list 100, header 40, bottom text 30,
     * button present so 0, no image, dynamic padding 55, pill title present so +20 and base +20
     * (with dimen_20 as 20 px), finalHeightOfCard 0 and macroSpacing 12 give
     * 800-100-40-30-55+20+20-12 = 603.
     */
    private fun getTargetHeightForContainer(): Int {

        val textViewTextSize = zTextInputField?.editText?.textSize?.toInt() ?: resources.getDimensionPixelSize(R.dimen.size_27)
        val preImagePadding = minOf(resources.getDimensionPixelSize(R.dimen.size_27), textViewTextSize)
        // Field height scaled by the share of the text size above size_27: height - min(size_27,
        // textSize) * height / textSize. Example: height 100, text 60 and size_27 as 27 give 100 -
        // 45 = 55; text at or below size_27 gives 0.
        val preImageDynamicPadding = zTextInputField?.height?.toFloat()?.let { (it - preImagePadding * it / textViewTextSize).toInt() } ?: 0

        // Each section counts only when its data exists; otherwise it adds 0, whatever the view's
        // current visibility.
        val topRecyclerHeight = recyclerView?.takeIf { data?.topContainer?.items != null }?.totalHeight ?: 0
        val topHeaderHeight = topContainerTitle?.takeIf { data?.topContainer?.title != null }?.totalHeight ?: 0
        val bottomTextHeight = bottomText?.takeIf { data?.bottomContainer?.title != null }?.totalHeight ?: 0
        // With no button, the bottom text height is subtracted a second time under this name; with
        // a button present this term is 0.
        val bottomButtonHeight = if (data?.bottomContainer?.button == null) bottomTextHeight else 0
        val bottomImageHeight  = bottomImage?.takeIf { data?.bottomContainer?.image != null  }?.totalHeight ?: 0

        val toBeAdded   = getDimensionPixelOffset(R.dimen.dimen_20, context)
        val pillPadding = data?.middleContainer?.pill1?.title?.let { toBeAdded } ?: 0

        var targetHeight = if (lastHeight > 0) {
            (lastHeight - topRecyclerHeight - topHeaderHeight - bottomTextHeight - bottomImageHeight - bottomButtonHeight - preImageDynamicPadding) + pillPadding + toBeAdded + (data?.finalHeightOfCard ?: 0) - macroSpacing
        } else {
            // First call only: the current height is stored so later calls start from it.
            lastHeight = this.height
            (height - topRecyclerHeight - topHeaderHeight - bottomTextHeight - bottomImageHeight - bottomButtonHeight - preImageDynamicPadding) + pillPadding + toBeAdded + (data?.finalHeightOfCard ?: 0) - macroSpacing
        }
        // Without an animated title, the sticky header is not shown, so size_56 and
        // pageSideSpacing are removed and the pill text height is added back when the pill has a
        // title.
        if (data?.middleContainer?.inputData?.animatedTitle == null) {
            targetHeight = targetHeight - getDimensionPixelOffset(R.dimen.size_56, context) + (topText?.takeIf { data?.middleContainer?.pill1?.title != null }?.totalHeight ?: 0) - pageSideSpacing
        }
        return targetHeight
    }

    /**
     * Cleans typed text into a plain number string. Outside the special currency format commas are
     * dropped, so " ₹1,234.50 " becomes "₹1234.50". Every character other than ASCII digits, '.'
     * and ',' is then removed, giving "1234.50". In the special format commas survive, so "1,234,"
     * becomes "1,234" after the edge trim.
     */
    fun normalizeAmount(text: String): String {
        var formatedText = text.trim()

        if (data?.middleContainer?.inputData?.isSpecialCurrencyFormat == true) {
            //if currency format is special dont remove comma
        } else {
            formatedText = buildString {
                formatedText.forEach {
                    if (it != ',') {
                        append(it)
                    }
                }
            }
        }
        // Only ASCII digits, '.' and ',' remain after this, so the trim below can remove only edge
        // commas, or a prefix symbol of one character that is itself one of those.
        formatedText = formatedText.replace("[^0-9.,]".toRegex(), "").replace('.', '.')
        // Trim the prefix symbol and commas from the ends
        data?.middleContainer?.inputData?.prefix?.text?.also { currencySymbol ->
            formatedText =
                formatedText.trim { it.toString().compareTo(currencySymbol) == 0 || it == ',' }
        }
        return formatedText
    }

    /**
     * Null or empty text is left alone. Text that does not parse as a Double, for example "1,234",
     * is written back unchanged through normalizeAndSetText, which refits the font and moves the
     * cursor to the end.
     */
    private fun setCommas(text: String?) {
        if (text.isNullOrEmpty())
            return

        if(text.toDoubleOrNull() == null)
        {
            normalizeAndSetText(text)
            return
        }

        try {
            val inputTextValue = normalizeAmount(text)
            if (inputTextValue.endsWith(".") || inputTextValue.endsWith(".0") || inputTextValue.endsWith(
                    ".00"
                )
            ) {
                // pass
            }
        } catch (e: NumberFormatException) {
            normalizeAndSetText("")
        }
    }

    /**
     * Styles topText as the pill. Full pill padding is used only when the container and its
     * bgColor are both present; otherwise only top padding. A present container shows its title
     * with a rounded background and border, falling back to transparent for colors that do not
     * resolve. A null container hides topText.
     */
    private fun setMidContainerPill(pillContainer: InputText4PillContainer?) {
        var successfullyLoadedMidPill = false

        // The labelled run lets the guard leave the block early with return@pillCheckNSet and
        // still reach the fallback padding below.
        run pillCheckNSet@{
            
            if(pillContainer == null || pillContainer.bgColor == null) return@pillCheckNSet
            
            if(topText != null) {
                topText.setPadding(extraSpacingPx, macroSpacing, extraSpacingPx, macroSpacing)
                successfullyLoadedMidPill = true
            }
        }

        if (!successfullyLoadedMidPill) {
            topText?.setPadding(0, macroSpacing, 0, 0)
        }

        pillContainer?.also { container ->
            topText?.visibility = View.VISIBLE

            topText?.setTextViewData(
                TextData3.fromTextModel(
                    type = 33,
                    data = container.title,
                    overrideColorId = R.color.sushi_grey_600
                )
            )

            topText?.let {topText ->
                topText.setDrawables(resolveColor(context, container.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
                    getDimensionPixelOffset(R.dimen.dimen_300, context).toFloat(), resolveColor(context, container.borderColor) ?: ContextCompat.getColor(context, R.color.color_transparent), getDimensionPixelOffset(R.dimen.dimen_one_point_five, context), null)
            } ?: run {

                topText?.background = null
            }
            
        } ?: run {
            
            // Reached only when pillContainer is null, so the flag is always false here and
            // topText is hidden.
            if(!successfullyLoadedMidPill) {
                topText?.visibility = View.GONE
            }
        }
    }

    /**
     * Outside edit mode, layoutTransition is removed while views are updated so those changes are
     * not animated, then a new LayoutTransition is installed. In edit mode the existing transition
     * is left as it is.
     */
    private fun setupBottomContainer(data: InputTextDataType4?) {
        if (this.data?.isEditable != true) {
            layoutTransition = null
        }
        bottomText.setTextViewData(
            TextData3.fromTextModel(
                type = 31,
                data = data?.bottomContainer?.title,
                overrideColorId = R.color.sushi_grey_400
            )
        )

        bottomButton?.let {
            it.setButtonData(this.data?.bottomContainer?.button)
        }
        // Runs after setupMiddleContainer in setData, so it overrides whatever button visibility
        // setTextFieldEnabled chose there; handleFocusChange decides whether the button appears
        // again.
        bottomButton?.visibility = GONE
        bottomImage.setImageData(data?.bottomContainer?.image, 2f)

        if (this.data?.isEditable != true) {
            layoutTransition = LayoutTransition()
        }
    }

    /**
     * A missing repeatCount becomes 0, which in Lottie means the animation plays once.
     */
    private fun setupConfetti(confettiData: AnimationData?) {
        confettiView?.let {
            it.visibility = VISIBLE

            it.setAnimationFromUrl(confettiData?.url)
            it.setRepeatCount(confettiData?.repeatCount ?: 0)
            it.playAnimation()
        }
    }

    /**
     * Empty title text goes through normalizeAndSetText so the watcher does not see it. Any other
     * value, including a missing one that a TextView turns into empty text, is set directly, with
     * the watcher attached.
     */
    private fun setupInputField(inputData: InputText4FieldData?) {
        if (inputData?.titleData?.text?.isEmpty() == true) {
            normalizeAndSetText("")
        } else {
            zTextInputField?.editText?.setText(
                inputData?.titleData?.text?.replace('.', '.'))
        }

        inputData?.prefix?.let {
            prefixText?.visibility = VISIBLE
            prefixText.setTextViewData(
                TextData3.fromTextModel(
                    type = 39,
                    data = it,
                    overrideColorId = R.color.sushi_grey_400
                )
            )
        } ?: run {
            prefixText?.visibility = GONE
        }

        inputData?.hint?.let {
            zTextInputField?.editText?.hint = it.text
        }

        // The field is sized from the amount text shown in the field.
        updateTextSize(zTextInputField?.editText?.text?.toString())

        // A missing isEditable counts as editable; a null visibility lets setTextFieldEnabled pick
        // its default for each mode.
        setTextFieldEnabled(data?.isEditable ?: true, null)

        updateBottomClick()
    }

    /**
     * Editable cards get no click handler on the button. Read-only cards get an
     * ImageTimerClickListener bound to this view, so the choice must be refreshed whenever
     * isEditable changes, as handleFocusChange does.
     */
    fun updateBottomClick() {
        if (data?.isEditable == true) {
            bottomButton?.setOnClickListener(null)
        } else {
            bottomButton?.setOnClickListener(ImageTimerClickListener(this, 3))
        }
    }

    /**
     * Styles the sticky header only when both animatedTitle and stickyContainer exist; otherwise
     * the header box loses its background. Content views are then hidden before setupInputField,
     * whose setTextFieldEnabled call can show them again in read-only mode.
     */
    private fun setupMiddleContainer(middleContainer: InputText4MiddleContainer?) {
        topText?.compoundDrawablePadding = microSpacing

        setMidContainerPill(pillContainer = middleContainer?.pill1)

        val animatedTitle = middleContainer?.inputData?.animatedTitle

        if (animatedTitle == null || middleContainer?.stickyContainer == null) {
            middleContainerBox?.background = null
        } else {
            topTag?.setTextViewData(
                TextData3.fromTextModel(
                    type = 14,
                    data = data?.middleContainer?.stickyContainer?.stickyTitle,
                    overrideColorId = R.color.sushi_blue_600
                )
            )

            amountText?.setTextViewData(
                TextData3.fromTextModel(
                    type = 48,
                    data = data?.middleContainer?.inputData?.animatedTitle,
                    overrideColorId = R.color.sushi_grey_900
                )
            )

            val stickyImage = data?.middleContainer?.stickyContainer?.image
            val animationData =
                stickyImage?.animation?.takeIf { it.url?.isNotEmpty() == true }
            if (animationData != null) {
                topTagImage?.visibility = GONE

                topLottie?.let {
                    it.visibility = VISIBLE
                    it.setAnimationFromUrl(animationData.url)
                    it.playAnimation()
                }
                // -1 is Lottie's infinite repeat count.
                topLottie?.setRepeatCount(-1)
            } else {
                topTagImage.setImageData(stickyImage, null)
                topLottie?.visibility = GONE
            }

            // Writes stroke, width and radii into the data object itself, so a rebind with the
            // same data sets the same values again. The first four radii are extraSpacing and the
            // last four are 0.
            data?.middleContainer?.stickyContainer?.gradientColorData?.run {
                strokeColor = ColorResolver.create(
                    ColorData("grey", "100")
                )
                strokeWidth = getDimensionPixelOffset(
                    R.dimen.sushi_spacing_pico,
                    context
                )
                cornerRadiusArray =
                    listOf(extraSpacing, extraSpacing, extraSpacing, extraSpacing, 0f, 0f, 0f, 0f)
                middleContainerBox?.setGradientBackground(this, ContextCompat.getColor(context,
                    R.color.sushi_blue_200), GradientDrawable.Orientation.LEFT_RIGHT)
            } ?: run {
                setCornerRadiiBackground(
                    middleContainerBox,
                    ContextCompat.getColor(context, R.color.sushi_blue_200),
                    floatArrayOf(extraSpacing, extraSpacing, extraSpacing, extraSpacing, 0f, 0f, 0f, 0f),
                    ContextCompat.getColor(context, R.color.sushi_grey_100),
                    getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context),
                    null,
                    null
                )
            }
        }

        setContentVisibility(View.GONE)
        setupInputField(middleContainer?.inputData)
    }

    /**
     * The list is bound only once: the first non-empty list is stored in rvItems and given to the
     * adapter, and an absent or empty list clears and hides it. Read-only mode hides the title and
     * list in any case, with layout transitions off during these updates.
     */
    private fun setupTopContainer(topContainer: InputText4TopContainer?) {
        if (this.data?.isEditable != true) {
            layoutTransition = null
        }
        topContainerTitle.setTextViewData(
            TextData3.fromTextModel(
                type = 42,
                data = topContainer?.title,
                overrideColorId = R.color.sushi_grey_500
            )
        )

        val itemList = topContainer?.items

        if (rvItems == null) {
            val itemsUpdated = itemList?.takeIf { it.isNotEmpty() }?.let {
                rvItems = it
                // Example: one item makes the list wrap its content; two or more make it fill the
                // parent width.
                recyclerView?.layoutParams?.width = if (it.size > 1) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
                recyclerView?.visibility = VISIBLE
                adapter?.replaceItems(it)
            }
            if (itemsUpdated == null) {
                adapter?.clearItems()
                recyclerView?.visibility = GONE
            }
        } else if (rvItems?.isEmpty() == false) {
            recyclerView?.visibility = VISIBLE
        }

        if (this.data?.isEditable != true) {
            topContainerTitle?.visibility = View.GONE
            recyclerView?.visibility = View.GONE
            layoutTransition = LayoutTransition()
        }
    }

    /**
     * Reacts to the edit state in the payload. Editable: animations stop, the field returns with a
     * wrap-content height, and optional sections reappear as their data allows. Read-only:
     * sections are hidden, the card height animates to getTargetHeightForContainer, and header or
     * bottom views fade in depending on which of animatedTitle and button exist.
     */
    fun handleFocusChange(animPayload: InputPayload.AnimationPayload) {
        var isEditable = animPayload.isEditable
        // Written into data so updateBottomClick and later setup calls see the new state.
        this@InputTextType4View.data?.isEditable = isEditable
        // GONE is forced in both modes; the read-only branch below then brings views back through
        // fade animators or setBottomVisibility.
        setTextFieldEnabled(isEditable, View.GONE)
        updateBottomClick()

        val separator = separator
        val bottomText = bottomText
        val bottomContainer = outerContainer
        val topText = topText
        val topTitle = topContainerTitle

        val padding = pageSideSpacing

        if (isEditable) {
            cancelAnimations()
            this@InputTextType4View.inputTextContainer?.visibility = View.VISIBLE
            amountText?.visibility = View.GONE
            confettiView?.visibility = View.GONE
            recyclerView?.visibility = if (rvItems == null) View.GONE else View.VISIBLE
            this@InputTextType4View.setBottomVisibility(View.GONE)
            setContentVisibility(View.GONE)
            // Undoes the fixed pixel height that heightAnimator left in layoutParams.
            layoutParams.height = LayoutParams.WRAP_CONTENT
            requestLayout()
            // Setting bottom line and text back to like previous
            bottomText?.visibility = if (this@InputTextType4View.data?.bottomContainer?.title != null) View.VISIBLE else View.GONE
            separator?.visibility = if (this@InputTextType4View.data?.bottomContainer?.title != null) View.VISIBLE else View.GONE
            bottomImage?.visibility = if (this@InputTextType4View.data?.bottomContainer?.image != null) View.VISIBLE else View.GONE
            topTitle?.visibility = if (this@InputTextType4View.data?.topContainer?.title != null) View.VISIBLE else View.GONE

            // RESETTING
            setMidContainerPill(data?.middleContainer?.pill1)
            topText?.visibility = View.VISIBLE
            // isFromEnter makes updateTextSize also reset translations and cancel any running
            // animate() calls on the header and bottom views.
            updateTextSize(zTextInputField?.editText?.text?.toString(), true)

            (topTitle?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                bottomMargin = 0
            }

            bottomContainer?.setMargins(padding, 0, padding, 0)
        } else {
            bottomImage?.visibility = View.GONE
            recyclerView?.visibility = View.GONE
            bottomText?.visibility = View.GONE
            separator?.visibility = View.GONE
            topText?.visibility = View.GONE
            topTitle?.visibility = View.GONE
            // The amount is centred in the collapsed card; init set it to START.
            zTextInputField?.editText?.gravity = Gravity.CENTER

            // Old animators must be cancelled before these fields are replaced, or they would keep
            // changing the height alongside the new ones.
            cancelAnimations()

            animatorSet = AnimatorSet()

            // From the current height to the computed target; with the example above, for instance
            // 800 to 603 px.
            heightAnimator = ValueAnimator.ofInt(height, getTargetHeightForContainer())
            heightAnimator?.apply {
                duration = 450

                // Each frame writes the height into layoutParams; requestLayout makes the parent
                // apply it.
                addUpdateListener {
                    layoutParams.height = it.animatedValue as Int
                    requestLayout()
                }

                addListener(DetailPageAnimatorListener(this@InputTextType4View))
            }

            val buttonAnimator = bottomButton?.createAnimator()
            val topSepAnimator = divider?.createAnimator()
            val topTagTextAnimator = topTag?.createAnimator()
            val topTagImageAnimator = topTagImage?.createAnimator()
            val topLottieAnimator = topLottie?.createAnimator()
            val spaceAnimator = space?.createAnimator()
            val topContainerAnimator = middleContainerBox?.createAnimator()

            // The four cases of animatedTitle and button: both present, everything fades in with
            // the height change; button only, the button and divider; title only, the header
            // parts, with the bottom row hidden; neither, only the height animates and the bottom
            // row is hidden.
            if (data?.middleContainer?.inputData?.animatedTitle != null &&
                data?.bottomContainer?.button != null
            ) {
                animatorSet?.play(heightAnimator)
                    ?.with(buttonAnimator)
                    ?.with(topSepAnimator)
                    ?.with(topTagTextAnimator)
                    ?.with(topTagImageAnimator)
                    ?.with(topLottieAnimator)
                    ?.with(spaceAnimator)
                    ?.with(topContainerAnimator)
            } else if (data?.middleContainer?.inputData?.animatedTitle == null &&
                data?.bottomContainer?.button != null
            ) {
                animatorSet?.play(heightAnimator)?.with(buttonAnimator)?.with(topSepAnimator)
            } else if (data?.middleContainer?.inputData?.animatedTitle != null &&
                data?.bottomContainer?.button == null
            ) {
                this@InputTextType4View.setBottomVisibility(View.GONE)
                animatorSet
                    ?.play(heightAnimator)
                    ?.with(topTagTextAnimator)
                    ?.with(topTagImageAnimator)
                    ?.with(topLottieAnimator)
                    ?.with(spaceAnimator)
                    ?.with(topContainerAnimator)
            } else {
                animatorSet?.play(heightAnimator)
                this@InputTextType4View.setBottomVisibility(View.GONE)
            }

            // Set on the AnimatorSet, this duration replaces the duration of every child animator.
            animatorSet?.duration = 450
            animatorSet?.start()

            (topTitle?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                bottomMargin = padding
            }

            // With an animated title, the field gets a top margin and the outer container a
            // negative top margin. The enter and exit runnables are posted, so they run after this
            // call returns, on a later main-thread pass.
            if (data?.middleContainer?.inputData?.animatedTitle != null) {
                val translationX: Int = 0
                val translationY: Int = 0

                inputTextContainer?.setMargins(translationX, padding, translationX, translationY)
                bottomContainer?.setMargins(
                    padding,
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative),
                    padding,
                    translationY
                )

                inputTextContainer?.post(DetailPageEnterRunnable(this@InputTextType4View, 0))

                amountText?.post(DetailPageExitRunnable(this@InputTextType4View, 0))
            } else {
                val translationX: Int = 0
                val translationY: Int = 0

                // Without an animated title, the field goes back to its resting translation, scale
                // and color, and the pill shows its header text instead of its title.
                resetTranslation()

                topText?.visibility = View.VISIBLE
                topText?.setTextViewData(
                    TextData3.fromTextModel(
                        type = 33,
                        data = data?.middleContainer?.pill1?.header,
                        overrideColorId = R.color.sushi_grey_600
                    )
                )

                setContentVisibility(View.GONE)

                inputTextContainer?.setMargins(
                    translationX,
                    translationY,
                    translationX,
                    translationY
                )
                bottomContainer?.setMargins(padding, translationY, padding, translationY)
            }
        }
    }

    /**
     * 450 ms, the same length as the height animator and the set.
     */
    fun View.createAnimator(): ObjectAnimator? {
        return AnimatorUtil.fadeIn(this, 450)
    }

    /**
     * The button and the divider always change visibility together.
     */
    fun setBottomVisibility(visibility: Int) {
        bottomButton?.visibility = visibility
        divider?.visibility = visibility
    }

    /**
     * The views of the sticky header area, shown or hidden as one group.
     */
    fun setContentVisibility(visibility: Int) {
        topLottie?.visibility = visibility
        topTagImage?.visibility = visibility
        topTag?.visibility = visibility
        space?.visibility = visibility
        middleContainerBox?.visibility = visibility
    }

    /**
     * When enabling: if the field is already laid out with no layout pending, it takes focus and
     * asks for the soft keyboard right away; otherwise FocusOnLayoutListener waits for the next
     * layout. A null visibility hides the extras when enabling and shows them when disabling, but
     * the bottom row stays GONE without a button, whatever visibility is passed.
     */
    fun setTextFieldEnabled(isEnabled: Boolean, visibility: Int?) {
        zTextInputField?.editText?.isEnabled = isEnabled
        if (isEnabled) {
            zTextInputField?.also {
                if (it.isLaidOut && !it.isLayoutRequested) {
                    zTextInputField?.requestFocus()
                    zTextInputField?.editText?.let { editText ->
                        val imm =
                            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                    }
                } else {
                    it.addOnLayoutChangeListener(FocusOnLayoutListener(this@InputTextType4View))
                }
            }
            setContentVisibility(visibility ?: View.GONE)
            setBottomVisibility(visibility ?: View.GONE)
        } else {
            // A field that still has focus reports focus loss to the callback when it is disabled.
            zTextInputField?.editText.also { editText ->
                if (editText?.isFocused == true) {
                    interaction?.onFocusChange(false)
                }
            }
            setContentVisibility(visibility ?: View.VISIBLE)
            if (data?.bottomContainer?.button != null) {
                setBottomVisibility(visibility ?: View.VISIBLE)
            } else {
                setBottomVisibility(View.GONE)
            }
        }
    }

    /**
     * Applies the color to both the field and the prefix; the strike-through bit is set with or
     * and cleared with and-inv, leaving other paint flags unchanged.
     */
    fun setTextColorAndStrike(color: Int, needStrikeThrough: Boolean) {
        // Changing color of text
        zTextInputField?.editText?.setTextColor(color)
        prefixText?.setTextColor(color)
        // adding strike through to it if requested
        zTextInputField?.editText?.apply {
            paintFlags = if (needStrikeThrough) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Fits the amount into the space left beside the prefix and the title icon. Available width =
     * screen width - 8 x pageSideSpacing - 2 x (prefix width + icon width), because the infix shl
     * binds more loosely than +. Example: 1080 - 8x16 - 2x(30+0) = 892 px.
     */
    private fun updateTextSize(text: String?, isFromEnter: Boolean? = false) {

        val tempPrefix = TextData3.fromTextModel(
            type = 36,
            data = data?.middleContainer?.inputData?.prefix,
            overrideColorId = R.color.sushi_grey_400
        )

        // Calculate the available width for the EditText
        val prefixText = data?.middleContainer?.inputData?.prefix?.text ?: ""
        val prefixTextSize = ResourceUtils.getDimensionOffset(
            ZTextView.textSizeResFor(tempPrefix.fontSize ?: 23)
        ).toFloat()

        val currSize = getTextBounds(
            prefixText,
            prefixTextSize,
            getTypefaceForTextType(tempPrefix.fontSize ?: 23, context)
        ).width()

        val titleIcon = IconTextData.create(data?.middleContainer?.inputData?.titleData?.iconData)
        val iconTextSize = getIconTextSize(data?.middleContainer?.inputData?.titleData?.iconData)
        val iconTypeface = ResourcesCompat.getFont(context, R.font.wasabicons)

        val otherSize = getTextBounds(
            titleIcon.text,
            iconTextSize.toFloat(),
            iconTypeface
        ).width()
        val availableWidth =
            getScreenWidth(context) - (pageSideSpacing shl 3) - (currSize + otherSize shl 1)

        // Font type of the title, or 39 when none resolves; used both for the field style and for
        // the typeface used in measurement.
        val titleTextType = TextData3.fromTextModel(
            type = 39,
            data = data?.middleContainer?.inputData?.titleData
        ).fontSize ?: 39
        zTextInputField?.setZTextViewType(titleTextType)

        // Determine the maximum and minimum font sizes
        var targetFontSize = ResourceUtils.getDimensionOffset(R.dimen.sushi_textsize_100).toFloat()

        // Upper bound of the search: the title's own text size when it names a font, otherwise
        // text_size_48sp.
        val maxFontSize =
            data?.middleContainer?.inputData?.titleData?.takeIf { it.font != null }?.let {
                val titleType = TextData3.fromTextModel(
                    type = 39,
                    data = it,
                ).fontSize ?: 39
                ResourceUtils.getDimensionOffset(
                    ZTextView.textSizeResFor(titleType)
                ).toFloat()
            }
                ?: ResourceUtils.getDimensionOffset(R.dimen.text_size_48sp).toFloat()
        var leftSideFontSize = targetFontSize.toInt()
        var rightSideFontSize = maxFontSize.toInt()

        // Binary search to find the optimal font size
        while (leftSideFontSize <= rightSideFontSize) {
            val mid = ((leftSideFontSize + rightSideFontSize) / 2)
            val textWidth = measureTextBounds(
                text ?: "",
                mid.toFloat(),
                getTypefaceForTextType(titleTextType, context)
            ).width()

            if (textWidth > availableWidth) {
                // Text width exceeds available width, reduce font size, go to the lower center scale
                rightSideFontSize = mid - 1
            } else {
                // Text width is smaller, increase font size, go to the higher center scale
                leftSideFontSize = mid + 1
                targetFontSize = mid.toFloat()
            }
        }

        // The prefix is kept two mini spacings smaller than the amount.
        val prefixFontSize = targetFontSize - (miniSpacing * 2)

        zTextInputField?.editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetFontSize)
        this@InputTextType4View.prefixText?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            prefixFontSize
        )

        // Only the edit-mode restore passes true: it undoes translations and colors, shows the
        // field instead of the static amount, and cancels every running animate() call before
        // hiding the header and bottom views.
        if(isFromEnter == true) {
            resetTranslation()
            inputTextContainer?.visibility = View.VISIBLE
            amountText?.visibility = GONE
            this@InputTextType4View.confettiView?.visibility = View.GONE

            amountText?.animate()?.cancel()
            inputTextContainer?.animate()?.cancel()
            topLottie?.animate()?.cancel()
            topTagImage?.animate()?.cancel()
            topTag?.animate()?.cancel()
            space?.animate()?.cancel()
            divider?.animate()?.cancel()
            middleContainerBox?.animate()?.cancel()

            bottomButton?.animate()?.cancel()
            setContentVisibility(View.GONE)
            this@InputTextType4View.setBottomVisibility(View.GONE)
        }
    }

    /**
     * Writes text with the watcher detached, refits the font, and moves the cursor to the end of
     * whatever the field now holds. Does nothing if there is no watcher.
     */
    fun normalizeAndSetText(text: String?) {
        val watcher = textWatcher ?: return
        zTextInputField?.apply {
            removeTextWatcher(watcher)
            editText?.setText(text)
            setTextWatcher(watcher)
        }
        updateTextSize(text)
        zTextInputField?.editText?.setSelection(zTextInputField?.editText?.text?.length ?: 0)
    }

    /**
     * Called with typed text. The special currency format goes straight through
     * normalizeAndSetText; other text goes through setCommas. Whenever there is a middle
     * container, the callback's handleFormField receives it.
     */
    fun onTextChanged(text: String) {
        if (this@InputTextType4View.data?.middleContainer?.inputData?.isSpecialCurrencyFormat == true) {
            normalizeAndSetText(text)
        } else {
            setCommas(text)
        }

        this@InputTextType4View.data?.middleContainer?.let { mContainer ->
            normalizeAmount(text)
            interaction?.handleFormField(mContainer)
        }
    }

    /**
     * Resting state for the two views that enter and exit: the field sits at its own place at full
     * scale, the static amount is moved 110 px up, and the text returns to grey 900 without a
     * strike-through.
     */
    fun resetTranslation() {
        inputTextContainer?.setTranslationY(0f)
        amountText?.setTranslationY(-110f)
        inputTextContainer?.scaleY = 1.0f
        inputTextContainer?.scaleX = 1.0f
        setTextColorAndStrike(ContextCompat.getColor(context, R.color.sushi_grey_900), false)
    }

    /**
     * No-op once rvItems is set, so the bound adapter and its items stay through rebinds. Null
     * renderers leave both adapter and recycler adapter null.
     */
    fun setRvAdapter(renderers: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>?) {
        if (rvItems != null) return

        viewRenderers = renderers
        adapter = renderers?.let { ItemAdapter(it) }
        recyclerView?.adapter = adapter
    }
}
