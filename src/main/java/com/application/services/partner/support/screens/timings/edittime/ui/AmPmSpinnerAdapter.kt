/*
 * Supplies the AM/PM choices for a time slot's spinner and draws the closed spinner as a bordered
 * text box with a down-arrow icon. The strings come from the am_pm_array resource, loaded through
 * AppContextHolder rather than the passed context. getView restyles the shown row on every call,
 * while the open list keeps the plain simple_spinner_dropdown_item layout that ArrayAdapter uses
 * for dropdown rows.
 */
package com.application.services.partner.support.screens.timings.edittime.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.application.services.partner.support.databinding.TitleSubtitleBinding
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig

internal class AmPmSpinnerAdapter(
    context: Context,
) : ArrayAdapter<String>(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            AppContextHolder.mContext.resources.getStringArray(R.array.am_pm_array),
        ) {
        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            // A recycled row is rebound instead of inflated, so a new TitleSubtitleBinding is
            // created only when no view is offered for reuse.
            val binding =
                convertView?.let { TitleSubtitleBinding.bind(it) }
                    ?: TitleSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            val item = getItem(position)

            with(binding.subtitleText) {
                text = item
                applyBackgroundConfig(
                    backgroundColor = AppContextHolder.getColor(com.application.services.partner.R.color.colorPrimary),
                    cornerRadiusResId = com.application.services.partner.R.dimen.sushi_spacing_mini,
                    strokeColor = AppContextHolder.getColor(com.application.services.partner.R.color.colorTertiaryVariant),
                    strokeWidthResId = com.application.services.partner.R.dimen.separator_thin_height,
                )

                // A new arrow drawable is built on every getView call and set at the right end;
                // DaySlotDelegate treats selection index 1 as PM and 0 as AM, so the order of
                // am_pm_array matters.
                val iconDrawableBuilder =
                    com.zomato.sushilib.atoms.drawables.SushiIcons.Builder(parent.context)
                iconDrawableBuilder.setText(
                    AppContextHolder.getString(com.application.services.partner.R.string.iconfont_down_arrow_filled),
                )
                iconDrawableBuilder.setColorRes(com.application.services.partner.R.color.colorTertiaryVariant)
                iconDrawableBuilder.setSizeRes(com.application.services.partner.R.dimen.sushi_textsize_400)

                setCompoundDrawables(
                    null,
                    null,
                    iconDrawableBuilder.drawable,
                    null,
                )
            }
            return binding.root
        }
    }
