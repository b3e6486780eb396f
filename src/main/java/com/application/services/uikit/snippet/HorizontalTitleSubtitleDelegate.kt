package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutHorizontalTitleSubtitleDataBinding
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.textviews.SushiTextView

class HorizontalTitleSubtitleDelegate(
    val listener: ItemActionListener
) : ItemViewBinder<HorizontalTrackingTextData, ViewBindingViewHolder<HorizontalTrackingTextData>>(HorizontalTrackingTextData::class.java) {

    override fun bind(item: HorizontalTrackingTextData, holderBinding: ViewBindingViewHolder<HorizontalTrackingTextData>) {
        (holderBinding.binding as? LayoutHorizontalTitleSubtitleDataBinding)?.run {
            applySizeConfig(root, item.layoutConfigData)
            applyBackgroundConfig(root, item.bgConfigData)

            bindTextView(
                textView = tvTitle,
                textData = item.title
            )
            bindTextView(
                textView = tvSubtitle,
                textData = item.subtitle
            )
            bindTextView(
                textView = tvAction,
                textData = item.actionText
            )
            // At most four info pairs are shown, one per fixed title and subtitle slot; extra
            // pairs are ignored. Slots without a pair, or all slots when horizontalList is null, are
            // bound with no text, so on a reused view they do not keep text from a previous item.
            item.horizontalList.orEmpty().run {
                bindTextPair(getOrNull(0), tvInfoTitle1, tvInfoSubtitle1)
                bindTextPair(getOrNull(1), tvInfoTitle2, tvInfoSubtitle2)
                bindTextPair(getOrNull(2), tvInfoTitle3, tvInfoSubtitle3)
                bindTextPair(getOrNull(3), tvInfoTitle4, tvInfoSubtitle4)
            }
        }

    }

    private fun bindTextPair(pair: Pair<TextData, TextData?>?, title: SushiTextView, subtitle: SushiTextView) {
        // A missing pair binds both views with no text.
        bindTextView(title, pair?.first)
        bindTextView(subtitle, pair?.second)
    }


    override fun createViewHolder(viewGroup: ViewGroup): ViewBindingViewHolder<HorizontalTrackingTextData> {
        val binding = LayoutHorizontalTitleSubtitleDataBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewBindingViewHolder<HorizontalTrackingTextData>(binding).apply {
            // The click handler gets this delegate and the holder, so it can read the holder's
            // current item at click time rather than the item bound at creation.
            binding.root.setOnDebouncedClickListener(HorizontalTrackingTextClickHandler(this@HorizontalTitleSubtitleDelegate, this))
        }
    }

}
