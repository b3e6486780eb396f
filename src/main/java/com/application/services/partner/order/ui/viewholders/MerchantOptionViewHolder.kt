/*
 * Holder for a merchant option row that only fixes the data type and binding class for the base
 * holder.
 */
package com.application.services.partner.order.ui.viewholders

import com.application.services.partner.data.model.order.MerchantOptionData
import com.application.services.partner.order.databinding.MerchantOptionBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class MerchantOptionViewHolder(
    binding: MerchantOptionBinding
) : ViewBindingViewHolder<MerchantOptionData>(binding)
