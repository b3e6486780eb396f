package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.ClickDispatcher
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType

/**
 * The chat window's message input: text with an optional reply, sent through the right icon,
 * which offers audio instead while the field is empty and audio is allowed.
 */
class ChatInputSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseInputSnippet(ctx, attrs, defStyleAttr, defStyleRes) {

    enum class InputIconType { SEND_ICON, AUDIO_ICON }

    interface ChatInputInteraction : TicketInteraction {
        fun onSendClicked(text: String?, data: ReplyData?, iconType: InputIconType?)

        /** The attachment button was tapped with the typed text and the reply being composed. */
        fun onReplyTapped(attachmentUrl: String?, processedAttachment: ReplyData?) {}

        /** An attachment icon of the preview was tapped, with the typed text and the reply. */
        fun onActionResolved(iconType: AttachmentType, snippetId: String?, data: ReplyData?) {}
    }

    interface InputInteraction {
        fun onInputSubmitted(text: String, replyData: ReplyData?)
    }

    // Holds the quoted message shown above the field while replying.
    val referenceRootContainer: ViewGroup? get() = inputContainer as? ViewGroup

    private var leftButtonVisible = false
    private var rightIconType = InputIconType.SEND_ICON
    private var attachmentIcons: List<AttachmentIconData> = emptyList()

    override fun getLayoutId(): Int = R.layout.chat_input_text

    init {
        // The right button sends the typed text (the window's ChatInputInteraction gets it).
        findViewById<View>(R.id.right_button)?.setOnClickListener(ClickDispatcher(this, 7))
        // The left button hands the typed text and the reply on (AttachmentClickAction opens the attachment options).
        findViewById<View>(R.id.left_button)?.setOnClickListener {
            (interaction as? ChatInputInteraction)?.onReplyTapped(getInputText(), replyData)
        }
    }

    fun getChatReplyData(): ReplyData? = replyData

    fun clearInput() = onInputReset()

    // The left button opens the attachment options.
    fun setLeftButtonVisibility(visible: Boolean) {
        leftButtonVisible = visible
        findViewById<View>(R.id.left_button)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateAttachmentIconsList(items: List<AttachmentIconData>?) {
        attachmentIcons = items.orEmpty()
    }

    fun setRightIconType(iconType: InputIconType) {
        rightIconType = iconType
        updateRightButtonState(true, false)
    }

    /**
     * The audio icon stays usable on an empty field; send needs text.
     */
    override fun updateRightButtonState(
        shouldUpdateContentDescription: Boolean,
        shouldCheckIsSelectable: Boolean,
    ): Boolean {
        val canSend = super.updateRightButtonState(shouldUpdateContentDescription, shouldCheckIsSelectable)
        return canSend || (rightIconType == InputIconType.AUDIO_ICON && isAudioEnabled && hasEmptyInput())
    }
}
