// Stand-in for AndEngine's IResolutionPolicy, written from this project's callers only: the type of
// EngineOptions' resolution-policy argument; it has no members.
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
