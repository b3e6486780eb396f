/*
 * Binds a HeaderSnippetType1Data into the collapsing header views inside a CoordinatorLayout. It
 * looks each view up by id. Most lookups use null-safe calls, so a missing view is skipped instead
 * of failing. setupHeader fills the collapsed title, the first right button, the bottom button and
 * its blurred rounded background, a rebuilt row of bottom items, and the front and background
 * images. createAppBarBehavior builds the scroll listener that reacts to app bar offsets, and
 * passes this helper to that listener.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderLayoutHandler
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.headers.ImageTextData
import eightbitlab.com.blurview.BlurView

class HomeListHeaderHelperImpl : HeaderLayoutHandler {

    /**
     * This radius is applied to the blur view behind the corner button.
     */
    private val blurRadius = 7f
    var isEnabled = true
    override fun setupHeader(
        genericHeaderViewModel: GenericHeaderViewModel?,
        layout: CoordinatorLayout,
        data: HeaderSnippetType1Data,
        secondaryClickListener: WidgetClickListener?
    ) {
        val headerImageBackground =
            layout.findViewById<ZRoundedImageView>(R.id.header_bg_image_view)
        val collapsedTitle = layout.findViewById<ZTextView>(R.id.collapsed_title)
        // This view is cast without a null check. The layout must contain collapsing_root, or the
        // cast throws.
        val topImageParent = layout.findViewById<View>(R.id.collapsing_root) as ViewGroup
        val collapsedLayout = layout.findViewById<View>(R.id.collapsed_state_layout)
        collapsedTitle.apply {
            ViewUtils.setTextData(this, ZTextData.create(25, data.collapsedTitle))
            // The title is INVISIBLE rather than GONE, so it keeps its space in the collapsed
            // layout.
            visibility = View.INVISIBLE
        }
        ViewUtils.setClickActionEvent(
            collapsedTitle,
            CollapsedTitleClickHandler(topImageParent, collapsedLayout)
        )

        ViewUtils.setClickActionEvent(
            layout,
            ImageTextType31ClickHandler(
                data
            )
        )

        val rightButtons = data.rightButtons
        // Only the first right button is bound. Any further entries are ignored.
        val rightButton = ListUtils.getSafely(0, rightButtons)
        val cornerRadiusButton =
            layout.findViewById<ZButton>(R.id.corporate_donation_button)
        cornerRadiusButton?.bindData(rightButton, R.dimen.dimen_0)
        cornerRadiusButton?.setTextColor(
            ContextCompat.getColor(
                layout.context,
                R.color.sushi_black
            )
        )
        cornerRadiusButton?.setButtonType(2)
        // The blur background copies the button's visibility after binding, so the blur shows only
        // when the button does.
        layout.findViewById<BlurView>(R.id.button_blur_bg)?.visibility =
            cornerRadiusButton.visibility
        val bottomButton = layout.findViewById<ZButton>(R.id.bottom_button)
        // Missing style fields are filled in place on the data object, so later reads of
        // bottomButton see these defaults too.
        data.bottomButton?.apply {
            // Each default applies only to a null field. For example, a type of "outline" stays as
            // it is, while a null size becomes "large".
            type = type ?: "solid"
            size = size ?: "large"
            bgColor = bgColor ?: ColorData("theme", "500")
            color = color ?: ColorData("white", "100")

        }
        bottomButton?.bindData(data.bottomButton, R.dimen.dimen_0)
        // Without a view model, the bottom button gets no click listener.
        if (genericHeaderViewModel != null) {
            bottomButton?.setOnClickListener {
                genericHeaderViewModel.onBottomButtonClick(data)
            }
        }

        val blurView = layout.findViewById<BlurView>(R.id.button_blur_bg)

        val rootView = layout.findViewById<ViewGroup>(R.id.collapsing_root)
        // The blur needs both the blur view and the root it samples. The rounded rectangle
        // background plus the BACKGROUND outline with clipToOutline clip the blur to rounded
        // corners.
        if (blurView != null && rootView != null) {
            blurView.apply {
                ViewUtils.setupBlur(blurView, rootView).blurRadius =
                    this@HomeListHeaderHelperImpl.blurRadius
                setOnClickListener(secondaryClickListener);
                val shape = GradientDrawable();
                shape.shape = GradientDrawable.RECTANGLE;
                shape.cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra)
                    .toFloat();
                background = shape;
                outlineProvider = ViewOutlineProvider.BACKGROUND;
                clipToOutline = true;
            }
        }

        // All children are removed first, so binding again does not stack duplicate items. The
        // container is hidden when the list is null or empty.
        layout.findViewById<LinearLayout>(R.id.bottom_items_container).let { container ->
            container.removeAllViews()
            val bottomItems = (data.bottomItems as List<ImageTextData?>?)
            container.visibility = if (bottomItems?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Null entries are dropped. For example, three entries with one null produce two
            // views.
            bottomItems?.filterNotNull()?.map { item ->
                ImageTextType12ClickHandler(
                    item,
                )
            }?.forEachIndexed { _, snippet ->
                ZLottieImageTextView(container.context)
                    .also { child ->
                        child.setData(snippet)
                        // A null url makes this chain null, so no sizing happens. Only a non-blank
                        // url gives the image a fixed square size of sushi_spacing_extra.
                        snippet.imageData?.url?.isNullOrBlank()?.also { isBlank ->
                            if (!isBlank) {
                                child.applyImageLayout(
                                    height = ViewUtils.getDimensionPixelSize(
                                        R.dimen.sushi_spacing_extra,
                                        layout.context
                                    ),
                                    width = ViewUtils.getDimensionPixelSize(
                                        R.dimen.sushi_spacing_extra,
                                        layout.context
                                    ),
                                    marginStart = R.dimen.sushi_spacing_nano,
                                    marginEnd = R.dimen.sushi_spacing_macro,
                                    shouldFixMargins = false
                                )
                            }
                        }

                    }.also { view ->
                        container.addView(view)
                        // The margin is set after addView, so the view already has the container's
                        // layout params to hold it.
                        ViewUtils.setMargins(
                            view,
                            marginEnd = R.dimen.sushi_spacing_macro
                        )
                    }
            }
        }

        val topImageView = layout.findViewById<ZRoundedImageView>(R.id.header_front_image_view)

        val imageNitro = ResolvedImageData.create(data.topImage)
        // This captures the front image's ratio for the width calculation below. It is later
        // overwritten with the background image's ratio.
        var aspect = imageNitro.aspectRatio
        topImageView?.also {
            ViewUtils.setImage(
                it,
                imageNitro,
                null
            )
            it.setAspectRatio(imageNitro.aspectRatio?.toFloat() ?: 1f)
        }
        topImageView?.apply {
            val frontImageHeight = ViewUtils.getDimensionPixelSize(R.dimen.size50, context)
            val frontImageWidth =
                (aspect?.toFloat() ?: 1f) * frontImageHeight
            layoutParams?.apply {
                width = frontImageWidth.toInt()
                height = frontImageHeight
                // The params are assigned back and layout is requested, so the new size takes
                // effect.
                topImageView.layoutParams = this
            }
            requestLayout()
        }

        headerImageBackground?.apply {
            val headerImageBgNitro = ResolvedImageData.create(data.bgImage)
            ViewUtils.setImage(
                this,
                headerImageBgNitro,
                null
            )
            // The background view's aspect ratio comes from its own image, defaulting to 1.
            aspect = headerImageBgNitro.aspectRatio
            this.setAspectRatio(aspect?.toFloat() ?: 1f)
        }
        layout.findViewById<ZTextView>(R.id.bottom_container_title)
            ?.apply {
                ViewUtils.setTextData(
                    this,
                    ZTextData.create(
                        13,
                        data.titleData,
                        defaultTextColor = R.color.sushi_white
                    )
                )
            }
        // The background image's foreground is cleared only when the top image, the bottom items
        // and the title are all absent.
        if (data.topImage == null && data.bottomItems == null && data.titleData == null) {
            headerImageBackground.foreground = null
        }
    }

    /**
     * The listener receives the collapse state, this helper and both theme actions. The caller
     * attaches it to the AppBarLayout.
     */
    override fun createAppBarBehavior(
        lightTheme: ApplyLightThemeAction,
        darkTheme: ApplyDarkThemeAction,
        isCollapsed: CollapseState,
    ): AppBarLayout.OnOffsetChangedListener =
        HeaderOffsetListener(
            isCollapsed,
            this@HomeListHeaderHelperImpl,
            lightTheme,
            darkTheme,
        )
}
