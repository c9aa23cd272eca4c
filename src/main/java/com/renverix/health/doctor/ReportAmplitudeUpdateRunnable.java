package com.renverix.health.doctor;

class ReportAmplitudeUpdateRunnable implements Runnable {
	final EditReportActivity activity;

	ReportAmplitudeUpdateRunnable(EditReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		double amplitude = activity.voiceRecorder.getAmplitude();
		activity.updateVolumeImage(amplitude);//Send the obtained amplitude to change the microphone level
		activity.handler.postDelayed(activity.updateVolumeRunnable, 300);
	}
}
