package com.application.services.uikit.customviews

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.application.services.partner.R
import com.application.services.uikit.databinding.DialogBoxMaterialBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener

/**
 * Alert dialog with an icon, a title, a message, an optional tappable accessory line (icon + text)
 * and a positive and a negative button; both buttons run their listener, then dismiss.
 */
class CustomAlertDialog(
    context: Context,
    private val title: CharSequence?,
    private val message: CharSequence?
) : Dialog(context) {

    var icon: Drawable? = null
    var accessoryIcon: String? = null
    var accessoryText: CharSequence? = null
    var accessoryClickListener: View.OnClickListener? = null

    private var positiveText: CharSequence? = null
    private var positiveListener: MaterialDialog.OnButtonClickListener? = null
    private var negativeText: CharSequence? = null
    private var negativeListener: MaterialDialog.OnButtonClickListener? = null

    private val binding by lazy { DialogBoxMaterialBinding.inflate(layoutInflater) }

    fun setIcon(iconName: String?) {
        icon = iconName?.let { iconDrawable(it, R.color.sushi_white, R.dimen.dialog_icon_size) }
    }

    fun setPositiveButton(text: CharSequence?, listener: MaterialDialog.OnButtonClickListener? = null) {
        positiveText = text
        positiveListener = listener
    }

    fun setNegativeButton(text: CharSequence?, listener: MaterialDialog.OnButtonClickListener? = null) {
        negativeText = text
        negativeListener = listener
    }

    private fun iconDrawable(name: String, colorRes: Int, sizeRes: Int): Drawable {
        val builder = com.zomato.sushilib.atoms.drawables.IconDrawable.IconDrawableBuilder(context)
        builder.setText(name)
        builder.drawable.setColor(AppContextHolder.mContext.resources.getColor(colorRes, AppContextHolder.mContext.theme))
        builder.setTextSize(AppContextHolder.mContext.resources.getDimensionPixelSize(sizeRes))
        return builder.drawable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.80).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivDialogCustomIcon.visibility = View.GONE
        binding.imgDialogIcon.visibility = if (icon != null) View.VISIBLE else View.GONE
        binding.imgDialogIcon.setImageDrawable(icon)
        binding.imgDialogIcon.setBackgroundColor(
            AppContextHolder.mContext.resources.getColor(R.color.sushi_red_500, AppContextHolder.mContext.theme)
        )
        bindText(binding.tvTitle, title)
        bindText(binding.tvSubTitle, message)
        bindText(binding.tvSubTitle2, accessoryText)
        val accessoryDrawable = accessoryIcon?.let { iconDrawable(it, R.color.sushi_blue_500, R.dimen.dialog_icon_size) }
        binding.tvSubTitle2.setCompoundDrawablesRelativeWithIntrinsicBounds(accessoryDrawable, null, null, null)
        binding.tvSubTitle2.setOnClickListener(accessoryClickListener)
        bindButton(binding.btnPositive, binding.lsPositiveButton, positiveText, R.color.sushi_blue_500) {
            positiveListener?.onClick(DialogInterface.BUTTON_POSITIVE)
        }
        bindButton(binding.btnNegative, binding.lsNegativeButton, negativeText, R.color.dialog_button_text_color) {
            negativeListener?.onClick(DialogInterface.BUTTON_NEGATIVE)
        }
        binding.btnExtra.visibility = View.GONE
        binding.lsExtraButton.visibility = View.GONE
    }

    private fun bindText(view: com.zomato.sushilib.atoms.textviews.SushiTextView, text: CharSequence?) {
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        view.text = text
    }

    private fun bindButton(
        button: com.zomato.sushilib.atoms.textviews.SushiTextView,
        separator: View,
        text: CharSequence?,
        colorRes: Int,
        onTap: () -> Unit
    ) {
        val shown = !text.isNullOrBlank()
        button.visibility = if (shown) View.VISIBLE else View.GONE
        separator.visibility = if (shown) View.VISIBLE else View.GONE
        button.text = text
        button.setTextColor(AppContextHolder.mContext.resources.getColor(colorRes, AppContextHolder.mContext.theme))
        button.setOnDebouncedClickListener {
            onTap()
            dismiss()
        }
    }
}
