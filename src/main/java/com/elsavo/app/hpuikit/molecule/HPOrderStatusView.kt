/*
 * Shows an order's status inside a ConstraintLayout as one TextView with a coloured label and a
 * left icon. The binding is lazy, but setStatus in init forces inflation during construction and
 * shows CANCELLED until a caller sets another status. Each OrderStatus subclass bundles the
 * default text, colour resource and drawable resource that setStatus applies.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.ViewHpOrderStatusBinding

/**
 * JvmOverloads emits the one-, two- and three-argument constructors, and XML inflation uses the
 * two-argument one.
 */
class HPOrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
  ) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Because attachToParent is true, the inflated views become children of this view. The
     * delegate must be declared above init, or init would read it before it exists.
     */
    private val binding by lazy {
            ViewHpOrderStatusBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
      setStatus(OrderStatus.CANCELLED())
    }

    fun setStatus(orderStatus: OrderStatus) {
            binding.tvProgress.text = orderStatus.text
              // fontColor is a colour resource id, not a colour value, so it is resolved against
              // the TextView's context.
              binding.tvProgress.setTextColor(ContextCompat.getColor(binding.tvProgress.context, orderStatus.fontColor))
              // Passing 0 for the top, right and bottom slots clears any drawable previously set
              // there.
              binding.tvProgress.setCompoundDrawablesWithIntrinsicBounds(orderStatus.icon, 0, 0, 0)
    }

      /**
       * Defaults can be overridden per instance. For example, PLACED(text = "Order placed") keeps
       * the in-progress icon but changes the label.
       */
      sealed class OrderStatus(val text:String, val fontColor:Int, val icon:Int){
        class INITIATED(
            text: String = "Initiated",
            fontColor: Int = R.color.order_status_font_color,
            icon: Int = R.drawable.ic_order_in_progress
        ) : OrderStatus(text, fontColor, icon)
        class PLACED(
            text: String = "Placed",
            fontColor: Int = R.color.order_status_font_color,
            icon: Int = R.drawable.ic_order_in_progress
        ) : OrderStatus(text, fontColor, icon)
        class DISPATCHED(
            text: String = "Dispatched",
            fontColor: Int = R.color.order_status_font_color,
            icon: Int = R.drawable.ic_order_in_progress
        ) : OrderStatus(text, fontColor, icon)
        class PACKED(
            text: String = "Packed",
            fontColor: Int = R.color.order_status_font_color,
            icon: Int = R.drawable.ic_order_in_progress
        ) : OrderStatus(text, fontColor, icon)
        class INVOICED(
            text: String = "Invoiced",
            fontColor: Int = R.color.order_status_font_color,
            icon: Int = R.drawable.ic_order_delivered
        ) : OrderStatus(text, fontColor, icon)
        class DELIVERED(
            text: String = "Delivered",
            fontColor: Int = R.color.order_status_font_color,
            icon: Int = R.drawable.ic_order_delivered
        ) : OrderStatus(text, fontColor, icon)
        class CANCELLED(
            text: String = "Cancelled",
            fontColor: Int = R.color.order_status_font_color,
            icon: Int = R.drawable.ic_order_cancelled
        ) : OrderStatus(text, fontColor, icon)
        class DEFAULT(
            text: String = "Default",
            fontColor: Int = R.color.order_status_font_color,
            icon: Int = R.drawable.ic_order_in_progress
        ) : OrderStatus(text, fontColor, icon)
      }

    companion object
}
