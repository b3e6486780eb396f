/*
 * Shows a full-screen premium checkout animation for one of two states, order success and crystal
 * polling, using a config passed in serialised form through the fragment arguments. onViewCreated
 * binds the views, reads the config and calls setData, which looks up the state's data, fills the
 * center texts, loads a center lottie from a URL or falls back to a static image, and places an
 * optional overlay animation. A main-thread handler runs a MEDIA_TIMEOUT timer for each center
 * view: for a lottie it abandons a slow load, and for an image it ends the state once the delay
 * has passed. Order success notifies the payment SDK communicator when its center view ends or
 * fails. Crystal polling notifies it only after both its center view and
 * onPostOrderPollingFinished have reported, in either order. Animation start, end and failure are
 * tracked, and in the order success state a sound may play when no headphones are connected.
 */
package payments.zomato.paymentkit.premiumcheckout

import android.animation.Animator
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import kotlin.jvm.internal.Ref
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.library.zomato.jumbo2.tables.AnimationStateStatus
import com.library.zomato.jumbo2.tables.PremiumCheckoutEventName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.getScreenHeight
import com.zomato.ui.atomiclib.utils.ViewUtils2.getScreenWidth
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.toDimenPx
import com.zomato.ui.lib.utils.setImageDimensions

import java.util.concurrent.TimeoutException

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.tracking.trackException

/**
 * Holds the view references, the current state name and the two crystal-polling completion flags
 * that the lottie callbacks, the handler timers and external calls all update on this single
 * fragment instance.
 */
class PremiumCheckoutFragment : Fragment() {
    private var initData: PremiumCheckoutConfig? = null
    private var topTitle: ZTextView? = null
    private var topImage: ZRoundedImageView? = null
    private var overlayAnimationView: ZLottieAnimationView? = null
    private var centerTitle: ZTextView? = null
    private var centerImage: ZRoundedImageView? = null
    internal var centerLottie: ZLottieAnimationView? = null
    internal var compositionTask: LottieTask<LottieComposition>? = null
    private var centerSubtitle1: ZTextView? = null
    private var centerSubtitle2: ZTextView? = null
    private var confirmationTitle: ZTextView? = null
    private var confirmationSubtitle: ZTextView? = null
    private var cancelButton: ZButton? = null
    /**
     * Name of the state last passed to setData. Tracking event names, the sound check and the
     * crystal-polling checks all read it, so it is set before any UI work starts.
     */
    private var currentState: String? = null
    /**
     * Set by the first repeat of the center lottie, or by the image or failure completion path,
     * while in crystal polling. Within this code it only ever changes from false to true.
     */
    private var isPostOrderLottieCompleted = false
    /**
     * Set only by onPostOrderPollingFinished. Completion of crystal polling needs this flag and
     * the one above.
     */
    private var isPostOrderPollingApiCompleted = false
    /**
     * Written by setCenterLottie and read by setOverlayAnimation, which is why setUIData calls
     * them in that order. It stays null (treated as 0) until a lottie has been sized.
     */
    private var centerLottieHeight: Int? = null

    /**
     * Carries at most one pending center-view timer at a time, because every post is preceded by
     * removeCallbacksAndMessages(null). It is also cleared in onDestroyView.
     */
    private var centerViewHandler = Handler(Looper.getMainLooper())

    /**
     * The order success sound player. It is created in playOrderSuccessSound and released and set
     * to null by releaseMediaPlayer.
     */
    internal var mediaPlayer: MediaPlayer? = null

    /** Marks the center lottie's load handled ([loaded]) and ends the state as a failure. */
    inner class PremiumCheckoutFailureListener(
        private val loaded: Ref.BooleanRef,
        private val onAnimationEnd: (() -> Unit)?,
    ) : LottieListener<Throwable> {
        /**
         * Setting loaded keeps a later timeout from reporting a second failure for the same load.
         * Removing itself means a task that reports again does not repeat the failure.
         */
        override fun onResult(result: Throwable?) {
            loaded.element = true
            compositionTask?.removeFailureListener(this)
            onAnimationFailure(result, onAnimationEnd)
        }
    }

