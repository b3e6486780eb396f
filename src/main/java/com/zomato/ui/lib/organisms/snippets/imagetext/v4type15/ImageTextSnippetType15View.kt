/*
 * Shows a snippet card built from V4ImageTextSnippetDataType15, with a bordered left image, a
 * middle block of title, subtitles, bottom tag and button, and a right tag. Child views are looked
 * up once in init. setData stores the data, then binds the left container, the middle container
 * and the tags, in that order. The click handlers read snippetData through lambdas, so they see
 * whatever was bound last. Card clicks pass the whole data to interaction, and tag or button
 * clicks pass only non-null CTA items.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyImageShape
import com.zomato.ui.atomiclib.utils.ViewUtils2.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.ViewUtils2.setOnClickListenerWithData
import com.zomato.ui.atomiclib.utils.updateMarginBySideContentsResId
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.V4ImageTextSnippetDataType15.Type15LeftContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.V4ImageTextSnippetDataType15.Type15MiddleContainer
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.show

class ImageTextSnippetType15View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextSnippetInteraction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<V4ImageTextSnippetDataType15> {
    /**
     * Kept on the view so the click handlers in init can read the currently bound data; it is null
     * until setData runs.
     */
    var snippetData: V4ImageTextSnippetDataType15? = null
    private val imageView: ZRoundedImageView
    private val titleView: StaticTextView
    private val subtitle1View: StaticTextView
    private val subtitle2View: StaticTextView
    private val subtitle3View: StaticTextView
    private val rightTagView: ZImageTagView
    private val bottomTagView: ZTag
    private val imageContainer: FrameLayout
    private val bottomButton: ZButton
    private val middleContainer: ConstraintLayout
    init {
        // Inflating with this as the parent attaches the layout's views under this
        // ConstraintLayout, which must happen before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.layout_v4_image_text_snippet_type_15, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        rightTagView = findViewById(R.id.right_tag)
        bottomTagView = findViewById(R.id.bottom_tag)
        imageContainer = findViewById(R.id.layout_image)
        bottomButton = findViewById(R.id.bottom_button)
        middleContainer = findViewById(R.id.middle_container)
        // Whole-card click; it forwards snippetData even when it is null.
        setOnClickListener {
            interaction?.onSnippetClicked(snippetData)
        }
        // The item comes from a lambda over snippetData instead of a captured value, so rebinding
        // is reflected; a null CTA is dropped and interaction is not called.
        bottomTagView.setOnClickListenerWithData(
            getItem = {
                snippetData?.middleContainer?.bottomTag
            },
        ) { cta ->
            if (cta != null) {
                interaction?.onClicked(cta)
            }
        }
        rightTagView.setOnClickListenerWithData(
            getItem = {
                snippetData?.rightContainer?.rightTag
            },
        ) { cta ->
            if (cta != null) {
                interaction?.onClicked(cta)
            }
        }

        bottomButton.setOnClickListenerWithData(
            getItem = {
                snippetData?.middleContainer?.bottomButton
            },
        ) { cta ->
            if (cta != null) {
                interaction?.onClicked(cta)
            }
        }
        // Sets the gap between subtitle1's text and its compound drawables.
        subtitle1View.compoundDrawablePadding = dimenToPx(R.dimen.size_4, context)
    }

    /**
     * snippetData is assigned before the null check, so null data leaves the views showing the
     * previous binding while click handlers then receive null.
     */
    override fun setData(data: V4ImageTextSnippetDataType15?) {
        snippetData = data
        data?.let {
            it.leftContainer.setLeftContainer()
            snippetData?.middleContainer.setMiddleContainer()
            snippetData.setTagData()
        } ?: return
    }
    /**
     * Lazy because it reads resources; used as the image corner radius when the image has neither
     * width nor height.
     */
    private val fallbackRadius by lazy { context.resources.getDimension(R.dimen.sushi_spacing_alone) }
    private val basePadding by lazy { dimenToPx(R.dimen.sushi_spacing_base, context) }
    /**
     * Declared on a nullable receiver so a missing container still runs: the image container is
     * hidden and a null image is passed to loadImage.
     */
    private fun Type15LeftContainer?.setLeftContainer() {
        if (this?.image == null) {
            imageContainer.hide()
        } else {
            imageContainer.show()
        }
        ViewUtils2.sizeRoundedImage(imageView,
            this?.image,
            1f,
            R.dimen.size_52,
        )
        imageView.loadImage(this?.image, null)
        applyImageShape(
            this?.image,
            imageView,
            this?.image?.cornerRadius?.dpToPxFloat() ?: 0f,
            resources.getDimension(R.dimen.sushi_spacing_macro),
            // Half the image width, else half its height, else the default radius
            if (this?.image?.width != null) {
                // Width takes priority over height. For example, a width of 40 dp on a density-2
                // screen gives 80 px, so the radius is 40f.
                this.image?.width?.dpToPx()?.div(2f) ?: fallbackRadius
            } else {
                this?.image?.height?.dpToPx()?.div(2f) ?: fallbackRadius
            },
            resources.getDimension(R.dimen.sushi_spacing_femto),
        )
        // Each styling value has its own fallback: the surface-primary colour, a
        // sushi_spacing_base radius, a moderate border colour and a dimen_2 border width.
        imageContainer.setBackgroundWithBorder(
            color = context.getColorFromData(this?.bgColor) ?: context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY),
            cornerRadius = this?.cornerRadius?.dpToPxFloat() ?: dimenToPx(R.dimen.sushi_spacing_base, context).toFloat(),
            borderColor = context.getColorFromData(this?.border?.colorData) ?: context.getColorFromToken(ColorToken.COLOR_BORDER_MODERATE),
            borderWidth = this?.border?.width?.dpToPx()?.toInt() ?: context.resources.getDimensionPixelOffset(R.dimen.dimen_2),
        )
    }

    private fun Type15MiddleContainer?.setMiddleContainer() {
        // The title and subtitle1 may wrap; subtitle2 and subtitle3 are kept to one ellipsized
        // line.
        bindText(this?.titleData, titleView, false)
        bindText(this?.subtitle1Data, subtitle1View, false)
        bindText(this?.subtitle2Data, subtitle2View, true)
        bindText(this?.subtitle3Data, subtitle3View, true)
        // Only the subtitles decide visibility, so a title with no subtitles still hides
        // middleContainer.
        if (this?.subtitle1Data == null && this?.subtitle2Data == null && this?.subtitle3Data == null) {
            middleContainer.hide()
        } else {
            middleContainer.show()
        }
        // The label is needed because the receiver Type15MiddleContainer has its own bottomButton
        // property, which an unqualified name would resolve to.
        this@ImageTextSnippetType15View.bottomButton.setButtonData(this?.bottomButton)
    }

    private fun V4ImageTextSnippetDataType15?.setTagData() {
        // The right tag is fully hidden when absent, while the bottom tag below is always bound,
        // even with null data.
        val rightTag = this?.rightContainer?.rightTag
        if (rightTag != null) {
            rightTagView.visibility = View.VISIBLE
            rightTagView.setTagData(rightTag)
            // Runs after setTagData because the spacing depends on whether it left the tag image
            // visible. With an image the text gets a size_4 end margin, otherwise only femto.
            rightTagView.text.updateMarginBySideContentsResId(end = if (rightTagView.image.visibility == View.VISIBLE) R.dimen.size_4 else R.dimen.sushi_spacing_femto)
            rightTagView.setBackgroundColorOrGradient(rightTag)
            // Applies the same base padding to all four sides of the right tag.
            rightTagView.setPadding(
                basePadding, basePadding, basePadding, basePadding,
            )
        } else {
            rightTagView.visibility = View.GONE
        }

        bottomTagView.setTagData(this?.middleContainer?.bottomTag)
        // A missing corner radius falls back to 0, and toInt drops any fractional part.
        val to = this?.middleContainer?.bottomTag?.cornerRadius ?: DEFAULT_VALUE
        bottomTagView.setCornerRadius(to.toInt())
        bottomTagView.setBackgroundColorOrGradient(this?.middleContainer?.bottomTag)
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Creates a ZTextData with the primary text colour attribute. When singleLine is true it
         * uses one line ended with an ellipsis. When it is false it passes Integer.MIN_VALUE as
         * maxLines and no ellipsize.
         */
        fun bindText(textData: TextData?, view: StaticTextView, singleLine: Boolean) {
            view.bindText(
                textData =
                    ZTextData.create(
                        type = 33,
                        textData = textData,
                        textColorAttr = R.attr.color_text_primary,
                        maxLines = if (singleLine) 1 else Integer.MIN_VALUE,
                        ellipsize = if (singleLine) TextUtils.TruncateAt.END else null,
                    ),
            )
        }
    }
}
