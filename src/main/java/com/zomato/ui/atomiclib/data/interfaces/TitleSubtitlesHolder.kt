package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data with a title and two subtitles.
 */
interface TitleSubtitlesHolder : TitleSubtitleData, Subtitle2DataHolder
