// Stand-in for AndEngine's Music, written from this project's callers only: no audio, it only keeps
// the playing and looping state.
package org.anddev.andengine.audio.music;

public class Music {

	private final MusicManager mMusicManager;
	private volatile boolean mPlaying;
	private volatile boolean mLooping;

	Music(final MusicManager pMusicManager) {
		this.mMusicManager = pMusicManager;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
