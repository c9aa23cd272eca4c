package com.renverix.health.doctor;

class AmplitudeUpdateRunnable implements Runnable {
	final DoctorChatActivity activity;

	AmplitudeUpdateRunnable(DoctorChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		double amplitude = activity.voiceHelper.getAmplitude();
		activity.setVolumeIcon(amplitude);//Send the obtained amplitude to change the microphone level
		activity.handler.postDelayed(activity.hideLoadingRunnable, 300);
	}
}
