// Stand-in for AChartEngine (served by no registry): only the members the app calls.
package org.achartengine;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/** A chart view holding the dataset and renderer it was made with; its touches go to the OnTouchLis set on it. */
public class GraphicalView extends View {

	public interface OnTouchLis {
		boolean onTouch(View v, MotionEvent event);
	}

	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private OnTouchLis touchLis;

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public XYMultipleSeriesDataset getDataset() {
		return dataset;
	}

	public XYMultipleSeriesRenderer getRenderer() {
		return renderer;
	}

	public void setOnTouchLis(OnTouchLis lis) {
		touchLis = lis;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (touchLis != null) {
			return touchLis.onTouch(this, event);
		}
		return super.onTouchEvent(event);
	}
}
