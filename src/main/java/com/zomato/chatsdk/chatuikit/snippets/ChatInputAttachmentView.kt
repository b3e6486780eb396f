/*
 * Builds the attachment bar of a chat input: a row of icon-font buttons made from
 * AttachmentIconData, plus a send button on the right. An icon tap reports that entry's attachment
 * type and media config, and the send button reports onSendClicked, both through the interaction
 * read at click time. The enabled send button takes its background from the color stored by
 * setMessageInputSnippetColor, so that color has to be set before setRightButtonEnabled(true) for
 * it to show.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ChatInputAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_SIZE,
    defStyleRes: Int = DEFAULT_SIZE,
    var interaction: ChatInputAttachmentInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Side length in pixels of each square icon; it is a property initializer, so it is read
     * before the init block runs.
     */
    private val iconSize =
        resources.getDimensionPixelSize(R.dimen.size_48)

    /**
     * Both views are lazy and first touched after inflation, rightButton in init and iconsList in
     * setData, so they resolve against the inflated layout.
     */
    private val iconsList: LinearLayout? by lazy {
        findViewById(R.id.attachment_icons_list)
    }

    private val rightButton: ZButton? by lazy {
        findViewById(R.id.right_button)
    }

    private var colorData: ColorData? = null

    init {
        View.inflate(context, R.layout.layout_chat_input_attachment, this)
        // The send label is set once here from chat_sdk_send, and nothing else in this class
        // changes it.
        rightButton?.apply {
            val buttonText = context.resources.getString(R.string.chat_sdk_send)
            text = buttonText
            setOnClickListener {
                interaction?.onSendClicked()
            }
        }
    }

    fun setChatInputAttachmentViewInteraction(interaction: ChatInputAttachmentInteraction?) {
        this.interaction = interaction
    }

    fun setMessageInputSnippetColor(colorData: ColorData?) {
        // Only stores the color; the button uses it on the next setRightButtonEnabled(true) call.
        this.colorData = colorData
    }

    fun setData(
        icons: List<AttachmentIconData>?
    ) {
        // The row is rebuilt from scratch on each call, and a null list leaves it empty.
        iconsList?.removeAllViews()
        // Entries with a null icon are skipped but still use up an index, so if entry 0 has no
        // icon, the first icon shown gets sushi_spacing_micro rather than dimen_0 in the first
        // margin slot.
        icons?.forEachIndexed { index, config ->
            config.icon?.let { iconData ->
                with(ZIconFontTextView(context)) {
                    layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
                    gravity = Gravity.CENTER
                    // The glyph auto-sizes uniformly from 1 px up to size_8 in 1 px steps to fit
                    // the square.
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        this,
                        1,
                        AtomicLibUtils.getDimensionPixelSize(R.dimen.size_8),
                        1, android.util.TypedValue.COMPLEX_UNIT_PX
                    )
                    ViewUtils2.setIconData(this, IconTextData.create(iconData))
                    // When the icon's color data gives no color,
                    // ChatUiKitAccessor.getStatusBarHeight(context) is used as the color value.
                    val finalIconColor =
                        ViewUtils2.getColorFromData(
                            context,
                            iconData.color
                        ) ?: ChatUiKitAccessor.getStatusBarHeight(context)
                    setTextColor(finalIconColor)
                    ViewUtils2.setMargins(
                        this,
                        if (index == 0) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_macro
                    )
                    // Ripple background made from a white ripple color, a grey-200 mask and a
                    // pico-spacing radius.
                    val rippleColor = ContextCompat.getColor(context, R.color.sushi_white)
                    val mask = ContextCompat.getColor(context, R.color.sushi_grey_200)
                    val radius = ViewUtils2.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_pico,
                        context
                    )
                    ViewUtils2.setRippleBackground(
                        this,
                        rippleColor,
                        mask,
                        radius
                    )
                    setOnClickListener {
                        // config is captured per entry, so each icon reports its own type and
                        // media config.
                        interaction?.onIconClicked(config.iconType,config.mediaIconsConfig)
                    }
                    iconsList?.addView(this)
                }
            }
        }
    }

    fun setRightButtonEnabled(enable: Boolean) {
        rightButton?.isEnabled = enable
        setRightButtonColorProperties(enable)
    }

    /**
     * When enabled, the stored color is used, with getStatusBarHeight as fallback; when disabled,
     * the provider's getToolbarHeight value is used as the background color.
     */
    private fun setRightButtonColorProperties(enable: Boolean) {
        if (enable) {
            rightButton?.setBackgroundColor(
                ViewUtils2.getColorFromData(
                    context,
                    colorData
                ) ?: ChatUiKitAccessor.getStatusBarHeight(context)
            )
        } else {
            rightButton?.setBackgroundColor(
                ChatUiKitAccessor.getProvider()
                    .getToolbarHeight(context)
            )
        }
    }

    interface ChatInputAttachmentInteraction {
        fun onIconClicked(attachmentType: AttachmentType, mediaIconsConfig: MediaIconsConfig?)
        fun onSendClicked()
    }

    companion object {
        private const val DEFAULT_SIZE = 0
    }
}
