/*
 * Renders a two-choice (head or tail) toss card with a Lottie view, title, subtitle, two radio
 * choices and a submit button, all bound from InteractiveSnippetDataType1 by setData. loadMedia
 * fetches Lottie compositions for each side by URL and keeps them in fields,
 * selectAnimationForSide picks one of them, and toss plays it while moving the button state from
 * "not_tossed" to "tossing". When the toss animation ends, tossAnimatorListener reads
 * data.fallback: if it is set, it reports a failure and rebinds, otherwise it passes successAction
 * on. Button state, played flag and fallback changes are written both to data and to the host
 * through InteractiveSnippetType1Interaction. A lifecycle observer pauses, resumes and finally
 * frees the animation and the MediaPlayer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.SharedAnimatorUpdateListener

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.application.services.partner.ui.customviews.ncv.LottieResultListener
import com.application.services.partner.utils.MediaPreparedListener
import com.application.services.uikit.utils.LottieLoadListener
import com.elsavo.app.hpuikit.organism.LottieResultHandler
import com.microsoft.clarity.f.PostedAction
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The constructor takes an optional interaction host, and every host call is null-safe, so the
 * view still works without one but reports nothing.
 */
class InteractiveSnippetType1View @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: InteractiveSnippetType1Interaction? = null): LinearLayout(ctx, attrs, defStyleAttr), DataBindable<InteractiveSnippetDataType1>, LifecycleEventObserver {
    /**
     * Only setData writes this; the animation listeners and toss mutate the bound object in place.
     */
    var data: InteractiveSnippetDataType1? = null
        private set
    /**
     * One player per view, prepared in setData and released on ON_DESTROY; it is never recreated.
     */
    private val mediaPlayer = MediaPlayer()
    /**
     * Must be set before setData, since registering this view as a lifecycle observer happens
     * there.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Kept so that head and tail click tracking can send the radio data that was bound.
     */
    private var headRadioData: RadioButtonData? = null
    private var tailRadioData: RadioButtonData? = null
    /**
     * Image compositions are what the idle view shows for a chosen side; animation compositions
     * are what a toss plays.
     */
    var headImageComposition: LottieComposition? = null
    var tailImageComposition: LottieComposition? = null
    private var headAnimationComposition: LottieComposition? = null

    /** The head animation as LottieResultListener (kind 6) sets it once loaded. */
    var composition: LottieComposition?
        get() = headAnimationComposition
        set(value) {
            headAnimationComposition = value
        }
    var tailAnimationComposition: LottieComposition? = null
    /**
     * Set by selectAnimationForSide. If it is still null when toss runs, no toss animation is
     * started.
     */
    private var selectedAnimationComposition: LottieComposition? = null
    /**
     * Cleared before each translate fetch; when the translation has already played, it is shown
     * pinned at its final frame.
     */
    var resultAnimationComposition: LottieComposition? = null

    lateinit var diceAnimationView: ZLottieAnimationView

    /** The dice animation ([diceAnimationView]), played once its composition has loaded. */
    val animationView: ZLottieAnimationView
        get() = diceAnimationView
    private lateinit var lottieFrame: FrameLayout
    private lateinit var titleView: ZTextView
    private lateinit var subtitleView: ZTextView
    lateinit var headRadioButton: ZRadioButton
    private lateinit var radioLayout: LinearLayout
    lateinit var choiceImage: ImageView
    lateinit var tailRadioButton: ZRadioButton
    lateinit var submitButton: ZButton
    private lateinit var headRadioText: ZTextView
    private lateinit var tailRadioText: ZTextView

    /**
     * Attached only by toss, and detached again on end, so each toss fires it once.
     */
    private val tossAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {

        }

