/*
 * Builds the reply box for a ticket chat on top of BaseInputSnippet. It adds an attachment row, a
 * strip of staged media previews, and a reply button that stands in for the input while it is
 * collapsed. setInputVisible switches between two states: either the text area and attachment row
 * show and the reply button hides, or the reverse. In updateRightButtonState, the staged previews
 * from setMediaPreviews and the mediaMandatory flag decide whether sending is enabled; that check
 * reruns after previews or colours change. Media taps and removals in the preview strip reach the
 * interaction only when it is a SendInteraction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetColors
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.ChatMediaInputField
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.ui.atomiclib.atom.ZButton

class TicketInputSnippet
@JvmOverloads
constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = DEFAULT_FLAGS) :
    BaseInputSnippet(
        ctx,
        attrs,
        defStyleAttr,
        defStyleRes,
    ) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private var mediaMandatory: Boolean = false
    // Null until setMediaPreviews receives a non-null list. Null and empty both count as no media
    // for the send check.
    private var mediaPreviews: ArrayList<LocalMediaItemData>? = null
    // When false, resetting the input leaves it open instead of falling back to the reply button.
    private var replyButtonVisible = true
    // These views are nullable, so every use goes through a safe call and does nothing when a view
    // is absent.
    private val replyButton: ZButton? = findViewById(R.id.reply_button)
    private val attachmentView: ChatInputAttachmentView? = findViewById(R.id.chat_input_attachment_view)
    private val mediaInputField: ChatMediaInputField? = findViewById(R.id.preview_layout)

    init {
        attachmentView?.setChatInputAttachmentViewInteraction(TicketAttachmentListener(this))
        mediaInputField?.setInteraction(
            object : ChatMediaInputField.ChatMediaInputFieldInteraction {
                // The item argument is ignored and only fileId is passed on; nothing is sent when
                // the interaction is not a SendInteraction.
                override fun onMediaClicked(
                    item: String,
                    fileId: String,
                ) {
                    (getInteraction() as? SendInteraction)?.onMediaUploaded(fileId)
                }

                override fun onMediaCloseRequested(
                    itemKey: String,
                    itemSnapshot: LocalMediaItem,
                ) {
                    // no-op
                }

                override fun onFormButtonClicked(
                    textData: Any?,
                    id: String,
                ) {
                    // no-op
                }

                // A removal is reported as a preview click, passing this snippet along with the
                // removed item.
                override fun onMediaRemoved(data: LocalMediaItem) {
                    (getInteraction() as? SendInteraction)?.onMediaPreviewClicked(this@TicketInputSnippet, data as LocalMediaItemData?)
                }
            },
        )
        replyButton?.setBackgroundColor(
            ChatUiKitAccessor.getStatusBarHeight(
                replyButton.context,
            ),
        )
        // Tapping the reply button opens the input, which also hides the button itself.
        replyButton?.setOnClickListener {
            setInputVisible(true)
        }

        // setColorConfig already runs the send check, so at construction that check runs once
        // there and again on the next line.
        setColorConfig(getMessageInputBoxColors())
        updateRightButtonState(false, false)
    }

    // Assigned after the init block, as the line limits only take effect once construction is done.
    private val minInputLines = 3
    private val maxInputLines = 8

    override fun getLayoutId() = R.layout.layout_ticket_input_snippet

    override fun getMinLinesForInputSnippet(): Int = minInputLines

    override fun getMaxLinesForInputSnippet(): Int = maxInputLines

    override fun updateRightButtonState(
        shouldUpdateContentDescription: Boolean,
        shouldCheckIsSelectable: Boolean,
    ): Boolean {
        // When media is mandatory, only staged previews enable sending, so text alone is not
        // enough. For example, with mandatory true, no previews and typed text, the result is
        // false. Otherwise previews or the base check enable it, and when previews exist the ||
        // skips the base call entirely.
        val enableRightButton =
            if (mediaMandatory) {
                mediaPreviews?.isNotEmpty() == true
            } else {
                mediaPreviews?.isNotEmpty() == true || super.updateRightButtonState(shouldUpdateContentDescription, shouldCheckIsSelectable)
            }
        // The attachment row receives the same result, so its send control matches the returned
        // value.
        attachmentView?.setRightButtonEnabled(enableRightButton)
        return enableRightButton
    }

    override fun onInputReset() {
        super.onInputReset()
        // Collapses back to the reply button only when that button is configured to show.
        if (replyButtonVisible) {
            setInputVisible(false)
        }
    }

    fun setInputVisible(shouldBeVisible: Boolean) {
        getInputTextArea()?.visibility = if (shouldBeVisible) VISIBLE else GONE
        attachmentView?.visibility = if (shouldBeVisible) VISIBLE else GONE
        replyButton?.let {
            // Tracks only a real change. For example, if the button is visible and shouldBeVisible
            // is true, the button is about to hide, so the gone event fires. Repeating the same
            // call matches neither case and sends nothing.
            if ((it.visibility == VISIBLE) == shouldBeVisible) {
                ChatUiKitAccessor.getProvider().trackEvent(
                    hashMapOf<String, String>(),
                    if (it.visibility == VISIBLE) "ticketing_reply_button_gone" else "ticketing_reply_button_visible",
                )
            }
            it.visibility = if (!shouldBeVisible) VISIBLE else GONE
            // The keyboard is closed whenever the button shows, which is whenever the input is
            // collapsed.
            if (it.visibility == VISIBLE) {
                hideKeyboard(
                    context,
                    this,
                )
            }
        }
        // Participant data is set only while the input is open and cleared when it closes; the
        // hint is refreshed in both states.
        if (shouldBeVisible) {
            setSwitchParticipantData(getParticipantsData())
        } else {
            resetSwitchParticipantData()
        }
        setInputHintText(getInputHint())
    }

    fun setAllowedAttachmentIcons(attachmentIconsList: List<AttachmentIconData>) {
        attachmentView?.setData(attachmentIconsList)
    }

    // Whether the attachment row takes taps (the icons stay listed either way).
    fun setAttachmentEnabled(enabled: Boolean) {
        attachmentView?.isEnabled = enabled
    }

    override fun setColorConfig(colors: MessageInputSnippetColors?) {
        super.setColorConfig(colors)
        attachmentView?.setMessageInputSnippetColor(colors?.rightIconColor)
        updateRightButtonState(false, false)
    }

    fun setMediaMandatoryForSendingMessage(mandatory: Boolean) {
        mediaMandatory = mandatory
    }

    fun setMediaPreviews(mediaPreviewsData: List<LocalMediaItemData>?) {
        if (mediaPreviewsData != null) {
            // An empty list leaves the strip's visibility as it was but still replaces the stored
            // previews. A null list changes nothing and skips the send check.
            if (mediaPreviewsData.isNotEmpty() && mediaInputField != null) {
                mediaInputField.setVisibility(VISIBLE)
            }
            // The list is copied into an ArrayList, so any List implementation is kept.
            mediaPreviews = ArrayList(mediaPreviewsData)
            mediaInputField?.setData(
                ChatMediaInputFieldData(
                    id = "",
                    inputTitle = null,
                    attachmentMethods =
                        arrayListOf(),
                    mediaFiles =
                        mediaPreviews?.map {
                            // Each preview is rebuilt with isSelected forced to false; the other
                            // listed fields are carried over.
                            LocalMediaItemData(
                                fileId = it.fileId,
                                uri = it.uri,
                                isSelected = false,
                                duration = it.duration,
                                fileName = it.fileName,
                                uploadStatus = it.uploadStatus,
                                mediaType = it.mediaType,
                                fileIcon = it.fileIcon,
                                uploadSource = it.uploadSource,
                                shouldShowCrossOverlay = it.shouldShowCrossOverlay,
                                selectedImageBorderColor = it.selectedImageBorderColor,
                            )
                        } as? ArrayList<LocalMediaItemData>,
                ),
            )
            // Rechecked because staged media can enable sending and, with mediaMandatory set, is
            // required for it.
            updateRightButtonState(false, false)
        }
    }

    // This takes effect only on the next onInputReset.
    // The staged media previews of the ticket reply.
    val attachments: List<LocalMediaItemData>? get() = mediaPreviews

    fun clearInput() = onInputReset()

    // Closes the attachment row once a reply was sent; it opens again with the input.
    fun dismissAttachmentLayout(animate: Boolean) {
        attachmentView?.visibility = GONE
    }

    // The reply button's tap (ClickDispatcher kind 8 passes true): the same step as setInputVisible.
    fun setLoading(isInputShown: Boolean) = setInputVisible(isInputShown)

    // Read by onInputReset on every later reset.
    fun setReplyButtonVisibilityConfig(isVisible: Boolean) {
        replyButtonVisible = isVisible
    }

    interface SendInteraction : BaseInputSnippet.TicketInteraction {

        fun onMediaUploaded(mediaId: String)

        fun onAttachmentSubmitted(
            replyData: ReplyData?,
            attachmentType: AttachmentType?,
            mediaIconsConfig: MediaIconsConfig?,
            message: String?,
            mediaData: ArrayList<LocalMediaItemData>?,
        )

        fun onMediaPreviewClicked(
            layoutTicketInputBinding: TicketInputSnippet,
            mediaPreview: LocalMediaItemData?,
        )
    }

}
