/*
 * Shows a copy of one chat bubble over a blurred backdrop, with a row of reaction icons and a list
 * of action buttons under it. onCreate reads an InitModel from the arguments. onCreateView wraps
 * the inflated layout in a BlurView. onViewCreated builds the bubble view, the blur, the buttons
 * and the reactions from that model, and aligns them to the end side for bubbles not owned by the
 * receiver. Every button and reaction tap goes through handleActionItem. It closes the screen,
 * adds message and conversation ids to the action payload, and hands the item to the host activity
 * if that activity implements FeedbackListener.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.helpers.applyButtonFontWeight
import com.zomato.chatsdk.chatuikit.helpers.applyStyle
import com.zomato.chatsdk.chatuikit.helpers.pressBack
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.snippets.AudioPlayerView2 as AudioPlayerView
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ChatMessageView
import com.zomato.chatsdk.chatuikit.snippets.JourneyMessageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.JourneyResponseView
import com.zomato.chatsdk.chatuikit.snippets.MediaBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.PlaceholderBubble
import com.zomato.chatsdk.chatuikit.snippets.TextBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ZiaInteractiveBubbleView
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioViewModel
import com.zomato.chatsdk.utils.MediaUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyMargins
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.attachParams
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindIconData
import com.zomato.ui.atomiclib.utils.createBlurController
import com.zomato.ui.atomiclib.utils.getFontSize
import com.zomato.ui.atomiclib.utils.resToPixels
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import eightbitlab.com.blurview.BlurView
import java.io.Serializable
import java.util.HashMap

class MessageFeedbackFragment : BaseFragment() {
    /**
     * Generated once per instance, so onViewCreated can find the BlurView that onCreateView made
     * the root of this fragment.
     */
    private val blurViewId = View.generateViewId()

    /**
     * Set only in onCreate. When the argument is missing it stays null, and every step below that
     * reads it is skipped.
     */
    private var initModel: InitModel? = null
    /**
     * Same object as initModel.bubble. Its runtime type picks the bubble view and the text used
     * for copy_to_clipboard.
     */
    private var bubble: ChatBubbleData? = null
    /**
     * Set in onAttach only when the host context implements FeedbackListener. While it is null,
     * handled actions still close the screen but go nowhere.
     */
    private var listener: FeedbackListener? = null
    /**
     * View references below are looked up from the inflated layout in onViewCreated and stay null
     * before that.
     */
    private var feedbackFragmentFront: LinearLayout? = null
    private var reactionContainer: LinearLayout? = null
    private var bottomButtonsContainer: LinearLayout? = null
    private var feedbackFragment: LinearLayout? = null
    private var chatHolder: FrameLayout? = null
    private var reactionChatHolderContainer: LinearLayout? = null

    /**
     * Owner picture width converted to pixels, plus the mini spacing. With no owner picture the
     * width part is 0, so the value is just the mini spacing. It is used as the start margin of
     * the button list and as the end margin of both containers on the sender side.
     */
    private val bottomSpacing: Int
        get() = (initModel?.bubble?.ownerData?.ownerPicture?.width?.resToPixels() ?: 0) +
            ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_mini)

    /**
     * Closes this screen first, then edits the payload in place by its type before passing the
     * item on. Only the copy_to_clipboard case replaces the item itself.
     */
    fun handleActionItem(actionData: ActionItemData?) {
        pressBack()
        val senderId = initModel?.bubble?.senderId
        var item = actionData
        when(val data = actionData?.actionData) {
            is GenericFormBottomSheetData -> {
                // A null title is set to an empty string before attachParams runs with the message
                // and conversation ids. Only the title of the returned data is copied back onto
                // the original apiData.
                data.apiData?.let { apiData ->
                    if (apiData.title == null) {
                        apiData.title = ""
                    }
                    val newApiData = apiData.attachParams(
                        hashMapOf(
                            "messageId" to senderId,
                            "conversationId" to initModel?.conversationId
                        )
                    )
                    data.apiData?.title = newApiData?.title
                }
            }
            is RequestActionContent -> {
                // Reuses the existing body map or starts an empty one. Each id is written only
                // when it is non-null and replaces any value under the same key. For example, body
                // {"a":1} with senderId "m1" and no conversation id becomes
                // {"a":1,"messageId":"m1"}.
                val body = data.body ?: HashMap()
                senderId?.let {
                    body["messageId"] = it
                }
                initModel?.conversationId?.let {
                    body["conversationId"] = it
                }
                data.body = body
            }
            else -> {
                // Any other action type is passed on unchanged. Only copy_to_clipboard is rebuilt
                // with text taken from the bubble.
                if (
                    actionData?.actionType == "copy_to_clipboard"
                ) {
                    // Carousel bubbles try the title of a TextSnippetType3Data header of a journey
                    // message first, then the carousel headerText. Journey responses use the title
                    // of the first curated snippet, or an empty string. Text bubbles may give
                    // null, and any other type gives an empty string.
                    val title = bubble.run {
                        when (this) {
                            is TextBubbleData -> text?.plainText
                            is CarouselBubbleData -> {
                                ((this as? JourneyMessageBubbleData)?.headerData as? TextSnippetType3Data)
                                    ?.titleData?.plainText
                                    ?: (bubble as? CarouselBubbleData)?.headerText?.plainText
                            }
                            is JourneyResponseMessageBubbleData -> {
                                (curatedSnippets?.let { ListUtils.getItemAt(0, it) } as? TextSnippetType3Data)
                                    ?.titleData?.plainText.orEmpty()
                            }
                            else -> ""
                        }
                    }
                    // Wraps the original action in a new item that carries the chosen text as
                    // CopyToClipboardData.
                    item = actionData?.let { ActionItemData.withActionData(
                        it, CopyToClipboardData(
                            title
                        )
                    ) }
                }
            }
        }
        listener?.onItemAction(item)
    }

    /**
     * Implemented by the host activity to receive the processed action after the screen has been
     * closed.
     */
    interface FeedbackListener { fun onItemAction(item: ActionItemData?) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement the interface leaves listener null.
        if (context is FeedbackListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast treats an argument of the wrong type the same as a missing one.
        val model = arguments?.getSerializable("message_feedback_fragment_init_model") as? InitModel
        if (model != null) {
            initModel = model
            bubble = model.bubble
            val messageId = bubble?.senderId
        } else {
            // Without a model there is nothing to show, so the exception is logged and the
            // fragment removes itself from the back stack.
            ChatEventTracker.logException(Exception("Message id passed null, closing"), true)
            MediaUtils.popBackStackIfActive(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, then placed inside a BlurView. The BlurView becomes the
        // fragment root, so this.view in onViewCreated is that wrapper.
        val view = inflater.inflate(R.layout.fragment_message_feedback, container, false)
        return BlurView(requireContext()).apply {
            id = blurViewId
            addView(view)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedbackFragment = view.findViewById(R.id.feedback_fragment)
        feedbackFragmentFront = view.findViewById(R.id.feedback_fragment_front)
        chatHolder = view.findViewById(R.id.chat_holder)
        reactionContainer = view.findViewById(R.id.reaction_container)
        reactionChatHolderContainer = view.findViewById(R.id.reaction_chat_holder_container)
        bottomButtonsContainer = view.findViewById(R.id.bottom_buttons_container)

        // Picks a view for the bubble type. Unknown types leave the chat holder empty. The elvis
        // branch hides the holder only when bubble is null, because the let block otherwise
        // returns Unit. The audio view gets its own AudioViewModel, a no-op listener and a dummy
        // view.
        bubble?.let { bubbleData ->
            context?.let { context ->
                val chatVh = when (bubbleData) {
                    is TextBubbleData -> TextBubbleView(context)
                    is ImageBubbleData -> ChatImageBubbleView(context)
                    is AudioBubbleData ->
                        AudioPlayerView(
                            context = context,
                            controller = AudioViewModel.AudioViewModelFactory(true).create(AudioViewModel::class.java),
                            lifecycleOwner = this,
                            interaction = EmptyChatSnippetListener(),
                            showDummyView = true
                        )
                    is WebViewBubbleData -> MediaBubbleSnippet(context)
                    is DocBubbleData -> PlaceholderBubble(context)
                    is JourneyMessageBubbleData -> JourneyMessageBubbleView(context)
                    is JourneyResponseMessageBubbleData -> JourneyResponseView(context)
                    is ZiaBaseChatBubbleData -> ZiaInteractiveBubbleView(context)
                    is ZiaImageChatBubbleData -> ChatMessageView(context)
                    else -> null
                }
                (chatVh as? BaseChatBubble)?.setData(bubbleData)
                (chatVh as? ZiaInteractiveBubbleView)?.setData(bubbleData as? CarouselBubbleData)
                (chatVh as? BaseChatBubble)?.reactionIcon?.visibility = View.GONE
                (chatVh as? ZiaInteractiveBubbleView)?.reactionIcon?.visibility = View.GONE
                chatVh?.apply {
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Removes bottom padding and stretches the bubble to the holder width.
                    applyLayoutConfig(LayoutConfigData(paddingBottom = R.dimen.dimen_0))
                    layoutParams = params
                }
                if (chatVh != null) chatHolder?.addView(chatVh)
            }
            Unit
        } ?: chatHolder?.setVisibility(View.GONE)

        // Blur is set up only while the fragment is added and its activity is neither finishing
        // nor destroyed. It blurs the window decor view with radius 10 under a translucent black
        // overlay.
        val blurView = this.view?.findViewById<BlurView>(blurViewId)
        (if (isAdded) this else null)?.activity?.run {
            // Check if activity exists and is not finishing/finished
            if (!isFinishing and !isDestroyed) {
                val rootView = window.decorView as? ViewGroup
                rootView?.let { decorView ->
                    val context = this@MessageFeedbackFragment.context
                    if (context != null && blurView != null) {
                        createBlurController(blurView, decorView).apply {
                            setBlurRadius(10f)
                            setOverlayColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_black_alpha_forty_four
                                )
                            )
                        }
                    }
                }
            }
        }

        // One ZButton per entry, in list order. Size and type default to "large" and "text" only
        // when unset, while color is always overwritten with the default text token.
        initModel?.bottomButtons?.forEachIndexed { index, data ->

            val button = feedbackFragment?.context?.let { context -> ZButton(context) }
            button?.bindData(data.apply {
                size = size ?: "large"
                type = type ?: "text"
                color = ColorData(themeBucket = BucketData(ColorToken.COLOR_TEXT_DEFAULT))
            })
            // Falls back to 13 when the button data has no font size.
            button?.applyButtonFontWeight(data.font?.getFontSize() ?: 13)
            button?.gravity = Gravity.START
            button?.apply {
                val padding = ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_mini)
                setPadding(padding, padding, padding, padding)
            }
            button?.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            bottomButtonsContainer?.addView(button)

            button?.setOnClickListener(
                View.OnClickListener {
                    // Each button forwards its own clickAction, so handleActionItem also closes
                    // the screen on every button tap.
                    handleActionItem(data.clickAction)
                }
            )

            // Separators go only between buttons. With 3 buttons, lastIndex is 2, so separators
            // follow index 0 and 1.
            if (index < (initModel?.bottomButtons?.lastIndex ?: 0)) {
                val separator = ZSeparator(requireContext())
                bottomButtonsContainer?.addView(
                    separator,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // Negative side margins let the separator reach past the container
                        // padding. Turning clipToPadding off keeps that overhang visible.
                        setMargins(
                            ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_extra_negative),
                            0,
                            ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_extra_negative),
                            0
                        )
                    }
                )
                bottomButtonsContainer?.clipToPadding = false
            }
        }
        // The container is shown and styled even when bottomButtons is empty: grey background, 12
        // dimen corners and a light stroke.
        bottomButtonsContainer?.visibility = View.VISIBLE
        bottomButtonsContainer.let { container ->
            getContext()?.let { context ->
                container.applyStyle(
                    bgColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                    cornerRadius = R.dimen.size_12,
                    strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_100),
                    strokeWidth = 8
                )
            }
            container.setMargins(start = bottomSpacing)
        }

        val reactions = initModel?.reaction
        // The reaction row is built and shown only for a non-empty list. It stays hidden
        // otherwise.
        if (!ListUtils.isNullOrEmpty(reactions)) {
            reactions?.forEach {
                val button = feedbackFragment?.context?.let { context -> ZIconFontTextView(context) }

                // Each icon is bound from its IconData and, like the buttons, sends its
                // clickAction through handleActionItem.
                ViewUtils2.bindIconTextData(button, IconTextData.create(it))
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                button?.apply {
                    val padding = ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_mini)
                    setPadding(padding, padding, padding, padding)
                }
                button?.setOnClickListener(
                    View.OnClickListener { _ ->
                        handleActionItem(it.clickAction)
                    }
                )
                button?.layoutParams = layoutParams
                reactionContainer?.addView(button)
            }
            reactionContainer?.visibility = View.VISIBLE
            reactionContainer?.let { container ->
                container.context?.let { context ->
                    container.applyStyle(
                        bgColor = ContextCompat.getColor(context, R.color.color_white),
                        cornerRadius = R.dimen.size_12,
                        strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_100),
                        strokeWidth = 8
                    )
                }
            }
        }

        // Queued with post, so the vertical offset from the model is applied after the current
        // layout work. The front container then lines up at the given y.
        feedbackFragmentFront?.post {
            // Place the front container at the vertical offset passed in the init model
            initModel?.y?.let { feedbackFragmentFront?.y = it }
        }
        // Any owner type other than RECEIVER, including a missing one, pushes the layout to the
        // end side. Both containers then take bottomSpacing as their end margin.
        if (initModel?.bubble?.ownerData?.ownerType != ChatSide.RECEIVER) {
            feedbackFragment?.gravity = Gravity.END
            // Inside the end-aligned layout, the reaction row itself keeps start gravity within
            // its parent.
            reactionContainer?.run {
                (layoutParams as? LinearLayout.LayoutParams)?.run {
                    gravity = Gravity.START
                    layoutParams = this
                }
                setMargins(end = bottomSpacing)
            }

            chatHolder?.run {
                (layoutParams as? LinearLayout.LayoutParams)?.run {
                    gravity = Gravity.END
                    layoutParams = this
                }
            }

            reactionChatHolderContainer?.run {
                (layoutParams as? LinearLayout.LayoutParams)?.run {
                    gravity = Gravity.END
                    layoutParams = this
                }
            }
            bottomButtonsContainer?.run {
                (layoutParams as? LinearLayout.LayoutParams)?.run {
                    gravity = Gravity.END
                    layoutParams = this
                }
                setMargins(end = bottomSpacing)
            }
        }

        // A tap on the background outside the handled views closes the screen without sending any
        // action.
        feedbackFragment?.setOnClickListener {
            pressBack()
        }
    }

    /**
     * Passed as a Serializable bundle argument. y is the vertical position given to the front
     * container, and bottomButtons may be empty but not null.
     */
    data class InitModel(
        val bubble: ChatBubbleData? = null,
        val reaction: List<IconData>?,
        val bottomButtons: List<ButtonData>,
        val y: Float,
        val conversationId: String?,
    ) : Serializable

    companion object
}
