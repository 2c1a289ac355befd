package nsh.cl.nd.khtn.taptap.baseclasses;

import org.andengine.engine.camera.Camera;

/**
 * The Class Shake Camera. Use this camera to shake effect in your game.
 */
public class ShakeCamera extends Camera
{

	private boolean shaking = false;
	private float duration;
	private float intensity;

	/**
	 * Field initializers run after the super constructor, so this is the centre given at
	 * construction. Every shake ends by returning here, not to a centre set later.
	 */
	private float x = getCenterX();
	private float y = getCenterY();
	private float currentDuration;

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * Begin shake camera.
	 * 
	 * @param _duration
	 *            The duration of effect in second
	 * @param _intensity
	 *            The intensity of effects
	 */
	public void shake(float _duration, float _intensity) {
		// Calling again during a shake restarts the timer with the new values.
		shaking = true;
		duration = _duration;
		intensity = _intensity;
		currentDuration = 0;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (shaking) {
			currentDuration += pSecondsElapsed;
			if (currentDuration > duration) {
				shaking = false;
				currentDuration = 0;
				setCenter(x, y);
			} else {
				int sentitX = 1;
				int sentitY = 1;
				if (Math.random() < 0.5) {
					sentitX = -1;
				}
				if (Math.random() < 0.5) {
					sentitY = -1;
				}
				// Each axis moves by up to intensity in a random direction. With intensity 10, the
				// offset lies between -10 and 10.
				setCenter((float) (x + Math.random() * intensity * sentitX),
						(float) (y + Math.random() * intensity * sentitY));
			}
		}
	}
}
