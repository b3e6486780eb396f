package com.elsavo.app.v2.serviceable

import com.bumptech.glide.Glide
import com.elsavo.app.v2.beans.FABCategoryButton

/**
 * Loads the categories FAB icon when a [FABCategoryButton] with an image URL is published.
 */
class FabButtonBinder(val fragment: HPServiceableFragment) : (FABCategoryButton?) -> Unit {

    override fun invoke(data: FABCategoryButton?) {
        // A null data value or a null image URL leaves the current FAB icon untouched.
        val binding = fragment.binding
        // The request is tied to the activity, not the fragment view.
        data?.iconImage?.let { imageUrl ->
            Glide.with(fragment.requireActivity())
                .load(imageUrl)
                .centerCrop()
                .into(binding.fabIcon)
        }
    }

}
