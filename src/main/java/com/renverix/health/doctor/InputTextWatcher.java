/*
 * Runs after every edit of the chat input and flips two views of DoctorChatActivity, reached
 * through its fields, so only one of them is visible at a time; the two earlier callbacks do
 * nothing.
 */
package com.renverix.health.doctor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框有内容时显示发送按钮，为空时显示更多按钮。
 */
class InputTextWatcher implements TextWatcher {
	final DoctorChatActivity activity;

	InputTextWatcher(DoctorChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the length counts, so text made only of spaces still shows the send button.
		boolean hasText = s.length() > 0;
		activity.sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
		activity.moreImage.setVisibility(hasText ? View.GONE : View.VISIBLE);
	}
}
