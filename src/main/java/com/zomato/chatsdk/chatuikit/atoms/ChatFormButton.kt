/*
 * Draws a rounded, bordered button with an optional prefix icon, a text and an optional suffix
 * icon, and forwards taps to a ChatFormButtonInteraction. setData binds colors, text and icon
 * visibility, and keeps the data's action as payload. The two click listeners set in init hand
 * that payload back, through onClicked for the whole button and onSuffixClicked for the suffix
 * icon. Both listeners read interaction and payload at tap time, so setInteraction and setData may
 * be called after construction.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextViewData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithStrokeAndRadii
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ChatFormButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: ChatFormButtonInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<ChatFormButtonData> {

    /**
     * Public to read, but replaced only through the constructor or setInteraction; while null,
     * taps are dropped.
     */
    var interaction: ChatFormButtonInteraction? = interaction
        private set
    private val textView: ZTextView
    private val prefixIcon: ZIconFontTextView
    private val suffixIcon: ZIconFontTextView
    /**
     * Set from the bound data's action by setData and handed unchanged to both callbacks; null
     * when the data or its action is null.
     */
    var payload: Any? = null

    /**
     * Eight equal values, so every corner gets the same macro-spacing radius.
     */
    private val cornerRadii =
        ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_macro).toFloat().let { cornerSize ->
            floatArrayOf(cornerSize, cornerSize, cornerSize, cornerSize, cornerSize, cornerSize, cornerSize, cornerSize)
        }

    init {
        View.inflate(ctx, R.layout.chat_form_button, this)
        prefixIcon = findViewById(R.id.prefix_icon)
        textView = findViewById(R.id.text_view)
        suffixIcon = findViewById(R.id.suffix_icon)
        this.interaction = interaction

        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        setOnClickListener {
            this.interaction?.onClicked(
                payload = payload
            )
        }
        suffixIcon.setOnClickListener {
            this.interaction?.onSuffixClicked(
                payload = payload
            )
        }
    }

    private fun setTextData(textData: TextData?) {
        textView.setTextViewData(
            ZTextData.create(
                14,
                textData
            )
        )
    }

    fun setInteraction(interaction: ChatFormButtonInteraction) {
        this.interaction = interaction
    }

    override fun setData(data: ChatFormButtonData?) {
        payload = data?.action
        // When getColorFromData yields null, the fill falls back to white and the border to grey
        // 300, so even null data draws a plain outlined button.
        val buttonColor = getColorFromData(context, data?.bgColorData)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        val borderColor = getColorFromData(context, data?.borderColorData)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
        setBackgroundWithStrokeAndRadii(
            this,
            buttonColor,
            cornerRadii,
            borderColor,
            ContextCompat.getColor(context, R.color.sushi_grey_300),
            ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_pico)
        )
        // Only visibility is driven by the icon fields; setData does not change what the icon
        // views display.
        prefixIcon.visibility = if (data?.prefixIcon != null) View.VISIBLE else View.GONE
        // A fresh TextData carries just the text, color and font from the data, and setTextData
        // wraps it with ZTextData.create before binding.
        val textData = TextData(
            text = data?.text,
            color = data?.color,
            font = data?.font
        )
        setTextData(textData)
        suffixIcon.visibility = if (data?.suffixIcon != null) View.VISIBLE else View.GONE
    }

    interface ChatFormButtonInteraction {
        fun onClicked(payload: Any?)
        fun onSuffixClicked(payload: Any?)
    }
}
