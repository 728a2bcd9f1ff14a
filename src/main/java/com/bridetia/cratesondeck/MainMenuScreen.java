/*
 * Draws the world-select menu and turns touches into screen changes. present shows the coin total,
 * one row per world (named panels when unlocked, a lock and the required coins otherwise) and a
 * small button at the lower left. update hit-tests touches against the same row positions,
 * stepping rowY down 15.9 per world and putting it back to 65 afterwards. A touch down marks a row
 * pressed only if its world is unlocked, and a touch up on a pressed row opens PlayScreen2; the
 * lower-left button needs both touch down and touch up inside it.
 */
package com.bridetia.cratesondeck;

import android.content.Intent;
import android.net.Uri;

import com.bridetia.badlogic.framework.GLGraphics;
import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.framework.Screen;
import com.bridetia.badlogic.framework.TouchEvent;
import com.bridetia.badlogic.gl.Camera2D;
import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.badlogic.gl.TextureRegion;
import com.bridetia.badlogic.math.OverlapTester;
import com.bridetia.badlogic.math.Rectangle;
import com.bridetia.badlogic.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class MainMenuScreen extends Screen {

	Navigator navigator;
	GLGraphics glGraphics;
	Vector2 touchPos;
	Camera2D camera;;
	CoinCounter uiBatcher;
	GameState gameState;
	SpriteBatcher batcher;

	TextureRegion playButton;
	/**
	 * Worlds are numbered from 1; row i - 1 of worldNames holds the two name lines of world i, and
	 * pressedWorlds has worldCount + 1 slots so it can be indexed the same way.
	 */
	int worldCount = 1;
	String[][] worldNames;
	boolean[] pressedWorlds;
	boolean highlighted;
Rectangle shopBounds, playBounds;
/**
 * rowY is the first row's center y and a field shared by present and update; both walk it down per
 * world and must reset it to 65, or later rows drift.
 */
float startX, rowY;
	public MainMenuScreen(Game game) {
		super(game);
		glGraphics = game.getGLGraphics();
		gameState = game.getGameState();
		gameState.getCoinTotal();
		// Runs before present reads worldunlocked, so the lock state is current on the first
		// frame.
		gameState.unlockWorlds();
		navigator = new Navigator(game);
		touchPos = new Vector2();
		camera = new Camera2D(
				glGraphics);
		batcher =
				new SpriteBatcher(glGraphics, 100);

		uiBatcher = new CoinCounter(batcher);
		playButton = Assets.buttonRegion;
		worldNames = new String[2][2];
		worldNames[0][0] = "GRAVITY";
		worldNames[0][1] = "GALLEON";
		worldNames[1][0] = "GHOST";
		worldNames[1][1] = "SHIP";
		pressedWorlds = new boolean[worldCount + 1];
		shopBounds = new Rectangle(0, 8, 8, 8);
		playBounds = new Rectangle(0, 0, 46, 20);
		startX = 24;
		rowY = 65;
		game.handler.sendEmptyMessage(1);

		}
	
	@Override
	public final void present() {
		glGraphics.getGL().glClear(GL10.GL_COLOR_BUFFER_BIT);
		batcher.beginBatch(Assets.worldSelectTexture);
		batcher.drawSprite(24, 40, 48, 80, Assets.backgroundRegion);
		// Each beginBatch binds one texture, so locked row backdrops, world panels and the HUD are
		// drawn in three separate batches.
		for(int i = 1; i <= worldCount; i++){if(!gameState.worldunlocked[i]){
			batcher.drawSprite(startX, rowY-1, 48, 21.6f, Assets.lockedWorldRowRegion);}
			rowY -= 15.9f;}
		rowY = 65;
		batcher.endBatch();
		batcher.beginBatch(Assets.helpAtlas);
		for (int i = 1; i <= worldCount; i++) {
		if (gameState.worldunlocked[i])
		{	batcher.drawSprite(startX -2.5f, rowY, 42, 20, Assets.worldPanelRegion);
			Assets
					.menuFont.drawText(batcher, "PLAY!", 12.1f,
					rowY + 4.9f,
					2.3f, 3);
			Assets.menuFont.drawWrappedText(batcher, worldNames[i - 1][0],
					19.3f, rowY + 1.5f,
					4f, 20, 3);
			Assets.menuFont.drawWrappedText(batcher, worldNames[i - 1][1],
					26.5f, rowY - 1f,
					4f, 20, 3);
		
		} else {
			batcher.drawSprite(startX - 2.5f, rowY, 42, 20,
					Assets.lockedWorldPanelRegion);
			batcher.drawSprite(startX-1, rowY, 10f, 15f, Assets.lockIconRegion);
			// coins needed to unlock this world
			float counterX = startX - 1;
			float counterY = rowY - 2;
			// Required coins are looked up by world number, the same index used for worldunlocked.
			int required = gameState.REQCOINS[i];
			Assets.menuFont.drawText(uiBatcher.batcher, "" + required, counterX, counterY, 4f, 1);
			uiBatcher.batcher.drawSprite(counterX + 5f, counterY, 5f, 5f, Assets.coinIcon);
		}	
			rowY -= 15.9f;
		}
		
		rowY = 65;
		batcher.endBatch();

		batcher.beginBatch(Assets.menuAtlas);
		uiBatcher.batcher.drawSprite(3.7f, 76.8f, 4.5f, 4.5f, Assets.coinIcon);
		uiBatcher.batcher.drawSprite(8.2f, 75.675f, 2.25f, 2.25f, Assets.hudMark);
		Assets.gameFont.drawText(uiBatcher.batcher, "" + gameState.numcoins, 11.799999f, 76.425f, 3.6000001f, 0);
		// Although named playButton, this region is drawn as the frame behind the shop icon and
		// switches to the pressed look while that button is held.
		if (highlighted)
			playButton = Assets.buttonPressedRegion;
		else
			playButton = Assets.buttonRegion;
		batcher.drawSprite(shopBounds.center.x, shopBounds.center.y, 7f, 7.4f, playButton);
		batcher.drawSprite(shopBounds.center.x, shopBounds.center.y, 5f, 5f,
				Assets.shopIconRegion);
		batcher.endBatch();
	}

	@Override
	public final void update(float deltaTime) {

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPos.set(event.x, event.y);
			camera.touchToWorld(touchPos);
			if (event.type == 0){ // touch down
				// return, not continue: a delayed touch down drops every remaining event in this
				// frame's list, and the touch-up branch does the same.
				if (event.delay > 0)
					return;
				for (int l = 1; l <= worldCount; l++) {
				playBounds.setCenter(this.startX, this.rowY);
				if(OverlapTester.pointInRectangle(playBounds, touchPos)){
					if(gameState.worldunlocked[l])
						pressedWorlds[l] = true;}
				rowY -= 15.9f;}

				if (OverlapTester.pointInRectangle(shopBounds, touchPos))
					highlighted = true;
				
				// After the loop rowY is 65 - 15.9 * worldCount, 49.1 for one world, so this test
				// covers the area one row below the last world.
				playBounds.setCenter(this.startX, this.rowY);
				if(OverlapTester.pointInRectangle(playBounds, touchPos)){
					// the store intent is built but never started
					String gg = "com.example.cratesondeck";
			        Intent i2 = new Intent(Intent.ACTION_VIEW);
			        i2 .setData(Uri.parse("market://details?id=" + gg));
				}
				rowY = 65;
				
				}
			if (event.type == 1) // touch up
			{
				if (event.delay > 0){

					return;}
				
				// Only world 1 has a target screen; it is reached through navigator.game when its
				// row was pressed on touch down and the release lands inside that same row.
				for (int l = 1; l <= worldCount; l++) {
				playBounds.setCenter(this.startX, this.rowY);
				if(OverlapTester.pointInRectangle(playBounds, touchPos)){
					if(pressedWorlds[l]){
						Assets.playSound(Assets.soundSnap09);
					switch(l){
					case 1:navigator.game.setScreen(new PlayScreen2(navigator.game));
				break;}}}
				rowY -= 15.9f;}
				if (OverlapTester.pointInRectangle(shopBounds, touchPos)) {
					if (highlighted) {
						handleBackPress();
					}

				}
				// Pressed and highlighted state are cleared on every touch up, so a press that
				// ends outside its row or button does nothing.
				highlighted = false;
				for (int k = 0; k < pressedWorlds.length; k++) {
					pressedWorlds[k] = false;
				}
				rowY = 65;
			}

		}

	}

	@Override
	public final void pause() {
	
	}

	@Override
	public final void prepareGL() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics
				.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, 48, 0, 80, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	public final boolean handleBackPress() {
		Assets.playSound(Assets.soundSnap09);
		game.setScreen(new MenuScreen(game));

		return true;
	}

}
