/*
 * Holder for a catalogue tag group that exposes the RetryCallback its tag listeners call, plus the
 * shared rule for styling a tag button. updateTagColors picks one of four styles from the tag's
 * selection and whether its group is editable, so callers update isSelected first and then
 * restyle.
 */
package com.application.services.partner.menu.catalogue.ui.viewholder

import android.util.TypedValue
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.fragment.RetryCallback
import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData
import com.application.services.partner.menu.databinding.ViewCatalogueTagsBinding
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TagViewHolder(itemView: ViewCatalogueTagsBinding, val listener: RetryCallback?) : ViewBindingViewHolder<Any>(itemView) {

    companion object {
        const val DEFAULT_RES = 0

        /**
         * Selected tags use blue when editable and the theme's tertiary text color when not;
         * unselected tags use tag_selection_color when editable and textColorDisabled when not,
         * with the second configure argument 0 for selected and 1 for unselected.
         */
        fun updateTagColors(isGroupEditable: Boolean, buttonView: ZButton, tagItem: TagsItemRVData) {

            if (tagItem.isSelected) {
                if (isGroupEditable) {
                    buttonView.configure(
                        1,
                        0,
                        AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
                    )
                } else {
                    // Resolve the theme's tertiary text color, falling back to the raw data when it isn't a resource
                    val typedValue = TypedValue()
                    // The attribute is resolved against the button's theme, while a found resource
                    // id is then read with the application context's theme.
                    buttonView.context.theme.resolveAttribute(android.R.attr.textColorTertiary, typedValue, true)
                    val color = if (typedValue.resourceId != 0) AppContextHolder.mContext.resources.getColor(typedValue.resourceId, AppContextHolder.mContext.theme) else typedValue.data
                    buttonView.configure(
                        1, 0, color
                    )
                }
            } else {
                if (isGroupEditable) {
                    buttonView.configure(
                        1,
                        1, AppContextHolder.mContext.resources.getColor(R.color.tag_selection_color, AppContextHolder.mContext.theme)
                    )
                } else {
                    buttonView.configure(
                        1,
                        1,
                        AppContextHolder.mContext.resources.getColor(R.color.textColorDisabled, AppContextHolder.mContext.theme)
                    )
                }
            }
        }
    }
}
