/*
 * Renders a chat bubble with a header text, owner name and avatar, read status, reaction icon and
 * an optional options panel built from the `footer2` children of a `CarouselBubbleData`. `setData`
 * drives all binding. It fills the options panel with single-select options, stepper counters,
 * non-interactive cards, radio lists or generic text snippets, puts dividers between them and
 * appends buttons. After layout it posts `updateOptionsLayout` to size the panel against the
 * screen or the bubble. Child views report back through the three implemented listener interfaces.
 * Those callbacks forward to `InteractiveActionListener` with the current `bubbleData`, and
 * `selectedCount` holds the running stepper total that gates the buttons.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.BaseChatSnippetBubbleConfig
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatMessage
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaGenericInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaRadioInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.chatsdk.chatuikit.helpers.getEndSpacing
import com.zomato.chatsdk.chatuikit.helpers.getScreenWidth
import com.zomato.chatsdk.chatuikit.helpers.getStartSpacing
import com.zomato.chatsdk.chatuikit.helpers.performHaptic
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.snippets.data.ZiaRadioSelectionSnippetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.DesignTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsRes
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromSpacing
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippet2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * Extra constructor arguments are passed straight to `BaseChatSnippet`. The same `listener` is
 * kept here so child-view callbacks can be forwarded with the bound bubble.
 */
