/*
 * Draws an audio-instruction pill and switches its title, subtitle, left icon, waveform animation
 * and trash icon between numbered states. State 0 shows a microphone with the no-audio text, 1
 * shows a playing waveform with a release-to-save hint, and 2 shows a pause icon, the
 * recorded-audio text, the error text and a trash icon. The per-part setters are private and are
 * reached through the companion's static apply functions, each taking the pill and a state.
 * addObservers connects the two view models' LiveData to lambda objects built around this pill,
 * and the click handlers report text events to the interaction listener and the view controller.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextType81ClickListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.AudioInstructionHeaderData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsBindingListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsTextListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsViewModel
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.LocationAudioViewModel
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsRetryListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsView
import com.zomato.ui.lib.utils.AnimationHelper

/**
 * Every collaborator is optional and is always called through a safe call, so a pill built from
 * XML with only a context still inflates and lays out, but its handlers, tracking and observers do
 * nothing.
 */
class AudioInstructionPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val audioStateProvider: InstructionsViewModel? = null,
    val instructionTextProvider: LocationAudioViewModel? = null,
    val interaction: InstructionsTextListener? = null,
    val viewController: InstructionsView? = null,
    private val owner: LifecycleOwner? = null,
    private val eventListener: InstructionsBindingListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), InstructionsRetryListener {
    /**
     * Written only by onPillTouched with the wall-clock time in milliseconds.
     */
    private var timestamp: Long = 0L
    var instructionData: AudioInstructionHeaderData? = null
    var audioData: LocationAudioData? = null

    /**
     * Both flags are set to false in init.
     */
    private var isSelected: Boolean
    private var isEnabled: Boolean
    private val cornerRadius: Float
    private val strokeWidth: Float
    private val backgroundColor: Int
    private val titleColor: Int
    private val subtitleColor: Int
    val iconColor: Int
    private val buttonTextColor: Int
    private val animationDuration: Long
    private val fadeDuration: Long
    val leftIconView: ZIconFontTextView?
    val rightIconView: ZIconFontTextView?
    private val waveformView: ZLottieAnimationView?
    val subtitleView: ZTextView?
    val titleView: ZTextView?

    init {
        isSelected = false
        isEnabled = false
        // Corner radius and stroke width are read once here and reused by every setBackground
        // call.
        cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
        strokeWidth = resources.getDimension(R.dimen.dimen_point_five)
        backgroundColor = resources.getColor(R.color.sushi_grey_100)
        titleColor = resources.getColor(R.color.sushi_grey_800)
        subtitleColor = resources.getColor(R.color.sushi_grey_700)
        // Theme color used only for the pause icon in state 2; the microphone and trash icons use
        // titleColor.
        iconColor = ThemeUtils.getThemeAttrColor(R.attr.themeColor500, context)
        buttonTextColor = resources.getColor(R.color.sushi_white)
        animationDuration = 500L
        // Shake duration passed to AnimationHelper.animateShake in refreshState.
        fadeDuration = 400L

        // The layout is inflated straight into this view, so the findViewById lookups below must
        // come after this call or they would find nothing.
        inflate(context, R.layout.layout_v2_audio_instruction_pillview, this)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, height fitted to the
        // content.
        layoutParams = ConstraintLayout.LayoutParams(-1, -2)
        ViewUtils2.setPaddingDimens(
            this,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base
        )
        leftIconView = findViewById(R.id.left_icon)
        rightIconView = findViewById(R.id.right_icon)
        waveformView = findViewById(R.id.audio_record_lottie)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        setOnClickListener(V3ImageTextType81ClickListener(this, 10))
    }

    /**
     * States 0 and 2 rebuild the title as text type 12 in grey 800 from instructionData's
     * noAudioSubtitle or audioSubtitle. State 1 only restyles and reveals the title, keeping
     * whatever text it already holds. Any other state hides it.
     */
    private fun setTitleDataBasedOnState(state: Int) {
        when (state) {
            0 -> {
                titleView?.visibility = View.VISIBLE
                titleView?.let {
                    ViewUtils2.setTextData(
                        it, TextDataFactory.fromTextModel(
                            12,
                            instructionData?.noAudioSubtitle,
                            null, null, null, null, null,
                            0,
                            R.color.sushi_grey_800
                        )
                    )
                }
            }

            1 -> {
                titleView?.setTextViewType(12)
                titleView?.visibility = View.VISIBLE
            }

            2 -> {
                titleView?.visibility = View.VISIBLE
                titleView?.let {
                    ViewUtils2.setTextData(
                        it, TextDataFactory.fromTextModel(
                            12,
                            instructionData?.audioSubtitle,
                            null, null, null, null, null,
                            0,
                            R.color.sushi_grey_800
                        )
                    )
                }
            }

            else -> {
                titleView?.visibility = View.GONE
            }
        }
    }

    /**
     * State 1 sets the fixed release-to-save string with its color and style. State 2 replaces
     * only the text, with the audio error LiveData's current value, so the ellipsizing, color and
     * type set by an earlier state-1 call stay on the view.
     */
    private fun setSubTitleDataBasedOnState(state: Int) {
        when(state) {
            1 -> {
                subtitleView?.visibility = View.VISIBLE
                subtitleView?.ellipsize = TextUtils.TruncateAt.END
                subtitleView?.text = resources.getString(R.string.release_to_save)
                subtitleView?.setTextColor(subtitleColor)
                subtitleView?.setTextViewType(12)
            }
            2 -> {
                subtitleView?.visibility = View.VISIBLE
                subtitleView?.text = instructionTextProvider?.getAudioError()?.value
            }
            else -> {
                subtitleView?.visibility = View.GONE
            }
        }
    }

    /**
     * Each state-1 call reloads the waveform asset and starts it playing from the start. Every
     * other state only hides the view.
     */
    private fun setLottieViewDataBaseOnState(state: Int) {
        when (state) {
            1 -> {
                waveformView?.visibility = View.VISIBLE
                waveformView?.setAnimation("audio_waveform_v2.json")
                waveformView?.playAnimation()
            }
            else -> {
                waveformView?.visibility = View.GONE
            }
        }

    }

    /**
     * The trash icon appears only in state 2, the state that holds recorded audio.
     */
    private fun setAudioDeleteButtonState(state: Int) {
        when (state) {
            2 -> {
                rightIconView?.visibility = View.VISIBLE
                rightIconView?.text = resources.getString(R.string.icon_font_trash)
                rightIconView?.setTextColor(titleColor)

            }
            else -> {
                rightIconView?.visibility = View.GONE
            }
        }
    }

    /**
     * States 0 and 2 share visibility but differ in glyph and color: 0 is a microphone in
     * titleColor, 2 a pause glyph in the theme color. State 1 and others hide the icon.
     */
    private fun setLeftIconDataBasedOnState(state: Int) {
        when (state) {
            0, 2 -> {
                leftIconView?.visibility = View.VISIBLE
                if (state == 0) {
                    leftIconView?.text = resources.getString(R.string.icon_font_microphone)
                    leftIconView?.setTextColor(titleColor)
                } else {
                    leftIconView?.text = resources.getString(R.string.icon_font_mer_pause)
                    leftIconView?.setTextColor(iconColor)
                }
            }
            else -> {
                leftIconView?.visibility = View.GONE
            }
        }
    }

    /**
     * Paints a rounded shape from the surface-primary token color, using the corner radius, grey
     * 100 and stroke width read in init.
     */
    private fun setBackground(state: Int) {
        val bgColor = ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        ViewUtils2.setRoundedBackground(this, bgColor, cornerRadius, backgroundColor, backgroundColor, strokeWidth)
    }

    override fun onRetry() {
        val data = audioData
        // Reports an impression at most once per audioData: isTracked is set before the tracker
        // call, so repeated retries skip it, as does data that opts out of impression tracking or
        // is not UiTrackingData.
        if (data is UiTrackingData && !data.isTracked && !data.disableImpressionTracking()) {
            data.isTracked = true
            // The tracker is whatever onDestroy() returns on the shared atomic-lib observer; with
            // no observer, nothing is tracked.
            val tracker = AtomicLibUtils.observer?.onDestroy()
            tracker?.trackImpression(audioData, null)
        }
    }

    /**
     * refreshState runs before clearInput, so its shake check reads the play and recorder states
     * as they stood before the input was cleared. The left icon and title are then reset to state
     * 0.
     */
    fun onDeleteClick() {
        refreshState()
        audioStateProvider?.clearInput()
        interaction?.onTextUpdated("delete")
        viewController?.showPlayer()
        setLeftIconDataBasedOnState(0)
        setTitleDataBasedOnState(0)
    }

    /**
     * Shows the pill for audioData, records a view event, then shakes the title for 400 ms only
     * when the play state is -1 and the recorder state is 0. Any null value along either chain
     * skips the shake.
     */
    fun refreshState() {
        viewController?.showAudioPill(audioData)
        val audioObserver = AtomicLibUtils.observer
        val tracker = audioObserver?.onDestroy()
        tracker?.trackView(audioData)
        if (audioStateProvider?.getPlayState()?.value == -1 &&
            instructionTextProvider?.getAudioState()?.value == 0) {
            titleView?.let {
                AnimationHelper.animateShake(it, fadeDuration)
            }
        }

    }

    /**
     * Set on the first addObservers call that has an owner, so LiveData observers are never
     * registered twice on the same pill.
     */
    private var observersAdded = false

    /**
     * Follows the recorder's state, timer and errors and the player's subtitle and play state
     * with the pill's state lambdas, and binds the pill to the screen's play and text events.
     * Runs once per pill; later calls (a reused pill) keep the observers already added.
     */
    fun addObservers() {
        // Without a lifecycle owner nothing is observed and observersAdded stays false.
        val lifecycleOwner = owner ?: return
        if (observersAdded) return
        observersAdded = true
        // Each lambda holds this pill; one instance per source is created and shared for the
        // pill's lifetime.
        val stateChange = InstructionsStateChangeLambda(this)
        val titleUpdate = InstructionsTitleUpdateLambda(this)
        val audioReset = InstructionsAudioResetLambda(this)
        val subtitleUpdate = InstructionsSubtitleUpdateLambda(this)
        val playIcon = InstructionsPlayIconLambda(this)
        // Recorder state, timer and error come from instructionTextProvider; subtitle and play
        // state come from audioStateProvider.
        instructionTextProvider?.getAudioState()?.observe(lifecycleOwner, Observer { stateChange(it) })
        instructionTextProvider?.getAudioTime()?.observe(lifecycleOwner, Observer { titleUpdate(it) })
        instructionTextProvider?.getAudioError()?.observe(lifecycleOwner, Observer { audioReset(it) })
        audioStateProvider?.getSubtitle()?.observe(lifecycleOwner, Observer { subtitleUpdate(it) })
        audioStateProvider?.getPlayState()?.observe(lifecycleOwner, Observer { playIcon(it) })
        // The screen-level bindings get only a weak reference to the owner.
        eventListener?.bindViewState(WeakReference(lifecycleOwner), InstructionsViewStateLambda(this))
        eventListener?.bindTextState(WeakReference(lifecycleOwner), InstructionsViewTextLambda(this))
    }

    /** Records when the pill was last touched (its touch listener calls this; the event goes on to the click). */
    fun onPillTouched() {
        timestamp = System.currentTimeMillis()
    }

    /**
     * Input is dismissed first whatever the state. Play state 1 sends "play" and 0 sends "pause";
     * any other value, or a missing provider, sends nothing.
     */
    fun onPlayPauseClick() {
        audioStateProvider?.dismissInput()
        if (audioStateProvider?.getPlayState()?.value == 1) {
            interaction?.onTextUpdated("play")
        } else if (audioStateProvider?.getPlayState()?.value == 0) {
            interaction?.onTextUpdated("pause")
        }
    }

    /**
     * Static entry points, callable from Java, that forward a state unchanged to the matching
     * private setter.
     */
    companion object {
        /**
         * Matches the state whose title shows noAudioSubtitle and whose left icon is the
         * microphone.
         */
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun applyBackground(pillView: AudioInstructionPillView, state: Int) {
            pillView.setBackground(state)
        }

        @JvmStatic
        fun applyTitleState(pillView: AudioInstructionPillView, state: Int) {
            pillView.setTitleDataBasedOnState(state)
        }

        @JvmStatic
        fun applySubTitleState(pillView: AudioInstructionPillView, state: Int) {
            pillView.setSubTitleDataBasedOnState(state)
        }

        @JvmStatic
        fun applyLeftIconState(pillView: AudioInstructionPillView, state: Int) {
            pillView.setLeftIconDataBasedOnState(state)
        }

        @JvmStatic
        fun applyLottieState(pillView: AudioInstructionPillView, state: Int) {
            pillView.setLottieViewDataBaseOnState(state)
        }

        @JvmStatic
        fun applyAudioDeleteButtonState(pillView: AudioInstructionPillView, state: Int) {
            pillView.setAudioDeleteButtonState(state)
        }
    }
}
