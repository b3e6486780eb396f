/*
 * Builds carousel pages from config.rvData.list, one banner view per item, chosen by the item's
 * type string and bound to its itemData. In infinite mode the page count is inflated, and each
 * page position is folded back onto a data index by modulo, so the pages repeat the list. Each
 * update pass is reported through callback, and every page counts as changed, so a data-set change
 * rebuilds all pages.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.elsavo.app.v2.widgets.hpadbanner.HPAdBannerWidget
import com.elsavo.app.v2.widgets.hpadbanner.HPAdBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpgenericbannertype2.HPGenericBannerType2View
import com.elsavo.app.v2.widgets.hpgenericbannertype2.HPGenericBannerType2WidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerView
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig

/**
 * callback receives true at the start of each update pass.
 */
internal class CarouselPagerAdapter(val config: HPCarouselWidgetConfig, val callback: (shouldUpdateScroll: Boolean) -> Unit) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as? View)
    }

    override fun startUpdate(container: ViewGroup) {
        callback.invoke(true)
    }

    /**
     * With infinite scroll and two or more items, the pager gets 1000 pages; with fewer it gets
     * the real size, so a lone item doesn't repeat. For example, 3 items give 1000 pages and 1
     * item gives 1.
     */
    override fun getCount() =
        if (config.rvData?.scrollConfig?.isInfiniteScrollEnabled == true) {
            getDataSize().takeIf { it < 2 } ?: 1000
        } else getDataSize()

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and re-create every page rather than
     * keeping existing views.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * The page position is folded onto the list, so page 7 with 3 items shows item 1. Banner views
     * are added to the container here, and the view itself is returned as the page key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int) =
        (position % getDataSize()).let { pos ->
            container.context.let { ctx ->
                val data = config.rvData
                (data?.list?.get(pos)?.let {
                    val type = it.type
                    val definition = it.itemData
                    when (type) {
                        "milestone_banner" -> {
                            HPGenericBannerType2View(ctx).apply {
                                (definition as? HPGenericBannerType2WidgetConfig)?.let { config ->
                                    bind(config)
                                }
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                container.addView(this)
                            }
                        }

                        "media_banner" -> {
                            HPMediaBannerView(ctx).apply {
                                (definition as? HPMediaBannerWidgetConfig)?.let { config ->
                                    bind(config)
                                }
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                container.addView(this)
                            }
                        }

                        "media_ad_banner" -> {
                            HPAdBannerWidget(ctx).apply {
                                (definition as? HPAdBannerWidgetConfig)?.let { config ->
                                    bind(config)
                                }
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                container.addView(this)
                            }
                        }

                        else -> {
                            // Unknown types get an empty placeholder View.
                            View(ctx)
                        }
                    }
                } ?: View(ctx)).apply {
                    // The tag uses the data index, so in infinite mode repeated copies of one item
                    // share a tag.
                    tag = "carousel$pos"
                }
            }
        }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    fun getDataSize() = config.rvData?.list?.size ?: 0
}
