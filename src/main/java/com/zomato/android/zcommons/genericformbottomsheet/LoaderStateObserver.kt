package com.zomato.android.zcommons.genericformbottomsheet

typealias LoaderStateObserver = LoaderToggleLambda
