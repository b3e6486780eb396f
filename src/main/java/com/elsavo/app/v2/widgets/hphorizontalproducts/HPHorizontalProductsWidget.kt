/*
 * Shows a horizontal rail of product widgets with a header, optional media, a subtitle, a CTA and
 * a divider, driven by an HPHorizontalProductsWidgetConfig. The constructor inflates the layout
 * once and gives the RecyclerView one shared HPWidgetAdapter. bind stores the config in
 * currentConfig, sets visibility, colors and the layout manager, and submits the widget list. It
 * then restores scroll state through the optional HPScrollStateHolder. currentConfig also feeds
 * the scroll key and CTA click tracking, so before the first bind the key is null and CTA clicks
 * return early.
 */
package com.elsavo.app.v2.widgets.hphorizontalproducts

import android.content.Context
import android.graphics.Color
import android.support.v4.media.DecoderSelectorAndConcatHelpers
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.HorizontalProductsBinding
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import java.util.Observable

class HPHorizontalProductsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    private val scrollStateHolder: HPScrollStateHolder? = null
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        HorizontalProductsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * One adapter instance lives as long as the view; each bind replaces its list rather than
     * creating a new adapter.
     */
    private val adapter = HPWidgetAdapter()
    /**
     * Set at the start of every bind and null until then; getScrollStateKey and onCTAClick both
     * read it.
     */
    var currentConfig: HPHorizontalProductsWidgetConfig? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)

        binding.productsRv.apply {
            // With clipping off, items scroll into the start padding set in bind instead of being
            // cut at it.
            clipToPadding = false
            scrollStateHolder?.attach(this, this@HPHorizontalProductsWidget)
            // With no item animator, list updates from submitList apply without change animations.
            itemAnimator = null
            adapter = this@HPHorizontalProductsWidget.adapter
            isNestedScrollingEnabled = false
        }
    }

    override fun bind(config: HPWidgetConfig) {
        this.currentConfig = config as HPHorizontalProductsWidgetConfig
        binding.run {

            // When enabled is true, only the loader shows and all binding below is skipped; when
            // it is false, the content shows and is bound.
            if (config.enabled) {
                loaderView.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
            } else {
                loaderView.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE

                // isFbt is nullable, so only an explicit true picks the FBT header; null or false
                // uses the regular header.
                if (config.isFbt == true) {
                    fbtHeaderLayout.visibility = View.VISIBLE
                    headerLayout.visibility = View.GONE
                    fbtHeaderHitv.setData(config.title)
                } else {
                    fbtHeaderLayout.visibility = View.GONE
                    headerLayout.visibility = View.VISIBLE
                    headerHitv.setData(config.title)
                    if (!config.widgets.isNullOrEmpty()) {
                        headerHitv.visibility = true.toVisibility()
                    } else headerHitv.visibility = false.toVisibility()
                }

                val bg = parseColorOrNull(config.bgColor)
                // When parseColorOrNull yields null, the background is not changed, so a reused
                // view keeps its earlier color.
                if (bg != null) contentLayout.setBackgroundColor(bg.toInt())

                // The media view shows only for a non-blank URL, but bindMedia below is called
                // either way.
                DecoderSelectorAndConcatHelpers.setViewVisibility(!config.mediaUrl.isNullOrBlank(), mediaHmv)
                mediaHmv.bindMedia(config.mediaUrl)
                subHeaderHitv.setData(config.subtitle, enabled = !config.subtitle.isNullOrBlank())
                val ctaText = config.cta?.text

                ctaHitv.setText(ctaText)
                ctaHitv.visibility = if (!ctaText.isNullOrBlank()) View.VISIBLE else View.GONE

                // This overrides the visibility set just above: the CTA shows only when its text
                // is non-blank and the widget list is non-empty, so a CTA text with an empty list
                // stays hidden.
                if (!ctaText.isNullOrBlank() && !config.widgets.isNullOrEmpty()) {
                    ctaHitv.visibility = true.toVisibility()
                } else ctaHitv.visibility = false.toVisibility()

                ctaHitv.setOnClickListener { this@HPHorizontalProductsWidget.onCTAClick(config.cta, it.context) }

                // When isDoubleRow is true, there are two horizontal spans and items fill column
                // by column, two rows high: items 0 and 1 share the first column. Null or false
                // gives a single row.
                val layoutManager =
                    if (config.isDoubleRow == true) GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
                    else GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
                productsRv.setLayoutManager(layoutManager)

                val widgets = config.widgets
                adapter.submitList(widgets)
                // Scroll state is restored only after the new list is handed to the adapter, so
                // the saved offset applies to the new items.
                scrollStateHolder?.restoreState(productsRv, this@HPHorizontalProductsWidget)

                if (config.isFbt == true) {
                    // Non-FBT rails get a transparent list background, which also clears a color
                    // left by an earlier FBT bind.
                    productsRv.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_type40))
                } else {
                    productsRv.setBackgroundColor(Color.TRANSPARENT)
                }

                // Set padding of the RecyclerView
                productsRv.setPadding(
                    config.startPadding?.toInt() ?: dpFloatToPxInt(8f),
                    0,
                    0,
                    config.bottomPadding?.toInt() ?: dpFloatToPxInt(24f)
                )

                // set top padding of the widget content
                config.topPadding?.let { contentLayout.setPadding(0, it.toInt(), 0, 0) }

                // set visibility of the divider view
                val isDividerVisible = config.showDivider
                dividerView.setVisibility(isDividerVisible.toVisibility())
                // set visibility of the FBT background view
                val isFbtBackgroundVisible = config.isFbt
                fbtBackgroundView.setVisibility(isFbtBackgroundVisible.toVisibility())


                // Runs on every non-loading bind; subscriber adds productsObserver to the
                // Observable it receives. java.util.Observable ignores an observer it already
                // holds, so rebinding to the same source does not register it twice.
                config.viewModel?.observeAction(subscriber, "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE")
            }
        }
    }

    // Registers the products observer on the observable handed over by the view model
    private val subscriber: (Observable) -> Unit = {
        it.addObserver(productsObserver)
    }
    private val productsObserver = HorizontalProductsObserver(this, 0)


    /**
     * Scroll state is keyed by the bound title, so the key is null before the first bind.
     */
    override fun getScrollStateKey(): String? {
        return currentConfig?.title
    }

    /**
     * The rail's CTA ("see all", [cta] of the bound config): the config is reported to its view
     * model, which opens the CTA's action (as the see-all click of WidgetClickListener 15).
     */
    fun onCTAClick(cta: com.elsavo.app.hpuikit.models.CTA?, context: Context) {
        // Returns early when nothing is bound; otherwise the whole bound config is reported to its
        // view model, if there is one.
        val config = currentConfig ?: return
        config.viewModel?.trackAction(config, "ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
