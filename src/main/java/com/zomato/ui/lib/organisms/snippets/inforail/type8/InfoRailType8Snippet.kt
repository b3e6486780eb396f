/*
 * An Android card view that shows one of several named states from InfoRailType8Data: a title, a
 * subtitle, a bottom area with a progress bar, subtitles and an action button, a countdown or
 * static timer tag, an optional Lottie animation, and two tappable images on the left and right.
 * setData stores the data, finds the active state by matching data.currentState against each
 * state's type, and binds every part from that state. Tapping an image toggles its container
 * between "selected" and "unselected" directly on the shared state objects, deselects the other
 * side, and relabels the button. currentSelectedState, buttonState and setButtonLoading later read
 * those same objects. A countdown timer runs while the view is bound; it is cancelled when the
 * view leaves the window and rebuilt when it is attached again.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.google.android.gms.internal.icing.ViewHelpers
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyOutlineOffset
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyOutlineRadius
import com.zomato.ui.atomiclib.utils.bindIconText
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityForAlignment
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImageData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setLinearWeight
import com.zomato.ui.atomiclib.utils.ViewUtils2.setOvalBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTopBottomRadiusBackground
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.snippets.ZImageTagView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InfoRailType8Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
    val interaction: InfoRailType8Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<InfoRailType8Data> {

    // Inflate before the views below are looked up.
    init {
        View.inflate(ctx, R.layout.layout_info_rail_type_8, this)
        // Replaces any existing params with full-width, wrap-content ConstraintLayout params. A
        // parent that adds this view without params of its own therefore gives it the full width
        // and the height of its content.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Kotlin runs initializers in source order, so these lookups depend on the inflating init
     * block above staying first.
     */
    private val button = findViewById<ZButton>(R.id.buttonRail)
    private val progressIndicator: CircularProgressIndicator = findViewById(R.id.button_progres)
    private val centricText: ZTextView = findViewById(R.id.centric_text)
    val leftIcon: ZIconFontTextView = findViewById(R.id.left_icon)
    private val leftImage: ZRoundedImageView = findViewById(R.id.left_image)
    private val leftImageText: ZTextView = findViewById(R.id.left_image_text)
    private val bottomContainer: LinearLayout = findViewById(R.id.ll_bottom_container)
    private val leftSubtitle: ZTextView = findViewById(R.id.left_subtitle)
    private val leftImageContainer: FrameLayout = findViewById(R.id.leftimageContainer)
    private val lottieView: ZLottieAnimationView = findViewById(R.id.lottieView)
    private val progressFirst: View = findViewById(R.id.progress1)
    private val progressSecond: View = findViewById(R.id.progress2)
    private val progressContainer: FrameLayout = findViewById(R.id.progressv2)
    private val rightImageContainer: FrameLayout = findViewById(R.id.rightImageContainer)
    val rightIcon: ZIconFontTextView = findViewById(R.id.right_icon)
    private val rightImage: ZRoundedImageView = findViewById(R.id.right_image)
    private val rightImageText: ZTextView = findViewById(R.id.right_image_text)
    private val rightSubtitle: ZTextView = findViewById(R.id.right_subtitle)
    private val textContainer: ZTextView = findViewById(R.id.text_container)
    private val timerContainer: FrameLayout = findViewById(R.id.fl_timer_container)
    val timerTag: ZImageTagView = findViewById(R.id.timerTag)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)

    /**
     * These are not created or started here; they hold animators such as those from
     * createShakeAnimator, and both references are dropped on detach.
     */
    var leftShakeAnimator: ObjectAnimator? = null
    var rightShakeAnimator: ObjectAnimator? = null
    val buttonState: Boolean
        get() {
            // This is true only when the current state has both containers and both read
            // "unselected". A missing container on either side, or either side selected, gives
            // false. For example, left "unselected" with right "selected" gives false.
            val currentState = currentState
            val currentTypeLeft = currentState?.leftImageContainer?.state ?: return false
            if(currentTypeLeft == unselectedStateKey) {
                val currentTypeRight = currentState.rightImageContainer?.state
                if(currentTypeRight != null && currentTypeRight == unselectedStateKey) return true
            }
            return false
        }
    var data: InfoRailType8Data? = null
        private set
    var timer: CountDownTimer? = null

    /**
     * The backslash stops Kotlin from treating this as a string template, so the value is the
     * literal text with a dollar sign and braces.
     */
    val TIME_REPLACE = "\${tr}"

    /**
     * Both keys are compared case-sensitively everywhere in this class (equals with ignoreCase
     * false), so "Selected" matches neither key.
     */
    private val selectedStateKey = "selected"

    private val unselectedStateKey = "unselected"

    val currentSelectedState: String?
        get() =
            when {
                // The left side is tested first, so if both sides were selected the left
                // postbackParams win. With neither side selected, or no current state, the result
                // is null.
                currentState?.leftImageContainer?.state.equals(selectedStateKey, false) -> {
                    currentState?.leftImageContainer?.postbackParams
                }

                currentState?.rightImageContainer?.state.equals(selectedStateKey, false) -> {
                    currentState?.rightImageContainer?.postbackParams
                }
                else -> null
            }

    /**
     * This follows the same left-first rule as currentSelectedState and yields the label the
     * bottom button shows for the chosen side.
     */
    private val currentSelectedStateButtonText: String?
        get() =
            when {
                currentState?.leftImageContainer?.state.equals(selectedStateKey, false) -> {
                    currentState?.leftImageContainer?.bottomButtonText
                }

                currentState?.rightImageContainer?.state.equals(selectedStateKey, false) -> {
                    currentState?.rightImageContainer?.bottomButtonText
                }
                else -> null
            }

    val currentState: InfoRailType8SnippetStateData?
        get() {
            // The value is recomputed from data on every read. Missing data or a missing states
            // list gives null.
            val data = data ?: return null
            val statedata = data.states ?: return null

            // The stdlib String?.equals treats two nulls as equal, so a null data.currentState
            // picks the first state whose type is also null.
            val currentSelectedState = data.currentState
            // find returns the first match, so duplicate types resolve to the earliest entry in
            // states.
            return statedata.find {
                currentSelectedState.equals(it.type, false) } ?.data
        }

    /**
     * This block comes after the view lookups, so the listeners and settings below can use those
     * views.
     */
    init {
        button.setOnClickListener(InfoRailType8ClickListener(this))
        leftImage.setOnClickListener {
            handleLeftImageClick(this)
        }
        rightImage.setOnClickListener { handleRightImageClick(this) }
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
        disableClipRecursively(this)
        leftImage.setAspectRatio(1f)
        rightImage.setAspectRatio(1f)
    }

    /**
     * A null argument is ignored and the previous data stays bound. The data is stored first
     * because currentState is derived from it. If no state matches, binding stops there and the
     * views keep whatever they showed before.
     */
    override fun setData(data: InfoRailType8Data?) {
        if (data == null) return
        this.data = data
        val currentState = currentState ?: return
        setUpLottieView(currentState.animationData)
        // Both the fill and the border fall back to white when the state's colors don't resolve.
        // The corner radius is sushi_spacing_extra and the stroke width is sushi_spacing_pico.
        val bgColor = context.resolveColorData(currentState.bgColor) ?: resources.getColor(R.color.sushi_white)
        val radius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat()
        setRoundedBackground(
            bgColor,
            radius,
            context.resolveColorData(currentState.borderColor) ?: resources.getColor(R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        titleView.setTextData(ZTextData.create(36, currentState.titleData, colorRes = R.color.sushi_white))
        titleView.gravity = getGravityForAlignment(currentState.titleData?.alignment)
        subtitleView.setTextData(ZTextData.create(25, currentState.subtitleData))
        subtitleView.gravity = getGravityForAlignment(currentState.subtitleData?.alignment)
        // The bottom container is bound before the image states, and its button label already
        // reflects whichever side the state marks as selected.
        setupBottomContainer(currentState.bottomContainer)
        setUpTimerTagData(currentState.timerData)

        currentState.leftImageContainer?.let { container ->
            leftImageContainer.visibility = VISIBLE
            loadImageData(leftImage, container.imageData, null)
            leftImageText.setTextData(ZTextData.create(24, container.titleData, colorRes = R.color.sushi_grey_600))
            // Without a title the image keeps femto margins on all four sides. With a title, the
            // bottom margin grows to size_38 while the other three sides stay femto.
            if (container.titleData == null) {
                leftImage.setViewMargins(
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto)
                )
            } else {
                leftImage.setViewMargins(
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.size_38)
                )
            }
            // Only clickDisabled == 1 blocks taps; null or any other value leaves the image
            // clickable.
            leftImage.isClickable = container.clickDisabled != 1
        } ?: run {
            leftImageContainer.visibility = GONE
        }

        currentState.rightImageContainer?.let { container ->
            rightImageContainer.visibility = VISIBLE
            loadImageData(rightImage, container.imageData, null)
            rightImageText.setTextData(ZTextData.create(24, container.titleData, colorRes = R.color.sushi_grey_600))
            // The centric text gets the same margins as the right image. Its spacing therefore
            // follows whether the right container has a title and ignores the left container.
            if (container.titleData == null) {
                rightImage.setViewMargins(
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto)
                )
                centricText.setViewMargins(
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto)
                )
            } else {
                rightImage.setViewMargins(
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.size_38)
                )
                centricText.setViewMargins(
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.sushi_spacing_femto),
                    ViewHelpers.dimenPixelOffset(this, R.dimen.size_38)
                )
            }
            rightImage.isClickable = container.clickDisabled != 1
        } ?: run {
            rightImageContainer.visibility = GONE
        }

        // This finds the ImageState whose type equals the right container's state, for example
        // "selected", and skips entries with a null type. With no match, or no right container,
        // the icon is hidden and the image background is cleared.
        currentState.imageStates?.find {
            it.type != null && it.type == currentState.rightImageContainer?.state
        }?.let { state ->
            applyImageState(state, rightImage, rightIcon)
        } ?: run {
            rightIcon.visibility = GONE
            rightImage.background = null
        }

        currentState.imageStates?.find {
            it.type != null && it.type == currentState.leftImageContainer?.state
        }?.let { state ->
            applyImageState(state, leftImage, leftIcon)
        } ?: run {
            leftIcon.visibility = GONE
            leftImage.background = null
        }

        centricText.setTextData(ZTextData.create(24, currentState.imageCentricText, colorRes = R.color.sushi_grey_500))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the view is attached again after onDetachedFromWindow cancelled the timer, this
        // rebuilds it from the current state. A timer that is still set is left running.
        currentState?.timerData?.let { if (timer == null) setUpTimerTagData(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        leftShakeAnimator = null
        rightShakeAnimator = null
        timer?.cancel()
        // Setting timer back to null is what lets onAttachedToWindow start a fresh one.
        timer = null
    }

    /**
     * The animation plays at most once per state object, because lottiePlayed is set on the shared
     * state data and a later rebind of the same state skips it. The view hides itself when the
     * animation ends. Missing animation data hides the view.
     */
    private fun setUpLottieView(data: AnimationData?) {
        if (data != null) {
            if (currentState?.lottiePlayed == false) {
                lottieView.visibility = VISIBLE
                lottieView.setAnimationFromUrl(data.url)
                // A null repeatCount means the animation loops forever.
                lottieView.repeatCount = data.repeatCount ?: LottieDrawable.INFINITE
                lottieView.playAnimation()
                lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        lottieView.visibility = GONE
                    }
                })
                currentState?.lottiePlayed = true
            }
        } else lottieView.visibility = GONE
    }

    /**
     * Two weighted views form the bar. With getTotalProgress() of 30, progressSecond gets weight
     * 30 and progressFirst gets 70. Color index 0 goes to the first view, falling back to
     * themeColor500, and index 1 goes to the second, falling back to grey 500. A null total
     * progress leaves the weights as they were.
     */
    private fun setUpProgressBar(data: ProgressBarData?) {
        if (data != null) {
            progressFirst.setBackgroundColor(context.resolveColorData(getOrNull(0, data.getProgressColors())) ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500,context))
            progressSecond.setBackgroundColor(context.resolveColorData(getOrNull(1, data.getProgressColors())) ?: resources.getColor(R.color.sushi_grey_500))
            data.getTotalProgress()?.let {
                progressSecond.setLinearWeight(it.toFloat())
                progressFirst.setLinearWeight((100 - it).toFloat())
            }
            applyOutlineOffset(progressSecond, resources.getDimension(R.dimen.size_3))
            applyOutlineRadius(progressFirst, resources.getDimension(R.dimen.size_3))
            progressContainer.visibility = VISIBLE
        } else progressContainer.visibility = GONE
    }

    /**
     * Any running timer is cancelled first, so at most one InfoRailType8CountDownTimer exists per
     * view. With startTime or endTime set, a countdown starts and the tag stays hidden here.
     * Otherwise the tag shows static text on one ellipsized line, with mini horizontal and nano
     * vertical padding. Null data hides both the tag and its container.
     */
    private fun setUpTimerTagData(data: TimerData?) {
        timerTag.bindCentered(data)
        timerTag.visibility = GONE
        timer?.cancel()
        timer = null

        data?.let {
            timerContainer.visibility = VISIBLE
            // This check means startTime is non-null whenever endTime is null, so the !! below
            // does not throw. For example, a startTime of 90 becomes 90000.
            if (it.startTime != null || it.endTime != null) {
                timerTag.visibility = GONE
                // startTime is given in seconds, endState already in milliseconds
                timer = InfoRailType8CountDownTimer(this, it, it.endTime ?: it.startTime!! * 1000).start()
            } else {
                timerTag.bindCentered(data)
                timerTag.text.maxLines = 1
                timerTag.text.ellipsize = TextUtils.TruncateAt.END
                timerTag.minimumWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                timerTag.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))

            }
        } ?: run {
            timerTag.visibility = GONE
            timerContainer.visibility = GONE
        }
    }

    /**
     * The progress bar is bound even for a null container, which hides it. Title container radii
     * come in dp and are converted to pixels, using 0 when missing. The rounded background is set
     * only when bgColor resolves.
     */
    private fun setupBottomContainer(container: InfoRailType8BottomContainer?) {
        setUpProgressBar(container?.progressBar)
        container?.titleContainer?.run {
            textContainer.setTextData(
                ZTextData.create(14, titleData, colorAttr = R.attr.themeColor600)
            )
            context.resolveColorData(bgColor)?.also { color ->
                textContainer.setTopBottomRadiusBackground(
                    topRadius?.dpToPixels()?.toFloat() ?: 0f,
                    bottomRadius?.dpToPixels()?.toFloat() ?: 0f,
                    color,
                )
            }
        } ?: run {
            textContainer.visibility = GONE
        }
        leftSubtitle.setTextData(ZTextData.create(14, container?.leftSubtitle, colorRes = R.color.sushi_white))
        rightSubtitle.setTextData(ZTextData.create(14, container?.rightSubtitle, colorRes = R.color.sushi_white))
        // The subtitle row shows when at least one of the two subtitles is present.
        if (container?.leftSubtitle == null && container?.rightSubtitle == null) {
            bottomContainer.visibility = GONE
        } else bottomContainer.visibility = VISIBLE
        // Hiding the spinner here clears any loading look left over from setButtonLoading.
        progressIndicator.visibility = GONE
        button.setButtonData(container?.button)

        // A non-empty bottomButtonText from the selected side replaces the label that came from
        // ButtonData. An empty string keeps the original label.
        currentSelectedStateButtonText?.takeIf { it.isNotEmpty() }?.let {
            button.text = it
        }
    }

    /**
     * This flips the container between "selected" and "unselected" by writing to the container
     * itself, so currentState and the selection getters see the change on their next read. The
     * visuals come from the ImageState entry for the new state. The image and icon parameters
     * receive whichever side's views the caller passes. A null container, or one in any other
     * state, is left untouched.
     */
    fun updateImageState(
        container: InforRailTyppe8ImageContainer?,
        imageStates: ArrayList<ImageState>?,
        rightImage: ZRoundedImageView,
        rightIcon: ZIconFontTextView
    ) {
        if(container?.state.equals(selectedStateKey, false)) {
            val state = imageStates?.find { it.type.equals(unselectedStateKey, false) }
            container?.state = unselectedStateKey
            state?.let {
                it.borderColor?.let {
                    val color = resources.getColor(R.color.sushi_white)
                    setOvalBackground(rightImage, 
                        color,
                        context.resolveColorData(it),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    )
                } ?: run {  rightImage.background = null }

                it.icon?.let { icon ->
                    rightIcon.bindIconText(icon)
                    context.resolveColorData(icon.bgColor)?.let { color ->
                        setOvalBackground(rightIcon, color, null, null)
                    }
                }
            }
        } else if(container?.state.equals(unselectedStateKey, false)) {
            val state = imageStates?.find { it.type.equals(selectedStateKey, false) }
            container?.state = selectedStateKey
            state?.let {
                // Unlike the branch above, a missing borderColor here keeps the image's existing
                // background instead of clearing it.
                it.borderColor?.let {
                    val color = resources.getColor(R.color.sushi_white)
                    setOvalBackground(rightImage, 
                        color,
                        context.resolveColorData(it),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    )
                }
                it.icon?.let { icon ->
                    rightIcon.bindIconText(icon)
                    context.resolveColorData(icon.bgColor)?.let { color ->
                        setOvalBackground(rightIcon, color, null, null)
                    }
                }
                val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
                if (provider != null) {
                    provider.onDestroy()
                    container?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicLibUtils.provider?.getUiTracker()?.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
            }
        }
    }

    /**
     * A border color draws a white oval with a border sushi_spacing_micro wide; without one, the
     * image background is removed. The icon is bound and gets an oval fill when its bgColor
     * resolves, and a state without an icon hides it.
     */
    fun applyImageState(state: ImageState, rightImage: ZRoundedImageView, rightIcon: ZIconFontTextView) {
        state.borderColor?.let {
            val color = resources.getColor(R.color.sushi_white)
            setOvalBackground(rightImage, 
                color,
                context.resolveColorData(it),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            )
        } ?: run { rightImage.background = null }

        state.icon?.let { icon ->
            rightIcon.bindIconText(icon)
            context.resolveColorData(icon.bgColor)?.let { color ->
                setOvalBackground(rightIcon, color, null, null)
            }
            // Showing the icon is queued on the image's message queue rather than done at once. A
            // GONE set before the queued action runs would therefore be undone by it.
            rightImage.post {
                rightIcon.visibility = VISIBLE
            }
        } ?: run { rightIcon.visibility = GONE }
    }

    /**
     * Marks the snippet selected or not, as a selection event of its list says.
     */
    fun updateSelection(selected: Boolean) {
        isSelected = selected
    }

    /**
     * [updateSelection] under the name the carousel renderer calls.
     */
    fun updateSelectedState(selected: Boolean) = updateSelection(selected)

    /**
     * Loading clears the label, shows the spinner and stops taps. Ending it restores the label
     * with the same priority used elsewhere: the left selected side, then the right selected side,
     * then the ButtonData text. With no current state the label stays empty.
     */
    fun setButtonLoading(isLoading: Boolean) {
        if (isLoading) {
            button.text = null
            progressIndicator.visibility = VISIBLE
            button.isClickable = false
        } else {
            progressIndicator.visibility = GONE
            if (currentState != null) {
                if (currentState?.leftImageContainer?.state.equals(selectedStateKey, false)) {
                    button.text = currentState?.leftImageContainer?.bottomButtonText
                } else if (currentState?.rightImageContainer?.state.equals(selectedStateKey, false)) {
                    button.text = currentState?.rightImageContainer?.bottomButtonText
                } else button.text = currentState?.bottomContainer?.button?.text
            }
            button.isEnabled = false
        }
    }


    interface InfoRailType8Interaction {
        fun onInfoRailType8ButtonClick(buttonData: ButtonData?, selectedState: String?)
    }

    companion object {
        /**
         * A value of 0 means no default style attribute is applied.
         */
        const val DEFAULT_STYLE = 0

        /** A tap on the snippet, handled as a tap on its bottom button. */
        @JvmStatic
        fun handleClick(snippet: InfoRailType8Snippet) {
            snippet.button.performClick()
        }

        /**
         * Example: left is "selected" and right is "unselected". The first check flips right to
         * selected; the second then sees both sides selected and flips left to unselected, so only
         * one side stays selected. Tapping a side that is already selected, while the other is
         * unselected, changes no state. The label then shows the tapped side's bottomButtonText,
         * or the ButtonData text.
         */
        private fun handleRightImageClick(snippet: InfoRailType8Snippet) {
            with(snippet) {
                this.rightImage.isHapticFeedbackEnabled = true
                this.rightImage.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                if(snippet.currentState?.rightImageContainer?.state.equals(unselectedStateKey, false)) {
                    updateImageState(snippet.currentState?.rightImageContainer,
                        snippet.currentState?.imageStates, rightImage,rightIcon)
                }

                if(snippet.currentState?.rightImageContainer?.state == selectedStateKey &&
                    snippet.currentState?.leftImageContainer?.state?.equals(selectedStateKey) == true) {
                    updateImageState(snippet.currentState?.leftImageContainer,
                        snippet.currentState?.imageStates, leftImage,leftIcon)
                }

                button.text = snippet.currentState?.rightImageContainer?.bottomButtonText ?: snippet.currentState?.bottomContainer?.button?.text
            }
        }

        /**
         * This mirrors handleRightImageClick with the sides swapped. The order of the two checks
         * matters, because the second relies on the first having just selected the tapped side.
         */
        private fun handleLeftImageClick(snippet: InfoRailType8Snippet) {
            with(snippet) {
                this.leftImage.isHapticFeedbackEnabled = true
                this.leftImage.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                if (snippet.currentState?.leftImageContainer?.state.equals(unselectedStateKey, false)) {
                    updateImageState(snippet.currentState?.leftImageContainer,
                        snippet.currentState?.imageStates, this.leftImage,leftIcon)
                }
                if(snippet.currentState?.leftImageContainer?.state == selectedStateKey &&
                    snippet.currentState?.rightImageContainer?.state?.equals(selectedStateKey) == true) {
                    updateImageState(snippet.currentState?.rightImageContainer,
                        snippet.currentState?.imageStates, rightImage,rightIcon)
                }
                button.text = snippet.currentState?.leftImageContainer?.bottomButtonText ?: snippet.currentState?.bottomContainer?.button?.text
            }
        }

        /**
         * The animator is returned without being started. With a single target value it runs from
         * the view's current translationX. CycleInterpolator(2) swings the fraction 0, 1, 0, -1, 0
         * twice, so from 0 the view moves to -16 px, back, to +16 px and back, twice within 500
         * ms, and ends where it began.
         */
        fun createShakeAnimator(view: ZIconFontTextView): ObjectAnimator {
            return ObjectAnimator.ofFloat(view, "translationX", -16f).apply {
                duration = 500L
                interpolator = CycleInterpolator(
                    2f
                )
            }

        }

        /**
         * A view without a parent is left unchanged and ends the walk, so the topmost view reached
         * is never modified. Every ViewGroup below it on the chain gets clipChildren turned off.
         * Only ancestors attached at the time of the call are reached.
         */
        private fun disableClipRecursively(view: View) {
            if(view.parent == null) return
            if(view is ViewGroup) {
                view.clipChildren = false
            }
            if(view.parent is View) disableClipRecursively((view.parent as View))
        }

    }

}
