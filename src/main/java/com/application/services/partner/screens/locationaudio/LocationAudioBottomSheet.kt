/*
 * Hosts a bottom sheet for recording and replaying an audio clip, backed by two fragment-scoped
 * view models: AudioRecorderViewModel supplies instruction data, recording state and duration
 * limits, and AudioPlayerViewModel drives playback. onCreateView inflates the layout and builds
 * the main binding by hand, then onViewCreated attaches a second binding to the same root, reads
 * the instruction from arguments and registers every LiveData observer. With an instruction
 * already present it binds at once; otherwise it fetches one and leaves the result to an observer.
 * Microphone permission results are routed through a lazily built PermissionRequester.
 */
package com.application.services.partner.screens.locationaudio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.AudioPlayerBinding
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.screens.locationaudio.model.RecordAudioInstruction
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.openAppSettings
import com.application.services.partner.utils.resolveColor
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.buildSpannable
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setImageUrl
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showToast
import com.google.android.play.core.appupdate.orEmptyText
import androidx.viewbinding.ViewBindings
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Both bindings are nullable and every view access goes through a safe call, so a method that
 * touches views before they are set skips that step instead of throwing.
 */
class LocationAudioBottomSheet : BaseBottomSheetFragment() {

    companion object {
        /**
         * The only argument stored is the "instruction" key with a null value, so a sheet built
         * here reads a null instruction in onViewCreated and takes the fetch path.
         */
        fun newInstance() = LocationAudioBottomSheet().apply {
            arguments = Bundle().apply { putParcelable("instruction", null) }
        }
    }

    /**
     * Assigned only in onCreateView, and only after every required child view was found; it stays
     * null if inflation throws.
     */
    var binding: AudioPlayerBinding? = null
    /**
     * Bound in onViewCreated over the same root view that binding wraps, so both bindings refer to
     * one view tree.
     */
    private var secondaryBinding: BottomSheetBinding? = null
    /**
     * A non-null value here makes onViewCreated bind immediately; each of its nullable fields
     * falls back to a default inside bindInstruction.
     */
    var recordInstruction: RecordAudioInstruction? = null

    /**
     * Resolved through AppContextHolder rather than the fragment's own context, on first access
     * only.
     */
    private val deleteIconLabel by lazy { AppContextHolder.mContext.getString(R.string.iconfont_delete) }
    val micIconLabel by lazy { AppContextHolder.mContext.getString(R.string.iconfont_mic) }

