/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
