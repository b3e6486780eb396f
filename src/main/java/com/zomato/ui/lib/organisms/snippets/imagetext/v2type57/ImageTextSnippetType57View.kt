/*
 * Builds the frame layout for the type-57 image-text snippet and wires a
 * V2ImageTextSnippetViewHolder plus the restaurant interaction into it once, at construction.
 * setData stores the data on both the view and the holder and binds the res card, with an image
 * size derived from screen width. It then shows either an inflated media carousel, when there is
 * more than one media item, or a single image, when the first item is of type "image". After that
 * it fills the overlay title, subtitle, rating and top-left tag on the shared binding. The two
 * getters reach into the holder's bottom switcher and need the holder to exist.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.databinding.ListContentBinding
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.databinding.LayoutV2ImageTextSnippetType57CarouselBinding
import com.zomato.ui.lib.molecules.ItemTracker
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomSwitcher
import com.zomato.ui.lib.utils.setBackgroundGradient

class ImageTextSnippetType57View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    interaction: RestaurantInteraction?
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType57> {

    /**
     * binding and carouselHolder are assigned once in init with non-null values, so after
     * construction neither is null despite the nullable types.
     */
    val binding: ListContentBinding?
    val carouselHolder: V2ImageTextSnippetViewHolder?
    var snippetData: V2ImageTextSnippetDataType57? = null
    /**
     * Casts the holder's viewSwitcher value to ResBottomSwitcher and returns its snippetRenderer;
     * another switcher type throws ClassCastException and a null renderer throws from the !!
     * below.
     */
    fun getAnimationPauserListener(): ItemTracker {
        val holder = carouselHolder
        val listener = if (holder != null) {
            (holder.resCardHelper.viewSwitcher.value as ResBottomSwitcher).snippetRenderer
        } else {
            null
        }
        return listener!!
    }

    /**
     * Same lookup as getAnimationPauserListener but returns the switcher's viewRenderer, with the
     * same cast and non-null requirements.
     */
    fun getWindowAwareVHImpl(): AttachAwareViewRenderer {
        val holder = carouselHolder
        val renderer = if (holder != null) {
            (holder.resCardHelper.viewSwitcher.value as ResBottomSwitcher).viewRenderer
        } else {
            null
        }
        return renderer!!
    }

    /**
     * Declared above the init block so it already holds the constructor value when init hands it
     * to the holder, since Kotlin runs initializers in textual order.
     */
    val interactionListener = interaction

    init {
        // Inflating with this view as parent attaches the layout's children here, which
        // ListContentBinding.bind(this) then looks up.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_57, this)
        val cornerRadius = ViewUtils2.getDimension(R.dimen.v2_type1_corner_radius, context)
        val viewBinding = ListContentBinding.bind(this)
        binding = viewBinding
        carouselHolder = V2ImageTextSnippetViewHolder(
            this,
            viewBinding.image,
            viewBinding.mediaStub,
            viewBinding.outerRightActionContainer.root
        )
        // With clipping off, children may draw past this view's padding and bounds.
        clipToPadding = false
        clipChildren = false
        ViewUtils2.setRoundedBackground(
            viewBinding.imageTagText,
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            ViewUtils2.getDimension(R.dimen.sushi_spacing_femto, context),
            null,
            null
        )
        carouselHolder?.let { holder ->
            holder.resCardHelper.setInteraction(interactionListener)
            holder.interaction = interactionListener
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType57?) {
        this.snippetData = data
        // A null data only clears snippetData; nothing already bound is reset or hidden.
        data?.let { data1 ->
            carouselHolder?.let { holder ->
                holder.snippetData = data1
                // E.g. a 1080 px screen with 16 px side spacing gives 1048 px width; with the
                // fallback ratio 1.65 the height is 635.15, truncated to 635 by toInt below.
                val imageWidth = ViewUtils2.getScreenWidth() -
                    2 * ViewUtils2.getDimension(R.dimen.sushi_spacing_page_side, holder.context)
                val imageHeight = imageWidth / (holder.snippetData?.imageData?.ratio ?: 1.65f)
                // The title is limited to one line and the first description to two, while the
                // second description reuses the same description text with no line limit.
                holder.resCardHelper.bind(
                    data1,
                    secondaryClickAction = data1.secondaryClickAction,
                    defaultConfig = ResCardDefaultConfigData(
                        titleData = TextData3.create(
                            36,
                            holder.snippetData?.title,
                            maxLines = 1
                        ),
                        descriptionOneData = TextData3.create(
                            23,
                            holder.snippetData?.description,
                            colorRes = R.color.sushi_grey_800,
                            maxLines = 2
                        ),
                        descriptionTwoData = TextData3.create(
                            23,
                            holder.snippetData?.description,
                            colorRes = R.color.sushi_grey_800
                        ),
                        imageSize = SimpleImageDimension(
                            imageWidth.toInt(),
                            imageHeight.toInt()
                        )
                    )
                )
                // More than one media item is shown as a carousel, otherwise a single image is used
                holder.snippetData?.mediaCarousel.takeIf { list -> !list.isNullOrEmpty() && list.count() > 1 }
                    .let { mediaList ->
                        val stub = holder.mediaStub
                        val imageView = holder.imageView
                        // The when yields null only for a null list, so the run block after ?:
                        // runs only when there are zero or one media items; with two or more the
                        // let returns Unit and that block is skipped.
                        when {
                            mediaList == null -> null
                            else -> {
                                imageView.visibility = View.GONE
                                // Without a pending scroll the carousel is bound from the inflate
                                // listener, once the stub's layout exists and its binding is
                                // created; with a pending scroll the carousel is bound directly
                                // through the holder.
                                if (!holder.isPendingScroll) {
                                    stub.setOnInflateListener { _, _ ->
                                        holder.binding = LayoutV2ImageTextSnippetType57CarouselBinding.bind(holder.rootView)
                                        holder.bindCarousel(mediaList)
                                    }
                                    stub.inflate()
                                } else {
                                    holder.bindCarousel(mediaList)
                                }
                            }
                        }
                    } ?: run {
                        // The image starts hidden and is shown again below only when the single
                        // media item is an image.
                        holder.imageView.visibility = View.GONE
                        if (holder.isPendingScroll) {
                            holder.mediaStub.visibility = View.GONE
                        }
                        // A null or empty list, or a first item of any type other than "image"
                        // such as a video, leaves carouselData null and the image hidden.
                        val carouselData = getOrNull(0, holder.snippetData?.mediaCarousel)
                            ?.takeIf { item -> item.mediaContent?.mediaType == "image" }
                        carouselData?.let { item ->
                            holder.imageView.visibility = View.VISIBLE
                            ViewUtils2.loadImage(
                                holder.imageView,
                                ResolvedImageData.create(item.mediaContent?.content as? ImageData2),
                                null
                            )
                            // Called only on the single-image path, after the image load is
                            // started.
                            holder.bindTopContainer(false, 0)
                        }
                    }
            }

            binding?.divider?.let {
                // The colors run from opaque black through black at eighty and sixty alpha to
                // transparent.
                ViewUtils2.setGradientBackground(
                    it, intArrayOf(
                        R.color.sushi_black,
                        R.color.color_black_alpha_eighty,
                        R.color.color_black_alpha_sixty,
                        R.color.color_transparent
                    )
                )
            }
            binding?.titleText?.let { titleTextView ->
                ViewUtils2.setTextData(
                    titleTextView,
                    TextData3.create(44, data1.title, colorRes = R.color.sushi_white)
                )
            }
            binding?.subtitleText?.let { subTitleTextView ->
                ViewUtils2.setTextData(
                    subTitleTextView,
                    TextData3.create(22, data1.description, colorRes = R.color.sushi_white)
                )
            }
            binding?.ratingSnippet?.setRatingSnippetItemWithVisibility(data1.ratingData)

            // A missing tag hides the whole list container, tag text included.
            if (data1.topLeftTag == null) {
                binding?.listContainer?.visibility = View.GONE
            } else {
                binding?.listContainer?.visibility = View.VISIBLE
                ViewUtils2.bindTextData(
                    binding?.imageTagText,
                    TextData3.create(23, snippetData?.topLeftTag?.title, colorRes = R.color.sushi_white)
                )

                val gradientColorData = data1.topLeftTag?.gradientColorData
                val tintResult = if (gradientColorData != null) {
                    val brTopLeft: Float = context.resources.getDimension(R.dimen.dimen_0)
                    val br: Float = context.resources.getDimension(R.dimen.sushi_spacing_micro)

                    binding?.imageTagText?.visibility = View.VISIBLE
                    // The outer radius pairs use dimen_0 and the middle four values use the micro
                    // spacing, the same pattern as the rounded tag background set in init.
                    binding?.imageTagText?.setBackgroundGradient(
                        gradientColorData, floatArrayOf(
                            brTopLeft, brTopLeft, br, br, br, br, brTopLeft, brTopLeft
                        )
                    )
                    // A null or empty colors list, or a color that cannot be resolved, leaves the
                    // progress bar background untinted.
                    ViewUtils2.getColorFromData(context, gradientColorData.colors?.firstOrNull())?.let { color ->
                        binding?.progressBar?.background?.setTint(color)
                    }
                } else {
                    null
                }
                // Without a gradient tag background the tag text is hidden
                if (gradientColorData == null) {
                    // A tag with a title but no gradient keeps the container visible with only the
                    // tag text hidden.
                    binding?.imageTagText?.visibility = View.GONE
                }
            }
        }
    }

}
