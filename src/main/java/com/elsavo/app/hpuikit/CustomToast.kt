/*
 * Shows a styled toast built from an HPToastPOJO, anchored near the bottom of the screen with a
 * short duration. showToast returns without showing anything for a null pojo or blank text.
 * Otherwise it binds an optional left image, the text, and a right image, then draws a rounded,
 * bordered background and displays it. The plain show() is blocked, so showToast is the only way
 * to display this toast.
 */
package com.elsavo.app.hpuikit

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.elsavo.app.hpuikit.databinding.HpToastBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import kotlin.math.roundToInt

class CustomToast(private val context: Context) : Toast(context) {

    /**
     * Inflated on first use and reused, so repeated showToast calls rebind the same views.
     */
    private val binding: HpToastBinding by lazy {
        HpToastBinding.inflate(LayoutInflater.from(context))
    }

    fun showToast( pojo: HPToastPOJO?) {
        if (pojo == null) return
        val text = pojo.text
        if (text.isNullOrBlank()) return

        val textValue = pojo.text
        val textColor = pojo.textColor
        // The background falls back to this hex colour when none is given; the gradient and border
        // colour are passed on unchanged, even when null.
        val bgColor = pojo.bgColor ?: "#000000"
        val bgGradient = pojo.gradient
        val borderColor = pojo.borderColor
        val image = pojo.imagePath
        val autoHide = pojo.autoHide

        setGravity(Gravity.BOTTOM, 0, 100)
        duration = LENGTH_SHORT
        view = binding.root

        binding.apply {
            leftImage.bindMedia(image)
            leftImage.visibility = (!image.isNullOrBlank()).toVisibility()
            textIcon.setData(
                text = textValue,
                textColor = textColor
            )
            // The test autoHide == false is false for both null and true, so those two values give
            // the right image the same visibility.
            val visibility = (autoHide == false).toVisibility()
            rightImage.visibility = visibility

            // Both sizes are scaled by density and rounded to whole pixels. For example, density
            // 2.75 gives a corner radius of 33px and a border of 3px, since 2.75 rounds to 3.
            val dpValue = (12.0f * context.resources.displayMetrics.density).roundToInt().toFloat()
            val border = (1.0f * context.resources.displayMetrics.density).roundToInt()

            container
                .setGradientBackground(
                    bgColor,
                    gradient = bgGradient,
                    topLeftRadius = dpValue,
                    topRightRadius = dpValue,
                    bottomRightRadius = dpValue,
                    bottomLeftRadius = dpValue,
                    strokeWidth = border,
                    strokeColor = borderColor
                )

            // Calls super.show() directly to get past the override below.
            super.show()
        }
    }

    /**
     * Throws so that callers cannot skip the binding done in showToast.
     */
    override fun show() {
        throw Exception("Not Allowed")
    }
}
