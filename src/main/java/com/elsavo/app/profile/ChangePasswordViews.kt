package com.elsavo.app.profile

import com.elsavo.app.databinding.TextInputFormBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView

/*
 * The change-password page's error lines (old_password_error_hitv, new_password_error_hitv,
 * confirm_new_password_error_hitv of fragment_hp_change_password) under the names its validators use.
 */

val TextInputFormBinding.oldPasswordErrorHitv: HPIconTextView
    get() = nameIcon

val TextInputFormBinding.newPasswordErrorHitv: HPIconTextView
    get() = trailingIcon

val TextInputFormBinding.confirmNewPasswordErrorHitv: HPIconTextView
    get() = clearIcon
