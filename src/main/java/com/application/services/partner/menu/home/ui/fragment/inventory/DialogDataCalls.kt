package com.application.services.partner.menu.home.ui.fragment.inventory

import android.content.Context
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog

/**
 * The inventory screen's pre-dialog: [onPositiveBtnClick] runs on the first button, [onDismiss]
 * when it closes; [iconBackgroundHeight] is the icon's size in px.
 */
fun DialogData.showDialog(
    context: Context,
    onDismiss: () -> Unit,
    onPositiveBtnClick: (String?, String?) -> Unit,
    iconBackgroundHeight: Int,
) = showDialog(
    context,
    onDismiss = onDismiss,
    onPositiveButtonClick = onPositiveBtnClick,
    iconSize = iconBackgroundHeight,
)
