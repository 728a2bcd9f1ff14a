package com.bridetia.badlogic.gl;

/**
 * A bitmap font: a grid of glyph cells starting at row offsetY of the texture, glyphsPerRow
 * cells a row, for the characters from firstChar on, as many as fit below offsetY. Text is drawn
 * with the batch's bound texture, so any texture with the same grid can hold the glyphs. size is
 * the glyph height in world units; align 0 starts the text at x, 1 ends it there, other values
 * centre it.
 */
public final class Font {

	final int glyphWidth;
	final int glyphHeight;
	final int firstChar;
	final TextureRegion[] glyphs;

	public Font(Texture texture, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight, int firstChar) {
		this.glyphWidth = glyphWidth;
		this.glyphHeight = glyphHeight;
		this.firstChar = firstChar;
		glyphs = new TextureRegion[(texture.height - offsetY) / glyphHeight * glyphsPerRow];
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = new TextureRegion(texture, i % glyphsPerRow * glyphWidth,
					offsetY + i / glyphsPerRow * glyphHeight, glyphWidth, glyphHeight);
		}
	}

	public void drawText(SpriteBatcher batcher, String text, float x, float y, float size, int align) {
		drawRotatedText(batcher, text, x, y, size, 0, align);
	}

	/** Draws one line turned counter-clockwise by angle degrees about (x, y). */
	public void drawRotatedText(SpriteBatcher batcher, String text, float x, float y, float size, float angle, int align) {
		float width = size * glyphWidth / glyphHeight;
		float lineWidth = text.length() * width;
		float start = align == 0 ? 0 : align == 1 ? -lineWidth : -lineWidth / 2;
		float rad = (float) Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		for (int i = 0; i < text.length(); i++) {
			int glyph = text.charAt(i) - firstChar;
			if (glyph < 0 || glyph >= glyphs.length) {
				continue;
			}
			float along = start + (i + 0.5f) * width;
			batcher.drawSprite(x + along * cos, y + along * sin, width, size, angle, glyphs[glyph]);
		}
	}

	/**
	 * Breaks the text at spaces into lines no wider than width (a longer word keeps a line of its
	 * own) and draws them centred on (x, y), one under the other, the block turned by angle degrees.
	 */
	public void drawWrappedText(SpriteBatcher batcher, String text, float x, float y, float size, float width, float angle) {
		int maxChars = Math.max(1, (int) (width / (size * glyphWidth / glyphHeight)));
		java.util.List<String> lines = new java.util.ArrayList<String>();
		String line = "";
		for (String word : text.split(" ")) {
			if (line.length() > 0 && line.length() + 1 + word.length() > maxChars) {
				lines.add(line);
				line = word;
			} else {
				line = line.length() > 0 ? line + " " + word : word;
			}
		}
		lines.add(line);
		float rad = (float) Math.toRadians(angle);
		for (int i = 0; i < lines.size(); i++) {
			float down = ((lines.size() - 1) / 2f - i) * size;
			drawRotatedText(batcher, lines.get(i), x - down * (float) Math.sin(rad), y + down * (float) Math.cos(rad), size, angle, 3);
		}
	}
}
