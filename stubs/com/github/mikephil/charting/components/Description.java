// Stand-in for MPAndroidChart, which is not served here: a chart's description. Nothing is drawn for it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
