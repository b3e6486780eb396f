/*
 * VSearchBar is a search field view built from an inflated layout. It holds an EditText with a
 * clear icon, an optional mic, a left icon, a filter tag, an auto-complete line and a right
 * container that shows a Lottie animation, a URL image or a Base64 image. Each edit goes through
 * one TextWatcher, which cancels any pending query runnable on mainHandler, posts a new one 300 ms
 * later and updates the cross icon and mic. The mic flag and the right-container data both set the
 * visibility of rightContainer and micSeparator, so whichever of setEnableMic and
 * setRightContainerData runs last decides it. On detach the handlers and Lottie listeners are
 * cleared and the watcher is removed, and on attach the watcher is added back.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.camera2.internal.SearchBarAnimationTimeout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.LottieResultListener
import com.application.services.partner.ui.viewrenderers.ButtonClickListener
import com.google.firebase.messaging.NoOpRunnable
import com.zomato.chatsdk.activities.fragments.ClickDispatcher
import com.zomato.sushilib.atoms.views.RoundedView
import com.zomato.ui.atomiclib.AtomicStyleable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPx
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.setImageDimens
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRippleBackground
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.setupIcon
import com.zomato.ui.atomiclib.utils.updateLayoutConfigData
import kotlin.jvm.internal.Ref

/**
 * Reads its hint and flipper auto-start from AtomicStyleable.VSearchBar, then inflates
 * layout_vsearch_bar into itself, so the class and the layout must keep the same view ids.
 */
class VSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    RoundedView {

    /**
     * Holds only the delayed query runnable from onTextChanged and is emptied on each text change
     * and on detach.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built without a callback, so message 0 does nothing when handled; while it waits,
     * hasMessages(0) is true.
     */
    private val debounceHandler = Handler(Looper.getMainLooper())
    /**
     * The same 300 ms is used for the deletion window and for the query delay.
     */
    private val debounceDelay = 300L
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            // after < count holds when characters are replaced by fewer characters; one backspace
            // gives count 1 and after 0.
            if (after < count) {
                // Only one message is queued per 300 ms window, so repeated backspaces inside that
                // window add nothing.
                if (debounceHandler.hasMessages(0).not()) {
                    val text = s?.toString()
                    debounceHandler.sendEmptyMessageDelayed(0, debounceDelay)
                }

            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            val query = s?.toString()

            // Removing everything with a null token drops the earlier query, so only the last text
            // in a burst is sent; typing "p", "pi" and "piz" 100 ms apart posts only "piz", 300 ms
            // after the last key.
            mainHandler.removeCallbacksAndMessages(null)

            // An empty query posts nothing, but the removal above has already cancelled any query
            // still pending.
            if (query?.isNotEmpty() == true) {
                mainHandler.postDelayed(
                    com.google.firebase.messaging.NoOpRunnable(17, this@VSearchBar, query),
                    debounceDelay
                )
            }

            // Reads the text property, which returns the EditText content, rather than s; the
            // cross icon shows only while there is text.
            crossIcon.visibility = if (!TextUtils.isEmpty(text)) VISIBLE else GONE
            // The mic state is applied again after each edit, because the cross icon margin
            // depends on it.
            updateMicVisibility()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Holds the 1500 ms Lottie timeout posted in setRightContainerData and is emptied on detach.
     */
    val animationHandler = Handler(Looper.getMainLooper())
    var cachedSelection: Int = -1

    /**
     * Read by updateMicVisibility and changed only through setEnableMic.
     */
    private var micEnabled = false

    /**
     * When enabled, the mic takes over the right container: the image and the animation are hidden
     * and the separator is shown.
     */
    private fun updateMicVisibility() {
        if (micEnabled) {
            rightContainer.visibility = VISIBLE
            micIcon.visibility = VISIBLE
            micSeparator.visibility = VISIBLE
            rightAnimationView.visibility = GONE
            rightImage.visibility = GONE
            // The cross icon gets the small femto end margin when something sits to its right, and
            // the base margin when nothing does.
            crossIcon.setMarginDimens(end = R.dimen.sushi_spacing_femto)
        } else {
            // An image or animation already in rightContainer keeps its visibility. When the mic
            // was the only thing shown, the container and separator are hidden with it.
            if (micIcon.visibility == VISIBLE && rightImage.visibility != VISIBLE &&
                rightAnimationView.visibility != VISIBLE
            ) {
                rightContainer.visibility = GONE
                micSeparator.visibility = GONE
            }
            micIcon.visibility = GONE
            crossIcon.setMarginDimens(end = R.dimen.sushi_spacing_base)
        }
    }

    /**
     * Every view field below is bound in init after inflation, so none of them can be read before
     * the layout exists.
     */
    val editText: EditText
    private val autoCompleteView: ZTextView
    val editTextFrameLayout: FrameLayout
    val crossIcon: ZIconFontTextView
    private val micIcon: ZIconFontTextView
    private val micSeparator: ZSeparator
    private val leftIcon: ZIconFontTextView
    private val rightFilterLayout: LinearLayout
    private val rightTag: ZTag
    private val parentContainer: LinearLayout
    val viewFlipper: ZViewFlipper
    val rightContainer: FrameLayout
    private val rightImage: ZRoundedImageView
    val rightAnimationView: ZLottieAnimationView
    val rightAnimationBackground: View

    /**
     * Keeps the last hint given to setHint so that getHint returns it.
     */
    private var hintText: String? = null

    /**
     * Exposes the private auto-complete ZTextView only as a plain TextView.
     */
    val autoCompleteTextView: TextView
        get() = autoCompleteView

    val micView: View
        get() = micIcon

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
    }


