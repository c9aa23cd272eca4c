/*
 * Records microphone audio as AMR narrowband in a 3GP container into the app's voice cache folder,
 * and reports a scaled peak level. One MediaRecorder is held at a time: startRecording creates it,
 * stopRecording stops and releases it, and getAmplitude reads from it in between.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.IOException;

public class VoiceRecorder {

    private MediaRecorder recorder = null;
    private double amplitude = 0.00;
    /** True from a successful start until stopRecording. */
    public boolean isRecording = false;

    /**
     * Does nothing when no recording is active. An exception from stop is ignored, and the
     * recorder is still released.
     */
    public void stopRecording() {
        isRecording = false;
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
        } catch (Exception e) {
            recorder.release();
            recorder = null;
        }
    }

    public void startRecording(Context ctx, String filename) {
        String state = android.os.Environment.getExternalStorageState();
        // Unless external storage is mounted, nothing is recorded and isRecording stays false.
        if (!state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            return;
        }

        // A call while a recorder already exists is ignored. Source, format, encoder and output
        // file are set in the order MediaRecorder requires before prepare.
        if (recorder == null) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(AudioCache.getVoiceDir(ctx) + filename);

            try {
                recorder.prepare();
                recorder.start();
                isRecording = true;
                amplitude = 0;
            } catch (IllegalStateException e) {
                System.out.print(e.getMessage());
                // A failed prepare or start releases the recorder, so the next call can create a
                // fresh one.
                recorder.release();
                recorder = null;
            } catch (IOException e) {
                System.out.print(e.getMessage());
                recorder.release();
                recorder = null;
            }
        }
    }

    public double getAmplitude() {
        if (recorder != null) {
            // getMaxAmplitude gives the peak since its previous call, so a peak of 5400 returns
            // 2.0.
            return (recorder.getMaxAmplitude() / 2700.0);
        } else {
            return 0;
        }
    }

}
