// Stand-in for AndEngine's Music, written from this project's callers only: no audio, it only keeps
// the playing state.
package org.anddev.andengine.audio.music;

public class Music {

	private volatile boolean mPlaying;

	/**
	 * No sound plays; AndEngine's Music starts its MediaPlayer here.
	 */
	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
	}
}