    /**
     * Plays the center lottie once its composition (from [url]) has loaded, unless the load has
     * already timed out ([timedOut]).
     */
    inner class PremiumCheckoutSuccessListener(
        private val loaded: Ref.BooleanRef,
        private val timedOut: Ref.BooleanRef,
        private val failureListener: PremiumCheckoutFailureListener,
        private val url: String?,
        private val onAnimationEnd: (() -> Unit)?,
    ) : LottieListener<LottieComposition> {
        /**
         * The composition is applied even when the load has already timed out. In that case the
         * state is reported as a timeout failure and not played, and the loaded flag stays unset.
         */
        override fun onResult(result: LottieComposition?) {
            if (result != null) {
                centerLottie?.setComposition(result)
            }
            if (timedOut.element) {
                onAnimationFailure(TimeoutException("Lottie timeout " + url), onAnimationEnd)
            } else {
                loaded.element = true
                // setCenterLottie already called playAnimation before the composition arrived, so
                // playback starts here only if the view is not already animating.
                if (centerLottie?.isAnimating == false) {
                    centerLottie?.visibility = View.VISIBLE
                    centerLottie?.playAnimation()
                }
                compositionTask?.removeFailureListener(failureListener)
                compositionTask?.removeListener(this)
            }
        }
    }

    companion object {
        const val DEFAULT_ASPECT_RATIO = 1f
        const val CENTER_LOTTIE_EXTRA_VERTICAL_BIAS = 0.05f
        const val TAG = "PremiumCheckoutFragment"
        const val INIT_DATA = "init_data"

        /**
         * The center lottie did not load in time: later results are ignored ([timedOut] set,
         * listeners removed) and, unless a result was already handled ([loaded]), the state ends
         * as a timeout failure.
         */
        fun onCenterLottieLoadTimeout(
            loaded: Ref.BooleanRef,
            fragment: PremiumCheckoutFragment,
            successListener: PremiumCheckoutSuccessListener,
            failureListener: PremiumCheckoutFailureListener,
            lottieView: ZLottieAnimationView,
            timedOut: Ref.BooleanRef,
            animationData: AnimationData,
            onFinished: () -> Unit,
        ) {
            // Setting the flag first means a success result that still arrives reports a timeout
            // failure and does not play.
            timedOut.element = true
            fragment.compositionTask?.removeListener(successListener)
            fragment.compositionTask?.removeFailureListener(failureListener)
            // If a success or failure result was already handled, the timeout does nothing more.
            if (!loaded.element) {
                // Clearing the animator listeners keeps a later end or cancel from running
                // onFinished a second time after the failure path has already completed the state.
                lottieView.removeAllAnimatorListeners()
                fragment.onAnimationFailure(
                    TimeoutException("Lottie timeout " + animationData.url),
                    onFinished,
                )
            }
        }

        /**
         * The config is stored under INIT_DATA, so it is kept with the fragment's arguments and
         * read back by unpackArguments in onViewCreated.
         */
        fun getInstance(initData: PremiumCheckoutConfig): PremiumCheckoutFragment =
            PremiumCheckoutFragment().apply {
                val args = Bundle().apply {
                    putSerializable(INIT_DATA, initData)
                }
                arguments = args
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.payments_fragment_premium_checkout, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            topTitle = findViewById(R.id.top_title)
            topImage = findViewById(R.id.top_image)
            overlayAnimationView = findViewById(R.id.overlay_animation_view)
            centerTitle = findViewById(R.id.center_title)
            centerImage = findViewById(R.id.center_image)
            centerLottie = findViewById(R.id.center_lottie)
            centerSubtitle1 = findViewById(R.id.center_subtitle1)
            centerSubtitle2 = findViewById(R.id.center_subtitle2)
            confirmationTitle = findViewById(R.id.confirmation_data_title)
            confirmationSubtitle = findViewById(R.id.confirmation_data_subtitle)
            cancelButton = findViewById(R.id.cancel_button)
        }
        // Must run before setData, because setData looks up the state data and sound flag from
        // initData.
        unpackArguments()
        setData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending lottie timeout or image completion timer so that none of them runs
        // against a destroyed view.
        centerViewHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Stops and frees the success sound whenever the fragment leaves the foreground.
        releaseMediaPlayer()
    }

