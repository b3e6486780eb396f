/*
 * Renders a closing banner with a title and a set of buttons, each of which may carry a subtitle,
 * built from ClosingBannerType1ViewData. setData rebuilds the button container only when the data
 * id is null or empty or differs from the last bound id, so binding the same non-empty id again
 * does nothing. setButtonContainerAlignment picks the direction: a column unless all subtitles
 * match and alignment is "horizontal". Button clicks pass the ActionableButton to
 * ButtonClickListener.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ClosingBannerType1ViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingDimens

/**
 * DEFAULT_PADDING (0) serves as the default for defStyleAttr and defStyleRes; interaction can be
 * supplied here or later through setInteraction.
 */
class ClosingBannerViewType1 @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null,
                                                       defStyleAttr: Int= DEFAULT_PADDING, defStyleRes: Int= DEFAULT_PADDING
                                                       , internal var interaction: ButtonClickListener? = null) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private val titleText: ZTextView
    /**
     * Id of the last data bound by setData, compared on the next call to skip rebuilding for the
     * same id.
     */
    private var lastLayoutId: String? =null
    private val buttonContainer:FlexboxLayout

    companion object{
        const val DEFAULT_PADDING = 0
    }

    init {
        inflate(ctx, R.layout.closing_banner_type_1_layout, this)
        titleText = findViewById(R.id.chat_closing_banner_text)
        buttonContainer = findViewById(R.id.chat_closing_buttons_container)
    }

    /**
     * Example: subtitles "a","a" with alignment "horizontal" give ROW; "a",null give COLUMN; a
     * null buttons list counts as uniform, so alignment alone decides.
     */
    private fun setButtonContainerAlignment(data: ClosingBannerType1ViewData) {
        val buttons = data.buttons
        val buttonContainer = buttonContainer

        // Buttons are stacked vertically unless every button shares the same subtitle
        val isCompleteUniformSubtitle = buttons?.foldIndexed(true){ index, acc, item ->
            if (index>0) {
                val subtitle = item.subtitle
                // Each subtitle is compared only with the one before it, so uniformity carries
                // through the list pair by pair; two null subtitles count as equal.
                val prevSubtitle = getOrNull(index - 1, data.buttons)?.subtitle
                acc && subtitle == prevSubtitle
            } else {
                acc
            }
        }?: true

        if (!isCompleteUniformSubtitle) {
            buttonContainer.flexDirection = FlexDirection.COLUMN
        } else {
            if (data.alignment == "horizontal")
                buttonContainer.flexDirection = FlexDirection.ROW
            else
                buttonContainer.flexDirection = FlexDirection.COLUMN
        }

    }

    fun setData(data: ClosingBannerType1ViewData?) {
        // A null data has a null id, so it clears the container, records null as the last id and
        // returns at the null check.
        if (data?.id.isNullOrEmpty() || data?.id != lastLayoutId) {

            buttonContainer.removeAllViews()

            // The id is recorded before the null check so that passing null also resets the memo.
            this.lastLayoutId = data?.id
            if(data==null) return

            val buttons = data.buttons
            val buttonCount = buttons?.size ?: 0

            if (buttonCount == 0) {
                buttonContainer.visibility = View.GONE
            } else {
                buttonContainer.visibility = View.VISIBLE
            }

            buttons?.forEachIndexed { index, button ->
                val layout = inflate(context, R.layout.layout_button_with_subtitle, null)
                val subtitleTv = layout.findViewById<ZTextView>(R.id.subtitle)
                val zbutton = layout.findViewById<ZButton>(R.id.button)
                val type = button.actionButton?.buttonData?.type

                // Runs for every button although it depends only on data; it must run before the
                // when because the first branch reads flexDirection.
                setButtonContainerAlignment(data)
                // First branch: exactly two buttons, this one without a subtitle, in a ROW, so
                // wrapping is turned off and the row and button fill the width. Second branch: a
                // button with a type other than "text" fills the width and gets macro bottom
                // spacing unless it is last; for example, with three solid buttons the first two
                // are padded and the third is not. Any other button keeps the default params.
                when {
                    buttonCount == 2 && button.subtitle == null && buttonContainer.flexDirection == FlexDirection.ROW -> {
                        buttonContainer.flexWrap = FlexWrap.NOWRAP
                        layout.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        zbutton.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                    }
                    type != null && type != "text" -> {
                        layout.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        zbutton.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        if (index < buttonCount - 1) {
                            layout.setPadding(
                                0,
                                0,
                                0,
                                ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_macro)
                            )
                        } else {
                            layout.setPadding(0, 0, 0, 0)
                        }
                    }
                }
                zbutton.updateVisibility(button.actionButton?.buttonData, R.dimen.dimen_0)

                subtitleTv.bindTextData(
                    ZTextData.create(13, button.subtitle)
                )
                // The click is forwarded only when actionButton is non-null.
                zbutton.setOnClickListener {
                    button.actionButton?.let { interaction?.onButtonClicked(it) }
                }
                buttonContainer.addView(layout)
            }

            titleText.bindTextData(
                ZTextData.create(13, data.title)
            )

            // With no title text, the button container gets extra top padding; otherwise its top
            // padding is zero.
            if (data.title?.text.isNullOrEmpty()) {
                buttonContainer.setPaddingDimens(top = R.dimen.sushi_spacing_extra)
            } else {
                buttonContainer.setPaddingDimens(top = R.dimen.dimen_0)
            }
        }
    }

    fun setInteraction(interactionProvider: ButtonClickListener) {
        interaction = interactionProvider
    }


    interface ButtonClickListener{
        fun onButtonClicked(button: ActionableButton)
    }

}
