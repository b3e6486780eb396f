/*
 * Extends the item action listener with a setter that takes a nullable AeroBarRvData listener.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

interface ClickableRenderer : ItemActionListener {
  fun setInteractionListener(universalInteractionListener:AeroBarRvData?)
}
