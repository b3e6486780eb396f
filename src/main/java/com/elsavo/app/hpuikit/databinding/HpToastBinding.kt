package com.elsavo.app.hpuikit.databinding

/** The binding of the toast layout hp_toast, which the data binder maps to MediaTextItemBinding. */
typealias HpToastBinding = MediaTextItemBinding
