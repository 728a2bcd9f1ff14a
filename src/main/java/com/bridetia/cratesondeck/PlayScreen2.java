/*
 * Sets up the inherited LevelSelectScreen with 30 levels, offset 0 and the day deck texture as
 * background.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.framework.Game;

public final class PlayScreen2 extends LevelSelectScreen {
	
	public PlayScreen2(Game game) {
		super(game);
		this.levelCount = 30;
		this.levelOffset = 0;
		this.backgroundTexture = Assets.deckDayTexture;
	}

	

	
}
