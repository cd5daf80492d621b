// Stand-in for AndEngine's FillResolutionPolicy, written from this project's callers only: the
// game view fills the screen and touches are scaled from its size to the camera's.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
