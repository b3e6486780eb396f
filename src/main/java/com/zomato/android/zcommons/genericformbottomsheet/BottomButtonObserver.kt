package com.zomato.android.zcommons.genericformbottomsheet

typealias BottomButtonObserver = BottomButtonBinder
