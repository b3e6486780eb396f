/*
 * Shared base for chat bubble snippet views, with static binders for the avatar, message text,
 * bubble background and reaction icon that subclasses call from their own bind code.
 * applyBubbleBackground picks a drawable from the owner type and the expanded, selected and
 * provider-disabled flags, then rounds its corners from the bubble border config. The member
 * methods forward long presses from child views to the snippet itself and set its full-width
 * layout params and bottom margin. Subclasses supply the bound bubble data through getData.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatMessage
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.backgroundStyle
import com.zomato.chatsdk.chatuikit.data.defaultBackground
import com.zomato.chatsdk.chatuikit.data.expandedBackground
import com.zomato.chatsdk.chatuikit.data.selectedBackground
import com.zomato.chatsdk.chatuikit.helpers.applyStyle
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyImageSize
import com.zomato.ui.atomiclib.utils.setTextData

abstract class BaseChatSnippet @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    columnSpan: Int = 0,
    val bubbleConfig: ChatMessage.MessageCallback? = null
) : LinearLayout(
    ctx,
    set,
    i,
    columnSpan
) {
    companion object{

        const val DEFAULT_VALUE = 0

        /**
         * Applies the 28dp size and loads the image. Visibility only ever moves from VISIBLE to
         * INVISIBLE here, so the caller must restore visibility itself when the avatar should show
         * again.
         */
        fun ZRoundedImageView.bindAvatar(data: ImageData?, isVisible: Boolean) {
            val size = R.dimen.size_28
            applyImageSize(this, data, R.dimen.size_28, size)
            this.loadImage(data)
            if (!isVisible && visibility == VISIBLE) {
                visibility = INVISIBLE
            }
        }

        /**
         * Non-null data that is not selected hides the view and returns before any text is set.
         * Null data falls through and binds a null message text.
         */
        fun ZTextView.bindMessage(data: ChatBubbleData2?) {

            if(data != null && !data.isSelected){
                visibility = GONE
                return
            }

            this.setTextData(
                TextData.fromTextModel(
                    21,
                    data?.messageText,
                    textColor = R.color.sushi_grey_600
                )
            )
        }

        /**
         * Returns without changes when the owner type is missing. An expanded bubble always gets
         * the expanded drawable, loaded through the application context. Otherwise nothing changes
         * while the provider disables bubble backgrounds. With a context the selected or default
         * drawable is set; without one, a non-null view is instead given the selection flag and
         * style and redrawn.
         */
        fun applyBubbleBackground(background: ChatBubbleBackground?, context: Context?, data: ChatBubbleData2?, shouldBeSelected: Boolean) {
            val ownerType = data?.ownerData?.ownerType ?: return

            val isExpanded = data.isExpanded

            if(isExpanded) {
                background?.background = ContextCompat.getDrawable(
                    ChatUiKitAccessor.getApplication(),
                    ownerType.expandedBackground
                )
            } else if (!ChatUiKitAccessor.getProvider().isBubbleBackgroundDisabled()) {
                if(context != null) {
                    background?.background = ContextCompat.getDrawable(
                        context,
                        if (shouldBeSelected) ownerType.selectedBackground else ownerType.defaultBackground
                    )
                } else if (background != null) {
                    background.isBubbleSelected = shouldBeSelected
                    background.bubbleStyle = ownerType.backgroundStyle
                    background.invalidate()
                }
            }

            // Corner rounding only applies when the resulting background is a LayerDrawable whose
            // first layer is a GradientDrawable; any other drawable is left as it is.
            val gradientElement = ((background?.background as? LayerDrawable)?.getDrawable(0) as? GradientDrawable)

            gradientElement?.let {
                // Falls back to 12dp when no border radius is configured. The eight equal values
                // are the x and y radii of all four corners, so every corner gets the same
                // rounding.
                val cornerRadius = data.bubbleConfig?.border?.cornerRadius ?: 12f
                val cornerRadiusPx = dpToPx(cornerRadius).toFloat()
                it.cornerRadii = floatArrayOf(cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx)
            }

        }

        /**
         * Binds only the first configured reaction icon, index 0. Icon data is set even when it is
         * null, but gravity and colours are only applied when an icon exists.
         */
        fun bindReactionIcon(reactionIcon: ZIconFontTextView, data: ChatBubbleData2?) {
            val iconData = getOrNull(DEFAULT_VALUE, data?.snippetConfig?.reactionIcons)

            reactionIcon.setIconData(
                IconTextData.create(iconData, iconColor = R.color.sushi_grey_600)
            )

            iconData?.let {
                val lp = reactionIcon.layoutParams

                val frameLayoutParam = (lp as? FrameLayout.LayoutParams)

                val chatSide = data?.ownerData?.ownerType
                // Receiver bubbles pin the icon to the end and every other side to the start. The
                // params are assigned back to the view so the gravity change is picked up by
                // layout.
                if(chatSide == ChatSide.RECEIVER) {
                    frameLayoutParam?.gravity = android.view.Gravity.END
                    frameLayoutParam?.let {
                        reactionIcon.layoutParams = it
                    }
                }
                else{
                    frameLayoutParam?.gravity = android.view.Gravity.START
                    frameLayoutParam?.let {
                        reactionIcon.layoutParams = it
                    }
                }

                // Uses white when no background colour resolves, and grey_300 when the first
                // border colour is missing.
                val bgColor = getColorFromData(reactionIcon.context, it.bgColor) ?: run {
                   return@run ContextCompat.getColor(reactionIcon.context, R.color.sushi_color_white)
                }

                val strokeColor = getColorFromData(reactionIcon.context, getOrNull(DEFAULT_VALUE, it.border?.colors)) ?: run {
                    return@run ContextCompat.getColor(reactionIcon.context, R.color.sushi_grey_300)
                }

                reactionIcon.applyStyle(bgColor = bgColor, strokeColor = strokeColor)
            }
        }
    }
    /**
     * Routes a child view's long press to this snippet's performLongClick, so the listener set on
     * the snippet handles presses on that child too.
     */
    fun setOnLongClickListener(view: View) {
        view.setOnLongClickListener { performLongClick() }
    }

    fun setBaseLayoutParams(data: ChatBubbleData2?) {

        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Deleted or Pinned and if both are applicable to a snippet deleted gets the priority
        val marginBottom = when {
            data?.isDeleted == true -> R.dimen.size_6
            data?.isPinned != false -> R.dimen.dimen_14
            data.isExpanded -> R.dimen.dimen_16
            else -> R.dimen.size_6
        }

        val layoutConfigData = LayoutConfigData(
            marginBottom = marginBottom
        )

        // The bottom margin goes in through applyLayoutConfig before the MATCH_PARENT width and
        // WRAP_CONTENT height params are assigned.
        this.applyLayoutConfig(layoutConfigData)
        setLayoutParams(layoutParams)
    }

    abstract fun getData(): ChatBubbleData2?
}
