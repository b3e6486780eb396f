package com.application.services.partner.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.databinding.FragmentNotificationsBinding
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The custom image banner's card: title, subtitle and button beside the banner image. Its views
 * are held in the shared binding's banner form (variant 4): the title in notificationProgressBar,
 * the subtitle in toolbar, the button in divider1, the image in listRv, the texts' column in ncv,
 * as CustomBannerVR reads them.
 */
class CustomBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: FragmentNotificationsBinding?

    /** The banner's call to action. */
    val button: SushiButton?
        get() = binding?.divider1 as SushiButton?

    init {
        val title = SushiTextView(context)
        val subtitle = SushiTextView(context)
        val actionButton = SushiButton(context)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(subtitle)
            addView(actionButton, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        // The texts take two thirds of the card and the image the last third.
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(column, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f))
            addView(image, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        val root = ConstraintLayout(context)
        root.addView(row, ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ))
        addView(root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding = FragmentNotificationsBinding(root, actionButton, image, column, subtitle, title)
    }
}