open class ZiaInteractiveBubbleView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val listener: InteractiveActionListener? = null
) : BaseChatSnippet(
    ctx,
    attrs,
    defStyleAttr,
    defStyleRes,
    listener
    ), DataBindable<CarouselBubbleData>, ZiaSingleSelectOptionView.OptionSelectListener,
    ZiaMultiSelectSnippet.OnCountChangeListener,
    RadioListSnippetView.RadioListInteraction {

    /**
     * Set only by a non-null `setData` call, and read later by the avatar, width and callback
     * methods. It stays null until the first bind.
     */
    var bubbleData: CarouselBubbleData? = null
    val backgroundView: ChatBubbleBackground
    private val ownerNameView: ZTextView
    private val ownerImageView: ZRoundedImageView
    private val titleView: ZTextView
    private val readStatusTimestamp: ZTextView
    private val optionsLayout: LinearLayout
    val reactionIcon: ZIconFontTextView
    private val placeholderLayout: LinearLayout

    /**
     * Receives option events together with the bubble they came from. `data` is null for
     * radio-list interactions and for button clicks.
     */
    interface InteractiveActionListener : ChatMessage.MessageCallback {
        fun onOptionSelected(data: Any?, bubbleData: CarouselBubbleData?)

        fun onOptionDeselected(data: Any?, bubbleData: CarouselBubbleData?)

    }

    /**
     * Inflates the shared bubble layout into this view and looks up every child once, so the `val`
     * fields are fixed for the view's lifetime.
     */
    init {
        val view = inflate(
            getContext(),
            R.layout.zia_base_chat_bubble,
            this
        )

        backgroundView = view.findViewById(R.id.zia_base_chat_snippet)
        ownerNameView = view.findViewById(R.id.zia_owner_name)
        ownerImageView = view.findViewById(R.id.zia_left_owner_image)
        titleView = view.findViewById(R.id.ziaMainTitle)
        readStatusTimestamp = view.findViewById(R.id.zia_read_status_timestamp)
        optionsLayout = view.findViewById(R.id.ziaInteractiveOptions)
        reactionIcon = view.findViewById(R.id.zia_reaction_icon)
        placeholderLayout = view.findViewById(R.id.layout_placeholder)
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Long press and text selection are set up as alternatives. When the provider enables long
        // press, long-press listeners are attached; otherwise the title text is made selectable
        // instead.
        if (ChatUiKitAccessor.getProvider().isMessageLongPressEnabled()) {
            setOnLongClickListener(this)
            setOnLongClickListener(titleView)
        } else {
            titleView.setTextIsSelectable(true)
        }
        // The 10dp corner radius used only for the options panel background.
        val bubbleCornerRadius = getDimensionPixelOffset(
            R.dimen.dimen_10,
            ctx
        ).toFloat()
        // The radii array has its first four entries at zero and its last four at the bubble
        // radius, so only one pair of corners is rounded. The stroke is pico-width and uses the
        // same surface colour as the fill.
        setRoundedRectBackground(
            optionsLayout,
            getColorFromToken(
                getContext(),
                ColorToken.COLOR_SURFACE_PRIMARY
            ),
            floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                bubbleCornerRadius,
                bubbleCornerRadius,
                bubbleCornerRadius,
                bubbleCornerRadius
            ),
            DesignTokenResolver.resolveColorToken(getContext(), ColorToken.COLOR_SURFACE_PRIMARY),
            getContext().getResources().getDimensionPixelSize(
                R.dimen.sushi_spacing_pico
            ),
            null,
            null
        )
    }

    /**
     * Builds a full-width divider, pico-spacing high, in grey 200 with 12dp above and below. It is
     * inserted between option children in `setData`.
     */
    private fun getSeparator(): View {
        val separator = LinearLayout(ctx)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            AtomicLibUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        )
        layoutParams.topMargin = getDimensionPixelOffset(
            R.dimen.size_12,
            ctx
        )
        layoutParams.bottomMargin = getDimensionPixelOffset(
            R.dimen.size_12,
            ctx
        )
        separator.layoutParams = layoutParams
        separator.setBackgroundColor(
            ContextCompat.getColor(
                ctx,
                R.color.sushi_grey_200
            )
        )
        return separator
    }

    /**
     * Spreads the bubble config's spacing over the inner views. The owner name gets start and top
     * padding, the placeholder and title get top and bottom padding, and the timestamp gets end
     * and bottom margins.
     */
    private fun setBubbleComponentsUIConfigs(bubbleConfig: BaseChatSnippetBubbleConfig?) {
        setPaddingFromSpacing(
            ownerNameView,
            SpacingConfigData(
                bubbleConfig?.spacingConfigData?.startPadding,
                null,
                bubbleConfig?.spacingConfigData?.topPadding,
                null
            )
        )
        setPaddingFromSpacing(
            placeholderLayout,
            SpacingConfigData(
                null,
                null,
                bubbleConfig?.spacingConfigData?.topPadding,
                bubbleConfig?.spacingConfigData?.bottomPadding
            )
        )
        setPaddingFromSpacing(
            titleView,
            SpacingConfigData(
                null,
                null,
                bubbleConfig?.spacingConfigData?.topPadding,
                bubbleConfig?.spacingConfigData?.bottomPadding
            )
        )
        applyMargins(
            readStatusTimestamp,
            MarginConfigData(
                null,
                bubbleConfig?.spacingConfigData?.endPadding,
                null,
                bubbleConfig?.spacingConfigData?.bottomPadding
            )
        )
    }

    /**
     * The avatar is drawn in its deleted state when the bubble is either pinned or deleted.
     */
    fun updateOwnerImage() {
        val ownerPicture = bubbleData?.ownerData?.ownerPicture
        val isDeleted = (bubbleData?.isPinned == true) || (bubbleData?.isDeleted == true)
        ownerImageView.bindAvatar(ownerPicture, isDeleted)
    }

    /**
     * Only the visible-to-gone change is animated. It fades from full opacity to 0.3 over 450 ms,
     * and visibility is applied in `onAnimationEnd`, so the panel still takes space during the
     * fade. Every other change is applied at once, and alpha is reset to 1.
     */
    fun setOptionsVisibility(visibility: Int) {
        if (optionsLayout.visibility == VISIBLE && visibility == GONE) {
            val alphaAnimation: Animation = AlphaAnimation(1.0f, 0.3f)
            alphaAnimation.duration = 450L
            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    optionsLayout.visibility = visibility
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationStart(animation: Animation?) {

                }
            })
            optionsLayout.startAnimation(alphaAnimation)
        } else {
            optionsLayout.visibility = visibility
            optionsLayout.alpha = 1f
        }
    }

    /**
     * A null argument is ignored and leaves the previously bound data and views unchanged.
     */
    override fun setData(data: CarouselBubbleData?) {
        if (data == null) return
        bubbleData = data
        setBaseLayoutParams(data)
        // Expanded bubbles are centred. Otherwise the owner type chooses the gravity, with centre
        // as the fallback when no owner type is present.
        gravity = if (bubbleData?.isExpanded == true) {
            Gravity.CENTER
        } else {
            bubbleData?.ownerData?.ownerType?.gravity ?: Gravity.CENTER
        }
        readStatusTimestamp.bindMessage(bubbleData)
        ownerNameView.setTextData(
            TextData3.fromTextModel(32, bubbleData?.ownerData?.ownerName, textColorRes = R.color.sushi_blue_700)
        )
        updateOwnerImage()
        bindReactionIcon(reactionIcon, bubbleData)
        val titleTextData = data.headerText
        bindTextData(titleView, titleTextData)
        // The panel is forced to `GONE` first, so the later `setOptionsVisibility` calls in this
        // method never take the fade path. Showing becomes immediate, and hiding is already done.
        optionsLayout.visibility = GONE
        if (data.footer2?.visibility == true) {
            setOptionsVisibility(VISIBLE)
            // When the options panel is shown, the background is applied with the pinned/deleted
            // flag always false.
            applyBubbleBackground(backgroundView, getContext(), data, false)
            // Clears views from an earlier bind so a reused view does not stack old options.
            optionsLayout.removeAllViews()
            // Each child's `type` picks the view that renders it. Children of an unhandled type
            // add no view but still get a separator.
            data.footer2?.children?.forEachIndexed { index, optionData ->
                when (optionData.type) {
                    is ZiaNormalInteractiveType -> {
                        ZiaSingleSelectOptionView(ctx, interaction = this, ziaInteractiveChildData = optionData).also {
                            optionsLayout.addView(it)
                        }
                    }
                    is ZiaStepperInteractiveType -> {
                        ZiaMultiSelectSnippet(ctx, ziaInteractiveChildData = optionData, onCountChangeListener = this).also {
                            optionsLayout.addView(it)
                        }
                    }
                    is ZiaCardNonInteractiveType -> {
                        ZiaTypeOptionView(ctx, ziaInteractiveChildData = optionData).also {
                            optionsLayout.addView(it)
                        }
                    }
                    is ZiaRadioInteractiveChildType -> {
                        val radioListSnippetView = RadioListSnippetView(ctx, interaction = this)
                        val radioItems = optionData.content!!.snippets
                        // Only the first entry of `buttonsData` is used, as the radio list's
                        // default button. It is null when the list is empty or absent.
                        val defaultButtonItemData: ButtonData? = getOrNull(0, optionData.buttonsData)
                        val ziaRadioSelectionSnippetData =
                            ZiaRadioSelectionSnippetData(radioItems, defaultButtonItemData, optionData)
                        radioListSnippetView.setData(ziaRadioSelectionSnippetData)
                        optionsLayout.addView(radioListSnippetView)
                    }
                    is ZiaGenericInteractiveChildType -> {
                        // Only `TextSnippetType3Data` items are rendered. Any other snippet adds
                        // no view and is just reported as unsupported.
                        optionData.content?.snippets?.forEach { item ->
                            when (item) {
                                is TextSnippetType3Data -> {
                                    TextSnippet2(
                                        getContext(),
                                        null,
                                        0,
                                        TextSnippetType3ClickHandler(item, this)
                                    ).apply {
                                        setData(item)
                                        setData(item)
                                        optionsLayout.addView(this)
                                    }
                                    // Every id missing from the bubble is sent as an empty string.
                                    // The page, journey and journey-variable ids are filled only
                                    // when the bubble is a `JourneyMessageBubbleData`, and `title`
                                    // is sent as the chat session id.
                                    ChatUiKitAccessor.getProvider().trackEvent(
                                        hashMapOf(
                                            "component_id" to (item.id ?: ""),
                                            "component_type" to "text_snippet_type_3",
                                            "message_id" to (bubbleData?.messageId ?: ""),
                                            "internal_message_id" to (bubbleData?.senderId ?: ""),
                                            "page_id" to ((bubbleData as? JourneyMessageBubbleData)?.pageId ?: ""),
                                            "journey_id" to ((bubbleData as? JourneyMessageBubbleData)?.journeyId ?: ""),
                                            "journey_variable_id" to ((bubbleData as? JourneyMessageBubbleData)?.journeyVariableId ?: ""),
                                            "chat_session_id" to (bubbleData?.title ?: ""),
                                        ),
                                        "ZIA_GENERIC_TYPE_NODE_RENDERED"
                                    )
                                }
                                else -> {
                                    ChatUiKitAccessor.getProvider().trackEvent(
                                        hashMapOf(
                                            "message_id" to (bubbleData?.messageId
                                                ?: ""),
                                            "internal_message_id" to (bubbleData?.senderId
                                                ?: ""),
                                            "page_id" to ((bubbleData as? JourneyMessageBubbleData)?.pageId
                                                ?: ""),
                                            "journey_id" to ((bubbleData as? JourneyMessageBubbleData)?.journeyId
                                                ?: ""),
                                            "journey_variable_id" to ((bubbleData as? JourneyMessageBubbleData)?.journeyVariableId
                                                ?: ""),
                                            "chat_session_id" to (bubbleData?.title ?: ""),
                                        ),
                                        "ZIA_GENERIC_UNSUPPORTED_COMPONENT"
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                        // Sends only the message and sender ids for a child type that this view
                        // does not handle.
                        ChatUiKitAccessor.getProvider().trackEvent(
                            hashMapOf(
                                "message_id" to (bubbleData?.messageId ?: ""),
                                "internal_message_id" to (bubbleData?.senderId ?: "")
                            ),
                            "ZIA_GENERIC_TYPE_NODE_EMPTY"
                        )
                    }
                    }
                // Separators go between children, never after the last one. With three children,
                // dividers follow indices 0 and 1 only.
                if (index != (data.footer2?.children?.size ?: 0) - 1) {
                    optionsLayout.addView(getSeparator())
                }
            }
            // Buttons come after all option children. Each one is forced to solid, medium style by
            // changing the passed `ButtonData` itself.
            data.buttons?.forEach { buttonData ->
                ZButton(ctx).apply {
                    // Match-parent in both directions, with 12dp margins on the top, left and
                    // right and none at the bottom.
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        topMargin = getDimensionPixelOffset(
                            R.dimen.size_12,
                            ctx
                        )
                        leftMargin = getDimensionPixelOffset(
                            R.dimen.size_12,
                            ctx
                        )
                        rightMargin = getDimensionPixelOffset(
                            R.dimen.size_12,
                            ctx
                        )
                    }
                    buttonData.type = "solid"
                    buttonData.size = "medium"
                    setButtonData(buttonData)
                    // Starts disabled. Only `onCountChanged` enables it, once the stepper total is
                    // above zero.
                    isEnabled = false
                    // A button click reports `onOptionDeselected` with null data, along with the
                    // bound bubble.
                    setOnClickListener {
                        performHaptic(this@ZiaInteractiveBubbleView)
                        listener?.onOptionDeselected(null, bubbleData)
                    }
                    optionsLayout.addView(this)
                }
            }
            // Posted so the panel and background have been measured. `updateOptionsLayout` reads
            // their `width`, which is zero before layout.
            optionsLayout.post {
                updateOptionsLayout()
            }
        } else {
            // The panel is already `GONE` at this point, so this only resets alpha. The background
            // here carries the real pinned/deleted flag.
            setOptionsVisibility(GONE)
            applyBubbleBackground(backgroundView, getContext(), data, (bubbleData?.isPinned == true) || (bubbleData?.isDeleted == true))
        }
    // Runs in both branches, so spacing follows the latest config whether or not options are
    // shown.
    setBubbleComponentsUIConfigs(
            data.bubbleConfig
        )
    }

    override fun getData(): ChatBubbleData2? {
        return bubbleData
    }

    /**
     * Example: a 900px bubble maximum with 24px start and 24px end spacing leaves 852px for the
     * placeholder.
     */
    fun getMaxPlaceholderWidthInPixels(): Int {
        return backgroundView.getMaxWidth(false) - bubbleData.getStartSpacing() - bubbleData.getEndSpacing()
    }

    /**
     * Caps the panel at three quarters of the screen width. On a 1080px screen the cap is 810px,
     * so a panel measured at 900px is set to 810px. Otherwise the panel takes the background's
     * width minus the mini and pico spacings, which equal the start and end margins set next, so
     * it fits inside the bubble. The bottom margin is taken from the layout config's
     * `marginBottom` resource, or pico spacing when that is absent. The layout config is then
     * applied on top.
     */
    private fun updateOptionsLayout() {
        // check how much width it takes up on its own
        val linkPreviewWidth = optionsLayout.width
        val maxCardWidth = (context.getScreenWidth() * 0.75f).toInt()
        val startMarginRes = R.dimen.sushi_spacing_mini
        val endMarginRes = R.dimen.sushi_spacing_pico

        if (linkPreviewWidth > maxCardWidth) {
            val targetWidth = (context.getScreenWidth() * 0.75f).toInt()
            optionsLayout.layoutParams = LinearLayout.LayoutParams(
                targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            optionsLayout.setMarginsRes(
                startMarginRes,
                null,
                endMarginRes,
                bubbleData?.layoutConfig?.marginBottom ?: R.dimen.sushi_spacing_pico
            )
            optionsLayout.applyLayoutConfig(bubbleData?.layoutConfig)
        } else {
            val dynamicWidth = backgroundView.width -
                AtomicLibUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini) -
                AtomicLibUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

            optionsLayout.layoutParams = LinearLayout.LayoutParams(
                dynamicWidth, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            optionsLayout.setMarginsRes(
                startMarginRes,
                null,
                endMarginRes,
                bubbleData?.layoutConfig?.marginBottom ?: R.dimen.sushi_spacing_pico
            )
            optionsLayout.applyLayoutConfig(bubbleData?.layoutConfig)
        }
    }

    /**
     * Haptic feedback fires even when no listener is attached, and the event is then dropped.
     */
    override fun onOptionSelected(data: ZiaInteractiveChildData) {
        performHaptic(this)
        listener ?: return
        listener.onOptionSelected(data, bubbleData)
    }

    /**
     * A running total of the deltas reported by all stepper children in the panel. It starts at
     * `DEFAULT_COUNT` and is changed only in `onCountChanged`.
     */
    private var selectedCount = DEFAULT_COUNT

    /**
     * `count` is added as a delta, not stored. Two +1 steps and one −1 step leave a total of 1, so
     * the buttons are enabled; a total of 0 or less disables them again. Only `ZButton` children
     * are touched, and those are the buttons added in `setData`.
     */
    override fun onCountChanged(count: Int) {
        performHaptic(this)
        selectedCount += count
        for (child in optionsLayout) {
            (child as? ZButton)?.apply {
                isEnabled = selectedCount > 0
            }
        }
    }

    /**
     * Radio-list interactions are forwarded as a selection with null data, so the listener gets
     * only the bubble.
     */
    override fun onInteraction() {
        performHaptic(this)
        listener ?: return
        listener.onOptionSelected(null, bubbleData)
    }

    /**
     * Starting value of `selectedCount`.
     */
    companion object {
        const val DEFAULT_COUNT = 0
    }

}
