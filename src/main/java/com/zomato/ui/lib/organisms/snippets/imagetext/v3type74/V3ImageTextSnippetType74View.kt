/*
 * Renders a rounded card from V3ImageTextSnippetDataType74. The card holds a title, a tag, an
 * optional top tag, a left image, a bottom row of two titles and a button, and a horizontally
 * scrolling strip of images. The constructor inflates the layout, looks up the child views and
 * wires the click and touch listeners once. setData then stores the data and rebinds every child
 * from it, so the listeners read whatever snippetData holds when they fire. Clicks on the card,
 * the button, the strip images and the overlay icons all report snippetData through
 * V3ImageTextSnippetInteraction, and binding an untracked object also reports a view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * JvmOverloads lets XML inflation use the two- or three-argument constructors, where interaction
 * stays null and every click and view callback becomes a no-op.
 */
class V3ImageTextSnippetType74View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetInteraction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<V3ImageTextSnippetDataType74> {
    /**
     * Holds the last value passed to setData, including null; click listeners and the size
     * provider read it when they run, not when they are created.
     */
    var snippetData: V3ImageTextSnippetDataType74? = null
    /**
     * Built in code instead of inflated and kept for the life of the view; setData detaches it,
     * empties it and refills it on each bind that has images.
     */
    private val scrollView: HorizontalScrollView = HorizontalScrollView(context).apply {
        isHorizontalScrollBarEnabled = false
        isNestedScrollingEnabled = true
        isSmoothScrollingEnabled = true
    }

    /** The scrolling row, as the touch listener reads it (it keeps parents from taking the gesture). */
    val recyclerView: HorizontalScrollView
        get() = scrollView
    /**
     * Used to clip topContainer and the strip, and as all eight radii of the card background.
     */
    private val cornerRadius =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()
    private val elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
    /**
     * Public so V3ImageTextSnippetSizeProvider can use it as the fallback for both the width and
     * the height of strip images.
     */
    val defaultImageWidth = resources.getDimensionPixelOffset(R.dimen.size_120)
    /**
     * Side length of the square overlay icons placed between strip images.
     */
    private val overlapIconSize = resources.getDimensionPixelOffset(R.dimen.size_22)

    private val titleView: StaticTextView?
    private val tagView: ZTag?
    val topTagView: ZTag?
    private val topContainer: LinearLayout?
    private val leftImageView: ZImageTagView?
    val rightButton: ZButton?
    private val leftTitleView: StaticTextView?
    private val rightTitleView: StaticTextView?

    init {
        // Inflating with this as root attaches the layout and returns this view itself, so the
        // click listener below covers the whole card.
        val view =
            inflate(ctx, R.layout.layout_v3_image_text_snippet_type_74, this)

        titleView = findViewById(R.id.title)
        tagView = findViewById(R.id.tag)
        topTagView = findViewById(R.id.top_tag)
        topContainer = findViewById(R.id.top_container)
        leftImageView = findViewById(R.id.left_image)
        rightButton = findViewById(R.id.right_button)
        leftTitleView = findViewById(R.id.left_title)
        rightTitleView = findViewById(R.id.right_title)

        // Clipping both the container and the strip keeps scrolled images inside the card's
        // rounded corners.
        ViewUtils.clipToRoundedCorners(cornerRadius, 0, topContainer)
        ViewUtils.clipToRoundedCorners(cornerRadius, 0, scrollView)

        //clicks
        view?.setOnClickListener {
            // Returning from the lambda while no data is bound keeps the callback from ever
            // receiving null.
            interaction?.onV3ImageTextSnippetType74Clicked(snippetData ?: return@setOnClickListener)
        }

        rightButton?.setOnClickListener {
            val data = snippetData ?: return@setOnClickListener
            interaction?.onV3ImageTextSnippetType74Clicked(data)
        }

        // On ACTION_DOWN the parent is asked not to intercept, so a vertically scrolling parent
        // cannot steal a horizontal swipe; ACTION_UP hands interception back. Returning false
        // leaves the event to HorizontalScrollView's own scrolling.
        scrollView.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                view?.parent?.requestDisallowInterceptTouchEvent(true)
            }
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view?.parent?.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    /**
     * Data is stored before the null check, so a null bind clears snippetData and every click
     * listener then returns early, while the children keep their last content.
     */
    override fun setData(data: V3ImageTextSnippetDataType74?) {
        snippetData = data
        data ?: return

        // The flag is written on the data object itself, so rebinding the same object, as after
        // recycling, reports the view only once.
        if (data.isTracked.not()) {
            snippetData?.isTracked = true
            interaction?.onV3ImageTextSnippetType74Viewed(data)
        }

        //bg
        val bgColorInt = ViewUtils.getColorFromData(context, snippetData?.bgColor)
            ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        // The eight radii are the x and y pairs for four corners, all cornerRadius, drawn with a
        // grey_200 stroke as wide as the pico spacing; bgColor falls back to the surface primary
        // token.
        ViewUtils.setRoundedBackgroundWithStroke(
            this,
            bgColorInt,
            floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            ),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            null,
            null
        )

