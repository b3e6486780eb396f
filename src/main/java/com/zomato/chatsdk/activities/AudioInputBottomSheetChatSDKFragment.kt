/*
 * Runs a bottom sheet in which the user records a voice note, plays it back, and then either
 * submits it or closes the sheet. newInstance builds the arguments, onCreate reads them, and
 * onViewCreated binds the views and registers LiveData observers on two fragment-scoped view
 * models. The recording model reports state, status text and errors, and the playback model
 * reports play state, position, duration and resets. Recording starts only after a RECORD_AUDIO
 * check, which may go through an explanation dialog and a system permission request. Results leave
 * the sheet through the listener found in onAttach, either as submit data or as a null submission
 * on close.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.zomato.chatsdk.baseClasses.ActionCallback
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerControls
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioViewModel
import com.zomato.chatsdk.curator.PermissionDialogFactory
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.AudioRecordingRepo
import com.zomato.chatsdk.utils.ChatBubbleColors
import com.zomato.chatsdk.utils.PermissionUtils2 as PermissionUtils
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.utils.helpers.createThemedInflater
import com.zomato.chatsdk.viewmodels.AudioRecordingViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.LifecycleObserverHelper
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.DesignTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Also serves as the ActionCallback whose onAction is wired to the close button. Create it through
 * newInstance so the argument keys match what onCreate and the submit handler read.
 */
class AudioInputBottomSheetChatSDKFragment : BaseBottomSheetProviderChatSDKFragment(), ActionCallback {

    /**
     * Recording view model, set in setupViewModel before any observer is registered. Each
     * registration below is wrapped in ?.let, so a null here means none of its observers are
     * attached.
     */
    var viewModel: AudioRecordingViewModel? = null
    /**
     * Playback controls. The same object is handed to the seek bar as its change listener, so
     * seeking is handled inside it.
     */
    var interactionViewModel: AudioPlayerControls? = null
    var audioPlayerRoot: ConstraintLayout? = null
    var playButton: ZIconFontTextView? = null
    var stopButton: ZIconFontTextView? = null
    var deleteButton: ZIconFontTextView? = null
    var seekBar: SeekBar? = null
    var playingTimeText: ZTextView? = null

    /** The recording's time label (playingTimeText). */
    val timerTextView: ZTextView?
        get() = playingTimeText
    /**
     * Resolved in onAttach. It stays null when no suitable host implements AudioSheetListener, and
     * then submit and close reach no one.
     */
    var listener: AudioSheetListener? = null
    /**
     * Sheet configuration from the "DATA" argument. A null value selects press-and-hold recording,
     * because only an explicit true enables one-tap.
     */
    var data: AudioBottomSheetFragmentData? = null
    var replyData: ReplyData? = null
    /**
     * Text typed before the sheet opened. It is passed back unchanged on both submit and close.
     */
    var initialInputText: String = ""

    var titleText: ZTextView? = null
    var closeButton: ZIconFontTextView? = null
    var submitButton: ZButton? = null
    var subtitleText: ZTextView? = null
    var exampleText: ZTextView? = null
    var innerLayout: ConstraintLayout? = null
    var progressBar: ProgressBar? = null

    var recordLayout: ConstraintLayout? = null
    var micIcon: ZIconFontTextView? = null
    var recordHelpText: ZTextView? = null
    var stopIcon: ZIconFontTextView? = null
    var recordLengthText: ZTextView? = null
    var startRecordText :ZTextView? = null

    //This class is used for Audio Submission
    data class AudioBottomSheetFragmentSubmitData (
        val parentMessageId: String?,
        val mediaUri: String,
        val metaData: MediaMetaData
    ) : Serializable

    /** The two answers of the microphone permission dialog, as AudioInputPermissionListener passes them on. */
    interface AudioInputSheetCallback {
        fun onSecondaryClick()
        fun onPrimaryClick(openSettings: Boolean)
    }

    interface AudioSheetListener : DismissListener {
        /**
         * When the sheet is closed through onAction, submitData, replyData and quickReplyPillId
         * are all null. On submit they carry the clip's values, and quickReplyPillId is null only
         * if newInstance was given none.
         */
        fun onSubmit(submitData: AudioBottomSheetFragmentSubmitData?, inputText: String?, replyData: ReplyData?, quickReplyPillId: Int?)
    }

    /**
     * Serializable so it can travel in the fragment's argument Bundle under the "DATA" key.
     */
    data class AudioBottomSheetFragmentData (
        val parentMessageId: String?,
        val titleData: TextData2? = null,
        val shouldEnableOneTapRecord : Boolean? = false,
        val subtitleData: TextData2? = null,
        val exampleTextData: TextData2? = null,
        val buttonData: ButtonData? = null

    ) : Serializable