    private fun unpackArguments() {
        // A missing or differently typed argument leaves initData null. Every state lookup then
        // yields null and the UI is filled with null data.
        initData = arguments?.getSerializable(INIT_DATA) as? PremiumCheckoutConfig
    }

    /**
     * Can be called again with "crystal_polling_state" to switch states on the same views. Any
     * other state name is stored in currentState, but no UI is set for it.
     */
    fun setData(currentState: String = "order_success_state") {
        this.currentState = currentState
        val animationStateData = getAnimationStateFromInitData(currentState)
        if (currentState == "order_success_state") {
            // For order success, the completion callback notifies the communicator directly.
            // Crystal polling passes no callback because its completion goes through
            // checkPostOrderPollingCompletion instead.
            setUIData(currentState, animationStateData) {
                PaymentsGlobalStore.paymentSdkCommunicator?.onPremiumCheckoutStateCompleted("order_success_state")
            }
        } else if (currentState == "crystal_polling_state") {
            setUIData(currentState, animationStateData)
        }
    }

    private fun setUIData(
        stateType: String,
        stateData: PremiumCheckoutAnimationStateData?,
        onAnimationEnd: (() -> Unit)? = null,
    ) {
        centerTitle?.setData(
            ZTextData.TextDataFactory.fromTextModel(
                58,
                stateData?.centerContainerData?.titleData,
                colorNormal = R.color.sushi_grey_900,
            ),
        )
        centerSubtitle1?.setData(
            ZTextData.TextDataFactory.fromTextModel(
                4,
                stateData?.centerContainerData?.subtitle1Data,
                colorNormal = R.color.sushi_grey_600,
            ),
        )
        centerSubtitle2?.setData(
            ZTextData.TextDataFactory.fromTextModel(
                23,
                stateData?.centerContainerData?.subtitle2Data,
                colorNormal = R.color.sushi_grey_700,
            ),
        )
        // setCenterLottie must run before setOverlayAnimation, because the overlay offset depends
        // on the lottie height it stores.
        setCenterLottie(stateData, onAnimationEnd)
        setOverlayAnimation(stateData)
    }

