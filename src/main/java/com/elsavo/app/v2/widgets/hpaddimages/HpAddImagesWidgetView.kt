/*
 * Shows a card with a title, subtitle, optional header image and a grid of images, all driven by
 * an HpAddImagesWidgetConfig. bind() turns each image entry into an HpImageWidgetConfig and hands
 * the list to a new HPWidgetAdapter under a GridLayoutManager with the configured column count. It
 * then sets the texts, sizes or hides the header image, and paints the container's background and
 * border. GridItemDecoration is attached once at construction and spaces the grid cells by column
 * and row.
 */
package com.elsavo.app.v2.widgets.hpaddimages

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.google.gson.JsonObject
import com.elsavo.app.databinding.RoundedImageCardBinding2
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.HpImageData
import com.elsavo.app.v2.beans.MarginsParams
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpToPxInt
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpimage.HpImageWidgetConfig
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.elsavo.app.v2.utilities.toPxInt

class HpAddImagesWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), HPWidgetView {

    /**
     * Inflated and attached to this view on first access; the decoration call in init is that
     * first access, so the layout exists before any bind.
     */
    private val binding by lazy {
        RoundedImageCardBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Resolved once at construction and used as the stroke color when the border data gives none.
     */
    private val transparentColor = ContextCompat.getColor(context, R.color.color_transparent)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Added here rather than in bind, because each addItemDecoration call adds another set of
        // offsets and they would stack on repeated binds.
        binding.recyclerView.addItemDecoration(HpAddImagesWidgetView.GridItemDecoration())
    }

    // Spacing for the grid's columns
    class GridItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Column count is read from the grid's layout manager, falling back to 3 columns.
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 3
            val horizontalSpacing = 12.dpToPxInt()
            val edgePadding = 16.dpToPxInt()
            val firstRowTopSpacing = 16.dpToPxInt()

            // With 3 columns, left offsets are 16dp, about 10.7dp and about 5.3dp, and right
            // offsets are 4dp, 8dp and 12dp. Integer division on pixel values rounds these.
            val column = position % spanCount

            outRect.left = edgePadding - (column * edgePadding) / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount

            // Only the first row, indices below spanCount, gets top spacing. Every cell gets a
            // 16dp bottom offset, so rows are separated by bottom offsets alone.
            if (position < spanCount) {
                outRect.top = firstRowTopSpacing
            }

            outRect.bottom = 16.dpToPxInt()
        }
    }


    override fun bind(config: HPWidgetConfig) {
        val config = config as HpAddImagesWidgetConfig
        val binding = binding

        val imageList = config.addImageData?.images
        // Falls back to 3 columns, which matches the decoration's fallback; the decoration reads
        // the real count from this layout manager.
        val sectionCount = config.addImageData?.layoutConfig?.sectionCount ?: 3
        val alphaDataList = mutableListOf<HPWidgetConfig>()
        // A new layout manager and adapter are set on every bind, so each call replaces the whole
        // grid.
        val gridLayoutManager = GridLayoutManager(context, sectionCount, RecyclerView.VERTICAL, false)
        imageList?.forEachIndexed { _, addImage ->
            val image = ImageData2(
                url = addImage.imageUrl.nullIfBlankSafe() ?: "",
                aspectRatio = 1.0f
            )
            val margin = MarginsParams(0, 0, 0, 0)
            // Without its own action, a tap uses a FULL_SCREEN_IMAGE action whose image_path is
            // the raw imageUrl.
            val action = addImage.action ?: CTAAction(
                "FULL_SCREEN_IMAGE", JsonObject().apply {
                    addProperty("image_path", addImage.imageUrl)
                }
            )
            val cornerRadius: Float = 12.0f
            // The cross icon is set only when showCross is exactly true; both null and false leave
            // it out.
            val iconData = if (addImage.showCross == true) {
                addImage.crossIcon
            } else {
                null
            }
            alphaDataList.add(
                HpImageWidgetConfig(
                    HpImageData(
                        image = image,
                        marginConfig = margin,
                        action = action,
                        radius = cornerRadius,
                        iconData = iconData,
                        id = addImage.id
                    )
                ).apply {
                    this.viewModel = config.viewModel
                }
            )
        }
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = HPWidgetAdapter().apply {
                submitList(alphaDataList)
            }
            // Turning off nested scrolling keeps the grid from scrolling on its own inside a
            // scrolling parent.
            isNestedScrollingEnabled = false
        }
        TextData3.create(55, config.addImageData?.heading).let { binding.title.setTextData(it) }
        TextData3.create(55, config.addImageData?.subHeading).let { binding.subtitle.setTextData(it) }
        binding.apply {
            val imageView = image
            val containerLayout = container
            val headerImage = config.addImageData?.headerImage
            // Header image dimensions are treated as dp and applied only when both width and
            // height are set; otherwise the container's current constraints stay as they are.
            headerImage?.apply {
                imageView.visibility = true.toVisibility()
                imageView.setImageData(headerImage)
                // Update container constraints dynamically
                if (width != null && height != null) {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(containerLayout)

                    // Set fixed dimensions based on width and height
                    constraintSet.constrainHeight(imageView.id, height!!.dpToPxInt())
                    constraintSet.constrainWidth(imageView.id, width!!.dpToPxInt())
                    constraintSet.applyTo(containerLayout)
                }
            }
            // Hiding the image explicitly stops a header image from an earlier bind staying
            // visible.
            if (headerImage == null) {
                imageView.visibility = false.toVisibility()
            }
        }
        binding.container.apply {
            // Defaults are a transparent stroke, a width of the dimen_0 size and a white
            // background; the corner radius is converted from dp.
            val strokeColor =
                context.resolveColor(config.addImageData?.borderData?.strokeColor) ?: transparentColor
            val strokeWidth =
                config.addImageData?.borderData?.strokeWidth?.toPxInt()
                    ?: context.resources.getDimensionPixelSize(R.dimen.dimen_0)
            val backgroundColorInt =
                this@HpAddImagesWidgetView.context.resolveColor(config.addImageData?.backgroundColor)
                    ?: ContextCompat.getColor(this@HpAddImagesWidgetView.context, R.color.white)
            val cornerRadius =
                config.addImageData?.borderData?.cornerRadius.dpFloatToPx()
            setCornerRadiusBackground(backgroundColorInt, cornerRadius, strokeColor, strokeWidth)
        }
    }

    /**
     * Returns null, so no scroll state is kept for this widget.
     */
    override fun getScrollStateKey(): String? = null
}
