package com.application.services.partner.promos.viewmodels

import com.application.services.partner.promos.viewrenderers.PromoInputViewHolder
import com.application.services.partner.promos.viewrenderers.PromoItemViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Combines the list, promo item and input callbacks so one object can be handed to every view
 * holder.
 */
interface PromoListActions : ItemActionListener, PromoItemViewHolder.ItemActionListener, PromoInputViewHolder.InputChangeListener
