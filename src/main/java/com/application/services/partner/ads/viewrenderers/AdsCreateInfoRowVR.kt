/*
 * Binds one ads-creation card: a title, a vertical list of detail rows, a horizontally paging
 * carousel of posters, an optional tag, status text, a separator and an info line with a clickable
 * label. createViewHolder builds each holder once, wiring the click listeners, both nested lists
 * and the snapping carousel. bind then fills those views from AdsCreateInfoRowRVData. The carousel
 * relies on ScrollSnapListener, which wraps the visible position back into the first half of the
 * adapter. The spacing fields are read from AppContextHolder once per renderer and shared by every
 * holder it creates.
 */
package com.application.services.partner.ads.viewrenderers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfoStatus
import com.application.services.partner.ads.view.AdsViewRunnable
import com.application.services.partner.promos.databinding.CarouselCardBinding
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.CircularListAdapter
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setRoundedOutline
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.partner.zmfeaturepromos.R as FeaturePromosR
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.drawables.IconDrawable

/**
 * Registered for AdsCreateInfoRowRVData, so bind may cast each item it receives to that type.
 */
class AdsCreateInfoRowVR(
    val interactionListener: AdsViewRenderersListener? = null
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(AdsCreateInfoRowRVData::class.java) {

    /**
     * Extra spacing as a float, used both as the top-corner radius of the footer card and as the
     * outline radius of the poster carousel.
     */
    private val itemSpacing =
        AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat()

    private val femtoSpacing =
        AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    /**
     * Assigned in createViewHolder just before it is attached to a carousel.
     */
    private lateinit var snapHelper: PagerSnapHelper

    /**
     * Holds no state, so one instance is added to the carousel of every holder this renderer
     * creates.
     */
    private val scrollListener = ScrollSnapListener()

    override fun bind(
        item: ListItem,
        holder: RecyclerView.ViewHolder
    ) {
        // This cast holds because of the registered class; if the holder carries a binding other
        // than CarouselCardBinding, bind returns without touching any view.
        item as AdsCreateInfoRowRVData
        holder as ViewBindingViewHolder<*>
        val binding = holder.binding.run {
            this as? CarouselCardBinding
        } ?: return

        // Rebuilds the footer card shape from its current one, rounding only the top corners by
        // itemSpacing and squaring the bottom ones; when the flag is false the shape is left as it
        // is.
        if (item.showModifyBg) {
            val shapeAppearanceModel: ShapeAppearanceModel = binding.footerCard.shapeAppearanceModel
            val modifiedModel =
                ShapeAppearanceModel.Builder(
                    shapeAppearanceModel
                ).apply {
                    setTopLeftCorner(RoundedCornerTreatment())
                    setTopLeftCornerSize(itemSpacing)
                    setTopRightCorner(RoundedCornerTreatment())
                    setTopRightCornerSize(itemSpacing)
                    setBottomRightCornerSize(0f)
                    setBottomLeftCornerSize(0f)
                }.build()
            binding.footerCard.shapeAppearanceModel = modifiedModel
        }

        // Status text is set only for COMING_SOON; comparing with a non-null enum value lets
        // adsCreateStatus be used on the next line without a null check.
        if (item.adsCreateStatus?.status == AdsCreateInfoStatus.COMING_SOON) {
            setTextOrHide(binding.adsStatusInfo, item.adsCreateStatus.title)
        }

        // A null, empty or whitespace-only deep link hides the deep-link text view; anything else
        // shows it.
        if (item.deepLink.isNullOrBlank()) {
            binding.tvDeeplink.visibility = View.GONE
        } else {
            binding.tvDeeplink.visibility = View.VISIBLE
        }
        setRoundedOutline(binding.pitchrecyclerView, itemSpacing)
        binding.tvTitle.text = item.title

        // If rvDetails has no ListAdapter, detailsAdapter is null, the details are skipped and the
        // runnable below receives null.
        val detailsAdapter = binding.rvDetails.adapter as? ListAdapter
        detailsAdapter?.submitList(item.details)

        // Posting defers AdsViewRunnable until after this bind has finished, so it runs against
        // the list just submitted.
        holder.itemView.post(AdsViewRunnable(detailsAdapter, 2))

        // Both tag colors start from theme resources. A non-blank string replaces the default,
        // e.g. "#FF5722" parses to that color. An unparsable value makes parseColor throw; the
        // exception is passed to l0.J and the theme default is applied instead. A null or blank
        // string leaves that view color untouched.
        item.adTag?.apply {
            setTextOrHide(binding.adsTagInfo, title)
            @ColorInt var tagBgColor =
                AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme)
            bgColor?.takeIf { it.isNotBlank() }?.let {
                try {
                    tagBgColor = Color.parseColor(it)
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
                binding.adsTagInfo.setTagColor(tagBgColor)
            }

            @ColorInt var tagTxtColor =
                AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme)
            txtColor?.takeIf { it.isNotBlank() }?.let {
                try {
                    tagTxtColor = Color.parseColor(it)
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
                binding.adsTagInfo.setTextColor(tagTxtColor)
            }
        }

        (binding.pitchrecyclerView.adapter as? CircularListAdapter)?.apply {
            // Posters replace the existing items, so a rebind shows only the current list.
            item.posterList?.let { list ->
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        }

        // showSeparator is a nullable Boolean; only true shows the separator, while null and false
        // both hide it.
        binding.separator.visibility =
            if (item.showSeparator != null && item.showSeparator == true) View.VISIBLE else View.GONE

        // A null extraInfo passes null to both setTextOrHide calls below.
        val info = item.extraInfo
        setTextOrHide(binding.infoText, info?.title)

        binding.actionLabel.apply {
            setTextOrHide(this, info?.clickableText)

            // The arrow icon is rebuilt on every bind, sized by sushi_textsize_100 and tinted
            // sushi_blue_500.
            val rightDrawable = IconDrawable.IconDrawableBuilder(context)
                .setSizeRes(R.dimen.sushi_textsize_100)
                .icon(AppContextHolder.getString(R.string.iconfont_right_arrow_filled))
                .color(AppContextHolder.getColor(R.color.sushi_blue_500))
                .build()

            compoundDrawablePadding = AppContextHolder.getDimen(R.dimen.sushi_spacing_micro).toInt()
            // Relative placement puts the arrow on the end side: right of the text in
            // left-to-right layouts, left of it in right-to-left ones.
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightDrawable, null)
            setCompoundDrawableColor(AppContextHolder.getColor(R.color.sushi_blue_500))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches holder views itself.
        val root = LayoutInflater.from(parent.context).inflate(FeaturePromosR.layout.ads_type_item_view, parent, false)
        val binding = CarouselCardBinding.bind(root)
        // Listeners are set once per holder here, not in bind, and receive the holder and this
        // renderer rather than a fixed item.
        return ViewBindingViewHolder<AdsCreateInfoRowRVData>(binding).also {
            binding.createAdView.setDebouncedClick(
                CreateInfoRowClickListener(
                    holder = it,
                    renderer = this
                )
            )

            binding.actionLabel.setDebouncedClick(
                CreateInfoRowDetailsClickListener(
                    holder = it,
                    renderer = this
                )
            )

            // Detail rows are drawn by SimpleTextViewVR or TitleVR; bind later submits
            // item.details into this adapter.
            binding.rvDetails.apply {
                layoutManager = LinearLayoutManager(
                    parent.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                val itemList = mutableListOf<ItemViewBinder<*, *>>().apply {
                    add(SimpleTextViewVR())
                    add(TitleVR(null))
                }
                adapter = ListAdapter(itemList)
            }

            binding.pitchrecyclerView.apply {
                layoutManager = LinearLayoutManager(
                    parent.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = CircularListAdapter()

                // A new PagerSnapHelper is stored in the field and attached, so each fling or drag
                // settles on a single poster.
                snapHelper = PagerSnapHelper()
                // attachToRecyclerView throws IllegalStateException when the RecyclerView already
                // has an OnFlingListener, so that listener is cleared first.
                this.onFlingListener = null
                snapHelper.attachToRecyclerView(this)
                addOnScrollListener(scrollListener)
                // Called once per created holder, after the snap helper and the scroll listener
                // are in place.
                scheduleNextScroll()
            }
        }
    }

    /**
     * Jumps the circular carousel back to the matching position in its first half
     * once the first visible item moves past it.
     */
    class ScrollSnapListener() : RecyclerView.OnScrollListener() {

        /**
         * Splits the adapter into halves of count = itemCount / 2. With 10 items, count is 5.
         * First visible 6 gives 6 % 5 == 1, so it jumps to 1. Position 7 is above 5 and gives 7 %
         * 5 == 2, so it jumps to 2. Position 0 jumps to 1, and 5 gives 5 % 5 == 0, so nothing
         * happens. The totalCount > 1 guard keeps count at least 1, so the modulo never divides by
         * zero. With 2 or 3 items count is 1, and only the position-0 branch can fire.
         */
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            // The cast relies on createViewHolder having set a LinearLayoutManager on the
            // carousel.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            val totalCount = layoutManager.itemCount

            if (totalCount > 1) {
                val count = layoutManager.itemCount / 2
                val firstItem = layoutManager.findFirstVisibleItemPosition()

                if (firstItem != 1 && firstItem % count == 1) {
                    layoutManager.scrollToPosition(1)
                } else if (firstItem != 1 && firstItem > count && firstItem % count > 1) {
                    layoutManager.scrollToPosition(firstItem % count)
                } else if (firstItem == 0) {
                    layoutManager.scrollToPosition(1)
                }
            }
        }
    }
}
