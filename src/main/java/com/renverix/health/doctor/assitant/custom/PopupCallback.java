package com.renverix.health.doctor.assitant.custom;

/**
 * 泡泡窗口回调接口，用于定义泡泡窗口选择动作
 *
 */
public interface PopupCallback {
	/**
	 * 当泡泡窗口选择是触发该动作
	 */
	void onSelect(int position);
	/**
	 * 当泡泡窗口关闭时触发该动作
	 */
	void onDismiss();
}
