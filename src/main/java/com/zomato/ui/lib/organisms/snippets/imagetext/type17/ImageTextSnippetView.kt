/*
 * Renders an ImageTextSnippetDataType17 as a clickable card. The card has an image with a white
 * title and first subtitle over it, two grey subtitles, an optional tag and an optional right-side
 * image. The init block inflates the layout and looks up each child view once. It also attaches
 * the click listener and state animator and fixes the image's corners, crop and ratio. setData
 * then refills every view from each item and only afterwards stores the item in data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener

class ImageTextSnippetView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, interaction: ImageTextInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<ImageTextSnippetDataType17> {
    // Used as the tag's translation when an item has no tag, so a shift left by an earlier item is
    // undone.
    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Written only by setData after all views are filled. It stays null until the first non-null
    // item is bound.
    var data: ImageTextSnippetDataType17? = null
        private set
    private val imageView: ZRoundedImageView

    /** The card's image, whose laid-out height the card takes. */
    val contentView: View
        get() = imageView
    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val tagContainer: LinearLayout
    private val tagText: ZTextView
    private val rightImageView: ZRoundedImageView
    // Starts as the constructor argument and can be replaced later through setInteraction.
    internal var interaction: ImageTextInteraction? = interaction

    // Inflating must come first, because each findViewById below looks up a child of the inflated
    // layout.
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_17, this)
        imageView = findViewById(R.id.image)
        tagContainer = findViewById(R.id.image_tag)
        tagText = findViewById(R.id.image_tag_text)
        rightImageView = findViewById(R.id.rightImage)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        titleView = findViewById(R.id.title)
        // The listener is set on the whole card, not on a single child view.
        setOnClickListener(ImageTextSnippetClickListener(this, 4))
        // A state list animator reacts to view state changes such as pressed, so it animates the
        // card as it is touched.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context, R.animator.scale_animator
        )
        imageView.cornerRadius = imageView.resources.getDimension(R.dimen.corner_radius_base)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The same 1.31f ratio is passed to ViewUtils.setImage in setImageData, so the view's
        // ratio and the image load agree.
        imageView.aspectRatio = 1.31f
        // post queues the runnable on the UI thread, so it runs after construction rather than
        // inside it.
        imageView.post(DeferredViewActionRunnable(this, 18))
    }

    // The value is negated, so a positive value moves the tag left. For example, 4 px gives
    // translationX -4.
    private fun setTagViewGravity(leftTagTranslation: Float) {
        tagContainer.translationX = -leftTagTranslation
    }

    // GONE means a hidden tag takes no layout space.
    private fun setTagViewVisibility(isVisible: Boolean) {
        tagContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setImageData(image: ImageData?) {
        ViewUtils.setImage(imageView, image, 1.31f)
    }

    // A null item returns early, leaving the previous content and data unchanged. Every view is
    // written on each call, in both its shown and hidden branches, so a rebound view keeps nothing
    // from an earlier item.
    override fun setData(item: ImageTextSnippetDataType17?) {
        item ?: return
        ViewUtils.applyLayoutConfig(this, item.layoutConfigData)
        setImageData(item.imageData)
        // The bottom gradient is only drawn when there is title or subtitle text over the image
        if (!item.titleData?.text.isNullOrEmpty() || !item.subtitleData?.text.isNullOrEmpty()) {
            imageView.foreground = context.getDrawable(R.drawable.gradient_bottom_rounded)
        } else {
            // Clearing it stops a gradient from an earlier item staying on an image with no text.
            imageView.foreground = null
        }
        // The title and first subtitle are white, while the last two subtitles use grey_300.
        val titleData =
            ZTextData.factory.fromTextModel(
                type = 34,
                titleTextModel = item.titleData,
                textColor = R.color.sushi_white
            )

        val subtitle1Data =
            ZTextData.factory.fromTextModel(
                type = 49,
                titleTextModel = item.subtitleData,
                textColor = R.color.sushi_white
            )
        val subtitle2Data =
            ZTextData.factory.fromTextModel(type = 12, titleTextModel = item.getSubtitle2Data(), textColor = R.color.sushi_grey_300)
        val subtitle3Data =
            ZTextData.factory.fromTextModel(type = 11, titleTextModel = item.getSubtitle3Data(), textColor = R.color.sushi_grey_300)
        ViewUtils.setTextData(
            titleView,
            titleData
        )
        ViewUtils.setTextData(
            subtitle1View,
            subtitle1Data
        )
        ViewUtils.setTextData(
            subtitle2View,
            subtitle2Data
        )
        ViewUtils.setTextData(
            subtitle3View,
            subtitle3Data
        )
        // The tag is shown only when the tag exists and its title text is non-empty. A tag whose
        // title text is "" falls to the run branch, where it is hidden and its translation is
        // reset to 0.
        item.getTagData()
            ?.takeIf {
                !it.title
                    ?.text
                    .isNullOrEmpty()
            }
            ?.let {
                // Shifts the tag left by sushi_spacing_mini in pixels.
                setTagViewGravity(
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                        .toFloat()
                )
                setTagViewVisibility(true)
                tagText.text = it.title?.text
                        ?: ""
            }
            ?: run {
                setTagViewGravity(DEFAULT_VALUE.toFloat())
                setTagViewVisibility(false)
            }
        // A missing right image, or one with a null or empty url, hides the view. Otherwise the
        // view is shown and loaded.
        item.getRightImageData()
            ?.takeIf {
                !it.url
                    .isNullOrEmpty()
            }
            ?.let {
                rightImageView.visibility = View.VISIBLE
                ViewUtils.setImage(rightImageView, item.getRightImageData())
            }
            ?: run {
                rightImageView.visibility = View.GONE
            }
        // Assigned last, so data only ever holds an item whose content is already on screen.
        data = item
    }

    fun getInteraction(): ImageTextInteraction? {
        return interaction
    }

    fun setInteraction(interaction: ImageTextInteraction?) {
        this.interaction = interaction
    }
}
