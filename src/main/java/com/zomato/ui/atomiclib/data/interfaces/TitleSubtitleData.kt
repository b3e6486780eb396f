/*
 * Joins TitleProvider and SubtitleProvider, so implementers expose both titleData and
 * subtitleData.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface TitleSubtitleData: TitleProvider, SubtitleProvider
