package com.zomato.android.zcommons.genericformbottomsheet

typealias BackgroundObserver = BackgroundColorLambda
