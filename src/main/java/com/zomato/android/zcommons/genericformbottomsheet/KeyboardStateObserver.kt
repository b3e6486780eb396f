package com.zomato.android.zcommons.genericformbottomsheet

typealias KeyboardStateObserver = BooleanTrueLambda
