package nsh.cl.nd.khtn.taptap.baseclasses.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.vbo.HighPerformanceTextVertexBufferObject;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.font.Letter;
import org.andengine.util.color.Color;
import org.andengine.util.exception.AndEngineRuntimeException;

public class TextTweaker {
	/**
	 * Set color of a single character of the Text.
	 * 
	 * @param pColor
	 *            the color to set
	 * @param pCharPosition
	 *            position of the character
	 */
	public static void setCharColor(Text pText, Color pColor, int pCharPosition) {
		setCharColor(pColor.getABGRPackedFloat(), pCharPosition, pText);
		// The private setter only edits the buffer, so each public entry point must mark it dirty
		// for the colours to reach the GPU.
		pText.getVertexBufferObject().setDirtyOnHardware();
	}

	/**
	 * Set color of several characters at once
	 * 
	 * @param pColor
	 *            the color to set
	 * @param pCharPosition
	 *            set color starting from
	 * @param pCharsNumber
	 *            the number of character will be set color
	 */
	public static void setCharsColor(Color pColor, int pCharPosition,
			int pCharsNumber, Text pText) {
		// Same as i < pCharsNumber. A zero or negative count changes nothing.
		for (int i = 0; pCharPosition + i < pCharPosition + pCharsNumber; i++) {
			setCharColor(pColor.getABGRPackedFloat(), pCharPosition + i, pText);
		}
		// Marked dirty once for the whole range, not once per character.
		pText.getVertexBufferObject().setDirtyOnHardware();
	}

	/**
	 * Find a portion of text base on patterns and set their color
	 * 
	 * @param pColor
	 *            color to set
	 * @param pRegex
	 *            regex string
	 */
	public static void setCharsColor(Color pColor, String pRegex, Text pText) {
		if (pText.getText() != null) {
			Pattern pattern = Pattern.compile(pRegex);
			Matcher matcher = pattern.matcher(pText.getText());
			while (matcher.find()) {
				int start = matcher.start();
				int length = matcher.end() - start;
				// Each match recolours start to end. An empty match has length 0 and changes
				// nothing.
				setCharsColor(pColor, start, length, pText);
			}
		}
	}

	private static void setCharColor(final float pARGBPackedColor,
			final int pCharPosition, Text pText) {
		IFont font = pText.getFont();
		CharSequence text = pText.getText();
		Letter letter;
		int charPosition = pCharPosition;
		/*
		 * Calculate position of float value that need to be modified; 30 is
		 * the number of floats per character (6 vertices of 5 floats each),
		 * whitespace characters have no vertices
		 */
		if (text != null
				&& !font.getLetter(text.charAt(pCharPosition)).isWhitespace()) {
			// Preceding whitespace is skipped when counting. For example, in "a b", position 2
			// becomes vertex index 1, which is float offset 30.
			for (int c = 0; c < pCharPosition; c++) {
				letter = font.getLetter(text.charAt(c));
				if (letter.isWhitespace()) {
					charPosition--;
				}
			}

			charPosition *= 30;
			if (pText.getVertexBufferObject() instanceof HighPerformanceTextVertexBufferObject) {
				final HighPerformanceTextVertexBufferObject vertexBuffer = (HighPerformanceTextVertexBufferObject) pText
						.getVertexBufferObject();
				final float[] bufferData = vertexBuffer.getBufferData();
				final int color_offset = 2;
				// Writes the colour float, index 2 of each 5-float vertex, into all six vertices
				// of the character.
				bufferData[charPosition + 0 + color_offset] = pARGBPackedColor;
				bufferData[charPosition + 5 + color_offset] = pARGBPackedColor;
				bufferData[charPosition + 10 + color_offset] = pARGBPackedColor;
				bufferData[charPosition + 15 + color_offset] = pARGBPackedColor;
				bufferData[charPosition + 20 + color_offset] = pARGBPackedColor;
				bufferData[charPosition + 25 + color_offset] = pARGBPackedColor;
			} else {
				// Only the high-performance buffer layout is handled. Any other buffer type
				// throws.
				throw new AndEngineRuntimeException("to be implemented");
			}
		}
	}

}
