package com.zomato.android.zcommons.genericformbottomsheet

typealias PageStateObserver = NitroOverlayUpdater
