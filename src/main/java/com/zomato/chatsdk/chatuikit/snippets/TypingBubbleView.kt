/*
 * Shows a typing indicator row: the owner's avatar image next to a Lottie typing animation. The
 * layout is inflated once in init. Every later setData call sizes and fills both views from
 * TypingBubbleData. A null item returns early and leaves the previously bound image and animation
 * in place.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.TypingBubbleData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TypingBubbleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes), DataBindable<TypingBubbleData> {
    private val ownerImage: ZRoundedImageView
    private val typingAnimation: ZLottieAnimationView

    init {
        // Passing this as the root attaches the layout to this LinearLayout, so the children are
        // found on the returned view.
        val rootView = inflate(context, R.layout.chat_typing_bubble, this)
        ownerImage = rootView.findViewById(R.id.typing_owner_image)
        typingAnimation = rootView.findViewById(R.id.bubble_typing_animation)
        orientation = HORIZONTAL
    }

    override fun setData(item: TypingBubbleData?) {
        if (item == null) return
        ownerImage.apply { 
            // Size is applied before the image data, with size_28 for both dimensions.
            com.zomato.ui.lib.utils.ViewUtils2.applyImageSize(this, item.ownerImage, R.dimen.size_28, R.dimen.size_28)
            com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData(this, item.ownerImage)
        }
        
        typingAnimation.apply {
            // The animation gets size_20 and dimen_10 before its animation data is applied.
            com.zomato.ui.lib.utils.ViewUtils2.setAnimationSize(this, item.typingAnimation, R.dimen.size_20, R.dimen.dimen_10)
            ZLottieAnimationView.applyAnimationData(this, item.typingAnimation)
        }
    }
}
