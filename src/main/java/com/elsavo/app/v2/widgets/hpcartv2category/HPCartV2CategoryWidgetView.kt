/*
 * Shows an HPCartV2CategoryWidgetConfig as a white rounded card with a title, a chevron and a
 * vertical list of child widgets fed through HPWidgetAdapter. The layout is inflated and the list
 * set up once, at construction. Each bind then applies corner radii, list visibility, the view
 * pool, click handlers, the chevron icon and the outer margins from the config.
 */
package com.elsavo.app.v2.widgets.hpcartv2category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.CategoryListBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.math.roundToInt

class HPCartV2CategoryWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Touched first in init, so it is inflated at construction; attachToParent is false because
     * init adds the root itself.
     */
    private val binding: CategoryListBinding by lazy {
        CategoryListBinding.inflate(LayoutInflater.from(context), this, false)
    }

    override fun getScrollStateKey(): String? =
        null

    /**
     * Must stay above init, since initializers and init blocks run in source order and init passes
     * this adapter to the list.
     */
    private val adapter = HPWidgetAdapter()

    init {
        addView(binding.root)
        // Nested scrolling is off so the list moves with its scrolling parent, and with no item
        // animator submitList changes are not animated; the prefetch count lets ten rows be
        // prefetched when nested in another RecyclerView.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HPCartV2CategoryWidgetView.adapter
            itemAnimator = null
            isNestedScrollingEnabled = false
        }
        (binding.recyclerView.layoutManager as LinearLayoutManager).initialPrefetchItemCount = 10
    }

    /**
     * Throws ClassCastException for any other config type; every setting is written again, so a
     * reused view keeps nothing from its last config.
     */
    override fun bind(config: HPWidgetConfig) {
        with(config as HPCartV2CategoryWidgetConfig) {
            binding.run {

                actionText.text = category

                // Each missing corner falls back to 20 dp, e.g. only topLeftRadius set leaves
                // three corners at 20 dp.
                val bottomLeftRadius = radiusParams?.bottomLeftRadius?.dpFloatToPx() ?: 20F.dpFloatToPx()
                val bottomRightRadius = radiusParams?.bottomRightRadius?.dpFloatToPx() ?: 20F.dpFloatToPx()
                val topLeftRadius = radiusParams?.topLeftRadius?.dpFloatToPx() ?: 20F.dpFloatToPx()
                val topRightRadius = radiusParams?.topRightRadius?.dpFloatToPx() ?: 20F.dpFloatToPx()

                // Each radius appears twice, as the x and y of one corner, ordered top-left,
                // top-right, bottom-right, bottom-left.
                ViewUtils2.setRoundedBackground(container, ContextCompat.getColor(container.context, R.color.white), floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius,
                ))

                // A null pool leaves this list with a pool of its own; a pool shared through the
                // config lets lists recycle each other's child views.
                recyclerView.apply {
                    visibility = isExpanded.toVisibility()
                    setRecycledViewPool(viewPool)
                }
                adapter.submitList(productList)

                val clickActionHandler = ClickActionHandler(config, 4)
                image.setOnClickListener(clickActionHandler)

                val onClickListener = WidgetClickListener(config, 4)
                actionText.setOnClickListener(onClickListener)

                com.google.android.gms.internal.icing.ViewHelpers.setVisibleOrGone(!hideExpandIcon, image)
                if (isExpanded) {
                    image.setImageResource(R.drawable.ic_chevron_up_grey)
                } else {
                    image.setImageResource(R.drawable.ic_chevron_down_grey)
                }

                // With margin params present, a missing side counts as 0
                val topMarginInPixel = marginParams?.let {
                    ((it.marginTop ?: 0).toFloat() * context.resources.displayMetrics.density).roundToInt()
                } ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_extra, context)
                val leftMarginInPixel = marginParams?.let {
                    ((it.marginLeft ?: 0).toFloat() * context.resources.displayMetrics.density).roundToInt()
                } ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_extra, context)
                val rightMarginInPixel = marginParams?.let {
                    ((it.marginRight ?: 0).toFloat() * context.resources.displayMetrics.density).roundToInt()
                } ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_extra, context)
                // Bottom falls back to a different spacing resource; e.g. marginBottom 8 at
                // density 2.75 gives 22 px.
                val bottomMarginInPixel = marginParams?.let {
                    ((it.marginBottom ?: 0).toFloat() * context.resources.displayMetrics.density).roundToInt()
                } ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_femto, context)

                // Replaces whatever layoutParams the parent set, with full width and wrapped
                // height.
                layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = topMarginInPixel
                    leftMargin = leftMarginInPixel
                    rightMargin = rightMarginInPixel
                    bottomMargin = bottomMarginInPixel
                }

                // When collapsed the view is INVISIBLE, not GONE, so it keeps its measured space.
                if (isExpanded) {
                    binding.rootView.visibility = true.toVisibility()
                } else {
                    binding.rootView.visibility = View.INVISIBLE
                }

            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
