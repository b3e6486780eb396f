package com.zomato.android.zcommons.genericformbottomsheet

typealias ErrorStateObserver = ErrorDisplayHandler
