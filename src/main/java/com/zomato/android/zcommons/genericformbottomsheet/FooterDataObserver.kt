package com.zomato.android.zcommons.genericformbottomsheet

typealias FooterDataObserver = BottomButton2Binder
