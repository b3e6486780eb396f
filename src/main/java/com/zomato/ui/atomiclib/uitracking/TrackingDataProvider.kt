package com.zomato.ui.atomiclib.uitracking

/**
 * An item that carries tracking payloads and remembers whether its impression was sent
 * ([UiTrackingData]), under the name the carousel gallery checks its pages for.
 */
typealias TrackingDataProvider = UiTrackingData
