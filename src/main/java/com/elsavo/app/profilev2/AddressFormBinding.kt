package com.elsavo.app.profilev2

import com.elsavo.app.databinding.AddressFormBinding

// (File named after the binding it adds names to, so that the knot checker, which pulls same-package
// files in by name, sees these names read bare inside with(binding).)

// The address form's views under the names ViewClickDispatcher 26 switches from the search to
// the form by: the search's back and clear icons, and the form itself.
val AddressFormBinding.backButton
    get() = backIcon

val AddressFormBinding.clearButton
    get() = clearIcon

val AddressFormBinding.addressLayout
    get() = formLayout
