/*
 * Abstract chat bubble view that inflates one shared layout and binds a ChatBubbleData2 into it:
 * owner header or name, avatars, read status, left icon, reply preview, bottom action button and
 * colours. setData stores the data in chatData and then runs every binding step. The update
 * methods and onBubbleEvent later re-run subsets of those steps, each reading chatData, so they
 * always reflect whatever setData last stored. Click listeners are attached once and read chatData
 * only when tapped, handing it to the BubbleActionListener.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.application.services.partner.R
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.chatsdk.chatuikit.data.BubbleEvent
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatMessage
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.KeyedData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.applyAlphaExt
import com.zomato.chatsdk.chatuikit.helpers.getEndSpacing
import com.zomato.chatsdk.chatuikit.helpers.getStartSpacing
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * JvmOverloads produces the usual view constructors. Because actionListener comes last, a bubble
 * inflated from XML gets a null listener, and every listener call is then skipped through the safe
 * calls.
 */
abstract class BaseChatBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val actionListener: BubbleActionListener? = null
) : BaseChatSnippet(ctx, attrs, defStyleAttr, defStyleRes, actionListener), DataBindable<ChatBubbleData2> {
 

    private val bubbleBackground: ChatBubbleBackground
    private val leftIcon: ZIconFontTextView
    private val placeholderLayout: LinearLayout
    private val headerLayout: ConstraintLayout
    private val ownerName: ZTextView
    private val leftOwnerImage: ZRoundedImageView
    private val rightOwnerImage: ZRoundedImageView
    private val readStatusIcon: ZIconFontTextView
    val reactionIcon: ZIconFontTextView
    private val readStatusTimestamp: ZTextView
    private val replyBubbleHolder: ConstraintLayout
    private val replyLeftDecorator: View
    private val replyMessageText: ZTextView
    private val replySenderText: ZTextView
    private val replyPrefixIcon: ZIconFontTextView
    private val replyThumb: ZRoundedImageView
    private val bottomContainer: FrameLayout
    private val bottomButton: ZButton


    /**
     * The model currently shown. It stays null until the first non-null setData and is never
     * cleared, since setData ignores null. Every click handler and update method reads it at the
     * moment it runs.
     */
    var chatData: ChatBubbleData2? = null

    interface BubbleTextHelper {
        fun translateText(text: String?): String?
        fun resolveAction(data: KeyedData, text: String?): Pair<String?, Boolean>?
        fun trackEvent(eventType: String?, snippetType: String?, actionType: String?)
    }

    /**
     * Extends ChatMessage.MessageCallback, which supplies the onTextUpdated call made from
     * setData. In this class onBubbleClick fires from the left icon, onReplyClick from the reply
     * holder and onActionItemClicked from the bottom button, each with the bound chatData.
     */
    interface BubbleActionListener : ChatMessage.MessageCallback {
        fun onBubbleClick(data: ChatBubbleData2)
        fun onBubbleLongClick(data: ChatBubbleData2)
        fun onReplyClick(data: ChatBubbleData2)

        /** The action button a bubble carries (its click action's button) was tapped. */
        fun onActionItemClicked(data: ChatBubbleData2?) {}
    }

    /**
     * Inflation attaches the layout to this view and must come before the findViewById lookups
     * below, which would otherwise return null into non-null fields.
     */
    init {
        inflate(ctx, R.layout.base_chat_bubble, this)
        orientation = VERTICAL

        bubbleBackground = findViewById(R.id.base_chat_snippet)
        leftIcon = findViewById(R.id.chat_left_icon)
        placeholderLayout = findViewById(R.id.layout_placeholder)
        headerLayout = findViewById(R.id.chat_header_layout)

        ownerName = findViewById(R.id.owner_name)
        leftOwnerImage = findViewById(R.id.left_owner_image)
        rightOwnerImage = findViewById(R.id.right_owner_image)
        readStatusIcon = findViewById(R.id.read_status_icon)
        reactionIcon = findViewById(R.id.reaction_icon)
        readStatusTimestamp = findViewById(R.id.read_status_timestamp)
        replyBubbleHolder = findViewById(R.id.reply_bubble_holder)
        replyLeftDecorator = findViewById(R.id.reply_bubble_left_decorator)
        replyMessageText = findViewById(R.id.reply_bubble_message)
        replySenderText = findViewById(R.id.reply_bubble_message_sender)
        replyPrefixIcon = findViewById(R.id.reply_bubble_message_prefix_icon)
        replyThumb = findViewById(R.id.reply_bubble_message_thumb)
        bottomContainer = findViewById(R.id.bubble_bottom_container)
        bottomButton = findViewById(R.id.bubble_bottom_container_button)
        // The lambda reads chatData on tap, not at construction, so after a rebind the button
        // reports the new message. A tap before any data is bound does nothing.
        bottomButton.setOnClickListener { chatData?.let { actionListener?.onActionItemClicked(it) } }

        // Long press is wired only when the provider enables it, with the bubble itself as the
        // listener. It is checked once, so a later change to the flag does not affect bubbles
        // already built.
        if (ChatUiKitAccessor.getProvider().isMessageLongPressEnabled()) {
            setOnLongClickListener(this)
        }

        // Lets children draw beyond this layout's bounds and padding instead of being cut off at
        // the edges.
        clipChildren = false
        clipToPadding = false

    }

    /**
     * Reply preview body in text type 13, white by default. The view is hidden when the text is
     * empty, and the line limit is the model's maxLines, or 2 when unset.
     */
    private fun setMessageTextData(textData: TextData) = replyMessageText.setTextData(
        ZTextData.fromTextModel(model = textData, type = 13, colorResId = R.color.sushi_white),
        goneIfEmpty = true,
        maxLines = textData.maxLines ?: 2
    )


    /**
     * Fills the quoted-message strip, or hides it when replyData is null. Two sides are involved:
     * the current message's owner picks the fallback background tint, and the quoted sender's side
     * picks the fallback decorator colour. A colour from the model overrides either fallback.
     */
    private fun setReplyData(replyData: ReplyData?) {
        replyBubbleHolder.let { replyLayout ->
            if (replyData != null) {
                val selfSender = chatData?.ownerData?.ownerType
                val externalSender = replyData.sender.ownerType

                replyLayout.setOnClickListener {
                    chatData?.let { actionListener?.onReplyClick(it) }
                }

                // Half-transparent fallback tint depending on the side of the current message
                replyLayout.setBackgroundColor(
                    context.resolveColor(replyData.bgColor) ?: if (selfSender == ChatSide.RECEIVER) {
                        // Fallback tint example: a current message owned by RECEIVER gets blue 400
                        // at 50% alpha; SENDER or a missing owner type gets grey 600 at 50%.
                        ContextCompat.getColor(context, R.color.sushi_blue_400).applyAlphaExt(0.5)
                    } else {
                        ContextCompat.getColor(context, R.color.sushi_grey_600).applyAlphaExt(0.5)
                    }
                )

                replyLeftDecorator?.apply {
                    setBackgroundColor(
                        context.resolveColor(replyData.verticalSeparatorColor) ?: if (externalSender == ChatSide.RECEIVER) {
                            ContextCompat.getColor(context, R.color.sushi_blue_400)
                        } else {
                            ContextCompat.getColor(context, R.color.sushi_red_400)
                        }
                    )
                }

                replySenderText.bindTextData(
                    ZTextData.fromTextModel(
                        model = replyData.sender.ownerName,
                        type = 32,
                        colorResId = R.color.sushi_white
                    )
                )
                // The prefix icon defaults to the colour of the quoted message text, and to white
                // when that colour is unset or cannot be resolved.
                replyPrefixIcon.setIconData(
                    data = replyData.leftIcon,
                    defaultColor = context.resolveColor(replyData.message.color)
                        ?: ContextCompat.getColor(context, R.color.sushi_white)
                )

                setMessageTextData(replyData.message)
                // The thumbnail shows only when the reply has a thumbImage. Otherwise it is GONE,
                // so it takes no space in the strip.
                replyThumb.apply {
                    replyData.thumbImage?.let {

                        setImageData(
                            imageData = it,
                        )
                        visibility = View.VISIBLE
                    } ?: run {
                        visibility = View.GONE
                    }
                }

                // The width is first reset to WRAP_CONTENT so the holder measures at its natural
                // size, and any cap left from a previous bind is dropped.
                replyBubbleHolder.layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                // Posted because measuredWidth is only valid after a layout pass. The natural
                // width is then clamped, for example min(420, 268) = 268 when the available width
                // is 268 pixels. A narrower holder keeps its own width.
                bubbleBackground.post {
                    // The limit follows the device (tablet or phone), as the bubble's own width
                    // does, not the side of either sender.
                    val maxWidth = getAvailableWidth(ChatUiKitAccessor.getProvider().isTablet())
                    val finalWidth = minOf(replyBubbleHolder.measuredWidth, maxWidth)
                    replyBubbleHolder.layoutParams.width = finalWidth
                    replyBubbleHolder.requestLayout()
                }
                replyLayout.visibility = View.VISIBLE
                setCornerRadius(
                    AtomicLibUtils.getDimension(R.dimen.corner_radius_base),
                    AtomicLibUtils.getDimension(R.dimen.dimen_0).toInt(),
                    replyLayout
                )
            } else {
                replyLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Expanded bubbles show the header (name, timestamp, participants, designation and photo), and
     * collapsed ones hide it. setData calls this last, after the collapsed-only owner name and
     * avatars have already been hidden for expanded data.
     */
    private fun setUpHeaderLayoutUI(data: ChatBubbleData2) {
        if (data.isExpanded == true) {
            headerLayout.visibility = VISIBLE
            val ownerData = data.ownerData
            headerLayout.findViewById<ZTextView>(R.id.title).setTextData(with(ZTextData) {
                ownerData?.ownerName?.let {
                    // An empty owner name is replaced with "Customer" by writing into the model
                    // object itself. The change therefore stays on chatData and shows in any later
                    // binding of that name.
                    if (it.text.isNullOrEmpty()) it.text = "Customer"
                }
                fromTextModel(
                    model = ownerData?.ownerName,
                    type = 24,
                    colorAttr = R.attr.color_text_default,
                )
            })

            // The timestamp view is bound from messageText, and participantsTV from subtitle, both
            // in grey type 13.
            headerLayout.findViewById<ZTextView>(R.id.timestamp).setTextData(with(ZTextData) {
                fromTextModel(
                    model = data.messageText,
                    type = 13,
                    colorResId = R.color.sushi_grey_600,
                )
            })
            headerLayout.findViewById<ZTextView>(R.id.participantsTV).setTextData(with(ZTextData) {
                fromTextModel(
                    model = data.subtitle,
                    type = 13,
                    colorResId = R.color.sushi_grey_600,
                )
            })

            // The designation is limited to 15 characters through maxLength.
            headerLayout.findViewById<ZTextView>(R.id.subtitle).setTextData(with(ZTextData) {
                fromTextModel(
                    model = ownerData?.ownerDesignation,
                    type = 13,
                    maxLength = 15,
                    colorResId = R.color.sushi_grey_600,
                )
            })


            // A non-empty picture URL loads that image. A null owner, null picture or empty URL
            // falls back to the bundled default user icon.
            if (ownerData?.ownerPicture?.url.isNullOrEmpty().not()) {
                setImage(headerLayout.findViewById<ImageView>(R.id.user_image), ownerData?.ownerPicture, null)
            } else {
                headerLayout.findViewById<ZCircularImageView>(R.id.user_image).setImageResource(R.drawable.default_user_icon)
            }

        } else {
            headerLayout.visibility = GONE
        }
    }

    override fun getData(): ChatBubbleData2? {
        return chatData
    }

    /**
     * The bubble background's maximum width for the given mode minus the bound data's start and
     * end spacing. For example, 300 − 16 − 16 = 268. Both spacing helpers are called on a nullable
     * chatData, so this can run before data is bound.
     */
    fun getAvailableWidth(isExternal: Boolean): Int {
        return (bubbleBackground.getMaxWidth(isExternal)) - chatData.getStartSpacing() - chatData.getEndSpacing()
    }


    /** The largest side a media item may take in this bubble: its available width. */
    fun getMaxMediaSize(isTablet: Boolean): Int = getAvailableWidth(isTablet)

    /**
     * A null argument returns at once, so the previous message stays on screen. The order matters:
     * chatData is assigned first because every helper below reads it rather than the argument.
     */
    override fun setData(data: ChatBubbleData2?) {
        if (data == null) return
        chatData = data
        this@BaseChatBubble.setBaseLayoutParams(data)
        // Collapsed bubbles take the gravity of their owner's side, and a missing side centres
        // them. Expanded bubbles are always centred.
        val awayFromParent = chatData?.ownerData?.ownerType?.gravity ?: Gravity.CENTER
        gravity = if (chatData?.isExpanded == true) Gravity.CENTER else awayFromParent

        // A null isPinned counts as pinned. This is the same default as the `?: true` used in
        // onBubbleEvent and updateOwnerImages.
        applyBubbleBackground(bubbleBackground, context, chatData, if (chatData?.isPinned != null) chatData?.isPinned == true else true)

        // Spacing given explicitly in bubbleConfig wins. Otherwise the side's layout config is
        // chosen: expanded data always takes expandedLayoutConfig, and collapsed data takes
        // alternateLayoutConfig or defaultLayoutConfig depending on the provider flag.
        chatData?.bubbleConfig?.spacingConfigData?.let {
            bubbleBackground.setSpacing(it)
        } ?: run {
            val layoutConfig = if(ChatUiKitAccessor.getProvider().isAlternateLayoutEnabled()) {
                if (chatData?.isExpanded == true) {
                    chatData?.ownerData?.ownerType?.expandedLayoutConfig
                } else {
                    chatData?.ownerData?.ownerType?.alternateLayoutConfig
                }
            } else {
                if (chatData?.isExpanded == true) {
                    chatData?.ownerData?.ownerType?.expandedLayoutConfig
                } else {
                    chatData?.ownerData?.ownerType?.defaultLayoutConfig
                }
            }

            bubbleBackground.setLayoutConfig(layoutConfig)
        }

        updateReadStatus()
        // Re-attached on each bind, but the lambda reads chatData when tapped, so only the latest
        // data is ever reported.
        leftIcon.setOnClickListener { chatData?.let { actionListener?.onBubbleClick(it) } }
        updateLeftIcon()
        readStatusTimestamp.bindMessage(chatData)
        updateOwnerImages()

        // The owner name appears only on collapsed bubbles. It is blue 700 for every side except
        // SENDER, which gets grey 700.
        if (chatData != null && chatData?.isExpanded == false) {
            ownerName.bindTextData(
                ZTextData.fromTextModel(
                    model = chatData?.ownerData?.ownerName,
                    type = 32,
                    colorResId = if (chatData?.ownerData?.ownerType == ChatSide.SENDER)
                        R.color.sushi_grey_700 else R.color.sushi_blue_700
                )
            )
        } else {
            ownerName.visibility = GONE
        }

        updateBubbleColors()
        bindReactionIcon(reactionIcon, chatData)

        setReplyData(chatData?.actionList)
        updateBottomContainer()

        setUpHeaderLayoutUI(data)

        // Only an explicit false triggers this; a null isSeen does not. The listener gets the
        // senderId, if any, and the model's setStarred(true) runs on every bind while isSeen stays
        // false.
        if (data.isSeen == false) {
            data.senderId?.let { actionListener?.onTextUpdated(it) }
            data.setStarred(true)
        }
    }

    /**
     * Returns right after showing the button, so the GONE line below runs only when there is no
     * click action.
     */
    fun updateBottomContainer() {
        chatData?.clickAction?.let { clickActionData ->
            bottomButton.setButtonData(clickActionData.buttonData, R.dimen.sushi_spacing_micro)
            bottomContainer.visibility = View.VISIBLE
            return
        }
        bottomContainer.visibility = View.GONE
    }

    /**
     * The icon is shown only when data is bound, isSelected is true and interactionHelper holds a
     * DeliveryStatus. Every other case hides it.
     */
    fun updateReadStatus() {
        val data = chatData
        if (data != null && !data.isSelected) {
            readStatusIcon.visibility = GONE
        } else {
            data?.interactionHelper?.let { readStatus ->
                readStatusIcon.text = ChatUiKitAccessor.getStringResource(readStatus.stringRes)
                val colorData = data.textColor
                val iconContext = readStatusIcon.context
                // READ is blue 500 and other statuses are grey 500, but a resolvable textColor
                // from the model overrides both.
                val colorRes = if (readStatus == DeliveryStatus.READ) {
                    ContextCompat.getColor(iconContext, R.color.sushi_blue_500)
                } else {
                    ContextCompat.getColor(iconContext, R.color.sushi_grey_500)
                }
                readStatusIcon.setTextColor(
                    iconContext.resolveColor(colorData) ?: colorRes
                )
                readStatusIcon.visibility = VISIBLE
            } ?: run {
                readStatusIcon.visibility = GONE
            }
        }
    }

    /**
     * The model's icon is passed with the theme's 500 colour attribute and red 500 as colour
     * fallbacks. The call is made even when chatData is null.
     */
    fun updateLeftIcon() {
        val data = IconTextData.create(
            data = chatData?.icon,
            colorAttrResId = R.attr.themeColor500,
            colorResId = R.color.sushi_red_500
        )
        leftIcon.setIconTextData(data)
    }

    /**
     * Collapsed RECEIVER messages show the left avatar. Every other side, including a null owner
     * type, shows the right one. Expanded or unbound bubbles hide both.
     */
    fun updateOwnerImages() {
        val data = chatData
        if (data != null && !data.isExpanded) {
            if (chatData?.ownerData?.ownerType == ChatSide.RECEIVER) {
                leftOwnerImage.bindAvatar(chatData?.ownerData?.ownerPicture, chatData?.isPinned ?: true)
                rightOwnerImage.visibility = GONE
            } else {
                rightOwnerImage.bindAvatar(chatData?.ownerData?.ownerPicture, chatData?.isPinned ?: true)
                leftOwnerImage.visibility = GONE
            }
        } else {
            leftOwnerImage.visibility = View.GONE
            rightOwnerImage.visibility = View.GONE
        }
    }

    /**
     * The side and borderColor give one colour, which is applied both as an SRC_ATOP filter over
     * the background drawable and as the bubble's background colour. The shadow uses the model's
     * backgroundColor, falling back to indigo 100 for RECEIVER and indigo 200 otherwise.
     */
    fun updateBubbleColors() {
        val side = chatData?.ownerData?.ownerType
        val bubbleContext = bubbleBackground.context
        bubbleBackground.background?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            OrderingStateAndCurlRecorder.chatBubbleColor(
                side,
                chatData?.borderColor,
                bubbleContext
            ), BlendModeCompat.SRC_ATOP
        )

        bubbleBackground.setBgColor(
            OrderingStateAndCurlRecorder.chatBubbleColor(
                side,
                chatData?.borderColor,
                bubbleContext
            )
        )
        if (side == ChatSide.RECEIVER) {
            bubbleBackground.setShadowColor(
                bubbleContext.resolveColor(chatData?.backgroundColor)
                    ?: ContextCompat.getColor(bubbleContext, R.color.sushi_indigo_100)
            )
        } else {
            bubbleBackground.setShadowColor(
                bubbleContext.resolveColor(chatData?.backgroundColor)
                    ?: ContextCompat.getColor(bubbleContext, R.color.sushi_indigo_200)
            )
        }
    }

    /**
     * Only the layout params' width is changed, so the new width applies at the next layout pass.
     */
    fun setPlaceholderWidthInPixels(width : Int) {
        placeholderLayout.layoutParams.let {
            it?.width = width
        }
    }

    /**
     * OnCreate reapplies the background, layout params and colours; OnBind refreshes the parts
     * that change per message; OnStatusUpdate refreshes only the read status. Other events are
     * ignored, but the chat window's UPDATE_MESSAGE_BODY and UPDATE_DELIVERY_STATUS are handed on
     * as OnBind and OnStatusUpdate.
     */
    open fun onBubbleEvent(event: BubbleEvent) {
        when (event) {
            BubbleEvent.OnCreate -> {
                applyBubbleBackground(bubbleBackground, context, chatData, chatData?.isPinned ?: true)
                setBaseLayoutParams(chatData)
                updateOwnerImages()
                updateBubbleColors()
            }
            BubbleEvent.OnBind -> {
                readStatusTimestamp.bindMessage(chatData)
                updateBubbleColors()
                updateLeftIcon()
                updateBottomContainer()
                updateReadStatus()
                bindReactionIcon(reactionIcon, chatData)
            }
            BubbleEvent.OnStatusUpdate -> {
                updateReadStatus()
            }
            // Each alias forwards once to its matching event, so the recursion is a single level
            // deep.
            BubbleEvent.UPDATE_MESSAGE_BODY -> onBubbleEvent(BubbleEvent.OnBind)
            BubbleEvent.UPDATE_DELIVERY_STATUS -> onBubbleEvent(BubbleEvent.OnStatusUpdate)
            else -> Unit
        }
    }
}
