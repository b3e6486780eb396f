package com.zomato.android.zcommons.genericForm

typealias FormFragmentObserver = GenericFormChangeObserver
