/*
 * Runnable that applies one stored four-value frame to the owning touch listener's view when run,
 * so a frame change can wait until run is called.
 */
package com.renverix.health.doctor.custom;

class FrameUpdateRunnable implements Runnable {
    final ImageTouchListener owner;
    private final Integer[] frame;

    FrameUpdateRunnable(ImageTouchListener owner, Integer[] frame) {
		this.owner = owner;
		this.frame = frame;
	}

	@Override
    public void run() {
        // The array is read in order as the four setFrame arguments, so it needs at least four
        // entries.
        owner.view.setFrame(frame[0], frame[1], frame[2], frame[3]);
    }
}