    /**
     * Created on first access through ViewModelProvider scoped to this fragment, so the same
     * instance is returned on later access and across configuration changes; requireContext throws
     * if that first access happens while the fragment is detached.
     */
    val viewModel: AudioRecorderViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(requireContext().applicationContext))[AudioRecorderViewModel::class.java]
    }

    val audioPlayerViewModel: AudioPlayerViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(requireContext().applicationContext))[AudioPlayerViewModel::class.java]
    }

    /**
     * measuredHeight is 0 until the view has gone through a measure pass, so the peek height is
     * only meaningful once layout has run.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    /**
     * Puts the sheet in its recording layout: the controls group is shown, the player and duration
     * text are hidden, and false is passed to setButtonState for the close button.
     */
    fun showRecordingUi() {
        binding?.let {
            it.controlsGroup.isVisible = true
            it.audioPlayer.isVisible = false
            updateRecordButtonText()
            it.durationText.isVisible = false
            it.closeButton.setButtonState(false)
        }
    }

    /**
     * The label comes from the instruction's pressedLabel when that text is not blank; a missing
     * or blank label falls back to micIconLabel, and the resulting icon is combined with the
     * tap-and-hold string.
     */
    private fun updateRecordButtonText() {
        val playButton = binding?.playButton ?: return
        val defaultText = AppContextHolder.mContext.getString(R.string.tap_and_hold_to_record)
        val micIcon = viewModel.createIcon(playButton.context, recordInstruction?.recordingButton?.pressedLabel.orEmptyText().takeIf {
            it.isNotBlank()
        } ?: micIconLabel)
        playButton.text = defaultText.buildSpannable(micIcon)
    }

    /**
     * Must run after onViewCreated has set secondaryBinding and recordInstruction; called earlier,
     * the secondary views are skipped and every instruction field falls back to its default.
     */
    fun bindInstruction() {
        updateRecordButtonText()

        binding?.playButton?.setOnTouchListener(LocationAudioTouchListener(this, 0))
        binding?.audioPlayer?.playPauseButton?.let {
            it.setDebouncedClick {
                audioPlayerViewModel.togglePlayPause()
            }
        }
        // The player view model itself is the seek bar listener, so user drags go straight to it.
        binding?.audioPlayer?.seekBar?.setOnSeekBarChangeListener(audioPlayerViewModel)
        binding?.audioPlayer?.apply {
            // Same fallback rule as the record button: a blank or missing deleteIcon falls back to
            // deleteIconLabel.
            setActionIcon(recordInstruction?.recordingButton?.deleteIcon.orEmptyText().takeIf { it.isNotBlank() } ?: deleteIconLabel)
        }
        binding?.audioPlayer?.actionButton?.let {
            it.setDebouncedClick {
                audioPlayerViewModel.resetPlayer()
            }
        }
        secondaryBinding?.closeText?.setDebouncedClick {
            dismiss()
        }
        // Sets the default instruction text first; a non-blank subtitle below overwrites it, so
        // with subtitle "Hold near the door" the secondary title shows that text instead of the
        // resource string.
        secondaryBinding?.titleText?.let {
            (it as SushiTextView).text = AppContextHolder.mContext.resources.getString(R.string.record_audio_instruction)
        }
        binding?.artworkImage?.setImageUrl(recordInstruction?.imageUrl)
        binding?.captionText?.setTextOrHide(recordInstruction?.audioLenText)
        recordInstruction?.subtitle?.takeIf { it.isNotBlank() }?.let {
            (secondaryBinding?.titleText as SushiTextView?)?.text = it
        }
        binding?.titleText?.setTextOrHide(recordInstruction?.title)
        // The binding is read again inside the click, so a click arriving after the binding was
        // cleared does nothing; the button is passed to SaveClickHandler as both arguments.
        binding?.closeButton?.setDebouncedClick {
            binding?.closeButton?.let { SaveClickHandler(this@LocationAudioBottomSheet)(it, it) }
        }
        // Minimum and maximum durations are only overridden when the instruction supplies them.
        // Otherwise the view model keeps its own defaults. toLong() truncates any fractional part,
        // so 4.9 becomes 4.
        recordInstruction?.let {
            it.minSeconds?.let { viewModel.minDurationSeconds = it.toLong() }
        }
        recordInstruction?.let {
            it.maxSeconds?.let { viewModel.maxDurationSeconds = it.toLong() }
        }

        // Runs after the duration limits are copied, so the recording layout appears only once the
        // view model holds the instruction's limits.
        showRecordingUi()
        updateSheetHeight(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.bottom_sheet_location_audio, container, false)
        // View binding: using id: audio_len_text of type: com.zomato.sushilib.atoms.textviews.SushiTextView
        val SushiTextView = ViewBindings.findChildViewById<View>(view, R.id.audio_len_text) as SushiTextView?
        // View binding: using id: audio_location_record_button of type: com.zomato.sushilib.atoms.buttons.SushiButton
        val SushiButton = ViewBindings.findChildViewById<View>(view, R.id.audio_location_record_button) as SushiButton?
        // View binding: using id: audio_location_record_duration_text of type: com.zomato.sushilib.atoms.textviews.SushiTextView
        val SushiTextView2 = ViewBindings.findChildViewById<View>(view, R.id.audio_location_record_duration_text) as SushiTextView?
        // View binding: using id: audio_location_save_button of type: com.zomato.sushilib.atoms.buttons.SushiButton
        val SushiButton2 = ViewBindings.findChildViewById<View>(view, R.id.audio_location_save_button) as SushiButton?
        // View binding: using id: audio_player of type: com.application.services.partner.screens.locationaudio.AudioPlayerView
        val audioPlayerView = ViewBindings.findChildViewById<View>(view, R.id.audio_player) as AudioPlayerView?
        // View binding: using id: banner_image of type: android.widget.ImageView
        val imageView = ViewBindings.findChildViewById<View>(view, R.id.banner_image) as ImageView?
        // View binding: using id: grpRecordButton of type: androidx.constraintlayout.widget.Group
        val group = ViewBindings.findChildViewById<View>(view, R.id.grpRecordButton) as Group?
        // View binding: using id: pbLoader of type: android.widget.FrameLayout
        val frameLayout = ViewBindings.findChildViewById<View>(view, R.id.pbLoader) as FrameLayout?
        // View binding: using id: progress_bar of type: android.widget.ProgressBar
        val progressbar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar?
        // View binding: using id: title of type: com.zomato.sushilib.atoms.textviews.SushiTextView
        val title = ViewBindings.findChildViewById<View>(view, R.id.title) as SushiTextView?
        return when {
            // Checks run in order and the first missing view wins; the exception message carries
            // that view's full resource name.
            SushiTextView == null -> throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.audio_len_text)))
            SushiButton == null -> throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.audio_location_record_button)))
            SushiTextView2 == null -> throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.audio_location_record_duration_text)))
            SushiButton2 == null -> throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.audio_location_save_button)))
            audioPlayerView == null -> throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.audio_player)))
            imageView == null -> throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.banner_image)))
            group == null -> throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.grpRecordButton)))
            frameLayout == null -> throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pbLoader)))
            progressbar == null -> throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.progress_bar)))
            title == null -> throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.title)))
            else -> {
                // Casting the root to ConstraintLayout throws ClassCastException if the layout's
                // root is any other view type.
                binding = AudioPlayerBinding(view as ConstraintLayout, SushiTextView,
                    SushiButton, SushiTextView2, SushiButton2, audioPlayerView, imageView,
                    group, frameLayout, title)
                view
            }
        }
    }

    /**
     * Built on first access; request code 99 is the code that onRequestPermissionsResult hands
     * back to handleResult for interpretation.
     */
    val micPermissionRequester: PermissionRequester by lazy {
        PermissionRequester.Builder("android.permission.RECORD_AUDIO").apply {
            requestCode = 99
            showRationale = true
            showSettings = true
        }.build()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only states 1 and 2 produce a reaction: state 1 shows a toast, state 2 shows a dialog
        // that can open the app settings, and any other state is ignored.
        when (micPermissionRequester.handleResult(this, requestCode, grantResults).state) {
            1 -> {
                context?.let { ctx ->
                    showToast(
                        toastColor = R.color.sushi_merchant_grey_800,
                        context = ctx,
                        message = AppContextHolder.mContext.resources.getString(R.string.permission_mic_title)
                    )
                }
            }
            2 -> {
                val rationaleDialog = MaterialDialog(requireContext(), title = AppContextHolder.getString(R.string.permission_mic_title), subtitle = AppContextHolder.getString(R.string.permission_mic_rationale))
                // The positive action opens app settings using the dialog's own context.
                rationaleDialog.setPositiveButton(AppContextHolder.getString(R.string.open_settings), null) {
                    openAppSettings(rationaleDialog.context)
                }
                rationaleDialog.setNegativeButton(AppContextHolder.getString(R.string.cancel), null) {
                    rationaleDialog.dismiss()
                }
                rationaleDialog.show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before bindInstruction, whose close and title wiring uses these views.
        secondaryBinding = BottomSheetBinding.bind(view)
        // A sheet made by newInstance gets null here, because the stored value for this key is
        // null.
        recordInstruction = arguments?.getParcelable("instruction")

        // Observers are tied to viewLifecycleOwner, so they stop receiving updates when the view
        // is destroyed and are registered again if it is recreated.
        viewModel.audioUrlEvent.observe(viewLifecycleOwner, Observer(LocationAudioUrlObserver(this)))
        viewModel.recordingState.observe(viewLifecycleOwner, Observer(LocationAudioRecordingStateObserver(this)))
        viewModel.recordingTitle.observe(viewLifecycleOwner, Observer(LocationAudioTitleObserver(this)))

        audioPlayerViewModel.resetPlaybackEvent.observe(viewLifecycleOwner, Observer(ResetPlaybackAction(this)))
        audioPlayerViewModel.playerState.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 5))
        audioPlayerViewModel.seekBarMax.observe(viewLifecycleOwner, Observer(SeekBarMaxUpdater(this)))
        audioPlayerViewModel.timerText.observe(viewLifecycleOwner, Observer(TimerTextUpdater(this)))
        audioPlayerViewModel.isPlaying.observe(viewLifecycleOwner, Observer(PlayPauseUpdater(this)))

        // Observers are already attached before either path runs, so state changes triggered by
        // binding or fetching reach the UI.
        when {
            recordInstruction != null -> bindInstruction()

            else -> viewModel.fetchRecordAudioInstruction().observe(viewLifecycleOwner, Observer(LocationAudioStateObserver(this)))
        }

        // Sent on every onViewCreated, so recreating the view, for example after a configuration
        // change, logs another impression.
        AnalyticsEvent(eventName = "screen_impression", tags = arrayOf("location_audio_bottomsheet", AppPreferences2.resId)).send()
    }
}
