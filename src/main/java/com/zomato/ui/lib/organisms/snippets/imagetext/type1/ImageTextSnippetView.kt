/*
 * Renders an ImageTextSnippetDataType1 as a rounded card made of three children. An image fills
 * the frame, a full-size gradient overlay sits over it, and a white title is pinned to the bottom.
 * They are added in that order, so each draws over the one before. The init block builds these
 * children once. Each setData call rebinds the image, corner radius, overlay visibility and title,
 * then records the item last. A tap forwards that recorded item to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.atoms.views.RoundedView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ImageTextSnippetType1Interaction? = null,
) : FrameLayout(context, attrs, defStyle),
    RoundedView,
    DataBindable<ImageTextSnippetDataType1> {

    companion object{
        /**
         * Used as the title's top padding in both init and setData.
         */
        const val zeroValue = 0
    }

    /**
     * Set only at the end of a setData call with a non-null item. It stays null until the first
     * such bind, and a null bind keeps the previous item.
     */
    var data: ImageTextSnippetDataType1? = null
        private set
    private val imageView: AppCompatImageView = AppCompatImageView(context)
    private val titleView: ZTextView = ZTextView(context)
    /**
     * One pixel size, reused for the title's left, right and bottom padding.
     */
    private val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    private val gradientOverlay: View = View(context)

    init {
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Before any item is bound, data is null and a tap is ignored.
        setOnClickListener {
            data?.let { interaction?.onImageTextType1Click(it) }
        }

        imageView.let {
            // Height starts as WRAP_CONTENT; setData switches both dimensions to MATCH_PARENT.
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
            // This sets the frame's own RoundedView corner radius, not the image's. It acts as the
            // default until setData applies the item's value.
            cornerRadius = ViewUtils.getDimen(R.dimen.v1_type1_corner_radius, it.context).toFloat()
            addView(it)
        }

        gradientOverlay.let {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
            it.background = ContextCompat.getDrawable(
                it.context,
                R.drawable.gradient_bottom_rounded,
            )
            addView(it)
        }

        // BOTTOM gravity inside the frame keeps the title over the lower edge of the image and
        // overlay.
        LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.BOTTOM
            titleView.let {
                // Text type 24 matches the type passed to ZTextData.fromTextModel in setData.
                it.setTextViewType(24)
                it.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.sushi_white,
                    ),
                )
                it.setPadding(
                    horizontalPadding,
                    zeroValue,
                    horizontalPadding,
                    horizontalPadding,
                )
                addView(it, this)
            }
        }
    }

    override fun setData(data: ImageTextSnippetDataType1?) {
        // A null item returns before any change, leaving the old image, title and data in place.
        data ?: return
        val dataImage = data.imageData
        ViewUtils.setImageData(imageView, dataImage)

        // Background color and elevation are reapplied on every bind. The elevation uses the same
        // spacing dimension as the title padding.
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.sushi_grey_200,
            ),
        )
        elevation = ViewUtils.getDimen(R.dimen.sushi_spacing_macro, context).toFloat()

        imageView.let {
            // Editing the existing params object keeps the LayoutParams instance created in init
            // while changing only its size.
            it.layoutParams = it.layoutParams.apply {
                height = LayoutParams.MATCH_PARENT
                width = LayoutParams.MATCH_PARENT
            }
            it.scaleType = ImageView.ScaleType.CENTER_CROP

            // Falls back to the default corner radius when the data has none
            cornerRadius = data.getCornerRadius()?.let { radius -> ViewUtils.dpToPx(radius) }?.toFloat()
                ?: ViewUtils.getDimen(R.dimen.v1_type1_corner_radius, it.context).toFloat()
            // Example: a data radius of 12 becomes ViewUtils.dpToPx(12) as a float, while a null
            // radius falls back to v1_type1_corner_radius, the same default used in init.
            it.requestLayout()
        }

        val titleData = data.titleData
        // The overlay is hidden for an empty title and shown again for a later title on a
        // recycled view.
        if (titleData == null || titleData.text.isNullOrEmpty()) {
            gradientOverlay.visibility = GONE
        } else {
            gradientOverlay.visibility = VISIBLE
        }

        // colorId sushi_white and type 24 repeat the values set on titleView in init.
        ViewUtils.setTextData(
            titleView,
            ZTextData.fromTextModel(
                type = 24,
                titleData = data.titleData,
                colorId = R.color.sushi_white,
            ),
        )
        // Alignment comes from the title data; with no title, null is passed to
        // ViewUtils.getGravity.
        titleView.gravity = ViewUtils.getGravity(data.titleData?.alignment)
        // Padding is set again to the values used in init: zero on top and horizontalPadding on
        // the other three sides.
        titleView.setPadding(
            horizontalPadding,
            zeroValue,
            horizontalPadding,
            horizontalPadding,
        )
        // Recorded last, so the click listener only ever sees an item whose views have already
        // been bound.
        this.data = data
    }
}
