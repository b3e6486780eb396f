/*
 * Binds PayoutCycleRVData rows in a recycler list. createViewHolder inflates the card and wires
 * one debounced click handler per holder, and bind refills that holder for each item shown in it.
 * bind applies the row's own size and background to the root and the card's to the inner card,
 * then fills the two payout sections and an optional disclaimer. It enables the card only when the
 * item has a click action. The private extensions at the end look up the section and disclaimer
 * views by id and adapt the disclaimer's TextConfig for binding.
 */
package com.application.services.partner.soa

import android.view.LayoutInflater
import android.view.View
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.partner.R
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.soa.databinding.PayoutCycleItemBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class PayoutCycleAdapterDelegate(
    val interactionListener: ItemActionListener
) : ItemViewBinder<PayoutCycleRVData, ViewBindingViewHolder<PayoutCycleRVData>>(
    PayoutCycleRVData::class.java
) {

    /**
     * Nothing is bound if the holder's binding is not a PayoutCycleItemBinding.
     */
    override fun bind(item: PayoutCycleRVData, holder: ViewBindingViewHolder<PayoutCycleRVData>) {

        (holder.binding as? PayoutCycleItemBinding)?.apply {

            // Row-level layout and background come from the item's holders and go on the root
            // view. The card's own cardLayoutConfigData and cardBgConfigData go on cardPayoutCycle
            // below.
            item.cardLayoutHolder.layoutConfig.apply {
                applySizeConfig(root, this)
            }

            item.cardBgHolder.config.apply {
                applyBackgroundConfig(root, this)
            }

            item.cardLayoutConfigData.apply {
                applySizeConfig(cardPayoutCycle, this)
            }

            item.cardBgConfigData.apply {
                applyBackgroundConfig(cardPayoutCycle, this)
            }

            // A null section binds empty data, so its views do not keep what an earlier item set on
            // this holder.
            item.sectionOneData.let { data ->
                bindTextView(section1.title1, data?.title1)
                bindTextView(section1.title2, data?.title2)
                bindTextView(section1.title3, data?.title3)
                bindTextView(section1.title4, data?.title4)
                bindTextView(section1.actionText, data?.actionTextData)
                section1.bottomSeparator.visibility =
                    if (data?.showBottomSeparator == true) View.VISIBLE else View.GONE
            }

            item.sectionTwoData.let { data ->
                bindTextView(section2.title1, data?.title1)
                bindTextView(section2.title2, data?.title2)
                bindTextView(section2.title3, data?.title3)
                bindTextView(section2.title4, data?.title4)
                bindTextView(section2.actionText, data?.actionTextData)
                section2.bottomSeparator.visibility =
                    if (data?.showBottomSeparator == true) View.VISIBLE else View.GONE
            }

            // The background goes on disclaimerLL, the prefix icon on startIcon and the text on
            // titleTv. With no disclaimer these views are not rebound, but their container is
            // hidden.
            val disclaimerData = item.disclaimerTextConfig
            val showDisclaimer = disclaimerData != null
            if (disclaimerData != null) {
                applyBackgroundConfig(disclaimerLL, disclaimerData.buildBgConfig())
                bindIconTextView(startIcon, disclaimerData.getIconConfig()?.getIconData())
                // The background is applied to the container, so the text itself is drawn without one
                bindTextView(titleTv, disclaimerData.copy(bgConfig = null).toTextData())
            }

            disclaimerLL.visibility = if (showDisclaimer) View.VISIBLE else View.GONE
            // A disabled card does not fire the click listener on a tap, so items without
            // clickActionData do not report clicks.
            cardPayoutCycle.isEnabled = item.clickActionData != null
        }
    }

    /**
     * Inflated without attaching to parent, because RecyclerView adds item views itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = PayoutCycleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewBindingViewHolder<PayoutCycleRVData>(binding).apply {
            // This is set once per holder. The lambda reads the holder's item and
            // bindingAdapterPosition when the click happens, so it reports the row bound at that
            // time.
            binding.cardPayoutCycle.setOnDebouncedClickListener {
                interactionListener.onItemClicked(this@apply.item, this@apply.bindingAdapterPosition)
            }
        }
    }

}

// The rows of one payout section (layout payout_cycle_section, included as section1 / section2), looked up by id:
// the built binding holds each section as a plain view.
private val View.title1: SushiTextView get() = findViewById(R.id.title1)
private val View.title2: SushiTextView get() = findViewById(R.id.title2)
private val View.title3: SushiTextView get() = findViewById(R.id.title3)
private val View.title4: SushiTextView get() = findViewById(R.id.title4)
private val View.actionText: SushiTextView get() = findViewById(R.id.actionText)
/**
 * The separator is a plain View, shown only when showBottomSeparator is true.
 */
private val View.bottomSeparator: View get() = findViewById(R.id.bottomSeparator)

// The disclaimer row (disclaimerLL holds the icon and the text).
private val PayoutCycleItemBinding.startIcon: SushiIconTextView get() = disclaimerLL.findViewById(R.id.startIcon)
/**
 * Both are looked up inside disclaimerLL on every access, not cached.
 */
private val PayoutCycleItemBinding.titleTv: SushiTextView get() = disclaimerLL.findViewById(R.id.titleTv)

/**
 * Delegates to the uikit bindIconTextView extension, passing null icon data through unchanged.
 */
private fun bindIconTextView(view: SushiIconTextView, iconData: IconData?) = view.bindIconTextView(iconData)

/** The disclaimer's background: its background colour (none when it sends none). */
private fun TextConfig.buildBgConfig() = BgConfigData(bckColor = bgColorConfig?.resolveColor() ?: 0)

/** The icon before the disclaimer text. */
private fun TextConfig.getIconConfig() = prefixIcon

/**
 * Turns the disclaimer's prefix icon config into the IconData the icon view binds.
 */
private fun IconConfig.getIconData() = toIconData()

/** This text config without its background ([bgConfig] is null: the container draws it). */
private fun TextConfig.copy(bgConfig: BgConfigData?) = copy().also { if (bgConfig == null) it.setBgColorConfig(null) }