        override fun onAnimationEnd(p0: Animator) {
            diceAnimationView.removeAnimatorListener(this)
            // This also drops playbackListener; the fallback path re-adds it through setData.
            diceAnimationView.removeAllAnimatorListeners()
            // fallback is set to true by toss, so if nothing clears it before the animation ends,
            // the toss counts as a failed API call.
            if (data?.fallback == true) {
                trackEvent(
                    eventName = "interactive_snippet_api_failed"
                )
                Toast.makeText(context, context.getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show()
                // Resets the host and the local data the same way so that both agree before the
                // rebind draws the untossed state.
                interaction?.interactiveSnippetType1UpdateButtonState("not_tossed")
                data?.buttonState = "not_tossed"
                interaction?.interactiveSnippetType1UpdateAnimationPlayedFlag(false)
                data?.animationPlayed = false
                data?.fallback = false
                interaction?.interactiveSnippetType1UpdateFallback(false)
                setData(data)
            }else{
                trackEvent(
                    eventName = "interactive_snippet_api_success"
                )
                // Success hands successAction to the host; the view itself changes nothing more.
                interaction?.interactiveSnippetType1AnimationEnd(data?.successAction)
            }
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }
    }

    init {
        View.inflate(context, R.layout.layout_interactive_snippet_type_1, this)
        diceAnimationView = findViewById(R.id.diceLottieView)
        lottieFrame = findViewById(R.id.lottieFrameGame2)
        titleView = findViewById(R.id.titleGame2)
        subtitleView = findViewById(R.id.subtitleGame2)
        headRadioButton = findViewById(R.id.oddRadioButton)
        radioLayout = findViewById(R.id.radioButtonLayoutGame2)
        choiceImage = findViewById(R.id.choiceImage)
        tailRadioButton = findViewById(R.id.evenRadioButton)
        submitButton = findViewById(R.id.submitGame2)
        headRadioText = findViewById(R.id.oddRadioButtonText)
        tailRadioText = findViewById(R.id.evenRadioButtonText)
        // With neither radio checked this falls to "tail". The host is told the choice with
        // shouldCallApi set to true, and no toss starts here.
        submitButton.setOnClickListener {
            val type = if (headRadioButton.isChecked) {
                selectAnimationForSide("head")
                "head"
            } else {
                selectAnimationForSide("tail")
                "tail"
            }
            interaction?.interactiveSnippetType1ButtonClick(data, type, true)
        }
        // The buttons and their text labels route to the same handlers, so tapping a label counts
        // as tapping its radio.
        headRadioButton.setOnClickListener {
            onHeadRadioClicked()
        }
        tailRadioButton.setOnClickListener {
            onTailRadioClicked()
        }
        tailRadioText.setOnClickListener {
            onTailRadioClicked()
        }
        headRadioText.setOnClickListener {
            onHeadRadioClicked()
        }

        ViewUtils.setCornerRadius(context.resources.getDimensionPixelSize(R.dimen.dimen_12).toFloat(), 0, this)
        // The listener is attached once here, not on each bind, so rebinding does not stack it.
        diceAnimationView.addLottieOnCompositionLoadedListener(AnimationRunner(this, 0))
    }

