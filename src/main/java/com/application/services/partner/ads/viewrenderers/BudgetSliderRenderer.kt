/*
 * Binds the budget slider card in a recycler list. createViewHolder inflates the layout, puts an
 * info icon on the label and a refresh icon on the reset control, and wraps the binding with the
 * budget interaction in an AdsCardViewHolder. bind then puts the slider in one of two states:
 * locked and greyed when the range is empty, or live with range, steps, starting value and
 * listeners. In the live state it stores min, max, selected and recommended values on the holder,
 * and passes that holder to the listeners.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ads.view.AdsClickDispatcher
import com.application.services.partner.ads.viewmodels.AdsCreateBudgetView
import com.application.services.partner.promos.databinding.PromoSearchBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.EditorActionListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.drawables.SushiIcons
import com.application.services.partner.zmfeaturepromos.R as PromosR

class BudgetSliderRenderer(
    val createAdsInteraction: AdsCreateBudgetView
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(BudgetSliderRvData::class.java) {

    /** The least gap setRange keeps between the slider's ends: none, the budget slider has one thumb. */
    private val rangeDefaults = 0f

    /**
     * The icons depend on no item data, so each holder builds them once here and bind only changes
     * text, colours and listeners.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(PromosR.layout.view_budget_slider, parent, false)

        val binding = PromoSearchBinding.bind(view)

        // The info icon sits at the end of the label and is tinted with the label's own text
        // colour.
        val iconBuilder = SushiIcons.Builder(binding.textLabel.context)
        iconBuilder.setSizeRes(R.dimen.sushi_textsize_200)
        iconBuilder.setText(AppContextHolder.getString(R.string.icon_info_line))
        iconBuilder.drawable.setColor(AppContextHolder.getColor(R.color.textColorPrimaryVariant))
        val icon = iconBuilder.drawable

        binding.textLabel.compoundDrawablePadding = AppContextHolder.getDimen(R.dimen.sushi_spacing_micro).toInt()
        binding.textLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        binding.textLabel.setCompoundDrawableColor(
            AppContextHolder.getColor(R.color.textColorPrimaryVariant)
        )

        // The refresh icon sits at the start of the reset control, in the same blue as its text.
        val refreshIconBuilder = SushiIcons.Builder(binding.resetRecommended.context)
        refreshIconBuilder.setSizeRes(R.dimen.sushi_textsize_200)
        refreshIconBuilder.setText(AppContextHolder.getString(R.string.iconfont_renew))
        refreshIconBuilder.drawable.setColor(AppContextHolder.getColor(R.color.sushi_blue_500))
        val refreshIcon = refreshIconBuilder.drawable

        binding.resetRecommended.compoundDrawablePadding = AppContextHolder.getDimen(R.dimen.sushi_spacing_micro).toInt()

        binding.resetRecommended.setCompoundDrawablesRelativeWithIntrinsicBounds(
            refreshIcon,
            null,
            null,
            null
        )

        binding.resetRecommended.setCompoundDrawableColor(
            AppContextHolder.getColor(R.color.sushi_blue_500)
        )

        // The holder carries the budget interaction, and bind passes this holder to its click,
        // input and range listeners.
        return AdsCardViewHolder(binding, createAdsInteraction)
    }

    /**
     * Both casts assume this binder was registered for BudgetSliderRvData and created the holder;
     * any other item or holder type throws ClassCastException.
     */
    override fun bind(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        val data = item as BudgetSliderRvData
        val vh = viewHolder as AdsCardViewHolder

        // A missing start or end counts as 0, so with both missing the range is empty and the
        // slider is locked.
        val startValue = data.startValue?.value?.toFloat() ?: 0f
        val endValue = data.endValue?.value?.toFloat() ?: 0f

        val priceFmt = vh.priceFormat

        val sliderConfig = data.recommendedValue
        val selectedBudget = data.selectedValue

        val binding = vh.layoutBinding

        // An end at or below the start leaves nothing to slide over, for example start 500 and end
        // 500. The slider is then disabled, shows the deactivated thumb and hides the text input.
        // The display value stays visible in the disabled colour but loses its click listener.
        if (endValue <= startValue) {
            binding.customseekbar.isEnabled = false
            with(binding.barDisplayValue) {
                visibility = View.VISIBLE
                setOnClickListener(null)
                setTextColor(AppContextHolder.getColor(R.color.textColorDisabled))
            }

            with(binding.etBarValue) {
                visibility = View.GONE
            }

            with(binding.customseekbar) {
                leftSeekBar?.setThumbDrawable(PromosR.drawable.shape_deactivated_slider_thumb)
                trackColor = AppContextHolder.getColor(R.color.colorSecondaryVariant)
                selectedColor = AppContextHolder.getColor(R.color.colorTertiaryVariant)
            }

            // A non-zero selected budget wins over the recommendation; only with none selected
            // does the last priceInfo entry supply the text and the label show the extra info.
            if (selectedBudget != 0) {
                vh.selectedValue = selectedBudget
                binding.barDisplayValue.setTextOrHide(priceFmt.format(selectedBudget))
            } else if (sliderConfig != null) {

                // An empty or missing priceInfo list leaves the display text as it already was on
                // the view.
                sliderConfig.priceInfo?.lastOrNull()?.displayText?.let {
                    binding.barDisplayValue.setTextOrHide(it)
                }

                binding.textLabel.setTextOrHide(sliderConfig.extraInfo)
            }
        } else {
            // The live branch sets the colours and thumb again because a recycled holder may come
            // from a locked item.
            binding.customseekbar.isEnabled = true
            with(binding.barDisplayValue) {
                setTextColor(AppContextHolder.getColor(R.color.textColorPrimaryVariant))
            }

            with(binding.customseekbar) {
                leftSeekBar?.setThumbDrawable(PromosR.drawable.seek_bar_slider)
                trackColor = AppContextHolder.getColor(R.color.colorSecondaryVariant)
                selectedColor = AppContextHolder.getColor(R.color.sushi_blue_500)
            }

            // set initial slider values
            val divisionFactor = data.steps ?: 100
            // Steps are the range width divided by data.steps, or by 100 when that is null. Start
            // 100 and end 1100 with no steps gives 1000 / 100 = 10. The division is on Ints, so a
            // width of 250 gives 2.
            with(binding.customseekbar) {
                setRange(startValue, endValue, rangeDefaults)
                vh.minValue = startValue.toInt()
                vh.maxValue = endValue.toInt()
                setSteps(((endValue - startValue).toInt()) / divisionFactor)
            }

            when {
                // A saved selection sets the thumb and display text and is kept on the holder.
                selectedBudget != 0 -> {
                    binding.customseekbar.setProgress(selectedBudget)
                    vh.selectedValue = selectedBudget
                    binding.barDisplayValue.setTextOrHide(priceFmt.format(selectedBudget))
                }

                sliderConfig != null -> {
                    // The recommendation is applied only when it lies within start..end. With
                    // range 100..1100, a value of 1500 sets neither thumb nor text, but the extra
                    // info still shows. The stored and displayed value is truncated, so 499.9
                    // shows 499 while the thumb gets 499.9.
                    sliderConfig.priceInfo?.lastOrNull()?.value?.toFloat()?.let { rec ->
                        if (rec in startValue..endValue) {
                            val recIntValue = rec.toInt()
                            binding.customseekbar.setRecommendedValue(recIntValue)
                            vh.recommendedValue = recIntValue
                            binding.customseekbar.setProgress(rec)
                            binding.barDisplayValue.setTextOrHide(priceFmt.format(recIntValue))
                        }
                    }
                    binding.textLabel.setTextOrHide(sliderConfig.extraInfo)
                }
            }

            with(binding.customseekbar) {
                setOnRangeChangedListener(BudgetSeekBarListener(data, vh))

            }

            // Tapping the display value goes through AdsClickDispatcher with the holder; the
            // keyboard action on the input field goes through BudgetInputSubmitter.
            binding.barDisplayValue.setOnClickListener(AdsClickDispatcher(vh, 3))

            binding.etBarValue.setOnEditorActionListener(EditorActionListener(BudgetInputSubmitter(vh), 0))
        }

        // start and end data
        binding.tvSliderStart.setTextOrHide(data.startValue?.displayText)
        binding.tvSliderEnd.setTextOrHide(data.endValue?.displayText)
        // The tooltip and reset clicks are bound in both branches, so they respond even while the
        // slider is locked. Each click is debounced.
        binding.tvSliderStartInfo.setDebouncedClick(BudgetTooltipClickAction(data))
        binding.tvSliderEndInfo.setDebouncedClick(BudgetTooltipClickListener2(data))
        binding.resetRecommended.setDebouncedClick(ResetSliderClickListener(vh))
        binding.textLabel.setDebouncedClick(BudgetTooltipClickListener(data))
    }
}
