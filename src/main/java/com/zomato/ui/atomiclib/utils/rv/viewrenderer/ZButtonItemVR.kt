/*
 * Renders ZButtonItemRendererData as a generic ZButton layout. bindView picks how icons are shown:
 * price buttons draw text and icons together through buildPriceText, other buttons use prefix and
 * suffix drawables. rebindView handles enabled-state payloads without a full bind, and the
 * optional action listener goes to every holder.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.sushilib.utils.widgets.DrawableWidgets
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder

class ZButtonItemVR(
    private val zButtonActionListener: ActionItemClickListener? = null
) : DataBindingViewRenderer<ZButtonItemRendererData, ZButtonViewHolder>(
      ZButtonItemRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ZButtonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_res_zbutton_generic, parent, false)
        return ZButtonViewHolder(view, zButtonActionListener)
    }

    /**
     * Returns the inner zButton as the click target, or null when the view is null.
     */
    override fun getClickView(view: View?): View? {
        return view?.findViewById(R.id.zButton)
    }

    override fun bindView(item: ZButtonItemRendererData, holder: ZButtonViewHolder?) {
        super.bindView(item, holder)
        holder?.let {
            it.button?.button?.let { button ->
                item.zButtonItemData.apply {
                    // Price buttons get inline icons and lose their start and end compound
                    // drawables; the else branch sets the prefix and suffix icons as drawables
                    // instead.
                    val useThemeColor = isPriceButton
                    val prefixIcon =  prefixIcon
                    val suffixIcon =  suffixIcon
                    if (useThemeColor) {
                        val themeColor = ThemeUtils.getThemeColor(R.attr.themeColor500, button.context)
                        var finalColor: Int = themeColor

                        // Colour order: the data colour first, then textColor, then the theme's
                        // 500 colour; once colour is set, textColor is ignored.
                        color?.let {
                            finalColor = ViewUtils2.getColorFromData(button.context, it) as Int
                        } ?: textColor?.let{
                            finalColor = it
                        }

                       // Only isEnabled == false selects grey; a null isEnabled uses finalColor,
                       // like true.
                       it.button?.button?.currentData?.modifiedCharsequence =
                            it.buildPriceText(
                                if (isEnabled == false) ContextCompat.getColor(
                                    button.context,
                                    R.color.z_color_button_grey
                                ) else finalColor,
                                text?.text,
                                suffixIcon?.trimmedCode,
                                prefixIcon?.trimmedCode
                            )

                        // compoundDrawablesRelative is start, top, end, bottom. The first call
                        // drops end, the second re-reads and drops start, so only top and bottom
                        // stay, which removes icons left from an earlier bind.
                        val compoundDrawables = button.compoundDrawablesRelative
                        button.setCompoundDrawablesRelative(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3])
                        val compoundDrawables2 = button.compoundDrawablesRelative
                        button.setCompoundDrawablesRelative(null, compoundDrawables2[1], compoundDrawables2[2], compoundDrawables2[3])
                    } else {
                        DrawableWidgets.DrawableHelper.setSuffixIcon(button, button, suffixIcon?.trimmedCode)
                        DrawableWidgets.DrawableHelper.setPrefixIcon(button,button, prefixIcon?.trimmedCode)
                    }
                }
            }
        }
    }

    override fun rebindView(item: ZButtonItemRendererData, holder: ZButtonViewHolder?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Only ZButtonEnabledPayload is handled; any other payload gets just the base rebind.
        payloads.forEach { payload ->
           when (payload) {
               is ZButtonEnabledPayload -> {
                   holder?.let { viewHolder ->
                       val isEnabled = payload.enabled
                       viewHolder.button.button?.isEnabled = isEnabled
                       // Re-applies the holder's current data once the enabled flag has changed.
                       viewHolder.setData(viewHolder.data)
                   }
               }
           }
        }
    }

    /**
     * Carries the new enabled state for a partial rebind.
     */
    class ZButtonEnabledPayload(id: String? = null, val enabled: Boolean)
}
