package com.application.services.partner.ads.view

import androidx.lifecycle.Observer

/** The ads home's dialogs (the video ads lead result; FragmentObserver's ads home branch, 6). */
class AdsHomeDialogDataLiveDataObserver(fragment: AdsHomeFragment) : Observer<Any?> by FragmentObserver(fragment, 6)
