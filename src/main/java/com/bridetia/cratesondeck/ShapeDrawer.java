/*
 * Draws a marker sprite for each tile in the board's links list, picking the texture region by
 * tile type 1 to 5 and drawing nothing for any other type. All drawing goes through the
 * SpriteBatcher passed in, so the caller must have begun a batch with the texture that holds the
 * marker regions.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.badlogic.gl.TextureRegion;

public final class ShapeDrawer {
	TextureRegion tileRegion;
	TextureRegion crateFrame;
	BoardScreen screen;
	PlayScreen board;

	SpriteBatcher graphics;
	public ShapeDrawer(PlayScreen board, BoardScreen screen,
			SpriteBatcher graphics) {
		this.screen = screen;
		this.board = board;
		this.graphics = graphics;

	}

	/**
	 * Each marker is centered on its tile's center and sized to the tile's width and height, so it
	 * covers the tile exactly.
	 */
	public final void drawShapes() {
		for (int i = 0; i < screen.links.size(); i++) {
			Tile p = screen.links.get(i);
			switch (p.type) {
			case 1:
				graphics.drawSprite(p.center.x, p.center.y,
						p.width, p.height, Assets.tileMarker1);
				break;
			case 2:
				graphics.drawSprite(p.center.x, p.center.y,
						p.width, p.height, Assets.tileMarker2);
				break;
			case 3:
				graphics.drawSprite(p.center.x, p.center.y,
						p.width, p.height, Assets.tileMarker3);
				break;
			case 4:
				graphics.drawSprite(p.center.x, p.center.y,
						p.width, p.height, Assets.tileMarker4);
				break;
			case 5:
				graphics.drawSprite(p.center.x, p.center.y,
						p.width, p.height, Assets.tileMarker5);
				break;
			default:
				break;
			}}
	}

}
