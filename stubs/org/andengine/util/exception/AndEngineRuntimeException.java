/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.util.exception;

public class AndEngineRuntimeException extends RuntimeException {
    public AndEngineRuntimeException(String pMessage) {
        super(pMessage);
    }
}
