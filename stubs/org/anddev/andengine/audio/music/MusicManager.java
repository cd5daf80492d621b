// Stand-in for AndEngine's MusicManager, written from this project's callers only: it just holds
// the Music objects made for it.
package org.anddev.andengine.audio.music;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicManager {

	private final List<Music> mMusics = new CopyOnWriteArrayList<>();

	void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}
}
