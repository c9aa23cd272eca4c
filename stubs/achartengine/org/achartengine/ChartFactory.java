// Stand-in for AChartEngine (served by no registry): only the members the app calls.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

	/** types gives how each series is drawn; this stand-in draws none, so the view keeps the data. */
	public static GraphicalView getCombinedXYChartView(Context context,
			XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, String[] types) {
		return new GraphicalView(context, dataset, renderer);
	}
}
