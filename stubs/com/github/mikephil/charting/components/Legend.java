// Stand-in for MPAndroidChart, which is not served here: a chart's legend. Nothing is drawn for it.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
