/*
 * Redraws the tag on the personal details screen whenever a Tag value arrives, after first pushing
 * the two current input texts to the view model. The container is shown only for a non-null tag.
 * The tag image is loaded with Glide when a usable path exists and hidden otherwise. Fill colour,
 * border colour and corner radius come from the tag, with fixed fallbacks. The public invoke only
 * delegates to the private overload, which takes the activity as a parameter.
 */
package com.elsavo.app.v2.documents

import android.graphics.Color
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.nullIfBlankSafe

class RestPersonalTagBinder(private val activity: HpRestPersonalDetailsActivity) :
    (Tag?) -> Unit {
    override fun invoke(p1: Tag?) {
        val value1 = p1
        invoke(activity, value1)
    }

    private fun invoke(
        activity: HpRestPersonalDetailsActivity,
        value1: Tag?
    ) {
        // Both inputs are read and sent to updateDetails on every tag update, even a null one,
        // before any tag view is touched.
        val editText = activity.binding.primaryInput.text.toString()
        val tagText1 = activity.binding.secondaryInput.text.toString()
        activity.viewModel.updateDetails(editText, tagText1)
        val tagVisibility = toVisibility(value1 != null)
        val setVisbaility = activity.binding.tagContainer
        setVisbaility.visibility = tagVisibility
        val tagIconColor = value1?.textColor
        val tagText = value1?.text
        val imagePath = value1?.imagePath
        // Glide's into() returns a target, so imageValue is null only when this else branch runs,
        // and the check below then hides tagImage.
        val imageValue = if (value1 != null && imagePath != null && nullIfBlankSafe(imagePath) != null) {
            val imageVisibility = toVisibility(true)
            val imageViewVisibility = activity.binding.tagImage
            imageViewVisibility.visibility = imageVisibility
            Glide.with(activity).load(value1.imagePath).into(
                activity.binding.tagImage
            )
        } else {
            null
        }
        if (imageValue == null) {
            val removeImageVisibility = toVisibility(false)
            val imageView = activity.binding.tagImage
            imageView.visibility = removeImageVisibility
        }
        // A null bgColor, or a null result from nullIfBlankSafe, selects the fallback string; any
        // string Color.parseColor cannot read makes it throw IllegalArgumentException.
        var colorFromBackground = value1?.bgColor?.let { nullIfBlankSafe(it) } ?: "#F4F6FB"
        val bgColor = Color.parseColor(colorFromBackground)
        // The corner radius is the tag's universalRadius in dp, converted to pixels.
        val borderRadius = dpFloatToPx(value1?.radius?.universalRadius)
        val localBorderColor = value1?.borderColor?.let { nullIfBlankSafe(it) } ?: "#F4F6FB"
        val borderColor = Color.parseColor(localBorderColor)
        // The border is a fixed 1 dp wide, converted to whole pixels.
        val borderThickness = dpFloatToPxInt(1.0F)
        activity.binding.tagContainer.setCornerRadiusBackground(
            color = bgColor,
            cornerRadius = borderRadius,
            strokeColor = borderColor,
            strokeWidth = borderThickness
        )

        // The label colour comes from textColor, passed as iconColor; both text and colour are
        // null when the tag is null.
        activity.binding.tagText.setData(
            text = tagText,
            iconColor = tagIconColor
        )
    }

}
