// Stand-in for AndEngine's MusicManager, written from this project's callers only: the type that
// MusicFactory is handed; it has no members.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
