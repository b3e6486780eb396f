/*
 * Shows a clickable, press-animated card with a title, a main image, a bottom image and an
 * optional background image framed by a white border. The constructor inflates the layout and
 * caches the child views; `setData` then stores the data, binds the title and both images, and
 * switches the background frame on or off. The click listener reads the same stored `snippetData`,
 * so it only forwards to `interaction` after `setData` has been given non-null data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type77

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.lib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsRes
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius as setOutlineCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedCorners
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * `interaction` can be passed in the constructor or assigned later, because it is read on each
 * click rather than captured when the view is built.
 */
class V2ImageTextSnippetViewType77 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType77Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetType77Data> {
    private val imageView: ZRoundedImageView
    private val bgImageView: ZRoundedImageView
    private val bgImageContainer: FrameLayout
    private val titleView: ZTextView
    private val bottomImageView: ZRoundedImageView
    /**
     * Read by the click listener; while it is null, clicks do nothing.
     */
    var snippetData: V2ImageTextSnippetType77Data? = null
    private val cornerRadius = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_corner_radius_huge).toFloat()
    /**
     * Used twice: as the padding that forms the white border around the background image, and as
     * extra radius added to this view's outline.
     */
    val strokeWidth = AtomicLibUtils.getDimensionOffset(R.dimen.dimen_2)

    init {
        // Must run before the `findViewById` calls, since every cached child comes from this
        // layout.
        View.inflate(context, R.layout.layout_image_text_v2_type_77, this)

        imageView = findViewById(R.id.image)
        bgImageView = findViewById(R.id.bg_image)
        bgImageContainer = findViewById(R.id.bg_image_container)
        titleView = findViewById(R.id.title)
        bottomImageView = findViewById(R.id.bottomImageView)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        isClickable = true
        isFocusable = true

        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // Forwards only the data bound by the last `setData`, never a copy taken at construction.
        setOnClickListener {
            snippetData?.let {
                interaction?.handleV2ImageTextSnippetType77Interaction(it)
            }
        }

    }

    /**
     * With null data, only `snippetData` is cleared, so the views keep whatever was bound before.
     */
    override fun setData(data: V2ImageTextSnippetType77Data?) {
        snippetData = data
        snippetData?.let { dataNotNull ->
            titleView.bindTextData(
                TextData3.create(
                    34,
                    dataNotNull.title,
                    colorAttr = R.attr.color_text_default,
                    maxLines = dataNotNull.title?.maxLines ?: 2
                )
            )

            // Falls back to a 1.56 width-to-height ratio when there is no bottom image or it has
            // no ratio of its own.
            bottomImageView.setImageDimensions(
                dataNotNull.bottomImage,
                dataNotNull.bottomImage?.aspectRatio ?: 1.56f,
                R.dimen.dimen_13
            )
            bottomImageView.loadImage(dataNotNull.bottomImage, null)

            // The main image is always sized at a fixed 1.33 ratio, whatever ratio the data
            // carries.
            imageView.setImageDimensions(dataNotNull.image, 1.33f, R.dimen.size_96)
            imageView.loadImage(dataNotNull.image, null)

            if (dataNotNull.bgImage != null) {
                bgImageView.loadImage(
                    dataNotNull.bgImage,
                    dataNotNull.bgImage?.aspectRatio ?: 1f
                )
                // Each branch sets visibility, margins and the outline, so a reused view does not
                // keep the state of its previous binding.
                bgImageContainer.visibility = View.VISIBLE
                setRoundedCorners(cornerRadius, 0, bgImageContainer)
                // The outer outline is widened by the border so it curves around the padded inner
                // image. For example, a 24px radius with a 4px stroke gives a 28px outline radius.
                setOutlineCornerRadius(this, strokeWidth + cornerRadius)
                setRoundedCorners(cornerRadius, strokeWidth, bgImageView)
                bgImageContainer.setMarginsRes(top = R.dimen.size_32)
                bgImageContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
                // The white background shows through this padding as a border `strokeWidth` wide
                // on every side.
                bgImageContainer.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
                titleView.setMarginsRes(top = R.dimen.dimen_12)
            } else {
                bgImageContainer.visibility = View.GONE
                bgImageView.visibility = View.GONE
                titleView.setMarginsRes(top = R.dimen.dimen_0)
                // Removes the rounded outline set in the other branch, so the view no longer clips
                // to it.
                outlineProvider = null
            }

        }
    }

    interface ImageTextType77Interaction {
        fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetType77Data?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
