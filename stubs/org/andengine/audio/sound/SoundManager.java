/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.audio.sound;

/** No device plays sound here, so there is nothing to manage. */
public class SoundManager {
}