        // Texts data binding
        StaticViewBinder.bindText(
            titleView,
            TextData.fromTextModel(
                type = 34,
                textModel = snippetData?.titleData,
                textColor = R.color.sushi_grey_900
            )
        )
        // A null titleHeight lets the title wrap its text; a value fixes its height in pixels.
        titleView?.layoutParams?.height = snippetData?.titleHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT

        // The left and right titles share text type 33 and differ only in default colour, grey_900
        // against grey_500.
        StaticViewBinder.bindText(
            leftTitleView,
            TextData.fromTextModel(
                type = 33,
                textModel = snippetData?.bottomContainerData?.leftTitleData,
                textColor = R.color.sushi_grey_900
            )
        )

        StaticViewBinder.bindText(
            rightTitleView,
            TextData.fromTextModel(
                type = 33,
                textModel = snippetData?.bottomContainerData?.rightTitleData,
                textColor = R.color.sushi_grey_500
            )
        )


        //tag
        tagView?.apply {
            bindTagIfTextPresent(snippetData?.tagData)
            setBackgroundColorOrGradient(snippetData?.tagData)
        }

        //top_tag
        topTagView?.apply {
            bindTagIfTextPresent(snippetData?.topTagData)
            setBackgroundColorOrGradient(snippetData?.topTagData)

            // Visibility is set after binding, so it overrides whatever bindTagIfTextPresent
            // chose: only an explicit true shows the top tag, and false or null hide it.
            if (snippetData?.shouldShowTopTag == true) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        //right_button
        rightButton?.apply {
            val rightButtonData = snippetData?.bottomContainerData?.rightButtonData

            updateVisibility(rightButtonData, R.dimen.dimen_0)
            //edit
            if (snippetData?.bottomContainerData?.shouldShowEditTitle == true) {
                // The label uses editButtonTitle only when shouldShowEditTitle is true; false or
                // null fall back to defaultButtonTitle.
                setText(snippetData?.bottomContainerData?.editButtonTitle)
            } else {
                setText(snippetData?.bottomContainerData?.defaultButtonTitle)
            }

            //background color
            val bgColorRightBtnInt = ViewUtils.getColorFromData(
                context,
                snippetData?.bottomContainerData?.rightButtonData?.bgColor
            )
                ?: ThemeUtils.getColorFromAttr(R.attr.themeColor050, context)
            // Without a usable bgColor on the button data, the theme's themeColor050 attribute
            // supplies the colour.
            setBackgroundColor(bgColorRightBtnInt)
        }


        //images
        leftImageView?.apply {
            // Passing imageSize for both dimensions keeps the left image square.
            bindImage(snippetData?.leftImageData, imageSize, imageSize)
        }

        // Check if the snippetData is not null and images are present
        snippetData?.let { data ->
            data.imageDataList?.takeIf { it.isNotEmpty() }?.let { images ->

                topContainer?.visibility = View.VISIBLE
                // Both containers are emptied first so a recycled view does not stack strips.
                // Clearing topContainer also detaches scrollView, since addView rejects a view
                // that already has a parent.
                topContainer?.removeAllViews()

                scrollView.removeAllViews()
                // Wrapping content in both directions lets the row grow past the view's width,
                // which is what gives the scroll view something to scroll.
                val container = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }

                // Add shop images with overlaps
                snippetData?.imageDataList?.forEachIndexed { index, imageData ->
                    // Add the shop image
                    val shopImage = ZRoundedImageView(context).apply {
                        // Each strip image uses imageWidth by imageHeight, and either missing
                        // value becomes defaultImageWidth.
                        layoutParams =
                            ConstraintLayout.LayoutParams(
                                snippetData?.imageWidth ?: defaultImageWidth,
                                snippetData?.imageHeight ?: defaultImageWidth,
                            )

                        val imageDataTemp = ImageData(imageData.url)
                        // The provider holds the view, not a copy of the sizes, so it reports the
                        // dimensions of whatever data is bound when it is queried.
                        imageDataTemp.imageDimensionInterface =
                            V3ImageTextSnippetSizeProvider(this@V3ImageTextSnippetType74View)
                        ViewUtils.setImageData(this, imageDataTemp, null)
                    }
                    container.addView(shopImage)
                    shopImage.setOnClickListener {
                        interaction?.onV3ImageTextSnippetType74Clicked(
                            snippetData ?: return@setOnClickListener
                        )
                    }

                    // An icon goes after every image except the last. With three images, icons
                    // follow indices 0 and 1, giving image, icon, image, icon, image. A null list
                    // makes the bound -1, so no icon is added.
                    if (index < (snippetData?.imageDataList?.size
                            ?: 0) - 1
                    ) {

                        val overlapIcon = ZRoundedImageView(context).apply {
                            layoutParams =
                                ConstraintLayout.LayoutParams(
                                    overlapIconSize,
                                    overlapIconSize,
                                )
                            ViewUtils.setCornerRadius(16, this)
                            // Qualifying with the view's this takes the card's elevation field,
                            // because inside apply a bare elevation is the icon's own property.
                            this.elevation = this@V3ImageTextSnippetType74View.elevation
                            // The (view, colour, colour) pair set with the elevation: the shadow
                            // colours (ViewUtils2.setShadowColors).
                            ViewUtils.setShadowColors(
                                this,
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_transparent
                                ), ContextCompat.getColor(
                                    context,
                                    R.color.color_transparent
                                )
                            )
                        }


                        // Every icon shows the same overlayImageData; nothing here varies per
                        // image.
                        ViewUtils.setImage(
                            overlapIcon,
                            ResolvedImageData.create(
                                snippetData?.overlayImageData,
                            ),
                            null,
                        )
                        overlapIcon.alpha = 1.0f
                        container.addView(overlapIcon)
                        overlapIcon.setOnClickListener {
                            interaction?.onV3ImageTextSnippetType74Clicked(
                                snippetData ?: return@setOnClickListener
                            )
                        }
                        ViewUtils.setCornerRadius(16, overlapIcon)
                        // The negative_ten margins pull each icon onto the images beside it, which
                        // produces the overlap the loop builds.
                        ViewUtils.setMarginsFromDimens(
                            overlapIcon,
                            R.dimen.negative_ten,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.negative_ten,
                            R.dimen.sushi_spacing_femto
                        )
                    }
                }

                // The row goes into the scroll view before the scroll view goes into topContainer,
                // and the margins are applied once it has that parent.
                scrollView.addView(container)
                topContainer?.addView(scrollView)
                ViewUtils.setMarginsFromDimens(
                    scrollView,
                    R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_nano
                )
            }
        } ?: topContainer?.apply {
            // Reached when imageDataList is null or empty, because the takeIf chain then yields
            // null; hiding the container keeps an earlier bind's strip from showing.
            visibility = View.GONE
        }
    }

    /**
     * Both callbacks receive the bound data. The click callback comes from the card, the button,
     * the strip images and the icons, and the view callback comes once per untracked object.
     */
    interface V3ImageTextSnippetInteraction {
        fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?)
        fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
