/*
 * Binds a ClickableSnippet as a title row with secondary text and an expand arrow that can sit at
 * either the end or the start. createViewHolder inflates the layout into an ExpandArrowViewHolder
 * that carries the item listener. A full bind sets margins, padding, background, both texts and
 * both icons, with no animation. A payload bind with a matching ExpandStateTag only redraws the
 * arrows, and animates them when the item's shouldAnimate is set.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutTitleExpandableBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.expandcollapse.ExpandStateTag
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class RestaurantListItemVR(val itemListener: ItemActionListener) :
  ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
    ClickableSnippet::class.java
  ) {

  /**
   * Every holder this binder creates shares the same itemListener instance.
   */
  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return ExpandArrowViewHolder(
      LayoutTitleExpandableBinding.inflate(
        LayoutInflater.from(
          parent.context
        ), parent, false
      ), itemActionListener = itemListener
    )
  }

  /**
   * Partial bind is to be called with [ExpandStateTag] when arrow or rotation state changes to an existing view holder
   *
   */
  override fun bindWithPayloads(item: ListItem, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
    // A payload only counts when it is an ExpandStateTag whose id matches this item's id and
    // is the ExpandState kind. Anything else leaves the holder untouched.
    val snippetData = (item as ClickableSnippet)
    val holder: ExpandArrowViewHolder = viewHolder as ExpandArrowViewHolder
    payloads.forEach { payload ->
      if ((payload as? ExpandStateTag)?.id == snippetData.id) {
        (payload as? ExpandStateTag.ExpandState)?.let {
          (holder.binding as? LayoutTitleExpandableBinding)?.let {
            // Both icons get the arrow state, even though a full bind leaves at most one of them
            // visible.
            holder.bindArrow(snippetData, snippetData.shouldAnimate, it.expandableTitleIcon)
            holder.bindArrow(snippetData, snippetData.shouldAnimate, it.expandableStartTitleIcon)
          }
        }
      }
    }
  }

  override fun bindViewHolder(model: ListItem, viewHolder: RecyclerView.ViewHolder) {
    val snippetData = (model as ClickableSnippet)
    val holder: ExpandArrowViewHolder = viewHolder as ExpandArrowViewHolder
    (holder.binding as? LayoutTitleExpandableBinding)?.run {
      // generic define view config
      snippetData.layoutConfigData.apply { holder.itemView.applyLayoutMargins(this) }
      snippetData.layoutConfigData.apply { holder.itemView.applyPaddingConfig(this) }
      // Margins and padding come from layoutConfigData, and the background comes from
      // bgConfigData.
      snippetData.bgConfigData.apply {
        holder.itemView.applyBackgroundConfig(this)
      }
      // item
      expandableTitleText.apply {
        // The cast requires the title text's parent to be a LinearLayout. Any other parent type
        // throws ClassCastException here, and again in the secondary text block below.
        layoutParams = (layoutParams as LinearLayout.LayoutParams).also {
          it.gravity = snippetData.layoutConfigData.gravity
        }
        bindTextView(expandableTitleText, snippetData.nameData)
      }

      expandableTitleSecondaryText.apply {
        layoutParams = (layoutParams as LinearLayout.LayoutParams).also {
          it.gravity = snippetData.layoutConfigData.gravity
        }
        bindTextView(expandableTitleSecondaryText, snippetData.statusData)
      }

      // title icon
      expandableTitleIcon.apply {
        // Both icons are sized from the same expandableIconFontConfigData.
        snippetData.expandableIconFontConfigData.apply {
          applySizeConfig(this)
        }
        // The end icon and the start icon use opposite tests on expandableStartIconFont, so at
        // most one of them shows. For example, an expandable item with a start font set shows the
        // start icon and hides this one. A non-expandable item hides both.
        visibility =
          if (snippetData.isExpandable() && snippetData.expandableStartIconFont == null) View.VISIBLE else View
          .GONE
        // If no icon font is given, the default filled down-arrow string resource is used.
        text =
          snippetData.expandableIconFont
            ?: AppContextHolder.mContext.getString(R.string.iconfont_down_arrow_filled)
        // Passing false sets the arrow for the current state without animating. Animation is left
        // to the payload bind.
        holder.bindArrow(snippetData, false, expandableTitleIcon)
      }

      // start title icon
      expandableStartTitleIcon.apply {
        snippetData.expandableIconFontConfigData.apply {
          applySizeConfig(this)
        }
        visibility =
          if (snippetData.isExpandable() && snippetData.expandableStartIconFont != null) View.VISIBLE else View.GONE
        text =
          snippetData.expandableStartIconFont
            ?: AppContextHolder.mContext.getString(R.string.iconfont_down_arrow_filled)
        holder.bindArrow(snippetData, false, expandableStartTitleIcon)
      }
    }
  }
}
