/*
 * Shows a header, a horizontal tab row, a horizontal product rail and an optional call-to-action
 * panel from a FilterPanelBinding layout. The init block gives each rail its own adapter and
 * horizontal layout manager, and hands the product rail to the optional scroll state holder. bind
 * then submits the config's tab and product lists, restores the rail's saved scroll and hides each
 * section whose data is missing. Each bind ends by asking the view model for an observable, which
 * the registrar subscribes the products observer to.
 */
package com.elsavo.app.v2.widgets.hptabbedhorizontalproducts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FilterPanelBinding
import com.elsavo.app.hpuikit.utilities.parseHexChar
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductsObserver
import java.util.Observable

class HpTabbedHorizontalProductsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val scrollStateHolder: HPScrollStateHolder? = null
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching to this view; init adds the root itself, and that first access
     * creates the binding during construction.
     */
    private val binding by lazy {
        FilterPanelBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * One observer instance per widget is reused on every bind, and java.util.Observable ignores
     * an observer it already holds, so repeated binds to the same observable do not stack it.
     */
    private val productsObserver = HorizontalProductsObserver(this, 2)

    // Subscribes the products observer to the observable handed over by the view model
    private val observableRegistrar: (Observable) -> Unit = { observable ->
        observable.addObserver(productsObserver)
    }

    private val tabsAdapter = HPWidgetAdapter()

    private val productsAdapter = HPWidgetAdapter()

    private var config: HpTabbedHorizontalProductsWidgetConfig? = null

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)

        binding.secondaryRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tabsAdapter
            isNestedScrollingEnabled = false
        }

        binding.productsRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = productsAdapter
            // With no holder, the rail is neither registered here nor restored in bind.
            scrollStateHolder?.registerRecyclerView(this, this@HpTabbedHorizontalProductsWidget)
            isNestedScrollingEnabled = false
        }
    }

    override fun bind(widgetConfig: HPWidgetConfig) {
        // Any other config type makes this cast throw a ClassCastException.
        val model = widgetConfig as HpTabbedHorizontalProductsWidgetConfig
        config = model
        binding.headerHitv.setData(model.headerText, visibility = !model.headerText.isNullOrBlank())

        val tabs = model.tabsConfig
        tabsAdapter.submitList(tabs)
        binding.secondaryRecycler.visibility = (!tabs.isNullOrEmpty()).toVisibility()

        val products = model.productsConfig
        productsAdapter.submitList(products)
        binding.productsRv.apply {
            scrollStateHolder?.restoreScrollState(this, this@HpTabbedHorizontalProductsWidget)
            visibility = (!products.isNullOrEmpty()).toVisibility()
            // This runs after the restore, so a reset request wins over the saved position; a null
            // flag counts as no reset.
            if (model.resetProductRailScroll == true) {
                layoutManager?.scrollToPosition(0)
            }
        }

        // also returns the non-null CTA, so the run branch below is reached only when primaryCta
        // is null, and then it just hides the panel.
        model.primaryCta?.also { cta ->
            binding.container.apply {
                visibility = View.VISIBLE
                setGradientBackground(
                    cta.bgColor,
                    topLeftRadius = 16f.dpFloatToPx(),
                    topRightRadius = 16f.dpFloatToPx(),
                    bottomRightRadius = 16f.dpFloatToPx(),
                    bottomLeftRadius = 16f.dpFloatToPx()
                )
            }

            binding.primaryCtaHitv.setData(
                cta.text,
                textColor = cta.textColor
            )

            binding.titleText.apply {
                text = cta.iconFont?.iconUnicode.parseHexChar()
                // When the color does not parse, setTextColor is skipped and the label keeps its
                // current color, including one set by an earlier bind.
                parseColorOrNull(cta.iconFont?.color).also { color ->
                    if (color != null) {
                        setTextColor(color)
                    }
                }
                visibility = cta.iconFont?.iconUnicode.parseHexChar().isNotBlank().toVisibility()
            }
        } ?: kotlin.run {
            binding.container.visibility = View.GONE
        }

        binding.container.setOnClickListener(WidgetClickListener(model, 26))

        model.viewModel?.fetchObservable(observableRegistrar, "action_get_tabbed_horizontal_products_observable")
    }

    /**
     * Null before the first bind or when the header text is null.
     */
    override fun getScrollStateKey(): String? {
        return config?.headerText
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
