package com.zomato.ui.atomiclib.data.text
