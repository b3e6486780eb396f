package com.elsavo.app.v2.viewholders

import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpZplOtpBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.OwnerData

/**
 * Binds an OwnerData card: two text pairs, three images and one tap action.
 */
class OwnerDataViewHolder(
    val binding: ViewDataBinding,
    val listener: OnItemClickListener?
) : WidgetAdapter.WidgetViewHolder(binding.root) {

    override fun bind(item: Any?) {
        // Hard cast, unlike the as? used elsewhere, so a wrong item type throws here.
        val data = item as OwnerData
        (binding as AdapterItemHpZplOtpBinding).apply {
            this.userHitv.setTextData(data.text1)
            this.numberHitv.setTextData(data.subtext1)
            this.locationHitv.setTextData(data.text2)
            this.addressHitv.setTextData(data.subtext2)

            // Each image loads through Glide tied to the row's context, so a reload on rebind goes
            // to the same ImageView.
            Glide.with(binding.root.context).load(data.leftIcon1).into(leftIcon1Image)
            Glide.with(binding.root.context).load(data.leftIcon2).into(leftIcon2Image)
            Glide.with(binding.root.context).load(data.rightIcon).into(rightIconImage)

            // Built on every bind so a tap reads this row's data; no action or no listener means a
            // tap does nothing.
            val clickListener = View.OnClickListener {
                data.action?.let { it1 -> listener?.invoke(it1) }
            }
            actionView.setOnClickListener(clickListener)
        }
    }

    companion object{
        const val VIEW_TYPE = 0
    }
}

// The card's views under the names the bind reads (layout adapter_item_hp_zpl_otp): the first
// left icon is user_hiv, the second left icon location_hiv, the right icon right_hiv, and the
// tappable view the whole card, user_mcv.
private val AdapterItemHpZplOtpBinding.leftIcon1Image get() = userHiv
private val AdapterItemHpZplOtpBinding.leftIcon2Image get() = locationHiv
private val AdapterItemHpZplOtpBinding.rightIconImage get() = rightHiv
private val AdapterItemHpZplOtpBinding.actionView get() = userMcv
