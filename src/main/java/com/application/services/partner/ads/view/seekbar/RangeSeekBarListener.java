package com.application.services.partner.ads.view.seekbar;

/**
 * Hears a {@link RangeSeekBar} being dragged. Declared in Java so that its users may take the bar
 * as nullable or as non-null (the budget and the offer sliders each do one).
 */
public interface RangeSeekBarListener {

    /** The thumb moved to {@code progress}, a value in the bar's range. */
    void onProgressChanged(RangeSeekBar rangeSeekBar, float progress);

    void onStartTrackingTouch();

    void onStopTrackingTouch();
}
