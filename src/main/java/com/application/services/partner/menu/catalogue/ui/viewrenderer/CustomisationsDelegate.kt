/*
 * Renders the customisations row of a RecyclerView list: a title, an add-variants entry and a
 * nested vertical list of variants. createViewHolder inflates the layout once per holder, wires
 * two debounced click handlers and installs a ListAdapter whose VariantsItemViewRenderer gets the
 * shared HomeActionListener. bind then reads AddCustomisationsRvData, picks icons and visibility
 * from how many entries displayUI holds, and hands that list to the nested adapter.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.CustomisationsItemBinding
import com.application.services.partner.menu.home.helper.MenuSlugStore
import com.application.services.partner.menu.home.network.response.VariantModifyErrorMessage
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide

class CustomisationsDelegate(val listener: HomeActionListener) :
  ItemViewBinder<AddCustomisationsRvData, ViewBindingViewHolder<AddCustomisationsRvData>>(
    AddCustomisationsRvData::class.java
  ) {

  /**
   * lazy reads MenuSlugStore.cachedResponse once, on the first bind that reaches it, and keeps
   * that value for the life of this delegate; a null value leaves unEditedMsg hidden.
   */
  private val helper: VariantModifyErrorMessage? by lazy { MenuSlugStore.cachedResponse }

  override fun bind(
    item: AddCustomisationsRvData, holder: ViewBindingViewHolder<AddCustomisationsRvData>
  ) {
    val binding = holder.binding as? CustomisationsItemBinding ?: return

    binding.apply {
      txtTitle.text = item.title
      addVariants.apply {
        txtTitle.setTextOrHide(item.addVariantTitle)
        txtSubTitle.isVisible = item.displayUI.isEmpty()

        addVariantGroup.isVisible = item.displayUI.size == 1

        bottomLine.isVisible = item.displayUI.size == 1

        // The displayUI size picks one of three looks: 0 shows the subtitle and the right arrow in
        // iconView2, with group and bottom line hidden; 1 shows the group, bottom line and a blue
        // edit icon; 2 or more hide group and line, grey the edit icon and show the non-editable
        // message.
        if (item.displayUI.isEmpty()) {
          txtSubTitle.isVisible = true
          iconView.isGone = true
          iconView2.isVisible = true
          iconView2.text = AppContextHolder.mContext.resources.getString(R.string.iconfont_right_arrow_filled)
          iconView2.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant,AppContextHolder.mContext.theme))
        } else {
          txtSubTitle.isGone = true
          iconView.isVisible = true
          iconView2.isGone = true
          iconView.text = AppContextHolder.getString(R.string.iconfont_edit_image_new)
          iconView.setTextColor(
            if (item.displayUI.size > 1) AppContextHolder.getColor(R.color.textColorDisabled) else AppContextHolder.getColor(
              R.color.sushi_blue_500
            )
          )
        }
      }
      txtMsg.visibility = if (item.shouldShowDescMsg) View.VISIBLE else View.GONE

      unEditedMsg.setTextOrHide(if (item.displayUI.size > 1) helper?.nonEditableMsg else null)

      val adapter: ListAdapter? = addVariants.rvVariants.adapter as? ListAdapter
      adapter?.submitList(item.displayUI)
      // Queues a full refresh on the item view's message queue, so every nested variant row is
      // rebound once the current pass ends.
      holder.itemView.post {
        adapter?.notifyDataSetChanged()
      }
    }
  }

  override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<AddCustomisationsRvData> {

    val binding = CustomisationsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    val entryBinding = binding.addVariants

    val holder: ViewBindingViewHolder<AddCustomisationsRvData> = ViewBindingViewHolder(binding)

    // Click handlers are set here, once per holder, rather than in bind; each is given the holder
    // and this delegate, not a fixed item.
    entryBinding.root.setOnDebouncedClickListener(
      ImageTextType35ClickHandler(holder, this)
    )
    entryBinding.addVariantGroup.setOnDebouncedClickListener(OrderAlertsPerformClick(holder, this))


    // Initialize adapter for variants
    entryBinding.rvVariants.layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
    entryBinding.rvVariants.adapter = ListAdapter(arrayListOf(VariantsItemViewRenderer(listener = listener)))
    // With no item animator, the full refresh posted from bind swaps variant rows without change
    // animations.
    entryBinding.rvVariants.itemAnimator = null
    return holder
  }
}
