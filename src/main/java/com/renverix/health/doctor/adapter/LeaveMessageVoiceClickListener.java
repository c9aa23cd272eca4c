package com.renverix.health.doctor.adapter;

import android.text.TextUtils;
import android.view.View;

import com.renverix.health.doctor.bean.AdviceListInfo;
import com.renverix.health.doctor.bean.LeaveMessageListItem;
import com.renverix.health.doctor.util.AudioPlayer;

import java.util.Arrays;

class LeaveMessageVoiceClickListener implements View.OnClickListener {
	final LeaveMessageAdapter adapter;
	private final LeaveMessageListItem item;

	LeaveMessageVoiceClickListener(LeaveMessageAdapter adapter,
			LeaveMessageListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * Takes the first ctype "2" entry and prefixes it with baseUrl. Playback starts only for URLs
	 * containing ".amr". The URL on the adapter is cleared at the start of each click.
	 */
	public void onClick(View v) {
		adapter.advices.clear();
		adapter.advices.addAll(Arrays.asList(item.msWordContent));
		adapter.voiceUrl = "";
		for (int i = 0; i < adapter.advices.size(); i++) {
			AdviceListInfo ad = adapter.advices.get(i);
			if (TextUtils.equals(ad.ctype, "2")) {
				adapter.voiceUrl = adapter.baseUrl + ad.content;
				break;
			}
		}

		if (adapter.voiceUrl.contains(".amr")) {
			AudioPlayer.play(adapter.voiceUrl, adapter.context);
		}
	}
}