    /**
     * The local names do not match the views: layoutChoiceImage is the submit button, title is the
     * head text, and layoutButtonLayout is the tail text.
     */
    private fun setButtonOnStart(isTranslationEnabled: Boolean?) {
        val state = data?.buttonState
        val layoutButtonLayout = tailRadioText
        val layoutChoiceImage = submitButton
        val title = headRadioText
        val firstRadioButton = headRadioButton
        val secondRadioButton = tailRadioButton
        // "not_tossed" binds defaultButton and enables all five views; "tossing" binds
        // animateButton and disables them; any other state, null included, enables them without
        // rebinding the button.
        if (state == "not_tossed") {
            layoutChoiceImage.bindData(data?.defaultButton)
            layoutChoiceImage.isClickable = true
            secondRadioButton.isClickable = true
            firstRadioButton.isClickable = true
            title.isClickable = true
            layoutButtonLayout.isClickable = true
        } else if (state == "tossing") {
            layoutChoiceImage.bindData(data?.animateButton)
            // Extra vertical padding is applied only when animateButton's type equals
            // ZButton.TEXT[0].
            if (data?.animateButton?.type == ZButton.TEXT[0] ) {
                layoutChoiceImage.setPadding(0, layoutChoiceImage.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro), 0, layoutChoiceImage.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini))
            }
            layoutChoiceImage.isClickable = false
            secondRadioButton.isClickable = false
            firstRadioButton.isClickable = false
            title.isClickable = false
            layoutButtonLayout.isClickable = false
        } else {
            layoutChoiceImage.isClickable = true
            secondRadioButton.isClickable = true
            firstRadioButton.isClickable = true
            title.isClickable = true
            layoutButtonLayout.isClickable = true
        }
        // Only a true value hides the button; toss passes false, so the current visibility is
        // kept.
        if (isTranslationEnabled == true) layoutChoiceImage.visibility = INVISIBLE
    }

    /**
     * Runs once for radioButton1 and then for radioButton2, so the second call decides visibility:
     * a null second button hides the row even if the first was bound.
     */
    private fun setupRadioButtons(radioData: RadioButtonData?) {
        if (radioData == null){
            radioLayout.visibility = View.INVISIBLE
            choiceImage.visibility = View.INVISIBLE
            // With no radios there is nothing to choose, so the API flag and any saved selection
            // are cleared.
            data?.shouldCallApi = false
            data?.currentSelection = null
            return
        } else {
            radioLayout.visibility = View.VISIBLE
            choiceImage.visibility = View.VISIBLE
        }
        // Ids other than "head" and "tail" show the row but store no data and set no label.
        when (radioData.id) {
            "head" -> {
                headRadioData = radioData
                ViewUtils.setTextData(headRadioText, ZTextData.create(14, radioData.titleData, textColor = R.color.sushi_white))
            }
            "tail" -> {
                tailRadioData = radioData
                ViewUtils.setTextData(tailRadioText, ZTextData.create(14, radioData.titleData, textColor = R.color.sushi_white))
            }
        }
    }

    override fun setData(data_: InteractiveSnippetDataType1?) {
        // Removing before adding keeps exactly one playbackListener across repeated binds.
        val animationListener = playbackListener
        diceAnimationView.removeAnimatorListener(animationListener)
        diceAnimationView.addAnimatorListener(animationListener)
        data = data_
        ViewUtils.setTextDataWithOptions(titleView, ZTextData.create(17, data_?.titleData))
        if (data_?.isTranslationEnabled == true) {
            titleView.visibility = INVISIBLE
        }
        ViewUtils.setTextData(subtitleView, ZTextData.create(57, data_?.subtitleData))
        if (data_?.isTranslationEnabled == true) subtitleView.visibility = INVISIBLE

        // Both images are loaded in this order; see loadMedia for how the second can reset what
        // the first set.
        loadMedia(data_?.image1)
        loadMedia(data_?.image2)

        setButtonOnStart(data_?.isTranslationEnabled)

        ViewUtils.loadImage(choiceImage, data_?.bgImageData, null)
        setupRadioButtons(data_?.radioButton1)
        setupRadioButtons(data_?.radioButton2)

        // A gradient runs left to right; without one, the card falls back to a flat sushi_blue_500
        // background.
        val gradient = data_?.gradientColorData
        if (gradient != null) {
            ViewUtils.setGradientBackground(this, gradient, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
        } else {
            setBackgroundColor(context.resources.getColor(R.color.sushi_blue_500))
        }

        val media = data_?.imageTranslate?.animation
        val mediaUrl = media?.url
        // The value of mediaFound is whatever each branch yields last: post(...) returns a
        // Boolean, so the translate path is never null. The other path yields null when
        // resultAnimationComposition is null, and then falls through to the idle animation below.
        val mediaFound = if (data_ != null && mediaUrl != null) {
            // The translate animation plays only while translation is on and the animation has not
            // played yet; otherwise the finished state is drawn directly.
            if (data_.isTranslationEnabled && data != null && data?.animationPlayed == false) {
                // These three views stay hidden until the translate animation reaches its end.
                submitButton.visibility = View.INVISIBLE
                titleView.visibility = View.INVISIBLE
                subtitleView.visibility = View.INVISIBLE
                diceAnimationView.addAnimatorUpdateListener(animatorUpdateListener)
                // Cleared so a composition from an earlier bind is not shown while the new one
                // loads.
                resultAnimationComposition = null
                LottieCompositionFactory.fromUrl(
                    context,
                    mediaUrl
                ).addListener(CompositionResultHandler(this, 0))
                diceAnimationView.post(PostedAction(7, this, mediaUrl))
            } else {
                diceAnimationView.removeUpdateListener(animatorUpdateListener)
                submitButton.visibility = View.VISIBLE
                titleView.visibility = View.VISIBLE
                subtitleView.visibility = View.VISIBLE
                // A zero-length translate snaps lottieFrame straight back to translationX 0, with
                // no visible motion.
                AnimatorUtil.animatorFactory.translateX(
                    lottieFrame,
                    dur = 0L,
                    interpolator = AnimatorUtil.decelerateInterpolator,
                    lottieFrame.translationX,
                    0f
                ).start()
                diceAnimationView.visibility = VISIBLE
                resultAnimationComposition?.let {
                    val speed = 1.0f
                    // Pinning both bounds to 1.0 shows the composition's last frame as a still
                    // image rather than playing it.
                    diceAnimationView.setMinAndMaxProgress(speed, speed)
                    diceAnimationView.setComposition(it)
                }
            }
        } else {
            null
        }

        // Without a shown translate animation, fall back to the idle or the chosen side's animation
        if (mediaFound == null) {
            // An animation that has already played is left as it is.
            if (data?.animationPlayed == false) {
                // With no selection, the Lottie at headUrl loops forever; headUrl is filled by
                // loadMedia when an image's animation type is "head".
                if (data?.currentSelection == null) {
                    data?.headUrl?.let { diceAnimationView.setAnimationFromUrl(it) }
                    diceAnimationView.repeatCount = LottieDrawable.INFINITE
                    diceAnimationView.visibility = VISIBLE
                    diceAnimationView.playAnimation()
                } else {
                    diceAnimationView.repeatCount = LottieDrawable.INFINITE
                    diceAnimationView.visibility = VISIBLE
                    // If the chosen side's image composition has not loaded yet, the view keeps
                    // its current composition. This path sets no composition to play.
                    if (data?.currentSelection == "head" && headImageComposition != null) {
                        diceAnimationView.setComposition(headImageComposition!!)
                    } else if (data?.currentSelection == "tail" && tailImageComposition != null) {
                        diceAnimationView.setComposition(tailImageComposition!!)
                    }
                }
            }
        }
        // The listener is set before preparing so it cannot miss the prepared callback.
        mediaPlayer.setOnPreparedListener(mediaPreparedListener)
        // Any failure to set the source or prepare is only logged, and binding carries on.
        try {
            val audioUrl = data_?.audioData
            if (audioUrl != null) {
                mediaPlayer.setDataSource(context, Uri.parse(audioUrl))
                mediaPlayer.prepareAsync()
            }
        } catch (e: Exception) {
            Log.d("error", e.toString())
        }
        // Removing before adding keeps a single registration when setData runs more than once.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This drops animatorUpdateListener too; a later setData on the translate path adds it
        // back.
        diceAnimationView.removeAllUpdateListeners()
        if (data?.isTranslationEnabled == true) {
            interaction?.interactiveSnippetType1UpdatePauseState(false)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_PAUSE -> {
                // wasAnimating is kept by playbackListener, so only an animation that was running
                // gets paused and later resumed.
                if (data != null && data?.wasAnimating == true) diceAnimationView.pauseAnimation()
            }
            Lifecycle.Event.ON_RESUME -> {
                if (data != null && data?.wasAnimating == true) diceAnimationView.resumeAnimation()
            }
            // Clears every listener so that no callback reaches this view after destruction.
            Lifecycle.Event.ON_DESTROY -> {
                diceAnimationView.removeAllUpdateListeners()
                diceAnimationView.removeAllAnimatorListeners()
                diceAnimationView.clearAnimation()
                headRadioButton.setOnClickListener(null)
                tailRadioButton.setOnClickListener(null)
                headRadioText.setOnClickListener(null)
                tailRadioText.setOnClickListener(null)
                submitButton.setOnClickListener(null)
                // stop can throw in some player states; the failure is tracked, and release still
                // runs in finally.
                try {
                    mediaPlayer.stop()
                } catch (e: Exception) {
                    trackEvent(
                        eventName = "interactive_snippet_media_stop_failed"
                    )
                } finally {
                    mediaPlayer.release()
                }
            }
            else -> {}
        }
    }

    /**
     * The animation part of the image picks which toss composition to fetch. The image URL itself,
     * keyed by the same animation type, is fetched as the side's idle image composition.
     */
    fun loadMedia(image: ImageData2?) {
        if (image == null) return
        val headAnimationDataUrl = image.url
        val headAnimationData = image.animation
        val mediaSide = headAnimationData?.type
        headAnimationData?.let {
            val url = it.url
            when (it.type) {
                "head" -> {
                    // Each composition is nulled before its fetch so that a stale one is not used
                    // while loading.
                    headAnimationComposition = null
                    LottieCompositionFactory.fromUrl(
                        context,
                        url
                    ).addListener { LottieResultListener(this, 6).onResult(it) }
                }
                "tail" -> {
                    tailAnimationComposition = null
                    LottieCompositionFactory.fromUrl(
                        context,
                        url
                    ).addListener(LottieLoadListener(this, 3))
                }
                else -> {
                    tailAnimationComposition = null
                    headAnimationComposition = null
                }
            }
        } ?: run {
            tailAnimationComposition = null
            headAnimationComposition = null
        }
        when (mediaSide) {
            "head" -> {
                // headUrl is what setData plays in a loop while no side is selected.
                data?.headUrl = headAnimationDataUrl
                headImageComposition = null
                LottieCompositionFactory.fromUrl(context, headAnimationDataUrl).addListener(CompositionResultHandler(this, 1))
            }
            "tail" -> {
                tailImageComposition = null
                // The tail side also fetches image.url, the same field that the head side stores
                // as headUrl.
                LottieCompositionFactory.fromUrl(context, headAnimationDataUrl).addListener(LottieResultHandler(this, 3))
            }
            else -> {
                headImageComposition = null
                tailImageComposition = null
            }
        }
    }

    /**
     * Tracks whether the dice view is running, so that lifecycle pause and resume act only on a
     * live animation.
     */
    private val playbackListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) { data?.wasAnimating = true }
        override fun onAnimationEnd(animator: Animator) { data?.wasAnimating = false }
        override fun onAnimationCancel(animator: Animator) { data?.wasAnimating = false }
        override fun onAnimationRepeat(animator: Animator) { }
    }
    /**
     * Checks image1 and then image2, so a later match overwrites an earlier one. For example,
     * image1 of type "head" with side "head" selects headAnimationComposition. If no type matches,
     * the previous selection is left unchanged.
     */
    fun selectAnimationForSide(side: String) {
        data?.let {
            val headUrl = it.image1?.animation?.type
            val tailUrl = it.image2?.animation?.type
            if (headUrl != null) {
                if (allEqual(headUrl, "tail", side)) {
                    selectedAnimationComposition = tailAnimationComposition
                }
                if (allEqual(headUrl, "head", side)) {
                    selectedAnimationComposition = headAnimationComposition
                }
            }
            if (tailUrl != null) {
                if (allEqual(tailUrl, "tail", side)) {
                    selectedAnimationComposition = tailAnimationComposition
                }
                if (allEqual(tailUrl, "head", side)) {
                    selectedAnimationComposition = headAnimationComposition
                }
            }
        }
    }
    /**
     * Added only on the translate path of setData, and removed on the other path and on detach.
     */
    private val animatorUpdateListener = SharedAnimatorUpdateListener(this, 8)

    /**
     * Told on each frame of the translate animation (animatorUpdateListener): once it has played
     * to its end the button, title and subtitle it hid come back, as the bind shows them when the
     * translation is already done.
     */
    fun onTranslateAnimationUpdate(fraction: Float) {
        if (fraction >= 1f) {
            submitButton.visibility = View.VISIBLE
            titleView.visibility = View.VISIBLE
            subtitleView.visibility = View.VISIBLE
        }
    }
    private val mediaPreparedListener = MediaPreparedListener(this, 1)
    /**
     * Sets fallback first; only a later clear of the flag makes the end listener report success.
     */
    fun toss() {
        data?.fallback  = true
        interaction?.interactiveSnippetType1UpdateFallback(true)
        // A toss needs a choice while the radio row is visible: it shows a toast, shakes the row
        // and the image, and returns with fallback still true.
        if (radioLayout.visibility == View.VISIBLE && !headRadioButton.isChecked && !tailRadioButton.isChecked) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.select_a_or_b, "heads", "tails"),
                Toast.LENGTH_SHORT
            )
                .show()
            AnimatorUtil.animatorFactory.shake(10f, 2, radioLayout).start()
            AnimatorUtil.animatorFactory.shake(10f, 2, choiceImage).start()
            return
        } else if (headRadioButton.isChecked) {
            selectAnimationForSide("head")
        } else if (tailRadioButton.isChecked) {
            selectAnimationForSide("tail")
        }
        // A count of zero replaces the idle loop's INFINITE, so the toss plays once and
        // onAnimationEnd can fire.
        diceAnimationView.repeatCount = 0
        // This haptic constant is passed only on API 30 and above.
        if (Build.VERSION.SDK_INT >= 30) {
            diceAnimationView.performHapticFeedback(12)
        }
        interaction?.interactiveSnippetType1UpdateButtonState("tossing")
        data?.buttonState = "tossing"
        setButtonOnStart(false)
        // Plays at most once per bind: animationPlayed blocks a second toss until the failure path
        // resets it.
        if (selectedAnimationComposition != null && data?.animationPlayed == false) {
            interaction?.interactiveSnippetType1UpdateAnimationPlayedFlag(true)
            data?.animationPlayed = true
            diceAnimationView.setComposition(selectedAnimationComposition!!)
            // tossAnimatorListener is attached after the composition is set; it removes itself
            // when the animation ends.
            diceAnimationView.addAnimatorListener(tossAnimatorListener)
            // Audio starts only if the player has already reported prepared; otherwise the toss
            // runs silently.
            if (data?.isMediaPrepared == true) {
                mediaPlayer.start()
            }
        }
    }

    /**
     * Each event is sent as a one-entry map under the key app_side_tracking_interactive_type_1,
     * together with the bound data, as "served".
     */
    fun trackEvent(eventName: String) {
        val map = hashMapOf("app_side_tracking_interactive_type_1" to eventName)
        val tracker = if (AtomicLibUtils.providers?.also { it.onDestroy() } != null) PartnerAtomicTracker else null
        tracker?.track(data, "served", map)
    }

    /**
     * Only tracks the click and tells the host; checking the radio and storing the selection are
     * left to others.
     */
    fun onHeadRadioClicked() {
        val headRadio = if (AtomicLibUtils.providers?.also { it.onDestroy() } != null) PartnerAtomicTracker else null
        headRadio?.trackClick(headRadioData)
        interaction?.interactiveSnippetType1HeadRadioButtonClick()
    }

    fun onTailRadioClicked() {
        val tailRadio = if (AtomicLibUtils.providers?.also { it.onDestroy() } != null) PartnerAtomicTracker else null
        tailRadio?.trackClick(tailRadioData)
        interaction?.interactiveSnippetType1TailRadioButtonClick()
    }

    companion object {
        const val initialFlag = 0
        @JvmStatic
        fun allEqual(val1: String?, val2: String?, val3: String?) = val1 == val2 && val2 == val3 && val3 == val1
    }

    /**
     * The host receives every choice and state change, so it can keep its copy of the data in step
     * with the view across rebinds.
     */
    interface InteractiveSnippetType1Interaction{
        fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1?, type: String?, shouldCallApi: Boolean)
        fun interactiveSnippetType1HeadRadioButtonClick()
        fun interactiveSnippetType1TailRadioButtonClick()
        /**
         * Called with "not_tossed" or "tossing", each time together with the same change to
         * data.buttonState.
         */
        fun interactiveSnippetType1UpdateButtonState(state: String?)
        fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed: Boolean)
        fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?)
        fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean)
        /**
         * Set to true when a toss starts and to false after the failure path handles it.
         */
        fun interactiveSnippetType1UpdateFallback(fallback: Boolean)
    }
}