    companion object {
        fun newInstance(data: AudioBottomSheetFragmentData?, initialInputText: String, replyData: ReplyData?, quickReplyPillId: Int?): AudioInputBottomSheetChatSDKFragment {
            val fragment = AudioInputBottomSheetChatSDKFragment()
            val bundle = Bundle()
            bundle.putSerializable("DATA", data)
            bundle.putSerializable("REPLY_DATA", replyData)
            bundle.putString("INITIAL_INPUT_TEXT", initialInputText)
            // The pill id is written only when present. The submit handler checks containsKey
            // because Bundle.getInt returns 0 for a missing key, which cannot be told apart from a
            // real id of 0.
            quickReplyPillId?.let {
                bundle.putInt("QUICK_REPLY_PILL_ID", it)
            }
            fragment.arguments = bundle
            // Not cancelable, so back presses and outside taps do not dismiss the sheet. It leaves
            // through submit's dismiss or whatever the listener does on the close callback.
            fragment.isCancelable = false
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the context. If a parent exists but does not
        // implement the interface, the context is never tried and the listener is null.
        listener = (parentFragment ?: context) as? AudioSheetListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetEditTextDialogTheme
        )
        data = arguments?.getSerializable("DATA") as? AudioBottomSheetFragmentData
        replyData = arguments?.getSerializable("REPLY_DATA") as? ReplyData
        // Missing arguments leave the empty-string default in place.
        initialInputText = arguments?.getString("INITIAL_INPUT_TEXT") ?: initialInputText
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createThemedInflater(inflater).inflate(R.layout.fragment_audio_input_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        submitButton = view.findViewById(R.id.audioSubmitButton)
        closeButton = view.findViewById(R.id.closeButton)
        exampleText = view.findViewById(R.id.exampleText)
        recordLayout = view.findViewById(R.id.recordLayout)
        micIcon = view.findViewById(R.id.recordLayout_mic_icon)
        recordHelpText = view.findViewById(R.id.record_help_text)
        stopIcon = view.findViewById(R.id.recordLayout_stop_icon)
        recordLengthText = view.findViewById(R.id.record_length)
        subtitleText = view.findViewById(R.id.subtitle)
        titleText = view.findViewById(R.id.title)
        innerLayout = view.findViewById(R.id.innerConstraintLayout)
        seekBar = view.findViewById(R.id.audio_player_seekbar)
        playButton = view.findViewById(R.id.audio_player_play_button)
        audioPlayerRoot = view.findViewById(R.id.layout_audio_player_root)
        deleteButton = view.findViewById(R.id.audio_player_delete_button)
        stopButton = view.findViewById(R.id.audio_player_stop_button)
        startRecordText = view.findViewById(R.id.recordLayout_start_text)
        progressBar = view.findViewById(R.id.play_progress_bar)
        playingTimeText = view.findViewById(R.id.audio_player_playing_time)
        // Views are looked up before both view models are created and the observers below are
        // registered. Each observer writes to these views, and each registration is skipped when
        // its view model is null.
        setupViewModel()
        setupInteractionViewModel()

        // Observers
        interactionViewModel?.playbackState?.let { liveData ->
            LifecycleObserverHelper.observe(liveData, this) { isPlaying ->
                playButton?.visibility = if (isPlaying == 1) View.GONE else View.VISIBLE
                // playbackState uses 1 for playing. Any other value, null included, shows the play
                // button and hides stop.
                stopButton?.visibility = if (isPlaying == 1) View.VISIBLE else View.GONE
            }
        }
        // The state arrives as an Int and is mapped to the enum by ordinal. A null or out-of-range
        // value becomes null, which onRecordingStateChanged ignores.
        viewModel?.recordingState?.let { liveData ->
            LifecycleObserverHelper.observe(liveData, this) { state ->
                onRecordingStateChanged(state?.let { AudioRecordingViewModel.RecordingState.values().getOrNull(it) })
            }
        }
        interactionViewModel?.playbackPosition?.let { liveData ->
            LifecycleObserverHelper.observe(liveData, this) { position ->
                seekBar?.progress = position ?: 0
            }
        }
        interactionViewModel?.analyticsEvents?.let { liveData ->
            LifecycleObserverHelper.observe(liveData, this) { eventName ->
                eventName?.let { ChatEventTracker.trackEvent(it.first, it.second) }
            }
        }
        // Both view models emit pairs of event name and parameters, which are forwarded to the
        // tracker unchanged.
        viewModel?.statusWithParams?.let { liveData ->
            LifecycleObserverHelper.observe(liveData, this) { eventName ->
                eventName?.let { ChatEventTracker.trackEvent(it.first, it.second) }
            }
        }
        // Status text goes to the length label, and errors only affect the mic glyph; see
        // updateStatusMessage and handleError.
        viewModel?.statusMessage?.let { liveData ->
            LifecycleObserverHelper.observe(liveData, this) { message ->
                updateStatusMessage(message)
            }
        }
        viewModel?.errorMessage?.let { liveData ->
            LifecycleObserverHelper.observe(liveData, this) { error ->
                handleError(error)
            }
        }
        // A reset event returns the sheet to recording mode, reversing the RECORDED branch of
        // onRecordingStateChanged: the player and submit button hide and the record area
        // reappears.
        interactionViewModel?.resetEvent?.let { liveData ->
            LifecycleObserverHelper.observe(liveData, this) {
                audioPlayerRoot?.visibility = View.GONE
                submitButton?.visibility = View.GONE
                recordLayout?.visibility = View.VISIBLE
            }
        }
        interactionViewModel?.timeLabel?.let { liveData ->
            LifecycleObserverHelper.observe(liveData, this) { label ->
                playingTimeText?.text = label
            }
        }
        // Duration sets the seek bar maximum while playbackPosition sets its progress, so both
        // must use the same units. A null falls back to 0.
        interactionViewModel?.duration?.let { liveData ->
            LifecycleObserverHelper.observe(liveData, this) { duration ->
                seekBar?.max = duration ?: 0
            }
        }

        // Config
        ViewUtils2.setSymmetricPadding(
            ChatSdkInitializer.getApplication().resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            0,
            innerLayout
        )
        ViewUtils2.applyTint(closeButton, ContextCompat.getColor(requireContext(), R.color.sushi_grey_400), null, null)
        // Closing calls onAction, which reports a null submission to the listener instead of
        // dismissing here.
        closeButton?.setOnClickListener { onAction() }
        ViewUtils2.bindText(titleText, TextData3.fromTextModel(37, data?.titleData,
            colorAttr = R.attr.color_text_primary, defaultColorRes = R.color.sushi_grey_800))
        ViewUtils2.bindText(subtitleText, TextData3.fromTextModel(13, data?.subtitleData,
            colorAttr = R.attr.color_text_primary, defaultColorRes = R.color.sushi_grey_500))
        ViewUtils2.bindText(exampleText, TextData3.fromTextModel(11, data?.exampleTextData,
            colorAttr = R.attr.color_text_primary, defaultColorRes = R.color.sushi_grey_500))
        // apply mutates the ButtonData held in data, filling only unset fields: type "solid", size
        // "large" and a background from the SDK primary colour. If buttonData is null, nothing is
        // filled and bindData receives null.
        submitButton?.bindData(data?.buttonData.apply {
            this?.type = this?.type ?: "solid"
            this?.size = this?.size ?: "large"
            this?.bgColor = this?.bgColor ?: ChatUiKitAccessor.primaryColor
        })
        submitButton?.setOnClickListener {
            // Submission is skipped without feedback when there is no recording URI or no
            // metadata, and the sheet stays open.
            val mediaUri = viewModel?.getRecordingUri()?.toString() ?: return@setOnClickListener
            val metaData = viewModel?.getMediaMetaData() ?: return@setOnClickListener
            val quickReplyPillId = arguments?.takeIf { it.containsKey("QUICK_REPLY_PILL_ID") }?.getInt("QUICK_REPLY_PILL_ID")
            listener?.onSubmit(
                AudioBottomSheetFragmentSubmitData(data?.parentMessageId, mediaUri, metaData),
                initialInputText,
                replyData,
                quickReplyPillId
            )
            // Dismissal happens only after the listener has received the data.
            dismiss()
        }
        // Hidden until a recording reaches the RECORDED state.
        submitButton?.visibility = View.GONE

        recordLayout?.let {
            ViewUtils2.setRoundedBackground(AtomicLibUtils.getDimensionOffset(R.dimen.dimen_10), ChatUiKitAccessor.getColor(requireContext()), it)
        }

        // In one-tap mode each tap toggles recording after the permission check, and the help text
        // shows the stop label. Otherwise recording follows the finger through handleRecordTouch.
        if(data?.shouldEnableOneTapRecord == true){
            recordHelpText?.text = getString(R.string.chat_sdk_stop)
            recordLayout?.setOnClickListener { checkPermissionAndRecord { viewModel?.toggleRecording() } }
        }else{
            recordLayout?.setOnTouchListener { _, event -> handleRecordTouch(event) }
        }

        audioPlayerRoot?.let {
            ViewUtils2.setRoundedBackground(AtomicLibUtils.getDimensionOffset(R.dimen.dimen_10),
                ThemeUtils.getThemedColor(
                    requireContext(),
                    R.color.sushi_grey_100
                ), it)
        }
        playButton?.setOnClickListener { interactionViewModel?.togglePlayback() }
        deleteButton?.setOnClickListener { interactionViewModel?.resetPlayer() }
        seekBar?.setOnSeekBarChangeListener(interactionViewModel)
        setupAudioPlayerViewsColor(WeakReference(context).get())
        updateLayoutForState()
    }

    //UI related functions
    private fun setupAudioPlayerViewsColor(context : Context?) {
        // Takes the primary colour from the chat bubble defaults, falling back to a blue design
        // token. With no context, or when both lookups give null, the player keeps its default
        // colours.
        val color = context?.let {
            ViewUtils2.resolveColorData(it, ChatBubbleColors.getDefaultPrimaryColor()) ?:
            // Fallback: SDK design tokens
            DesignTokenResolver.resolveColorToken(it, ColorToken.COLOR_BASE_BLUE_500)
        } ?: return

        playButton?.setTextColor(color)
        stopButton?.setTextColor(color)
        // SRC_ATOP tints the drawables' opaque pixels with the colour while keeping their shapes.
        progressBar?.indeterminateDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
        seekBar?.progressDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
        seekBar?.thumb?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
        playingTimeText?.setTextColor(color)
        deleteButton?.setTextColor(color)
    }

    /**
     * In one-tap mode only the start text is shown and the constraints stay as inflated. Otherwise
     * the mic icon's start edge is pinned to the record layout's start, which the horizontal bias
     * set in updateRecordLayout then acts against.
     */
    fun updateLayoutForState() {
        if (data?.shouldEnableOneTapRecord == true) {
            startRecordText?.visibility = View.VISIBLE
            return
        }

        micIcon?.let { icon ->
            recordLayout?.let { layout ->
                val set = ConstraintSet()
                set.clone(layout)
                set.connect(icon.id, ConstraintSet.START, layout.id, ConstraintSet.START, 0)
                set.applyTo(layout)
            }
        }
    }

    /**
     * Called on every recording-state change, with true for RECORDING and false for any other
     * state.
     */
    fun updateRecordLayout(isRecording: Boolean) {
        val set = ConstraintSet()
        set.clone(recordLayout)
        // While recording, bias 0.0 with the end constraint cleared holds the icon at the start of
        // a full-width layout. Afterwards, bias 0.5 with both ends connected centres it in a
        // wrap-content layout.
        val newBias = if (isRecording) 0.0f else 0.5f
        val micIconConstraint = set.getConstraint(R.id.recordLayout_mic_icon)
        micIconConstraint.layout.horizontalBias = newBias
        if (isRecording) {
            set.clear(R.id.recordLayout_mic_icon, ConstraintSet.END)
        } else {
            micIcon?.let { icon ->
                recordLayout?.let { layout ->
                    set.connect(icon.id, ConstraintSet.END, layout.id, ConstraintSet.END, 0)
                }
            }
        }
        set.applyTo(recordLayout)

        // The width change is applied by reassigning layoutParams, which requests a new layout
        // pass.
        recordLayout?.let { layout ->
            val params = layout.layoutParams
            params.width = if (isRecording) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            layout.layoutParams = params
        }
    }
    //end

    //Helper Functions
    private fun setupViewModel() {
        // A service and repository are built on every call. ViewModelProvider only uses the
        // factory when this fragment has no existing AudioRecordingViewModel, so after a
        // configuration change the earlier view model and its repo are kept.
        val apiService = RetrofitHelper.createService(ChatCoreApiService::class.java, "CHAT")
        val repo = AudioRecordingRepo(
            apiService
        )
        viewModel = ViewModelProvider(
            this,
            AudioRecordingViewModel.RepoViewModelFactory(repo)
        ).get(AudioRecordingViewModel::class)
    }

    private fun setupInteractionViewModel() {
        // Scoped to this fragment like the recording view model, so both are retained or cleared
        // together.
        interactionViewModel = ViewModelProvider(
            this, AudioViewModel.AudioViewModelFactory(false)
        ).get(AudioViewModel::class)
    }

    /**
     * Press-and-hold recording. Returning true on ACTION_DOWN claims the gesture, so the matching
     * UP or CANCEL is delivered here.
     */
    private fun handleRecordTouch(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                checkPermissionAndRecord { viewModel?.startAudioRecording() }
                true
            }
            // Release or cancel stops through the repository instead of the view model. This also
            // runs when the press only opened the permission dialog.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                viewModel?.repository?.stopRecording()
                true
            }
            else -> false
        }
    }

    /**
     * Switches the record layout first, then applies per-state view changes. The glyph set on
     * micIcon differs between RECORDING and the finished or failed states.
     */
    private fun onRecordingStateChanged(state: AudioRecordingViewModel.RecordingState?) {
        if (state == null) return

        updateRecordLayout(state == AudioRecordingViewModel.RecordingState.RECORDING)

        when (state) {
            AudioRecordingViewModel.RecordingState.IDLE -> {
                 }
            AudioRecordingViewModel.RecordingState.RECORDING -> {
                micIcon?.text = "\uE661"
                stopIcon?.visibility = View.VISIBLE
                recordLengthText?.visibility = View.VISIBLE
            }
            // The clip's URI is loaded into the player, and the record area is swapped for the
            // player and submit button. If no URI is available the swap still happens but nothing
            // is loaded.
            AudioRecordingViewModel.RecordingState.RECORDED -> {
                viewModel?.getRecordingUri()?.let { interactionViewModel?.loadAudio(it.toString()) }
                stopIcon?.visibility = View.GONE
                recordLengthText?.visibility = View.GONE
                micIcon?.text = "\uE69D"
                audioPlayerRoot?.visibility = View.VISIBLE
                submitButton?.visibility = View.VISIBLE
                recordLayout?.visibility = View.GONE
            }
            // Only the mic glyph is restored; the stop icon and length text keep whatever
            // visibility they had.
            AudioRecordingViewModel.RecordingState.ERROR -> {
                micIcon?.text = "\uE69D"
            }
        }
    }

    /**
     * Fills the length label that is shown during recording.
     */
    private fun updateStatusMessage(message: String?) {
        recordLengthText?.text = message
    }

    /**
     * Any non-empty error resets the mic glyph; the error text itself is not displayed.
     */
    private fun handleError(error: String?) {
        if (!TextUtils.isEmpty(error)) {
            micIcon?.text = "\uE69D"
        }
    }

    /**
     * Does nothing when detached. Without the grant it opens the permission flow instead of
     * running action, so the user must press again after granting.
     */
    private fun checkPermissionAndRecord(action: () -> Unit) {
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            action()
        } else {
            requestAudioPermission()
        }
    }

    /**
     * Shows the explanation dialog. Its primary button always issues the system request with code
     * 1, after checking again that the fragment is attached, since the tap can come after the
     * activity began finishing.
     */
    fun requestAudioPermission() {
        val listener = object : PermissionUtils.ShareLocationListener {
            // Nothing happens when the dialog is turned down. The user has to press again to start
            // recording.
            override fun onSecondaryClick() {
                // do nothing
            }

            override fun onPrimaryClick(isDeniedPermission: Boolean) {
                val hostActivity = activity
                if (isAdded && hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1)
                }
            }
        }
        // Only show the dialog while the fragment is attached to a live activity
        val hostActivity = activity
        // The same guard as in the primary click, applied before the dialog is shown.
        if (!isAdded || hostActivity == null || hostActivity.isFinishing || hostActivity.isDestroyed) {
            return
        }
        // Compares a stored flag, set true after any denial, with the system rationale hint, and
        // shows the rationale only when they differ. On a first request both are false, so no
        // rationale is shown. After one denial both are true, still no rationale. Once the hint
        // turns false while the flag stays true, showRationale becomes true.
        var showRationale = true
        val shouldAskManually = context
            ?.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)
            ?.getBoolean(Manifest.permission.RECORD_AUDIO, false) ?: false
        if (shouldAskManually == shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            showRationale = false
        }
        PermissionUtils.showPermissionReasonDialog(
            requireContext(),
            PermissionDialogFactory.buildPermissionDialog(showRationale),
            showRationale,
            listener
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // For request 1, any outcome other than exactly one granted result counts as a denial,
        // including an empty array from a cancelled request. 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (requestCode == 1 && (grantResults.size != 1 || grantResults[0] != 0)) {
            context?.let {
                it.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)
                    .edit().putBoolean(Manifest.permission.RECORD_AUDIO, true).apply()
            }
            ChatEventTracker.trackEventWithDetails(
                "AUDIO_PERMISSION_DENIED"
            )
        }
        // A grant needs no handling here, because recording starts only on the user's next press.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Reports a close as onSubmit with null submit data, reply data and pill id, keeping only
     * initialInputText.
     */
    override fun onAction() {
        listener?.onSubmit(null, initialInputText, null, null)
    }

}
