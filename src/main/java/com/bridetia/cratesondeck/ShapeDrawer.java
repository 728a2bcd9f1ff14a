package com.bridetia.cratesondeck;

import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.badlogic.gl.TextureRegion;

public final class ShapeDrawer {
	TextureRegion tileRegion;
	TextureRegion crateFrame;
	BoardScreen world;
	PlayScreen playScreen;

	SpriteBatcher batcher;
	public ShapeDrawer(PlayScreen playScreen, BoardScreen world,
			SpriteBatcher batcher) {
		this.world = world;
		this.playScreen = playScreen;
		this.batcher = batcher;

	}

	/**
	 * Draws a marker at every tile's centre, sized to the tile. The sprite is chosen by tile type
	 * 1 to 5, and any other type draws nothing.
	 */
	public final void drawShapes() {
		for (int i = 0; i < world.tiles.size(); i++) {
			Tile p = world.tiles.get(i);
			switch (p.type) {
			case 1:
				batcher.drawSprite(p.center.x, p.center.y,
						p.width, p.height, Assets.tileMarker1);
				break;
			case 2:
				batcher.drawSprite(p.center.x, p.center.y,
						p.width, p.height, Assets.tileMarker2);
				break;
			case 3:
				batcher.drawSprite(p.center.x, p.center.y,
						p.width, p.height, Assets.tileMarker3);
				break;
			case 4:
				batcher.drawSprite(p.center.x, p.center.y,
						p.width, p.height, Assets.tileMarker4);
				break;
			case 5:
				batcher.drawSprite(p.center.x, p.center.y,
						p.width, p.height, Assets.tileMarker5);
				break;
			default:
				break;
			}}
	}

}
