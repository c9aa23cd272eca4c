/*
 * Renders message entries as rows showing a text body, a voice bubble or both, plus a creation
 * date. Each item carries an array of parts; getView copies it into the shared advices list and
 * picks views by each part's ctype, "1" for text and "2" for voice. Bubble width grows with clip
 * length through setBubbleWidth. Tapping the bubble hands the item to
 * LeaveMessageVoiceClickListener, which reuses advices, voiceUrl and baseUrl on this adapter to
 * build and play the clip URL.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.AdviceListInfo;
import com.renverix.health.doctor.bean.LeaveMessageListItem;
import com.renverix.health.doctor.util.AudioCache;
import com.renverix.health.doctor.util.LoginInfo2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 留言Adapter
 */
public class LeaveMessageAdapter extends BaseAdapter {

	/**
	 * 留言列表
	 */
	private List<LeaveMessageListItem> items;
	/**
	 * Scratch list shared by getView and the click listener; it holds only the parts of whichever
	 * item was handled last.
	 */
	List<AdviceListInfo> advices = new ArrayList<AdviceListInfo>();

	String voiceUrl = "";
	/**
	 * Prefix put before a voice part's content path; it is read once in the constructor.
	 */
	String baseUrl = "";
	public MediaPlayer mediaPlayer = new MediaPlayer();

	/**
	 * 布局载入器
	 */
	private LayoutInflater inflater;
	Context context;
	private AudioCache voiceHelper;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 * @param items
	 *            留言列表
	 */
	public LeaveMessageAdapter(Context context, List<LeaveMessageListItem> items) {
		this.context = context;
		this.items = items;
		this.voiceHelper = new AudioCache(context);
		baseUrl = LoginInfo2.getImgUrl(context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Empty seconds leave the width unchanged. Otherwise the width is a 50dp base plus 15 px per
	 * second, capped at 70% of the screen width.
	 */
	public void setBubbleWidth(String seconds,TextView voice) {
		if (TextUtils.isEmpty(seconds)) {
			return;
		}
		int maxWidth = (int)(((WindowManager)(this.context.getSystemService(Context.WINDOW_SERVICE))).
				getDefaultDisplay().getWidth()*0.7);
		// Non-numeric text makes Float.valueOf throw NumberFormatException.
		float second = Float.valueOf(seconds);
		final float scale = context.getResources().getDisplayMetrics().density;
		// 50dp converted to pixels and rounded, e.g. a density of 2.0 gives (int)(100.5) = 100.
		int basicWidth = (int) (50 * scale + 0.5f);
		// Example at a density of 2.0: 10 seconds gives 15*10+100 = 250 px unless that exceeds the
		// cap. Clips of 30 seconds or more always get the full cap.
		if (second < 30) {
			int time = (int)(15 * second + basicWidth);
			if(time < maxWidth){
				voice.setWidth(time);
			}else {
				voice.setWidth(maxWidth);
			}
		}else {
			voice.setWidth(maxWidth);
		}
	}

	/**
	 * 获取数据条目个数
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * 获取指定条目的对象
	 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * 获取条目的ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取条目显示的View
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LeaveMessageViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_leavemessage,
					null);
			holder = new LeaveMessageViewHolder(this);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tvContent);
			holder.voiceContentView = (TextView) convertView
					.findViewById(R.id.tv_voice_content);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_time);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.tvDate);
			holder.voiceLayout = (LinearLayout) convertView
					.findViewById(R.id.lyVoice);
			convertView.setTag(holder);
		} else {
			holder = (LeaveMessageViewHolder) convertView.getTag();
		}

		// 根据position获取留言条目
		LeaveMessageListItem item = items.get(position);
		// Both views are hidden first so recycled rows lose their old visibility; unknown ctypes
		// and items with more than two parts leave both hidden.
		holder.contentView.setVisibility(View.GONE);
		holder.voiceLayout.setVisibility(View.GONE);
		if (item.msWordContent != null && item.msWordContent.length > 0) {
			advices.clear();
			advices.addAll(Arrays.asList(item.msWordContent));
			if (advices.size() > 0) {
				if (advices.size() == 1) {
					AdviceListInfo advice = advices.get(0);
					if (TextUtils.equals(advice.ctype, "1")) {
						holder.contentView.setText(advice.content);
						holder.contentView.setVisibility(View.VISIBLE);
						holder.voiceLayout.setVisibility(View.GONE);
					} else if (TextUtils.equals(advice.ctype, "2")) {
						// The clip length is shown with a '' suffix, e.g. "12" becomes 12''.
						holder.timeView.setText(advice.lgth+"''");
						setBubbleWidth(advice.lgth,holder.voiceContentView);
						holder.contentView.setVisibility(View.GONE);
						holder.voiceLayout.setVisibility(View.VISIBLE);
					}
				} else if (advices.size() == 2) {
					System.out.println("listAdvice.size()=" + advices.size());
					// With two parts, each one is shown on its own terms; if both share a ctype,
					// the second part's text or length replaces the first one's.
					AdviceListInfo advice = advices.get(0);
					if (TextUtils.equals(advice.ctype, "1")) {
						holder.contentView.setText(advice.content);
						holder.contentView.setVisibility(View.VISIBLE);
					} else if (TextUtils.equals(advice.ctype, "2")) {
						System.out.println("listAdvice.size()1=" + advices.size());
						holder.timeView.setText(advice.lgth+"''");
						setBubbleWidth(advice.lgth,holder.voiceContentView);
						holder.voiceLayout.setVisibility(View.VISIBLE);
					}

					AdviceListInfo advice1 = advices.get(1);
					if (TextUtils.equals(advice1.ctype, "1")) {
						holder.contentView.setText(advice1.content);
						holder.contentView.setVisibility(View.VISIBLE);
					} else if (TextUtils.equals(advice1.ctype, "2")) {
						System.out
								.println("listAdvice.size()2=" + advices.size());
						holder.timeView.setText(advice1.lgth+"''");
						setBubbleWidth(advice1.lgth,holder.voiceContentView);
						holder.voiceLayout.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		// An empty createTime clears the date so a recycled row does not show an older one.
		if (!TextUtils.isEmpty(item.createTime)) {
			holder.dateView.setText(item.createTime);
		} else {
			holder.dateView.setText("");
		}

		// A new listener is made on each bind and holds this row's item, so a tap plays this
		// item's voice part.
		holder.voiceContentView
				.setOnClickListener(new LeaveMessageVoiceClickListener(this, item));
		return convertView;
	}

}
