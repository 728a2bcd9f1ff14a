/*
 * Tests Font and SpriteBatcher by reading the vertex buffer the batcher fills: glyph texture
 * coordinates from the atlas grid, text alignment, word wrapping, rotation and mirroring. setUp
 * opens a batch before each test. Every draw then appends sprites at increasing indices, and the
 * tests look up those indices, so the order of the draws matters.
 */
package com.bridetia.badlogic.gl;

import static org.junit.Assert.assertEquals;

import com.bridetia.badlogic.framework.GameDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class FontTest {

	GameDriver driver;
	SpriteBatcher batcher;
	Font font;

	@Before
	public void setUp() {
		driver = new GameDriver();
		batcher = new SpriteBatcher(driver.game.getGLGraphics(), 100);
		// the menu font: 16 glyphs of 32x48 a row from y 320 of a 512x512 atlas, from ' ' on
		font = new Font(new Texture(driver.game, "HelpAtlas.png"), 320, 16, 32, 48, 32);
		batcher.beginBatch(new Texture(driver.game, "HelpAtlas.png"));
	}

	/** x of the lower-left corner of sprite i. */
	float x(int sprite) {
		// Each sprite takes 16 floats: four corners of x, y, u, v. Sprite i starts at i * 16, its
		// first corner's u and v are at +2 and +3, and its second corner's x is at +4.
		return batcher.verticesBuffer[sprite * 16];
	}

	@Test
	public void glyphsComeFromTheGridAndTextIsAligned() {
		font.drawText(batcher, "A", 10, 20, 3, 0);
		assertEquals(1, batcher.numSprites);
		assertEquals(10, x(0), 0.001f);
		// 'A' is 33 glyphs past ' ', which is column 33 % 16 = 1 and row 33 / 16 = 2. So u is
		// 32/512, and the lower corner's v is the bottom of row 2, at 320 + 3 * 48.
		assertEquals(32f / 512, batcher.verticesBuffer[2], 0.001f);
		assertEquals((320 + 3 * 48f) / 512, batcher.verticesBuffer[3], 0.001f);

		// A glyph of height 3 advances 3 * 32/48 = 2 units. Mode 1 shifts "12" left by its full
		// width of 4, so it ends at x 10. Mode 3 shifts "PLAY!" (height 6, advance 4) left by half
		// its width of 20, centring it on 24.
		font.drawText(batcher, "12", 10, 20, 3, 1);
		assertEquals(6, x(1), 0.001f);
		font.drawText(batcher, "PLAY!", 24, 40, 6, 3);
		assertEquals(24 - 2.5f * 4, x(3), 0.001f);
		font.drawText(batcher, "ab", 10, 20, 3, 0);
		// The count stays at 8 = 1 + 2 + 5, so the lowercase "ab" adds no sprites.
		assertEquals(8, batcher.numSprites);
	}

	@Test
	public void wrappedTextBreaksAtSpacesWithinTheWidth() {
		font.drawWrappedText(batcher, "ARE YOU SURE YOU WANT TO QUIT?", 24, 42, 3, 40, 0);
		// "ARE YOU SURE YOU" is 16 glyphs, 32 units wide, and fits in 40. Adding " WANT" would
		// make 42. The second line "WANT TO QUIT?" has 13 glyphs, half-width 13. The space at the
		// break is dropped, which leaves 16 + 13 = 29 sprites, and the next line is drawn one text
		// height (3) lower.
		assertEquals(29, batcher.numSprites);
		// "ARE YOU SURE YOU" centred one line up, "WANT TO QUIT?" below it
		assertEquals(24 - 16, x(0), 0.001f);
		assertEquals(42, batcher.verticesBuffer[1], 0.001f);
		assertEquals(24 - 13, x(16), 0.001f);
		assertEquals(39, batcher.verticesBuffer[16 * 16 + 1], 0.001f);
	}

	@Test
	public void spritesTurnAboutTheirCentreAndMirrorWithANegativeWidth() {
		TextureRegion region = new TextureRegion(new Texture(driver.game, "HelpAtlas.png"), 0, 0, 256, 128);
		// The 256x128 region of the 512 atlas spans u 0 to 0.5 and v 0 to 0.25. The texture
		// coordinates stay with the corner that is rotated.
		batcher.drawRotatedSprite(10, 20, 4, 2, 90, region);
		// the lower-left corner (-2, -1) turned a quarter counter-clockwise lies at (+1, -2)
		assertEquals(11, batcher.verticesBuffer[0], 0.001f);
		assertEquals(18, batcher.verticesBuffer[1], 0.001f);
		assertEquals(0, batcher.verticesBuffer[2], 0.001f);
		assertEquals(0.25f, batcher.verticesBuffer[3], 0.001f);
		// A width of -4 puts the first corner at 10 + 4/2 = 12 and the second at 8, swapping the
		// sides so the image is mirrored.
		batcher.drawSprite(10, 20, -4, 2, region);
		assertEquals(12, batcher.verticesBuffer[16], 0.001f);
		assertEquals(8, batcher.verticesBuffer[20], 0.001f);
	}
}
