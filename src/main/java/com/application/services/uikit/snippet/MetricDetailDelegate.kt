/*
 * Renders a metric detail card inside a RecyclerView. createViewHolder runs once per holder: it
 * inflates the card, attaches debounced click handlers that receive this delegate (and, for two of
 * them, the holder), and sets up a horizontal, page-snapping footer list. bind copies one
 * CardMetricDetailRvData into those views each time a holder is reused. One
 * PageSnapScrollListener, created with the delegate, is added to every holder's footer list. bind
 * also writes back into the item by clearing shouldShowProgressAnim after the progress is set.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.application.services.partner.R
import com.application.services.uikit.databinding.CardMetricDetailBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.snippet.DebouncedCallbackLambda
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.adapter.list.CircularListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class MetricDetailDelegate(val listener: ItemActionListener,val actionListener: CardActionListener?=null) :
    ItemViewBinder<CardMetricDetailRvData, ViewBindingViewHolder<CardMetricDetailRvData>>(
        CardMetricDetailRvData::class.java
    ) {

    interface CardActionListener {
        fun onAction()
    }

    /**
     * The listener keeps no fields, so one instance serves every footer list this delegate
     * creates. When the list scrolls past later copies of the first items, it moves the first
     * visible position back toward 1.
     */
    val scrollListener = PageSnapScrollListener()

    override fun bind(item: CardMetricDetailRvData, holder: ViewBindingViewHolder<CardMetricDetailRvData>) {

        // Holders inflated by another binder are skipped; after this check the cast below cannot
        // fail.
        if (holder.binding !is CardMetricDetailBinding) return

        with(holder.binding as CardMetricDetailBinding) {
                val layoutConfig = item.layoutConfigHolder.layoutConfigData
                applySizeConfig(cardViewMetricDetail, layoutConfig)
                // A supplied gradient drawable takes priority; the configured background is
                // applied only when no drawable is given.
                if(item.bgGradientDrawable!=null){
                    cardViewMetricDetail.background = item.bgGradientDrawable
                }else {
                    applyBackgroundConfig(cardViewMetricDetail, item.bgConfigHolder.bgConfigData)
                }
                // The card's layout params are rewritten only when a ratio is present: both sides
                // get the same dimension resource and the ratio string is handed to
                // ConstraintLayout. Otherwise the params set by applySizeConfig are left as they
                // are.
                if (item.cardLayoutDimensionRatio!=null){
                    val layoutParams = cardViewMetricDetail.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.dimensionRatio = item.cardLayoutDimensionRatio!!
                    layoutParams.width = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    layoutParams.height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    cardViewMetricDetail.layoutParams = layoutParams
                }
                tvTag.bindTextView(item.tagTextData)
                tvCross.visibility =if(item.enableCross)
                                        View.VISIBLE
                                    else{
                                        View.GONE
                                    }
                topMessage.bindTextView(item.topMessage)
                tvTitle.bindTextView(item.title)
                tvSubtitle.bindTextView(item.subtitle)
                tvTakeAction.bindTextView(item.buttonTextData)
                btnAddInfo.bindButton(item.addInfoActionBtnData)

                menuScoreProgressView.progressStepper = 0.1f
                menuScoreProgressView.max = item.targetSteps
                val scoreProgressViewUIData = item.scoreProgressViewUIData
                // Width and height fall back to the same dimension resource, so a card without
                // scoreProgressViewUIData gets a square progress view. Each side is overridden
                // separately when its own value is present.
                menuScoreProgressView.setViewSize(scoreProgressViewUIData?.width?:AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.menu_score_progress_action_width),
                    scoreProgressViewUIData?.height?:AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.menu_score_progress_action_width))
                // With no progress title, the bottom text properties keep whatever an earlier bind
                // set on this recycled view. A null text becomes an empty string, and
                // progressTitleTextSize from the UI data overrides the title's own size.
                item.progressTitleText?.let {
                    menuScoreProgressView.bottomText = it.text?.toString()?:""
                    menuScoreProgressView.bottomTextColor = it.textColor
                    menuScoreProgressView.invalidate()
                    var size = scoreProgressViewUIData?.progressTitleTextSize?:it.textSize
                    menuScoreProgressView.bottomTextSize = size
                }
                menuScoreProgressView.strokeWidth = scoreProgressViewUIData?.strokeWidth?:AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
                menuScoreProgressView.textColor = item.progressBarCountTextColor
                menuScoreProgressView.textSize = scoreProgressViewUIData?.progressTextSize?:AppContextHolder.mContext.resources.getDimension(R.dimen.spacing_big)
                // With targetSteps of 10, the suffix reads "/ 10".
                menuScoreProgressView.maxScoreText = ("/ ").plus(item.targetSteps.toInt())
                menuScoreProgressView.maxScoreTextSize = scoreProgressViewUIData?.maxScoreTextSize?:AppContextHolder.mContext.resources.getDimension(R.dimen.spacing_medium)
                menuScoreProgressView.invalidate()
                menuScoreProgressView.unfinishedStrokeColor = item.progressBarBgColor
                menuScoreProgressView.finishedStrokeColor = item.progressColor
                // The flag passed here is cleared at the end of bind, so a later rebind of the
                // same item object, for example after scrolling back, passes false.
                menuScoreProgressView.setProgress(item.shouldShowProgressAnim,item.completedSteps)
                val footerList = item.footerList
                footerList?.let {
                    // An empty list is treated like null: the adapter keeps its old items, but the
                    // footer is hidden below. If the adapter is not a CircularListAdapter, the
                    // safe cast yields null and nothing is updated.
                    val list = it.ifEmpty { null }?: return@let
                    val adapter = rvCardMetricFooter.adapter as? CircularListAdapter
                    // The new item's list replaces what the recycled adapter held.
                    adapter?.items?.clear()
                    adapter?.items?.addAll(list)
                    adapter?.notifyDataSetChanged()
                }
                val showFooter = footerList.isNullOrEmpty().not()
                rvCardMetricFooter.visibility = if(showFooter) View.VISIBLE else View.GONE
                bottomSeparator.visibility = if(showFooter) View.VISIBLE else View.GONE
                item.shouldShowProgressAnim = false
            }

    }

    /**
     * Listeners, layout manager, adapter and snap helper are set up here rather than in bind. In
     * bind, addOnScrollListener would add another copy of the listener on every rebind.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<CardMetricDetailRvData> {
        val binding = CardMetricDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<CardMetricDetailRvData>(binding)
        binding.run {
            root.setDebouncedClick(ItemClickListener(this@MetricDetailDelegate,holder))
            tvCross.setDebouncedClick(DebouncedCallbackLambda(this@MetricDetailDelegate))
            btnAddInfo.setDebouncedClick(InfoRowTapHandler(this@MetricDetailDelegate,holder))
            rvCardMetricFooter.layoutManager = LinearLayoutManager(
                parent.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rvCardMetricFooter.adapter = CircularListAdapter()
            // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener, so any existing one is cleared first.
            rvCardMetricFooter.onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(rvCardMetricFooter)
            rvCardMetricFooter.addOnScrollListener(scrollListener)
            rvCardMetricFooter.scheduleNextScroll()
        }
        return holder
    }
}
