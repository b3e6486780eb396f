// Stand-in for MPAndroidChart, which is not served here: a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