    interface OnTextChangeListener {
    }

    init {
        // Index 1 of the styled attributes is read as the hint and index 0 as the flipper
        // auto-start flag.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            AtomicStyleable.VSearchBar,
            defStyleAttr,
            defStyleRes
        )

        // A missing hint attribute falls back to an empty hint instead of null.
        val hint = a.getString(1) ?: ""
        val viewFlipperAutoStart = a.getBoolean(0, true)

        // The TypedArray is recycled only after both values have been copied into locals.
        a.recycle()

        // attachToRoot true adds the layout's children to this LinearLayout, and every
        // findViewById below depends on it.
        LayoutInflater.from(context).inflate(R.layout.layout_vsearch_bar, this, true)

        editText = findViewById(R.id.edittext)
        autoCompleteView = findViewById(R.id.textView)

        editTextFrameLayout = findViewById(R.id.frame_layout)
        crossIcon = findViewById(R.id.iconCross)
        micIcon = findViewById(R.id.iconMic)
        micSeparator = findViewById(R.id.micSep)
        leftIcon = findViewById(R.id.leftIcon)
        val progressBar: ProgressBar = findViewById(R.id.progress_bar)
        rightFilterLayout = findViewById(R.id.rightFilterLayout)
        val rightFilterIcon: ZIconFontTextView = findViewById(R.id.rightIcon)
        rightTag = findViewById(R.id.rightTag)
        parentContainer = findViewById(R.id.vsearch_parent)
        viewFlipper = findViewById(R.id.search_bar_view_flipper)
        rightContainer = findViewById(R.id.right_container)
        rightImage = findViewById(R.id.right_image)
        rightAnimationView = findViewById(R.id.right_animation_view)
        rightAnimationBackground = findViewById(R.id.right_animation_background)

        // The watcher is also added in onAttachedToWindow, which removes it first so it is never
        // registered twice.
        editText.addTextChangedListener(textWatcher)

        // Goes through setHint so that hintText and the EditText hint stay equal.
        setHint(hint)

        viewFlipper.setAutoStart(viewFlipperAutoStart)

