/*
 * Renders an ImageTextSnippetDataType2 as a card holding one rounded image and a title. The
 * constructor inflates the layout into this ConstraintLayout and looks up three child views,
 * failing at once if any is absent. It wraps them in a binding, then styles the root with shadow
 * colors, side padding, a press animation, a click listener and a bordered card background.
 * setData then pushes the image and title into the bound views and records the item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.databinding.UserRoleBinding
import com.google.android.play.core.splitinstall.l0
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextClickListener

class ImageTextSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
    defStyleRes: Int = DEFAULT_FLAGS,
    interaction: ImageTextSnippetInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ImageTextSnippetDataType2>
{
    /**
     * Holds the last non-null item given to setData, and only this class can assign it.
     */
    var data: ImageTextSnippetDataType2? = null
        private set
    /**
     * Starts as the constructor argument and can be replaced by callers later.
     */
    var interaction: ImageTextSnippetInteraction? = null
    @JvmField
    val binding: UserRoleBinding

    init
    {
        this.interaction = interaction

        // Inflating with this as the root attaches the layout's children directly under this view,
        // which lets the lookups below find them.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_image_text_snippet_type_2, this)

        val cv_image: View? = l0.N(R.id.cv_image, this)
        val image: View? = l0.N(R.id.image, this)
        val tv_title: View? = l0.N(R.id.tv_title, this)
        // When several views are missing, the message names the first one in the order cv_image,
        // image, tv_title.
        if (cv_image == null || image == null || tv_title == null)
        {
            val missingId = if (cv_image == null) R.id.cv_image else if (image == null) R.id.image else R.id.tv_title
            val name = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // These casts throw ClassCastException if the layout gives these ids different view types.
        val cvImage = cv_image as CardView
        val resourceImage = image as ZRoundedImageView
        val tvTitle = tv_title as ZTextView
        this.binding = UserRoleBinding(this, cvImage, resourceImage, tvTitle, 6)

        // The outline shadow color setters exist only from API 28, so older devices keep their
        // default shadow colors.
        if (Build.VERSION.SDK_INT >= 28) {
            setOutlineAmbientShadowColor(ContextCompat.getColor(context, R.color.sushi_grey_600))
            setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.sushi_grey_600))
        }

        // Padding is applied only on the left and right; the top and bottom use the zero
        // dimension.
        val defaultPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        val noPadding = resources.getDimensionPixelOffset(R.dimen.dimen_0)
        setPadding(defaultPadding, noPadding, defaultPadding, noPadding)

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(ImageTextClickListener(this, 7))
        // The drawable is built from a white color, the base spacing dimension, an indigo color
        // and the half-point offset, and is then set on the card behind the image.
        val cardBackground = ViewUtils2.createRoundedDrawable(
            resources.getColor(R.color.sushi_white),
            resources.getDimension(R.dimen.sushi_spacing_base),
            resources.getColor(R.color.sushi_indigo_200),
            resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )
        cvImage.background = cardBackground

    }

    /**
     * Null input returns early and leaves the previous item's views and data in place.
     */
    override fun setData(data: ImageTextSnippetDataType2?) {
        if (data == null)
            return
        val b = binding

        ViewUtils2.loadImage(b.warningText as ZRoundedImageView?, data.imageData, 1.0f)

        // The title is drawn from titleData, with sushi_grey_800 passed as its color id.
        ViewUtils2.setTextData(
            b.roleRadioButton as ZTextView,
            TextData3.fromTextModel(
                21,
                data.titleData,
                colorId = R.color.sushi_grey_800
            )
        )

        // This is assigned only after both views are updated, so if either call throws, data still
        // refers to the earlier item.
        this.data = data
    }

    companion object {
        /**
         * Zero passed for defStyleAttr and defStyleRes means that no theme attribute or style
         * resource supplies default values.
         */
        const val DEFAULT_FLAGS = 0

    }

}
