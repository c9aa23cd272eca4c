/*
 * Holds references to five custom chat views together with the ChatAdapter given at construction;
 * the package-private view fields stay null until code in the same package assigns them.
 */
package com.renverix.health.doctor.adapter;

import com.renverix.health.doctor.custom.ChatLeftView;
import com.renverix.health.doctor.custom.ChatLeftVoiceView;
import com.renverix.health.doctor.custom.ChatRightView;
import com.renverix.health.doctor.custom.ChatStarView;
import com.renverix.health.doctor.custom.ChatVoiceView;

public class ChatViewHolder {

	final ChatAdapter host;

	public ChatViewHolder(ChatAdapter host) {
		this.host = host;
	}
	
	ChatLeftView leftView;
	ChatRightView rightView;
	ChatStarView starView;
	ChatLeftVoiceView leftVoiceView;
	ChatVoiceView voiceView;

}