        // Clearing the text fires the watcher, which hides the cross icon and cancels any pending
        // query; the empty query posts nothing new.
        crossIcon.setOnClickListener { editText.text?.clear() }
        leftIcon.setOnClickListener(ClickDispatcher(this, 12))
        autoCompleteView.compoundDrawablePadding =
            getDimenPx(R.dimen.sushi_spacing_micro, context)
        val strokeWidth =
            resources.getDimensionPixelSize(R.dimen.dimen_point_three)
        // The view itself stays transparent. The visible rounded box, with a surface fill, a
        // sushi_spacing_base corner, a grey 300 stroke and dimen_point_three width, is drawn on
        // parentContainer.
        background = null
        setBackgroundColor(resources.getColor(R.color.color_transparent))
        setBackgroundWithStroke(parentContainer,
            getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            resources.getDimension(R.dimen.sushi_spacing_base),
            resources.getColor(R.color.sushi_grey_300),
            strokeWidth,
            null
        )
        // The ripple is applied to the same parentContainer after the stroke background.
        parentContainer.setRippleBackground(
            resources.getDimension(R.dimen.sushi_spacing_mini),
            ContextCompat.getColor(context, R.color.sushi_grey_500),
            ContextCompat.getColor(
                context,
                R.color.sushi_grey_400
            )
        )
        setLeftIconPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
    }

    /**
     * The getter never yields null. The setter fires the watcher, so a non-empty value also posts
     * a query after 300 ms.
     */
    var text: String
        get() = editText.text?.toString().orEmptyString()
        set(value) {
            editText.setText(value)
        }

    fun getHint(): String? = hintText

    fun setHint(hint: String) {
        hintText = hint
        editText.hint = hint
    }

    /**
     * Drops pending query, animation and timeout callbacks so none runs against a detached view.
     * The text watcher is removed and is added back on a later attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainHandler.removeCallbacksAndMessages(null)
        animationHandler.removeCallbacksAndMessages(null)
        rightAnimationView.removeAllLottieOnCompositionLoadedListener()
        editText.removeTextChangedListener(textWatcher)
    }

    /**
     * Removing before adding leaves exactly one registration, whether the watcher came from init
     * or was removed by an earlier detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        editText.removeTextChangedListener(textWatcher)
        editText.addTextChangedListener(textWatcher)
    }

    /**
     * The EditText's accessibility node text is replaced with the label, and the left icon gets
     * the same string as its content description.
     */
    fun setAccessibilityVoiceOver(contentDescription: String?) {
        editText?.accessibilityDelegate = SearchBarAccessibilityDelegate(contentDescription)
        leftIcon?.contentDescription = contentDescription
    }

    // Custom accessibility delegate
    private class SearchBarAccessibilityDelegate(private val label: String?) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Set the custom text label
            info.text = label
        }
    }

    /**
     * Null, zero or negative counts hide the tag. A count of 3 shows "3", with a negative start
     * margin that pulls the tag toward the view before it.
     */
    fun setAppliedFiltersCount(count: Int?) {
        rightTag.run {
            if (count != null && count > 0) {
                setMarginDimens(start = R.dimen.sushi_spacing_micro_negative)
                visibility = VISIBLE
                text = count.toString()
            } else {
                setMarginDimens(start = R.dimen.sushi_spacing_femto)
                visibility = GONE
            }
        }
    }

    /**
     * Null hides the line. Otherwise the data is mapped through ZTextData.fromTextModel with 24
     * and a grey 700 default colour, and maxLines falls back to 2.
     */
    fun setAutoCompleteText(textData: TextData?) {
        autoCompleteView.run {
            if (textData != null) {
                visibility = VISIBLE
                setZTextData(
                    ZTextData.fromTextModel(
                        24,
                        textData,
                        defaultColor = R.color.sushi_grey_700
                    ),
                    maxLines = textData.maxLines ?: 2
                )
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * Makes the field non-editable, with no input type, no focus and no cursor. The click listener
     * receives this VSearchBar as its view, not the EditText.
     */
    fun setDisabledWithClickListener(clickListener: View.OnClickListener?): Unit = editText.run {
        inputType = InputType.TYPE_NULL
        isFocusable = false
        isCursorVisible = false
        setOnClickListener {
            clickListener?.onClick(this@VSearchBar)
        }
    }

    fun setEditTextFocus(isFocus: Boolean) {
        editText.run{
            if (isFocus) requestFocus() else clearFocus()
        }
    }

    /**
     * Stores the flag and applies it at once, which may change rightContainer and micSeparator.
     */
    fun setEnableMic(enable: Boolean) {
        micEnabled = enable
        updateMicVisibility()
    }

    fun setHintColor(color: Int) {
        editText.setHintTextColor(color)
    }

    fun setIconColor(color: Int) {
        leftIcon.setTextColor(color)
    }

    fun setIconColorRes(@ColorRes resId: Int) {
        leftIcon.setTextColor(resources.getColor(resId))
    }

    fun setImeOptions(imeOptions: Int) {
        editText.imeOptions = imeOptions
    }

    /**
     * Unlike the text setter, this moves the cursor to the end of the new text.
     */
    fun setInputFieldText(text: CharSequence) {
        editText.run {
            setText(text)
            setSelection(length())
        }
    }

    fun setLeftIcon(iconCode: String?) {
        leftIcon.text = iconCode
    }

    fun setLeftIconBackground(drawable: Drawable) {
        leftIcon.background = drawable
    }

    fun setLeftIconPadding(padding: Int) {
        leftIcon.setPadding(padding, padding, padding, padding)
    }

    /**
     * Each call replaces the mic's previous click listener.
     */
    fun setMic(action: () -> Unit) {
        micIcon.setOnClickListener {
            action.invoke()
        }
    }

    fun setMicIconColor(color: Int) {
        micIcon.setTextColor(color)
    }

    fun setMicIconColorRes(@ColorRes resId: Int) {
        micIcon.setTextColor(resources.getColor(resId))
    }

    fun setMicSeparatorColor(color: Int) {
        micSeparator.setSeparatorColor(color)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)
    }

    fun setParentContainerMargin(layoutData: LayoutConfigData) {
        parentContainer.updateLayoutConfigData(layoutData)
    }

    /**
     * Null data hides only rightContainer, and leaves the image, animation and separator
     * visibility as they were.
     */
    fun setRightContainerData(data: SearchBarRightContainerData?) {
        if (data != null) {
            // ButtonClickListener receives 9, the data twice and this view.
            rightContainer.setOnClickListener(ButtonClickListener(9, data, this, data))
            val animationData = data.rightImage?.animation
            val imageData = data.rightImage
            // Initialize the completion action
            val completionAction : () -> Unit = {}
            // Track the right image if it has not been tracked yet
            if (imageData == null || !imageData.isTracked) {
                AtomicLibUtils.providers?.getTracker()?.trackImpression(imageData, null)
                imageData?.isTracked = true
            }
            // An animation is chosen over a plain image whenever rightImage carries one.
            if (animationData != null) {
                rightAnimationView.apply {
                    // Clearing the old listeners and cancelling the running animation keeps a
                    // previous composition's callbacks from acting on this bind.
                    removeAllLottieOnCompositionLoadedListener()
                    cancelAnimation()
                    // A non-blank URL is preferred. Otherwise the asset is loaded through the
                    // application context, with "asset_" plus the asset name as its cache key.
                    val task = if (animationData.url.isNullOrBlank().not()) {
                        LottieCompositionFactory.fromUrl(context, animationData.url)
                    } else {
                        val assetName = animationData.assetName
                        val cacheKey = "asset_" + assetName
                        val applicationContext = context.applicationContext
                        LottieCompositionFactory.fromAsset(applicationContext, assetName, cacheKey)
                    }

                    // The Ref lets the failure callback and the timeout share one callback slot,
                    // which the callback can also see through its own reference.
                    val actionCallbackRef = Ref.ObjectRef<ActionCallback?>()

                    // Create the action callback and assign it to the ref
                    actionCallbackRef.element = ActionCallback(task, this@VSearchBar, completionAction, actionCallbackRef)

                    actionCallbackRef.element?.let { task.addFailureListener(it) }

                    // Posted on animationHandler so that onDetachedFromWindow drops it. It fires
                    // 1500 ms after this bind and receives the task, the callback ref and the
                    // completion action.
                    animationHandler.postDelayed(
                        androidx.camera.camera2.internal.SearchBarAnimationTimeout(
                            this@VSearchBar,
                            task,
                            actionCallbackRef,
                            completionAction,
                            8
                        ),
                        1500L
                    )

                    // The composition-loaded listener receives rightImage and the animation data,
                    // so it can act on the image view as well as the animation view.
                    addLottieOnCompositionLoadedListener(
                        ImageTextType16ClickHandler(
                            this@VSearchBar, task,
                            actionCallbackRef,
                            rightImage,
                            animationData,
                            completionAction
                        )
                    )
                    // If adding the result listener throws, the animation view, the container and
                    // the separator are hidden. The error is logged only when the exception has a
                    // cause.
                    try {
                        task.addListener(LottieResultListener(this@VSearchBar, 4) as LottieListener<LottieComposition>)
                    } catch (e: Exception) {
                        visibility = GONE
                        rightContainer.visibility = GONE
                        micSeparator.visibility = GONE
                        e.cause?.let {
                            AtomicLibUtils.logException(
                                LottieCompositionException(
                                    "Search bar lottie crash",
                                    it
                                )
                            )
                        }
                    }
                }
            } else {
                // Without an animation, the branch below picks what to show from the image data
                // alone.
                rightAnimationView.run {
                    visibility = GONE
                }
                when {
                    // No image data at all hides the whole right side.
                    imageData == null -> {
                        rightImage.visibility = GONE
                        rightContainer.visibility = GONE
                        micSeparator.visibility = GONE
                    }

                    // A URL wins over encoded data. setEnableMic(false) runs first; if the mic was
                    // the only thing visible it hides the container and separator, and the next
                    // lines show them again for the image.
                    imageData.url.isNullOrBlank().not() -> {
                        setEnableMic(false)
                        rightContainer.visibility = VISIBLE
                        rightImage.visibility = VISIBLE
                        micSeparator.visibility = VISIBLE
                        crossIcon.setMarginDimens(end = R.dimen.sushi_spacing_femto)
                        rightImage.setImageData(imageData, null)
                        // The image is sized with vsearch_bar_height for both dimensions.
                        rightImage.setImageDimens(
                            imageData,
                            R.dimen.vsearch_bar_height,
                            R.dimen.vsearch_bar_height
                        )
                    }

                    // Reached only when the URL is blank. The data is decoded with Base64 flag 0,
                    // the default alphabet.
                    imageData.encodedData.isNullOrBlank().not() -> {
                        setEnableMic(false)
                        rightContainer.visibility = VISIBLE
                        rightImage.visibility = VISIBLE
                        micSeparator.visibility = VISIBLE
                        crossIcon.setMarginDimens(end = R.dimen.sushi_spacing_femto)
                        try {
                            val decodedString = Base64.decode(imageData.encodedData, 0)
                            val decodedByte =
                                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                            rightImage.setImageBitmap(decodedByte)
                        } catch (e: IllegalArgumentException) {
                            AtomicLibUtils.logException(
                                Exception(
                                    "Search Bar Right Image Decoding Failure",
                                    Exception(imageData.encodedData, e)
                                )
                            )
                            // The container and the separator shown above are hidden.
                            rightContainer.visibility = GONE
                            micSeparator.visibility = GONE
                        }

                    }

                    else -> {
                        // Both the URL and the encoded data are blank, so nothing is shown on the
                        // right.
                        rightContainer.visibility = GONE
                        rightImage.visibility = GONE
                        micSeparator.visibility = GONE
                    }
                }
            }
        } else {
            rightContainer.visibility = GONE
        }

    }

    fun setRightFilterClickListener(clickListener: View.OnClickListener) {
        rightFilterLayout.setOnClickListener(clickListener)
    }

    fun setSelection(selection: Int) {
        editText.setSelection(selection)
    }

    fun setTextColor(color: Int) {
        editText.setTextColor(color)
    }

    fun setupLeftIcon(iconData: IconData?) {
        leftIcon.run {
            if (iconData != null) {
                visibility = VISIBLE
                setupIcon(iconData)
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * DEFAULT_STATE is 0.
     */
    companion object {
        const val DEFAULT_STATE = 0
    }
}
