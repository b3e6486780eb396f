/*
 * Builds a white rounded card with an agent's name, subtitle, optional animated label, photo, a
 * message badge and chat and call buttons. The constructor inflates the layout, looks up the
 * children, styles the card from kit dimensions and wires clicks. setData fills every part from an
 * AttachmentCardData, and updateLeftButton and setRightButtonData refresh single parts later.
 * Clicks go through the interaction field, read at click time, and button data is filled with
 * defaults in place and kept in shownLeftButton and shownRightButton.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.helpers.applyBorderStroke
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentCardData
import com.zomato.chatsdk.chatuikit.molecules.data.IconColorData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCardStyle
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Both style defaults are DEFAULT_STYLE, so without arguments no theme style attribute or style
 * resource is applied.
 */
class AgentDetailsView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
    defStyleRes: Int = DEFAULT_STYLE
) : ConstraintLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null means taps on either button are ignored; it can be set directly or through
     * setInteraction at any time.
     */
    @JvmField
    var interaction : AgentDetailsInteraction? = null

    interface AgentDetailsInteraction{

        fun onChatClicked()
        fun onCallClicked()

    }

    /**
     * Each child is looked up nullably, so a layout without one of these ids leaves that field
     * null and every use below is null-safe.
     */
    @JvmField val agentNameView : ZTextView?
    @JvmField val subtitleView : ZTextView?
    @JvmField val chatButton : ZButton?
    @JvmField val callButton : ZButton?
    @JvmField val agentImageView : ZCircularImageView?
    @JvmField val subtitleLottieView : ZLottieAnimationView?
    @JvmField val chatIconView : ZIconFontTextView?
    @JvmField val callIconView : ZIconFontTextView?
    @JvmField val callButtonContainer : LinearLayout?
    @JvmField val messageCountView : ZTextView?

    init {
        // Inflation must come first, because the lookups below search the inflated children.
        inflate(ctx, R.layout.chat_agent_details_view, this)

        agentNameView = findViewById(R.id.agent_name)
        subtitleView = findViewById(R.id.agent_subtitle)
        chatButton = findViewById(R.id.chat_button)
        callButton = findViewById(R.id.call_button)
        agentImageView = findViewById(R.id.agent_image)
        subtitleLottieView = findViewById(R.id.subtitle_lottie)
        chatIconView = findViewById(R.id.chat_icon)

        val leftButtonContainer : LinearLayout? = findViewById(R.id.chat_button_container)
        callIconView = findViewById(R.id.call_icon)
        callButtonContainer = findViewById(R.id.call_button_container)
        messageCountView = findViewById(R.id.message_count)

        val cardColor = ContextCompat.getColor(context, R.color.sushi_white)
        // These sizes come from the kit accessor, which throws ChatUiKitInitializationException
        // while the kit's application is unset, so the view cannot be built before the kit is
        // initialized.
        val cornerRadius = ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_base).toFloat()
        val strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
        val strokeWidth = ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_pico)

        applyCardStyle(
            this,
            cardColor,
            cornerRadius,
            strokeColor,
            strokeWidth,
            null
        )
        // Container and button report the same callback, so a tap anywhere on the chat side
        // reaches onChatClicked.
        leftButtonContainer?.setOnClickListener{
            this.interaction?.onChatClicked()
        }
        chatButton?.setOnClickListener{
            this.interaction?.onChatClicked()
        }
        callButtonContainer?.setOnClickListener {
            this.interaction?.onCallClicked()
        }
        callButton?.setOnClickListener {
            this.interaction?.onCallClicked()
        }
    }

    /** The data of the chat (left) and call (right) buttons last shown. */
    var shownLeftButton: ButtonData? = null
        private set
    var shownRightButton: ButtonData? = null
        private set

    /**
     * Defaults are written into the caller's ButtonData itself and stay after the call; for
     * example, a button with no type, size or color leaves as type text, size medium, blue 500.
     */
    private fun setLeftButtonData(button: ButtonData?) {
        shownLeftButton = button
        // The prefix icon is drawn in the separate icon view, with size 800 and blue 500 filled in
        // where missing.
        chatIconView?.setIconData(button?.prefixIcon?.apply {
            size = size ?: 800
            color = color ?: ColorData("blue", "500")
        })
        // The icon is held aside and cleared before the button is shown, so the button does not
        // draw it too, then put back so the caller's object and shownLeftButton still carry it.
        val leftPrefixIcon = button?.prefixIcon
        chatButton?.updateVisibility(button?.apply {
            type = type ?: "text"
            size = size ?: "medium"
            color = color ?: ColorData("blue","500")
            prefixIcon = null
        }, R.dimen.dimen_0)
        button?.prefixIcon = leftPrefixIcon
    }

    /**
     * A non-null style shows the badge and a null one hides it; if the border color cannot be
     * resolved, red 500 is used.
     */
    private fun setMessageCount(style: IconColorData?) {
        style?.apply {
            messageCountView?.visibility = View.VISIBLE
            messageCountView?.text = iconResId.toString()

            resolveColor(context,style.backgroundColor).also { color ->
                color?.let {
                    messageCountView?.setTextColor(it)
                }
            }

            messageCountView?.applyBorderStroke(
                resolveColor(context, style.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_red_500)
            )
        } ?:run {
            messageCountView?.visibility = View.GONE
        }

    }

    fun updateLeftButton(button: ButtonData?, style: IconColorData?) {
        setLeftButtonData(button)
        setMessageCount(style)
    }

    fun setData(data : AttachmentCardData){
        agentNameView?.setTextData(TextData3.create(24, data.title,
            textColorAttr = R.attr.color_text_default
        ))
        subtitleView?.setTextData(TextData3.create(23, data.subtitle,
            textColorRes = R.color.sushi_grey_600))

        // The label is used as a Lottie animation URL; without one the animation view is hidden.
        data.label?.let {
            subtitleLottieView?.visibility = View.VISIBLE
            subtitleLottieView?.setAnimationFromUrl(it)
        } ?:run {
            subtitleLottieView?.visibility = View.GONE
        }
        setMessageCount(data.style)

        setLeftButtonData(data.primaryButton)
        setRightButtonData(data.secondaryButton)

        agentImageView?.setImageData(data.image, null)

    }

    fun setInteraction(interaction: AgentDetailsInteraction) {
        this.interaction = interaction
    }

    fun setRightButtonData(secondaryButton: ButtonData?) {
        shownRightButton = secondaryButton
        callIconView?.setIconData(secondaryButton?.prefixIcon?.apply {
            size = size ?: 800
            color = color ?: ColorData("blue", "500")
        })
        val rightPrefixIcon = secondaryButton?.prefixIcon
        callButton?.updateVisibility(secondaryButton?.apply {
            type = type ?: "text"
            size = size ?: "medium"
            color = color ?: ColorData("blue","500")
            prefixIcon = null
        }, R.dimen.dimen_0)
        secondaryButton?.prefixIcon = rightPrefixIcon

        // Only the value 1 disables; any other value, or a null button, re-enables the button,
        // icon and container, so a reused view becomes tappable again.
        if(secondaryButton?.isActionDisabled == 1){
            callButton?.isEnabled = false
            callIconView?.isEnabled = false
            callButtonContainer?.isEnabled = false

            resolveColor(context,ColorData("grey", "500")).also {color ->
                color?.let {
                    callIconView?.setTextColor(it)
                }
            }

        } else {
            callButton?.isEnabled = true
            callIconView?.isEnabled = true
            callButtonContainer?.isEnabled = true
        }

    }

    companion object{

        /**
         * Zero means no default style attribute or resource.
         */
        const val DEFAULT_STYLE = 0

    }

}
