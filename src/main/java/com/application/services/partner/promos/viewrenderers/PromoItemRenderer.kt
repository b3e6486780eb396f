/*
 * Binds each PromoCuratorItem card and opens confirmation dialogs for promo actions.
 * onBindViewHolder fills the title and status tag, the colours and date info, and up to three
 * action buttons that share one tap listener. It also hooks up the view-details click and starts
 * observing the holder's item liveData under the view tree's lifecycle owner. showConfirmDialog
 * maps an action id to a title, icon and colour, and to three analytics event names. A
 * MaterialDialog carries these, with its yes, no and show listeners all receiving the same names.
 * sourcePage is fixed once at construction from the type of the listener.
 */
package com.application.services.partner.promos.viewrenderers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.promos.databinding.PromoCuratorBinding
import com.application.services.partner.promos.view.PromoListFragment
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setDebouncedClick

class PromoItemRenderer(val interactionListener: PromoInteractionListener) :
    ItemViewBinder<PromoCuratorItem, PromoCuratorViewHolder>(PromoCuratorItem::class.java) {

    /**
     * Starts as campaign_detail_page; init changes it only when the listener is a
     * PromoListFragment, and the private setter keeps that choice final.
     */
    var sourcePage : String? = "campaign_detail_page"
        private set

    init {
        sourcePage =
            if (interactionListener is PromoListFragment)
                "campaign_landing_page"
            else
                sourcePage
    }

    override fun createViewHolder(parent: ViewGroup): PromoCuratorViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.promo_item, parent, false)
        val binding = PromoCuratorBinding.bind(inflatedView)
        return PromoCuratorViewHolder(binding)
    }

    override fun onBindViewHolder(item: PromoCuratorItem, holder: PromoCuratorViewHolder) {

        val binding = holder.binding

        // holder.binding is checked at runtime; any other binding type leaves the row unbound.
        if (binding is PromoCuratorBinding){
            with(binding){
                val header = item.header
                promoTitle.text = header.title
                val status = header.status
                promoStatus.text = status?.statusTitle
                binding.promoStatus.apply {
                    // A null or blank bgColor skips this block, so the tag keeps whatever colour
                    // the holder already had.
                    status?.bgColor?.takeUnless { it.isBlank() }?.let {
                        setTagColor(Color.parseColor(it))
                        // The border reuses the tag colour just set, so the two always match.
                        setBorderColor(tagColor)
                    }
                }
                status?.titleColor?.takeUnless { it.isBlank() }?.let {
                    promoStatus.setTextColor(ColorStateList.valueOf(Color.parseColor(it)))
                }

                val dateInfo = item.dateInfo
                // Visibility follows dateInfo, but promoSubtitleTv still gets dateInfo?.date,
                // which is null text when dateInfo is absent.
                tvExpiring.isVisible = dateInfo != null
                dateInfo?.apply {
                    tvExpiring.text = extraInfo
                    extraInfoColor?.takeUnless { it.isBlank() }?.let {
                        tvExpiring.setTextColor(Color.parseColor(it))
                    }
                }

                promoInfoTv.text = item.subtitle
                promoSubtitleTv.text = dateInfo?.date

                // Set again on each bind so the click acts on this bind's item and holder.
                viewDetailsTv.setDebouncedClick(
                    ViewDetailClickAction(
                        this@PromoItemRenderer, item, holder
                    )
                )

                // A single listener serves all three buttons; it is built with the binding as well
                // as the item and holder.
                val ctaActionListener =
                    PromoTapListener(item, this@PromoItemRenderer, binding, holder)
                val buttons = item.buttons
                // A null or empty button list hides the separator.
                lineSeparatorDetails.isVisible = buttons?.isNotEmpty() == true
                //binding ExpandedActions
                val firstAction = buttons?.getOrNull(0)
                if (firstAction != null) {
                    btn1.isVisible = true
                    btn1.text = firstAction.text
                    btn1.setOnClickListener(ctaActionListener)
                } else {
                    btn1.isVisible = false
                }
                val secondAction = buttons?.getOrNull(1)
                if (secondAction != null) {
                    btn2.isVisible = true
                    btn2.text = secondAction.text
                    btn2.setOnClickListener(ctaActionListener)
                } else {
                    btn2.isVisible = false
                }
                val thirdAction = buttons?.getOrNull(2)
                if (thirdAction != null) {
                    btn3.isVisible = true
                    btn3.text = thirdAction.text
                    btn3.setOnClickListener(ctaActionListener)
                } else {
                    btn3.isVisible = false
                }

                // Uses holder.item, not the item parameter, and observes nothing until the root
                // view has a lifecycle owner in its tree.
                holder.item?.let { dvd ->
                    holder.binding?.root?.findViewTreeLifecycleOwner()?.let {
                        dvd.liveData.observe(it, holder.liveDataObserver)
                    }
                }

            }
        }
    }


    fun showConfirmDialog(
        context: Context,
        id: String?,
        index: Int,
        item: PromoCuratorItem,
        cta: Int
    ) {
        // Id "1" gives the resume strings and green colour, "2" pause and "3" cancel with no
        // colour; any other id gives null, so no title, icon or colour.
        val triple = when (id) {
            "1" -> {
                val title = AppContextHolder.getString(R.string.resume_promo_dialog)
                val icon = AppContextHolder.getString(com.application.services.partner.R.string.iconfont_renew)
                val color =
                    AppContextHolder.getColor(com.application.services.partner.R.color.sushi_green_500)
                Triple(title, icon, color)
            }
            "2" -> {
                val title = AppContextHolder.mContext.resources.getString(R.string.pause_promo_dialog)
                val icon =
                    AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.iconfont_pause)
                Triple(title, icon, null)
            }
            "3" -> {
                val title = AppContextHolder.mContext.resources.getString(R.string.cancel_promo_dialog)
                val icon =
                    AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.iconfont_cancel)
                Triple(title, icon, null)
            }
            else -> null
        }

        // Event names in order: positive tap, negative tap, impression; null for unknown ids, yet
        // the null is still passed to every listener.
        val customShowHideListener = when (id) {
            "1" ->
                Triple(
                    "positive_resume_popup_tap",
                    "negative_resume_popup_tap",
                    "resume_popup_impression"
                )
            "2" ->
                Triple(
                    "positive_pause_popup_tap",
                    "negative_pause_popup_tap",
                    "are_you_sure_pause_popup_impression"
                )
            "3" ->
                Triple(
                    "positive_cancel_popup_tap",
                    "negative_cancel_popup_tap",
                    "are_you_sure_cancel_popup_impression"
                )
            else -> null
        }

        val anlayticsOnShowListener = AnalyticsOnShowListener(
            customShowHideListener, this, item
        )

        MaterialDialog(
            context = context,
            title = triple?.first
        ).apply dialog@{
            triple?.second?.let {
                setIcon(it)
            }
            triple?.third?.let {
                setBackgroundColor(it)
            }
            // The yes listener gets the id, index and cta with the event names, so the chosen
            // action can be carried out for that row.
            setPositiveButton(
                text = context.getString(com.application.services.partner.R.string.text_yes),
                listener = ChoiceClickListener(
                    this@PromoItemRenderer, id, item, index, cta, customShowHideListener
                )
            )
            setNegativeButton(
                text = context.getString(com.application.services.partner.R.string.text_no),
                listener = DialogNegativeClickListener(
                    customShowHideListener, this@PromoItemRenderer, item
                )
            )
            show()
            setOnShowListener(anlayticsOnShowListener)
        }
    }

    companion object{
        /**
         * Forwards to the instance method of the given renderer with the same arguments.
         */
        fun showConfirmDialog(
            promoItemRenderer: PromoItemRenderer,
            context: Context,
            id: String?,
            index: Int,
            item: PromoCuratorItem,
            cta: Int,
        ) = promoItemRenderer.showConfirmDialog(context, id, index, item, cta)
    }

}
