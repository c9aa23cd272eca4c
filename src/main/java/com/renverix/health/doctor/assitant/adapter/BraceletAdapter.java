/*
 * Shows bracelet records in a list, one row per BraceletInfoPageItem, reusing rows through a
 * BraceletViewHolder kept in each row's tag. getView copies steps, distance, energy and plan
 * progress into the row. It turns sleep minutes into one-decimal hours with formatHours and drives
 * a RoundProgressBar from the plan percentage.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.BraceletInfoPageItem;
import com.renverix.health.doctor.assitant.util.RoundProgressBar;
import com.renverix.health.doctor.util.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class BraceletAdapter extends BaseAdapter {
	private List<BraceletInfoPageItem> items;
	private Activity activity;

	public BraceletAdapter(Activity activity, List<BraceletInfoPageItem> items) {
		this.activity = activity;
		this.items = items;
	}

	private View createItemView() {
		View itemView = LayoutInflater.from(activity).inflate(R.layout.adapter_bracelet, null);
		BraceletViewHolder holder = new BraceletViewHolder(this);
		holder.dateView = (TextView) itemView.findViewById(R.id.tvDate);
		holder.walkStepsView = (TextView) itemView.findViewById(R.id.tvWalkSteps);
		holder.distanceView = (TextView) itemView.findViewById(R.id.tvDistance);
		holder.energyView = (TextView) itemView.findViewById(R.id.tvConsumeEnergy);
		holder.planDetailsView = (TextView) itemView.findViewById(R.id.tvPlanDetails);
		holder.progressBar= (RoundProgressBar) itemView.findViewById(R.id.roundBar2);
		holder.timeView = (TextView) itemView.findViewById(R.id.tvTime);
		holder.planStepsView = (TextView) itemView.findViewById(R.id.tvPlanWalkStepsSum);
		holder.sleepLongView = (TextView) itemView.findViewById(R.id.tvSleepLong);
		holder.deepLongView = (TextView) itemView.findViewById(R.id.tvDeepLong);
		holder.shallowLongView = (TextView) itemView.findViewById(R.id.tvshallowsLong);
		holder.wakeView = (TextView) itemView.findViewById(R.id.tvWake);
		itemView.setTag(holder);
		return itemView;
	}
	
	// Converts minutes to hours, rounded to one decimal place.
	public String formatHours(String hours){
		// For example, "95" gives 1.5833; times 10 is 15.833, which rounds to 16, and 16 divided
		// by 10 is 1.6. A null or non-numeric string throws from Float.valueOf.
		float f = Float.valueOf(hours) / 60;
		float temp= Math.round(f*10)/10f;
		return new StringBuilder().append(temp).toString();
	}
	
	/**
	 * Grays only the final character, such as the step unit that getView appends. An empty msg
	 * would put the span start at -1 and throw.
	 */
	public void highlightLastChar(String msg, TextView tv){
		SpannableString ss = new SpannableString(msg);
		final ForegroundColorSpan span = new ForegroundColorSpan(activity.getResources().getColor(R.color.text_circle_gray));
		ss.setSpan(span, msg.length()-1, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(ss);
	}

	@Override
	public int getCount() {
		// The list must not be null.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = createItemView();
		}
		BraceletViewHolder holder = (BraceletViewHolder) convertView.getTag();
		BraceletInfoPageItem data = items.get(position);
		holder.energyView.setText(data.getConsumeEnergy());
		holder.dateView.setText(DateUtil.formatWithPattern(DateUtil.parseDateTime(data.collectorTime), "yyyy年MM月dd日"));
		holder.distanceView.setText(data.getDistance());
		// The same plan value is also parsed as a whole int for the progress bar, so it must be
		// integer text.
		holder.planDetailsView.setText(data.getPlanDetails()+"%");
		
		String planWalkStepsSum =new StringBuilder().append(data.getPlanWalkSteps()).append("步").toString();
		highlightLastChar(planWalkStepsSum,holder.planStepsView);
		
		holder.walkStepsView.setText(data.getWalkSteps());
		
		// Total sleep adds the two already-rounded hour values. new BigDecimal(double) keeps the
		// sum's exact binary value, and setScale(1, HALF_UP) rounds it back to one decimal. For
		// example, 90 and 150 minutes give 1.5 + 2.5 = 4.0.
		double sleepLong = Double.valueOf(formatHours(data.getDeepsleep()))+Double.valueOf(formatHours(data.getShallowsleep()));
		double sleepLongDouble = new BigDecimal(sleepLong).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() ;
		holder.sleepLongView.setText(new StringBuilder().append(sleepLongDouble).toString());
		holder.deepLongView.setText(formatHours(data.deepsleep));
		holder.shallowLongView.setText(formatHours(data.shallowsleep));
		holder.wakeView.setText(data.awaketimes);
		holder.timeView.setText(data.exerciseTime);
		// Integer.valueOf throws on text such as 85.5, so the plan value must be a whole number.
		holder.progressBar.setProgressForActivity(Integer.valueOf(data.getPlanDetails()), activity);
		
		return convertView;
	}

}
