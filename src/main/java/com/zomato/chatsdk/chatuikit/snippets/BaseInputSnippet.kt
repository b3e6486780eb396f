package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetColors
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetUiConfig
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Base of the chat's input bars: the text field of the subclass's layout, its hint, line limits
 * and colours, the reply being composed, the chosen participant and the send state.
 */
abstract class BaseInputSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    enum class TypingStatus { TYPING, STOPPED }

    interface TicketInteraction {
        fun onTicketAction()
    }

    init {
        orientation = VERTICAL
        // The subclass's layout is inflated here, so its line limits are read before its own
        // fields are initialised.
        inflate(ctx, getLayoutId(), this)
    }

    val inputTextField: ChatInputTextField? = findViewById(R.id.text_input_field)
    private val bottomTextView: ZTextView? = findViewById(R.id.bottom_text)

    init {
        inputTextField?.minLines = getMinLinesForInputSnippet()
        inputTextField?.maxLines = getMaxLinesForInputSnippet()
    }

    // The name the reply action focuses the field under.
    val inputField: ChatInputTextField? get() = inputTextField

    val inputContainer: View? get() = inputTextField?.parent as? View

    @get:JvmName("getInteractionOrNull")
    var interaction: TicketInteraction? = null
        private set

    var replyData: ReplyData? = null
        private set

    var isOfflineModeEnabled = false
    var reconnectDelayMs = 0L
    var typingTimeoutMs = 0L

    // Who is typing is shown above the field and hidden again after the subscription throttle;
    // the blocker covers the field while input is blocked.
    val typingContainer: View? = findViewById(R.id.typing_container)
    val typingTextView: ZTextView = findViewById(R.id.typing_text) ?: ZTextView(ctx)
    val inputBlockerView: View? = findViewById(R.id.input_blocker_view)
    val hideTypingRunnable = Runnable { typingContainer?.visibility = View.GONE }
    val typingIndicatorTimeout: Long get() = reconnectDelayMs

    private var inputHint: String? = null
    private var participantData: TextData2? = null
    private var switchParticipantsVisible = false
    private var colors: MessageInputSnippetColors? = null
    private var sendEnabled = true
    private var audioWhenTextFieldEmpty = false

    // Audio is offered in place of send while the field is empty.
    val isAudioEnabled: Boolean get() = audioWhenTextFieldEmpty

    abstract fun getLayoutId(): Int

    open fun getMinLinesForInputSnippet(): Int = 1

    open fun getMaxLinesForInputSnippet(): Int = 4

    fun getInteraction(): TicketInteraction? = interaction

    fun setBaseMessageInputInteraction(interaction: TicketInteraction?) {
        this.interaction = interaction
    }

    fun getInputText(): String? = inputTextField?.text?.toString()

    fun hasEmptyInput(): Boolean = getInputText().isNullOrBlank()

    fun getInputTextArea(): View? = inputTextField

    fun setText(text: String?) {
        inputTextField?.setText(text)
        inputTextField?.setSelection(inputTextField.text?.length ?: 0)
        updateRightButtonState(false, false)
    }

    fun getInputHint(): String? = inputHint

    fun setInputHintText(hint: String?) {
        inputHint = hint
        inputTextField?.hint = hint
    }

    /**
     * A disabled field takes no input; the hint is kept either way and shown again when asked.
     */
    fun setInputEnabled(enabled: Boolean, shouldShowHint: Boolean = true) {
        inputTextField?.isEnabled = enabled
        if (shouldShowHint) inputTextField?.hint = inputHint
        updateRightButtonState(false, false)
    }

    fun setSendEnabled(enabled: Boolean, shouldUpdateButton: Boolean = true) {
        sendEnabled = enabled
        if (shouldUpdateButton) updateRightButtonState(false, false)
    }

    fun setAudioWhenTextFieldEmpty(showAudio: Boolean) {
        audioWhenTextFieldEmpty = showAudio
        updateRightButtonState(false, false)
    }

    fun getMessageInputBoxColors(): MessageInputSnippetColors? = colors

    open fun setColorConfig(colors: MessageInputSnippetColors?) {
        this.colors = colors
        val field = inputTextField ?: return
        ViewUtils2.resolveColor(context, colors?.textColor)?.let { field.setTextColor(it) }
        ViewUtils2.resolveColor(context, colors?.placeholderColor)?.let { field.setHintTextColor(it) }
        ViewUtils2.resolveColor(context, colors?.inputBgColor)?.let { field.setBackgroundColor(it) }
        ViewUtils2.resolveColor(context, colors?.bgColor)?.let { setBackgroundColor(it) }
    }

    /**
     * Line limits and the character limit come from the config; missing values keep the
     * snippet's own.
     */
    fun setMessageInputBoxConfigs(config: MessageInputSnippetUiConfig?) {
        val field = inputTextField ?: return
        field.minLines = config?.minInputLines ?: getMinLinesForInputSnippet()
        field.maxLines = config?.maxInputLines ?: getMaxLinesForInputSnippet()
        config?.chatLimit?.let { field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it)) }
    }

    fun setBottomText(text: TextData3?) {
        ViewUtils2.setTextData(bottomTextView, text)
    }

    fun getBottomView(): View? = bottomTextView

    /**
     * Sending is possible while it is enabled and the field holds text.
     */
    open fun updateRightButtonState(
        shouldUpdateContentDescription: Boolean,
        shouldCheckIsSelectable: Boolean,
    ): Boolean {
        val enabled = sendEnabled && !hasEmptyInput() && (!shouldCheckIsSelectable || inputTextField?.isEnabled != false)
        if (shouldUpdateContentDescription) {
            contentDescription = getInputText()
        }
        return enabled
    }

    /**
     * Clears the text and the reply being composed.
     */
    open fun onInputReset() {
        inputTextField?.setText("")
        replyData = null
        updateRightButtonState(false, false)
    }

    fun reset() = onInputReset()

    fun setReplyContainer(replyData: ReplyData?) {
        this.replyData = replyData
    }

    fun setSwitchParticipantData(data: TextData2?) {
        participantData = data
    }

    fun getParticipantsData(): TextData2? = participantData

    fun removeSwitchParticipantData() {
        participantData = null
    }

    fun resetSwitchParticipantData() = removeSwitchParticipantData()

    fun setSwitchParticipantsVisibility(visible: Boolean) {
        switchParticipantsVisible = visible
    }
}
