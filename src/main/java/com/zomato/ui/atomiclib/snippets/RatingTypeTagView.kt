package com.zomato.ui.atomiclib.snippets

/**
 * The rating tag (title and star on a coloured pill); it is the subtitle rating view bound with
 * data that has no subtitle, which then shows the tag alone.
 */
typealias RatingTypeTagView = SubtitleRatingView
