/*
 * Renders a rewards widget from an HPRewardsWidgetConfig inside a LinearLayout. The view binding
 * is inflated lazily and attached in init, and bind then drives every update. It casts the config
 * and switches between the content and container groups by the enabled flag. Only when enabled is
 * not true does it load images with Glide, fill the texts, hand the tile list to a shared
 * HPWidgetAdapter and wire click handlers. Each handler reports its matching CTA to the config's
 * viewModel under the same action name.
 */
package com.elsavo.app.v2.widgets.hprewards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpRewardsBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

/**
 * JvmOverloads emits the one-, two- and three-argument constructors that Android view inflation
 * calls.
 */
class HPRewardsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching to this layout. The first access happens in init, which then adds
     * the root itself.
     */
    private val binding: AdapterItemHpRewardsBinding by lazy {
        AdapterItemHpRewardsBinding.inflate(LayoutInflater.from(context), this, false)
    }
    /**
     * Returns null, so this widget offers no scroll-state key.
     */
    override fun getScrollStateKey(): String? =
        null

    /**
     * Created once per view and reattached to itemsRecyclerView on every bind, so a rebind
     * replaces the tiles through submitList rather than building a new adapter or layout manager.
     */
    val adapter = HPWidgetAdapter()
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Fills the parent's width and wraps its height. Reading binding here triggers the lazy
     * inflation.
     */
    init {
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Unchecked cast: passing any other HPWidgetConfig subtype throws ClassCastException.
        val widgetConfig = config as HPRewardsWidgetConfig
        binding.run {
            val visibility = widgetConfig.enabled
            // Any enabled value other than true reaches the binding below. When enabled is true,
            // the view only shows content and hides container, leaving any previously bound data
            // as it was.
            when (visibility) {
                true -> {
                    content.visibility = View.VISIBLE
                    container.visibility = View.GONE
                }
                else -> {
                    content.visibility = View.GONE
                    container.visibility = View.VISIBLE
                    binding.run {
                        // The left image and its bgCta click listener are set only when bgImage
                        // has text. A null or empty bgImage leaves leftImage untouched.
                        if (!widgetConfig.bgImage.isNullOrEmpty()) {
                            Glide.with(context.applicationContext).load(widgetConfig.bgImage).into(leftImage)
                            leftImage.setOnClickListener {
                                widgetConfig.viewModel?.trackAction(widgetConfig.bgCta, "action_cta_click")
                            }
                        }
                        // Overrides the VISIBLE set above. Container visibility now follows
                        // whether bgImage is null or empty, as mapped by toVisibility.
                        container.visibility =
                            widgetConfig.bgImage.isNullOrEmpty().toVisibility()
                        Glide.with(context.applicationContext).load(widgetConfig.topBgImageUrl).into(bottomImage)
                        Glide.with(context.applicationContext).load(widgetConfig.bottomBgImageUrl).into(rightImage)
                        headerHitv.setData(
                            text = widgetConfig.heading,
                            formatText = true
                        )
                        // The sub-heading is hidden when its text is null or empty.
                        subHeaderHitv.setData(
                            text = widgetConfig.subHeading,
                            formatText = true,
                            isVisible = widgetConfig.subHeading.isNullOrEmpty().not()
                        )
                        Glide.with(context.applicationContext).load(widgetConfig.image).into(iconImage)
                        itemsRecyclerView.run {
                            layoutManager = this@HPRewardsWidgetView.layoutManager
                            adapter = this@HPRewardsWidgetView.adapter.apply {
                                submitList(widgetConfig.tileList)
                            }
                            // Scroll to the configured tile once the list has been laid out
                            postDelayed({
                                // A null position skips the scroll. The runnable is posted on the
                                // RecyclerView, so each bind queues another one.
                                widgetConfig.visibleRewardTilePos?.let { smoothScrollToPosition(it) }
                            }, 1000L)
                        }

                        knowMoreCta.setData(
                            text = widgetConfig.cta?.text,
                            imageUrl = widgetConfig.cta?.imageURL
                        )
                        // The main CTA, bgCta and bottomMeta.cta all report the same action name,
                        // so only the CTA argument tells the clicks apart. A null viewModel makes
                        // each click do nothing.
                        knowMoreCta.setOnViewClick {
                            widgetConfig.viewModel?.trackAction(widgetConfig.cta, "action_cta_click")
                        }

                        walletHpmv.setMedia(widgetConfig.bottomMeta?.mediaURL)
                        actionView.setData(
                            text = widgetConfig.bottomMeta?.text,
                            bgColor = widgetConfig.bottomMeta?.bgColor,
                            formatText = true
                        )

                        // Padding is 4 on every side. The tag shows only when the bottom CTA has
                        // non-empty text.
                        tagView.setData(
                            text = widgetConfig.bottomMeta?.cta?.text,
                            textColor = widgetConfig.bottomMeta?.cta?.textColor,
                            bgColor = widgetConfig.bottomMeta?.cta?.bgColor,
                            paddingStart = 4f,
                            paddingTop = 4f,
                            paddingEnd = 4f,
                            paddingBottom = 4f,
                            isVisible = widgetConfig.bottomMeta?.cta?.text.isNullOrEmpty().not()
                        )

                        // The whole offer row reports bottomMeta.cta, even when the tag above is
                        // hidden.
                        offerCtaLl.setOnViewClick {
                            widgetConfig.viewModel?.trackAction(widgetConfig.bottomMeta?.cta, "action_cta_click")
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Default defStyleAttr. A value of 0 applies no default style attribute.
         */
        const val DEFAULT_VALUE = 0
    }
}
