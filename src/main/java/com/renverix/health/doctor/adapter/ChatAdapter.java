/*
 * Feeds a chat list from a list of ChatInfo messages. Every row inflates the same layout, which
 * holds five custom views, and normally shows one of them. getView picks the view from talkType
 * (left or right side) and contentType (voice or other). It hands that view the activity and the
 * row view, plus the adapter's single MediaPlayer for voice views. A non-empty comprehensive field
 * then replaces the choice with the star view. Rows are recycled through a ChatViewHolder stored
 * as the view tag, so each branch sets the visibility of the views it does not show.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renverix.health.doctor.DoctorChatActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.ChatInfo;
import com.renverix.health.doctor.custom.ChatLeftView;
import com.renverix.health.doctor.custom.ChatLeftVoiceView;
import com.renverix.health.doctor.custom.ChatRightView;
import com.renverix.health.doctor.custom.ChatStarView;
import com.renverix.health.doctor.custom.ChatVoiceView;
import com.renverix.health.doctor.util.AudioCache;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter {

	/**
	 * Backing list read by getCount, getItem and getView; only the reference is stored, so later
	 * changes to the caller's list appear after notifyDataSetChanged.
	 */
	private List<ChatInfo> chatList;
	private LayoutInflater inflater;
	private List<String> imageUrls = new ArrayList<String>();
	private List<String> voiceUrls = new ArrayList<String>();
	private AudioCache audioHelper;
	public boolean isAudioPlaying = false;
	// 播放声音
	public MediaPlayer mediaPlayer = new MediaPlayer();
	
	private DoctorChatActivity activity;

	/**
	 * The inflater comes from the activity's system services; the activity itself is kept because
	 * every custom view receives it in init.
	 */
	public ChatAdapter(DoctorChatActivity activity, List<ChatInfo> chatList) {

		this.activity = activity;
		this.chatList = chatList;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.audioHelper = new AudioCache(activity);
	}

	@Override
	public int getCount() {
		return chatList.size();
	}

	@Override
	public Object getItem(int i) {
		return chatList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Row ids are just positions, so a row's id changes when messages are inserted before it.
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls to findViewById() on each row.

		ChatInfo content = chatList.get(position);
		ChatViewHolder holder = null;
		// A null convertView means there is no row to recycle: inflate one, look up the five views
		// once and cache them in a holder set as the tag; otherwise reuse the cached holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_chat, null);

			holder = new ChatViewHolder(this);
			holder.rightView = (ChatRightView) convertView
					.findViewById(R.id.chat_right);
			holder.voiceView = (ChatVoiceView) convertView
					.findViewById(R.id.voice_right);
			holder.leftView = (ChatLeftView) convertView
					.findViewById(R.id.chat_left);
			holder.leftVoiceView = (ChatLeftVoiceView) convertView
					.findViewById(R.id.voice_left);
			holder.starView = (ChatStarView) convertView
					.findViewById(R.id.chat_star);

			convertView.setTag(holder);
		} else {
			holder = (ChatViewHolder) convertView.getTag();
		}

		
		// talkType "1" lays the message out with the left-side views and "2" with the right-side
		// views, as the inline comments mark.
		if (content.talkType != null) {
			// 左侧
			if (content.talkType.equals("1")) {

				// 左边录音
				if (content.contentType.equals("3")) {
					// Voice rows receive the one shared mediaPlayer and their row view, so
					// playback in any row goes through the same player.
					holder.leftVoiceView.setVisibility(View.VISIBLE);
					holder.leftVoiceView.init(activity, convertView, mediaPlayer);
					holder.leftVoiceView.setData(content, position);

					holder.leftView.setVisibility(View.GONE);
					holder.rightView.setVisibility(View.GONE);
					holder.starView.setVisibility(View.GONE);
					holder.voiceView.setVisibility(View.GONE);
					// 左边其他消息
				} else {
					// Every left message whose contentType is not "3" uses the left text view, and
					// the other four views are hidden for recycled rows.
					holder.leftView.setVisibility(View.VISIBLE);
					holder.leftView.init(activity, convertView);
					holder.leftView.setData(content, position);

					holder.rightView.setVisibility(View.GONE);
					holder.starView.setVisibility(View.GONE);
					holder.voiceView.setVisibility(View.GONE);
					holder.leftVoiceView.setVisibility(View.GONE);
				}

				// 右侧
			} else if (content.talkType.equals("2")) {
				// All five views are hidden first, so a recycled row never keeps a view from its
				// previous message; the contentType branch below then shows at most one.
				holder.rightView.setVisibility(View.GONE);
				holder.leftView.setVisibility(View.GONE);
				holder.leftVoiceView.setVisibility(View.GONE);
				holder.starView.setVisibility(View.GONE);
				holder.voiceView.setVisibility(View.GONE);
				// With an empty contentType, and with types "2" and "4", a right-side row ends
				// with all five views hidden.
				if (!TextUtils.isEmpty(content.contentType)) {
					if (content.contentType.equals("1")) {
						holder.rightView.setVisibility(View.VISIBLE);
						holder.rightView.init(activity, convertView);
						holder.rightView.setData(content);

						holder.leftVoiceView.setVisibility(View.GONE);
						holder.leftView.setVisibility(View.GONE);
						holder.starView.setVisibility(View.GONE);
						holder.voiceView.setVisibility(View.GONE);
					} else if (content.contentType.equals("2")) {

					} else if (content.contentType.equals("3")) {
						
							holder.rightView.setVisibility(View.GONE);
							holder.leftView.setVisibility(View.GONE);
							holder.leftVoiceView.setVisibility(View.GONE);
							holder.starView.setVisibility(View.GONE);
							holder.voiceView.setVisibility(View.VISIBLE);
							holder.voiceView
							.init(activity, convertView, mediaPlayer);
					holder.voiceView.setData(content);
					} else if (content.contentType.equals("4")) {
						

					}
				}

			}
		} else {
			System.out.println("nulll-33333333333333---------------");
		}

		// A non-empty comprehensive field overrides the choice above and shows the star view
		// alone. Example: talkType "1", contentType "3" and comprehensive "5" end with only the
		// star view visible.
		if (!TextUtils.isEmpty(content.comprehensive)) {
			holder.rightView.setVisibility(View.GONE);
			holder.leftView.setVisibility(View.GONE);
			holder.leftVoiceView.setVisibility(View.GONE);
			holder.voiceView.setVisibility(View.GONE);
			holder.starView.setVisibility(View.VISIBLE);
			holder.starView.init(activity, convertView);
			holder.starView.setData(content.comprehensive);
		}
		 
		return convertView;
	}	
	

}
