/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.engine.options.resolutionpolicy;

/** The surface fills its parent; touches are scaled from it to the camera. */
public class FillResolutionPolicy implements IResolutionPolicy {
}
