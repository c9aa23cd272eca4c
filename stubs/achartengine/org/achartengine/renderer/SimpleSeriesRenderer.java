// Stand-in for AChartEngine (served by no registry): only the members the app calls.
package org.achartengine.renderer;

/** How one series is drawn. This stand-in draws nothing, so it keeps no drawing settings. */
public class SimpleSeriesRenderer {

	public void setColor(int color) {
	}
}