    private fun setCenterLottie(
        stateData: PremiumCheckoutAnimationStateData?,
        onAnimationEnd: (() -> Unit)?,
    ) {
        // A lottie is used only when the resolved animation has a non-empty URL. Otherwise control
        // falls through to the static image branch below.
        val animationDataInternal =
            stateData
                ?.centerContainerData
                ?.imageData
                ?.animation
                ?.resolve()
                ?.takeIf { !it.url.isNullOrEmpty() }

        if (animationDataInternal != null) {
            // Set once a load result has been handled, and once the load has timed out.
            val isLottieLoaded = Ref.BooleanRef()
            val isLottieTimeout = Ref.BooleanRef()

            val failureListener = PremiumCheckoutFailureListener(isLottieLoaded, onAnimationEnd)
            val successListener = PremiumCheckoutSuccessListener(
                isLottieLoaded,
                isLottieTimeout,
                failureListener,
                animationDataInternal.url,
                onAnimationEnd,
            )

            val spaceSushiLoose = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            // An explicit width is converted to pixels. Without one, the width is the screen width
            // less loose spacing on each side, for example 1080 − 2 × 24 = 1032 px.
            val width =
                animationDataInternal.getWidth()?.toInt()?.toDimenPx
                    ?: (
                        getScreenWidth() -
                            (
                                2 *
                                    spaceSushiLoose
                            )
                    )
            // Height follows the aspect ratio, for example 1032 / 1.5 = 688 px.
            val height = (width / animationDataInternal.getAspectRatio()).roundToInt()
            centerLottieHeight = height
            centerLottie?.apply {
                setViewSize(this, width, height)
                // Without a repeat count, -1 makes the animation repeat indefinitely. Crystal
                // polling relies on repeating, because its first repeat marks the lottie side as
                // done.
                repeatCount = animationDataInternal.getRepeatCount() ?: -1
                // Stops any previous state's playback and removes its listeners before the
                // listeners for this state are attached.
                cancelAnimation()
                removeAllAnimatorListeners()
                // Failures reported by the view itself go through the same failure path as
                // composition load failures.
                setFailureListener {
                    onAnimationFailure(it, onAnimationEnd)
                }
                addAnimatorListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            trackAnimationStart()
                        }

                        // The end callback runs on both a normal end and a cancel, but only a
                        // normal end is tracked as ANIMATION_STATE_ENDED.
                        override fun onAnimationEnd(animation: Animator) {
                            onAnimationEnd?.invoke()
                            trackAnimationEnd()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            onAnimationEnd?.invoke()
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            // Crystal polling treats the first loop of the lottie as the lottie
                            // side being done. The flag check ignores every later repeat.
                            if (currentState == "crystal_polling_state" &&
                                !isPostOrderLottieCompleted
                            ) {
                                isPostOrderLottieCompleted = true
                                checkPostOrderPollingCompletion()
                            }
                        }
                    },
                )
                // The composition is loaded from the URL asynchronously. The shared listeners
                // decide between playing it and failing, depending on whether the timeout below
                // has fired first.
                compositionTask =
                    LottieCompositionFactory.fromUrl(
                        context,
                        animationDataInternal.url,
                    ).apply {
                        addListener(successListener)
                        addFailureListener(failureListener)
                    }
                visibility = View.VISIBLE
                playAnimation()
                // Plays only in the order success state and only when the config enables it.
                playOrderSuccessSound(initData?.playOrderSuccessSound)
                centerImage?.visibility = View.GONE
                // Cancels the previous state's timer so that only this load's timeout can fire.
                centerViewHandler.removeCallbacksAndMessages(null)
                // Give up on the lottie if it has not loaded in time
                centerViewHandler.postDelayed(
                    PremiumCheckoutLottieRunnable(
                        isLottieLoaded,
                        this@PremiumCheckoutFragment,
                        successListener,
                        failureListener,
                        this,
                        isLottieTimeout,
                        animationDataInternal.source,
                        onAnimationEnd ?: {},
                    ),
                    MEDIA_TIMEOUT,
                )
                // Returning here skips the static image fallback below.
                return
            }
        }
        // Fallback when no usable lottie exists: the image is shown at 100-size dimensions unless
        // its data sets others, and the lottie is hidden.
        centerImage?.visibility = View.VISIBLE
        centerImage.setImageDimensions(
            stateData?.centerContainerData?.imageData,
            R.dimen.size_100,
            R.dimen.size_100,
        )
        centerImage.setImageData(stateData?.centerContainerData?.imageData, null)
        centerLottie?.visibility = View.GONE
        centerViewHandler.removeCallbacksAndMessages(null)
        // The image has no end event of its own, so the state is treated as complete after
        // MEDIA_TIMEOUT, which is 3000 ms.
        centerViewHandler.postDelayed({
            handleCenterViewCompletion(onAnimationEnd)
        }, MEDIA_TIMEOUT)
    }

    private fun setOverlayAnimation(stateData: PremiumCheckoutAnimationStateData?) {
        // Moves the overlay up by half the center lottie height, adjusted by 5% of screen height
        // and loose spacing. For example, with a 2000 px screen, 24 px spacing and a 688 px lottie
        // the result is 100 − 24 − 344 = −268 px.
        val yOffset =
            (getScreenHeight() * CENTER_LOTTIE_EXTRA_VERTICAL_BIAS) -
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose) -
                (centerLottieHeight ?: 0) / 2

        // An overlay with a non-empty URL is set and offset. Otherwise the overlay view is hidden.
        stateData
            ?.overlayAnimationData
            ?.resolve()
            ?.takeIf { !it.url.isNullOrEmpty() }
            ?.let { animationData ->
                overlayAnimationView?.setAnimation(animationData)
                overlayAnimationView?.translationY = yOffset.toFloat()
            } ?: run { overlayAnimationView?.visibility = View.GONE }
    }

    /**
     * Start, end and failure events all carry the event name for the current state plus the order,
     * restaurant and amount from the config, with de-duplication turned off.
     */
    private fun trackAnimationStart() =
        track(
            eventName = getEventFromCurrentState(),
            animationStateStatus = AnimationStateStatus.ANIMATION_STATE_STARTED,
            orderId = initData?.orderId,
            resId = initData?.resId,
            amount = initData?.amount,
            disableDeDuplication = true,
        )

    private fun trackAnimationEnd() =
        track(
            eventName = getEventFromCurrentState(),
            animationStateStatus = AnimationStateStatus.ANIMATION_STATE_ENDED,
            orderId = initData?.orderId,
            resId = initData?.resId,
            amount = initData?.amount,
            disableDeDuplication = true,
        )

    /**
     * A null throwable still produces an event, with a null reason and type.
     */
    private fun trackAnimationFailed(throwable: Throwable?) =
        track(
            eventName = getEventFromCurrentState(),
            animationStateStatus = AnimationStateStatus.ANIMATION_STATE_FAILED,
            orderId = initData?.orderId,
            resId = initData?.resId,
            amount = initData?.amount,
            disableDeDuplication = true,
            failureReason = throwable?.message,
            failureExceptionStacktrace = Log.getStackTraceString(throwable),
            failureExceptionType = throwable?.javaClass?.canonicalName,
        )

    /**
     * Shared completion path for the image timer and for every failure. In crystal polling it
     * marks the lottie side done before running the callback, so a failed or image-only state can
     * still complete.
     */
    private fun handleCenterViewCompletion(onAnimationEnd: (() -> Unit)?) {
        if (currentState == "crystal_polling_state") {
            isPostOrderLottieCompleted = true
            checkPostOrderPollingCompletion()
        }
        onAnimationEnd?.invoke()
    }

    /**
     * Failures are tracked and then treated as completion, so a failed animation never stops the
     * checkout flow from moving on.
     */
    internal fun onAnimationFailure(
        e: Throwable? = null,
        onAnimationEnd: (() -> Unit)?,
    ) {
        trackAnimationFailed(e)
        handleCenterViewCompletion(onAnimationEnd)
    }

    /**
     * Called from outside when the post-order polling request finishes. It may arrive before or
     * after the lottie side.
     */
    fun onPostOrderPollingFinished() {
        isPostOrderPollingApiCompleted = true
        checkPostOrderPollingCompletion()
    }

    /**
     * Runs on each of the two signals, so whichever arrives second triggers the end event and the
     * communicator call. If only the lottie side is done, the UNSPECIFIED event records
     * "isPostOrderLottieCompleted = true" and "isPostOrderPollingApiCompleted = false", separated
     * by a tab.
     */
    private fun checkPostOrderPollingCompletion() {
        if (isPostOrderLottieCompleted && isPostOrderPollingApiCompleted) {
            trackAnimationEnd()
            PaymentsGlobalStore.paymentSdkCommunicator?.onPremiumCheckoutStateCompleted("crystal_polling_state")
        } else {
            track(
                eventName = getEventFromCurrentState(),
                animationStateStatus = AnimationStateStatus.ANIMATION_STATE_UNSPECIFIED,
                orderId = initData?.orderId,
                resId = initData?.resId,
                amount = initData?.amount,
                disableDeDuplication = true,
                failureReason =
                    "isPostOrderLottieCompleted = $isPostOrderLottieCompleted" +
                        "\tisPostOrderPollingApiCompleted = $isPostOrderPollingApiCompleted",
            )
        }
    }

    private fun getEventFromCurrentState(): PremiumCheckoutEventName =
        when (currentState) {
            "order_success_state" -> PremiumCheckoutEventName.ORDER_SUCCESS_ANIMATION_STATE
            "crystal_polling_state" -> PremiumCheckoutEventName.CRYSTAL_POLLING_ANIMATION_STATE
            else -> PremiumCheckoutEventName.EVENT_NAME_UNSPECIFIED
        }

    /**
     * Takes the first animation state whose type matches. A non-matching data type or a missing
     * list gives null.
     */
    private fun getAnimationStateFromInitData(currentState: String): PremiumCheckoutAnimationStateData? =
        initData?.animationStates?.firstOrNull { it.type == currentState }?.data as? PremiumCheckoutAnimationStateData

    private fun playOrderSuccessSound(playOrderSuccessSound: Boolean?) {
        if (currentState == "order_success_state" && playOrderSuccessSound == true) {
            playOrderSuccessSound()
        }
    }

    private fun playOrderSuccessSound() {
        // Runs on the main thread inside the fragment's lifecycle scope. Exceptions are wrapped
        // and reported to global tracking, and the withTimeout block limits player setup to
        // MEDIA_TIMEOUT.
        lifecycleScope.launch(
            Dispatchers.Main +
                CoroutineExceptionHandler { _, throwable ->
                    PaymentsGlobalStore.globalTrackingImpl?.trackException(
                        throwable =
                            Exception(
                                throwable,
                            ),
                    )
                },
        ) {
            withTimeout(MEDIA_TIMEOUT) {
                // Returns without sound when there is no communicator, no resource id, no context,
                // or a connected headphone output.
                val sound =
                    PaymentsGlobalStore.paymentSdkCommunicator
                        ?.getOrderPlacementSoundResourceID()
                        ?.toInt()
                        ?.let { requiredRawResourceId ->
                            if (context == null || context.isHeadphoneConnected()) {
                                null
                            } else {
                                requiredRawResourceId
                            }
                        }
                        ?: return@withTimeout
                // On API 24 and later, the player is built with music audio attributes, fed from
                // the raw resource descriptor, and started once asynchronous preparation
                // completes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mediaPlayer =
                        MediaPlayer().apply {
                            setAudioAttributes(
                                AudioAttributes
                                    .Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                                    .build(),
                            )
                            reset()
                            val assetFileDescriptor = context?.resources?.openRawResourceFd(sound)
                            assetFileDescriptor?.let { fd ->
                                fd.use { setDataSource(it) }
                                setOnPreparedListener { it.start() }
                                // When playback completes, the player is released and the field
                                // cleared.
                                setOnCompletionListener { releaseMediaPlayer() }
                                prepareAsync()
                            }
                        }
                } else {
                    // The older path releases any existing player before MediaPlayer.create, which
                    // prepares synchronously so start can follow at once. A null from create
                    // leaves no player.
                    mediaPlayer?.release()
                    mediaPlayer = null
                    mediaPlayer =
                        MediaPlayer.create(context, sound)?.apply {
                            start()
                        }
                    mediaPlayer?.setOnCompletionListener { releaseMediaPlayer() }
                }
            }
        }
    }

    internal fun releaseMediaPlayer() {
        // Runs on the default dispatcher. It stops the player only if it is playing, then releases
        // it and clears the field, and reports any exception from these calls to tracking.
        lifecycleScope.launch(
            Dispatchers.Default +
                CoroutineExceptionHandler { _, throwable ->
                    PaymentsGlobalStore.globalTrackingImpl?.trackException(
                        throwable =
                            Exception(
                                throwable,
                            ),
                    )
                },
        ) {
            try {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (e: Exception) {
                PaymentsGlobalStore.globalTrackingImpl?.trackException(throwable = e)
            }
        }
    }

    /**
     * Always returns true, whatever the current state.
     */
    fun handleBackPress() = true

    /**
     * The size_220 dimension is read once, when the fragment instance is constructed.
     */
    val DEFAULT_STATE_ANIM_TRANSLATION =
        ResourceUtils.getDimension(
            R.dimen.size_220,
        )
    /**
     * Milliseconds shared by the lottie load timeout, the image display time and the sound setup
     * timeout.
     */
    val MEDIA_TIMEOUT = 3000L
}

// Wired, USB and Bluetooth outputs count as headphones; a failed lookup counts as none.
private fun Context?.isHeadphoneConnected(): Boolean {
    // A null context counts as no headphones, so the caller's own null check is what actually
    // suppresses sound when there is no context.
    if (this == null) return false
    return try {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        // Any single matching output device is enough, and a null device list counts as none.
        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)?.any {
            val type = it.type
            type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                type == AudioDeviceInfo.TYPE_USB_HEADSET ||
                type == AudioDeviceInfo.TYPE_BLE_HEADSET ||
                type == AudioDeviceInfo.TYPE_BLE_SPEAKER
        } ?: false
    } catch (e: Exception) {
        AtomicLibUtils.logException(e)
        false
    }
}
