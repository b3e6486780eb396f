/*
 * Binds a titled list of bullet points into an inflated LayoutBulletPointsBinding. Each bind
 * clears the bullet container and builds one SushiTextView per entry, so the child views match the
 * current item's list rather than a recycled one.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.LayoutBulletPointsBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.atoms.textviews.SushiTextView

class BulletPointsVR : ItemViewBinder<BulletPointsData, ViewBindingViewHolder<BulletPointsData>>(
    BulletPointsData::class.java
){
    override fun bind(item: BulletPointsData, holder: ViewBindingViewHolder<BulletPointsData>) {
        (item as BulletPointsData).let {
            // The holder's binding is checked with a safe cast, so a holder carrying a different
            // binding type is skipped without binding anything.
            val binding = (holder as ViewBindingViewHolder<*>).binding
            (binding as? LayoutBulletPointsBinding)?.let { bullet ->
                bullet.root.applySizeConfig(it.layoutConfigData)
                bullet.llBulletPoints.applyBackgroundConfig(it.bgConfigData)
                bullet.tvSnippetTitle.bindTextView(it.titleTextData)
                (binding as? LayoutBulletPointsBinding)?.let { bullet ->
                    bullet.llBulletPoints.removeAllViews()
                    it.bulletPoints?.forEach { data ->
                        val textView : SushiTextView = SushiTextView(holder.itemView.context)
                        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        textView.bindTextView(data)
                        bullet.llBulletPoints.addView(textView)
                    }

                    bullet.root.requestLayout()

                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<BulletPointsData>(
            LayoutBulletPointsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
