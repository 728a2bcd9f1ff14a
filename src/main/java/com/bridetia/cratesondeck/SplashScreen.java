/*
 * Shows a full-screen splash image while filling the static Assets fields with every texture,
 * region, animation, font, sound and music track, then moves to MenuScreen. Loading is split over
 * two update calls: the first only sets loadRequested, and the second runs the whole load and sets
 * loaded, which keeps it from running again. Each update also adds deltaTime to elapsed and
 * switches to a new MenuScreen once that sum passes 4. prepareGL sets up a 48x80 orthographic view
 * with alpha blending, and present draws the splash image across all of it.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.framework.GLGraphics;
import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.framework.Screen;
import com.bridetia.badlogic.gl.Animation;
import com.bridetia.badlogic.gl.Font;
import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.badlogic.gl.Texture;
import com.bridetia.badlogic.gl.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public final class SplashScreen extends Screen {
    GLGraphics graphics;
	SpriteBatcher batcher;
	
	/**
	 * Together with loaded, this moves update through three states: nothing requested (both
	 * false), requested (only loadRequested true), and done (loaded true).
	 */
	boolean loadRequested;
	boolean loaded;
	/**
	 * Sum of every deltaTime passed to update, compared with 4 to decide when to leave the splash.
	 */
	float elapsed;
	
    /**
     * The only texture this screen draws; the assets loaded in update are stored in Assets and not
     * drawn here.
     */
    Texture splashTexture;
    
	TextureRegion splashRegion;

	public SplashScreen( Game game ) {
        super( game );
        graphics = game.getGLGraphics( );
        batcher = new SpriteBatcher( graphics, 20 );
        loadRequested = false;
        loaded = false;
        elapsed = 0;
        splashTexture = new Texture( game, "Splash Screen.png" );
		// The 480x800 pixel region maps onto the 48x80 unit view set up in prepareGL, so one unit is
		// 10 pixels of the image.
		splashRegion = new TextureRegion( splashTexture, 0, 0, 480, 800 );
    }

	@Override
	public void pause() {
		
	}

	@Override
	public void present( ) {
		// The sprite is centred at (24, 40) and sized 48x80, so it covers the whole 0..48 by 0..80
		// view set up in prepareGL.
		GL10 gl = graphics.getGL( );
        gl.glClear( GL10.GL_COLOR_BUFFER_BIT );
        // All drawing goes between beginBatch and endBatch, bound to splashTexture, the texture
        // splashRegion is cut from.
        batcher.beginBatch( splashTexture );
        batcher.drawSprite( 24, 40, 48, 80, splashRegion );
        batcher.endBatch( );
	}

	@Override
	public void update( float deltaTime ) {

		// The first update only requests loading; the assets are loaded on the next one.
		if( loadRequested && !loaded ) {
            Game game = this.game;

			// The whole texture files are created first, because every TextureRegion below is cut
			// from one of them and must be given an existing Texture.
			Assets.deckDayTexture = new Texture( game, "Deck Day.png" );
            Assets.deckNightTexture = new Texture( game, "Deck Night.png" );
            Assets.deckGhostTexture = new Texture( game, "Deck Ghost.png" );
            Assets.titleTexture = new Texture( game, "Title.png" );
            Assets.worldSelectTexture = new Texture( game, "WorldSelect.png" );
			Assets.gameAtlas = new Texture( game, "GameAtlas.png" );
			Assets.menuAtlas = new Texture( game, "MenuAtlas.png" );
			Assets.menuTexture = new Texture( game, "Menu.png" );
			Assets.menuCompleteTexture = new Texture( game, "MenuComplete.png" );
			Assets.helpAtlas = new Texture( game, "HelpAtlas.png" );

			// Each region is a pixel rectangle given as x, y, width, height within its texture;
			// backgroundRegion takes the full 480x800 of the title image, the same size as the
			// splash region.
			Assets.backgroundRegion = new TextureRegion( Assets.titleTexture, 0, 0, 480, 800 );
			Assets.arrowRegion = new TextureRegion( Assets.deckDayTexture, 334, 801, 107, 44 );
			Assets.spriteM = new TextureRegion( Assets.deckDayTexture, 113, 801, 78, 78 );
			Assets.longArrowRegion = new TextureRegion( Assets.deckDayTexture, 363, 978, 143, 45 );
			Assets.spriteO = new TextureRegion( Assets.deckNightTexture, 71, 989, 28, 23 );
			Assets.spriteP = new TextureRegion( Assets.deckNightTexture, 121, 975, 49, 40 );
			Assets.spriteQ = new TextureRegion( Assets.deckNightTexture, 196, 963, 73, 60 );
			Assets.spriteR = new TextureRegion( Assets.deckNightTexture, 279, 943, 99, 80 );
			Assets.spriteS = new TextureRegion( Assets.deckNightTexture, 385, 920, 127, 104 );

			Assets.lockedWorldRowRegion = new TextureRegion( Assets.worldSelectTexture, 0, 808, 470, 216 );
			Assets.panelRegion = new TextureRegion( Assets.menuTexture, 0, 0, 480, 324 );

			// The seven 70x70 crate cells sit side by side along the top row of the game atlas, at
			// x = 0, 70, 140, 210, 280, 350 and 420, so the last one ends at pixel 490.
			Assets.crateType1 = new TextureRegion( Assets.gameAtlas, 0, 0, 70, 70 );
			Assets.crateType2 = new TextureRegion( Assets.gameAtlas, 70, 0, 70, 70 );
			Assets.crateType3 = new TextureRegion( Assets.gameAtlas, 140, 0, 70, 70 );
			Assets.crateType4 = new TextureRegion( Assets.gameAtlas, 210, 0, 70, 70 );
			Assets.crateType5 = new TextureRegion( Assets.gameAtlas, 280, 0, 70, 70 );
			Assets.plainCrate = new TextureRegion( Assets.gameAtlas, 350, 0, 70, 70 );
			Assets.solidCrate = new TextureRegion( Assets.gameAtlas, 420, 0, 70, 70 );

			// The second row starts at y = 70; blockCrate, frozenBlockCrate and countdownCrate
			// take its first three cells at x = 0, 70 and 140.
			Assets.blockCrate = new TextureRegion( Assets.gameAtlas, 0, 70, 70, 70 );
			Assets.shapeD = new TextureRegion( Assets.gameAtlas, 421, 141, 70, 70 );

			Assets.directionOverlay = new TextureRegion( Assets.gameAtlas, 70, 253, 70, 70 );
			Assets.directionCrate = new TextureRegion( Assets.gameAtlas, 0, 253, 70, 70 );
			Assets.frozenBlockCrate = new TextureRegion( Assets.gameAtlas, 70, 70, 70, 70 );
			Assets.countdownCrate = new TextureRegion( Assets.gameAtlas, 140, 70, 70, 70 );
			// The tiles are 68x68 and start one pixel into the 70-pixel grid, for example
			// tileType1 at (211, 71) inside the cell that begins at (210, 70); tileType5 comes
			// from the next row at y = 141.
			Assets.tileType1 = new TextureRegion( Assets.gameAtlas, 211, 71, 68, 68 );
			Assets.tileType2 = new TextureRegion( Assets.gameAtlas, 281, 71, 68, 68 );
			Assets.tileType3 = new TextureRegion( Assets.gameAtlas, 351, 71, 68, 68 );
			Assets.tileType4 = new TextureRegion( Assets.gameAtlas, 421, 71, 68, 68 );
			Assets.tileType5 = new TextureRegion( Assets.gameAtlas, 281, 141, 68, 68 );

			// Marker numbers do not follow x order: tileMarker3 is at x = 282 and tileMarker2 at x
			// = 353.
			Assets.tileMarker1 = new TextureRegion( Assets.gameAtlas, 211, 212, 70, 70 );
			Assets.tileMarker3 = new TextureRegion( Assets.gameAtlas, 282, 212, 70, 70 );
			Assets.tileMarker2 = new TextureRegion( Assets.gameAtlas, 353, 212, 70, 70 );
			Assets.tileMarker4 = new TextureRegion( Assets.gameAtlas, 424, 212, 70, 70 );
			Assets.tileMarker5 = new TextureRegion( Assets.gameAtlas, 351, 141, 70, 70 );

			Assets.pauseButton = new TextureRegion( Assets.gameAtlas, 54, 190, 50, 50 );
			Assets.shapeT = new TextureRegion( Assets.gameAtlas, 0, 191, 54, 49 );
			Assets.shapeU = new TextureRegion( Assets.gameAtlas, 0, 140, 240, 50 );
			Assets.limitLabel = new TextureRegion( Assets.gameAtlas, 360, 398, 103, 46 );
			Assets.counterBox = new TextureRegion( Assets.gameAtlas, 355, 463, 157, 47 );

			// Each menu button has a normal and a pressed cell of the same size next to each
			// other, for example buttonRegion at x = 0 and buttonPressedRegion at x = 76, a
			// 75-pixel cell plus a one-pixel gap.
			Assets.buttonRegion = new TextureRegion( Assets.menuAtlas, 0, 0, 75, 80 );
			Assets.buttonPressedRegion = new TextureRegion( Assets.menuAtlas, 76, 0, 75, 80 );
			Assets.hudMark = new TextureRegion( Assets.menuAtlas, 152, 0, 75, 80 );
			Assets.levelRegion = new TextureRegion( Assets.menuAtlas, 228, 0, 70, 68 );

			Assets.levelPressedRegion = new TextureRegion( Assets.menuAtlas, 299, 0, 70, 68 );
			Assets.lockedLevelRegion = new TextureRegion( Assets.menuAtlas, 370, 0, 70, 68 );
			Assets.shapeAi = new TextureRegion( Assets.menuAtlas, 441, 0, 70, 68 );

			// In the row at y = 82 the 51x50 icons start 52 pixels apart, at x = 0, 52, 104 and
			// 156.
			Assets.backIconRegion = new TextureRegion( Assets.menuAtlas, 0, 82, 51, 50 );
			Assets.soundOnRegion = new TextureRegion( Assets.menuAtlas, 52, 82, 51, 50 );
			Assets.soundOffRegion = new TextureRegion( Assets.menuAtlas, 104, 82, 51, 50 );
			Assets.rightIconRegion = new TextureRegion( Assets.menuAtlas, 156, 82, 51, 50 );

			Assets.slotOneIconRegion = new TextureRegion( Assets.menuAtlas, 0, 134, 51, 50 );
			Assets.slotTwoIconRegion = new TextureRegion( Assets.menuAtlas, 52, 134, 51, 50 );
			Assets.slotThreeIconRegion = new TextureRegion( Assets.menuAtlas, 104, 134, 50, 50 );
			Assets.slotThreeAltIconRegion = new TextureRegion( Assets.menuAtlas, 155, 134, 50, 50 );

			Assets.shopIconRegion = new TextureRegion( Assets.menuAtlas, 0, 185, 51, 50 );
			Assets.largeCrateRegion = new TextureRegion( Assets.menuAtlas, 224, 192, 193, 100 );
			Assets.smallCrateRegion = new TextureRegion( Assets.menuAtlas, 225, 296, 114, 83 );
			Assets.mediumCrateRegion = new TextureRegion( Assets.menuAtlas, 374, 422, 138, 90 );

			// The round button pair is stacked vertically: normal at y = 69 and pressed at y =
			// 150, 81 pixels apart for an 80-pixel-high cell.
			Assets.roundButtonRegion = new TextureRegion( Assets.menuAtlas, 435, 69, 75, 80 );
			Assets.roundButtonPressedRegion = new TextureRegion( Assets.menuAtlas, 435, 150, 75, 80 );
			Assets.coinRegion = new TextureRegion( Assets.menuAtlas, 435, 231, 70, 70 );
			Assets.emptyCoinRegion = new TextureRegion( Assets.menuAtlas, 435, 301, 70, 70 );

			Assets.wideButtonRegion = new TextureRegion( Assets.menuAtlas, 0, 303, 200, 80 );
			Assets.wideButtonPressedRegion = new TextureRegion( Assets.menuAtlas, 0, 384, 200, 80 );

			Assets.coinIcon = new TextureRegion( Assets.menuAtlas, 213, 412, 30, 30 );
			Assets.coinSeparator = new TextureRegion( Assets.menuAtlas, 270, 401, 23, 45 );

			Assets.worldPanelRegion = new TextureRegion( Assets.helpAtlas, 255, 0, 257, 130 );
			Assets.leftButton = new TextureRegion( Assets.helpAtlas, 69, 0, 70, 70 );
			Assets.leftButtonPressed = new TextureRegion( Assets.helpAtlas, 139, 0, 70, 70 );
			Assets.lockedWorldPanelRegion = new TextureRegion( Assets.helpAtlas, 180, 130, 257, 130 );
			Assets.leftIcon = new TextureRegion( Assets.helpAtlas, 180, 265, 51, 50 );
			Assets.rightIcon = new TextureRegion( Assets.helpAtlas, 231, 265, 51, 50 );
			Assets.sideArrow = new TextureRegion( Assets.helpAtlas, 282, 265, 51, 50 );
			Assets.panelF = new TextureRegion( Assets.helpAtlas, 333, 265, 51, 50 );
			Assets.dialogPanel = new TextureRegion( Assets.helpAtlas, 0, 125, 180, 193 );
			Assets.lockIconRegion = new TextureRegion( Assets.helpAtlas, 0, 0, 67, 100 );
			Assets.panelI = new TextureRegion( Assets.helpAtlas, 386, 265, 50, 50 );

			Assets.rightButton = new TextureRegion( Assets.helpAtlas, 442, 178, 70, 70 );
			Assets.rightButtonPressed = new TextureRegion( Assets.helpAtlas, 442, 248, 70, 70 );

			// The explosion has twelve 70x70 frames read left to right: seven along y = 323 (x = 0
			// to 420), then five along y = 393 (x = 0 to 280), so the frame order is the array
			// order.
			Assets.explosion = new Animation( new TextureRegion[] {
										new TextureRegion( Assets.gameAtlas, 0,	323, 70, 70 ),
										new TextureRegion( Assets.gameAtlas, 70,	323, 70, 70 ),
										new TextureRegion( Assets.gameAtlas, 140,	323, 70, 70 ),
										new TextureRegion( Assets.gameAtlas, 210,	323, 70, 70 ),
										new TextureRegion( Assets.gameAtlas, 280,	323, 70, 70 ),
										new TextureRegion( Assets.gameAtlas, 350,	323, 70, 70 ),
										new TextureRegion( Assets.gameAtlas, 420,	323, 70, 70 ),
										new TextureRegion( Assets.gameAtlas, 0,	393, 70, 70 ),
										new TextureRegion( Assets.gameAtlas, 70,	393, 70, 70 ),
										new TextureRegion( Assets.gameAtlas, 140,	393, 70, 70 ),
										new TextureRegion( Assets.gameAtlas, 210,	393, 70, 70 ),
										new TextureRegion( Assets.gameAtlas, 280,	393, 70, 70 ) } );

			// gameFont is cut from gameAtlas, menuFont from helpAtlas and hintFont from
			// deckDayTexture, so each of those textures must already be created above.
			Assets.gameFont = new Font( Assets.gameAtlas, 466, 10, 31, 45, 48 );
			Assets.menuFont = new Font( Assets.helpAtlas, 320, 16, 32, 48, 32 );
			Assets.hintFont = new Font( Assets.deckDayTexture, 832, 16, 32, 48, 32 );

			Assets.soundFail = game.getAudio( ).newSound( "fail.ogg" );
			Assets.soundWin = game.getAudio( ).newSound( "win01.ogg" );
			Assets.soundSnap09 = game.getAudio( ).newSound( "snap09.ogg" );
			Assets.soundSnap01 = game.getAudio( ).newSound( "snap01.ogg" );
			Assets.soundTick = game.getAudio( ).newSound( "tick01.ogg" );
			Assets.soundExplosion = game.getAudio( ).newSound( "explosion04.ogg" );
            // Each newRandomSound call loads its variants together as one group.
            Assets.slideSounds = game.getAudio( ).newRandomSound( "slide01.ogg", "slide02.ogg", "slide03.ogg", "slide04.ogg", "slide05.ogg", "slide06.ogg", "slide07.ogg", "slide08.ogg" );
		    Assets.hitSounds = game.getAudio( ).newRandomSound( "hit01.ogg", "hit02.ogg", "hit03.ogg", "hit04.ogg", "hit05.ogg" );
            Assets.hardHitSounds = game.getAudio( ).newRandomSound( "hardhit01.ogg", "hardhit02.ogg", "hardhit03.ogg", "hardhit04.ogg", "hardhit05.ogg" );

			// menuMusic and gameMusic each make their own newMusic call on the same file, so they
			// are separate objects, each given its own looping and volume setting below.
			Assets.menuMusic = game.getAudio( ).newMusic( "Main Theme.mp3" );

			// Looping and volume are applied only to a track whose isLoaded flag is true; a track
			// that failed is left as newMusic returned it.
			if( Assets.menuMusic.isLoaded ) {
				Assets.menuMusic.setLooping( );
				Assets.menuMusic.setVolume( 0.8f );
			}

			Assets.gameMusic = game.getAudio( ).newMusic( "Main Theme.mp3" );

			if( Assets.gameMusic.isLoaded ) {
				Assets.gameMusic.setLooping( );
				Assets.gameMusic.setVolume( 0.8f );
			}

			Assets.atSeaMusic = game.getAudio( ).newMusic( "At Sea.mp3" );

			if( Assets.atSeaMusic.isLoaded ) {
				Assets.atSeaMusic.setLooping( );
				Assets.atSeaMusic.setVolume( 0.8f );
			}

			// Failure is reported once, after all three tracks have been tried, however many of
			// them failed.
			if( !Assets.menuMusic.isLoaded || !Assets.gameMusic.isLoaded ||!Assets.atSeaMusic.isLoaded ) {
				game.onMusicLoadFailed( );
			}
            
			// Setting loaded here keeps the first branch from running again and the else branch
			// from requesting again, so the load happens only once per SplashScreen.
			loaded = true;
		} else {
			// This branch is reached on the first call, when nothing has been requested yet, and
			// on every call after loading, when the loaded check leaves the state unchanged.
			if( !loaded ) {
				loadRequested = true;
			}
		}
		
		// elapsed grows on every call, including the first and the loading one, so the wait counts
		// from the first update.
		elapsed += deltaTime;

        // The check does not look at loaded: since loading runs on the second call before this
        // point, the switch comes after loading unless the first deltaTime alone is above 4.
        if( elapsed > 4 ) {
            game.setScreen( new MenuScreen( game ) );
        }
	}

	@Override
	public void prepareGL( ) {
		GL10 gl = graphics.getGL( );
        // The viewport covers the whole surface in pixels, while the projection below maps it to
        // 48x80 units, so layout does not depend on the surface size; a 480x800 surface gives 10
        // pixels per unit.
        gl.glViewport( 0, 0, graphics.getWidth( ), graphics.getHeight( ) );
        gl.glMatrixMode( GL10.GL_PROJECTION );
        gl.glLoadIdentity( );
		gl.glOrthof( 0, 48, 0, 80, -1, 1 );
        gl.glMatrixMode( GL10.GL_MODELVIEW );
		gl.glLoadIdentity( );
        gl.glEnable( GL10.GL_TEXTURE_2D );
        // Blending with source alpha and one minus source alpha lets the transparent pixels of the
        // PNG images show what was drawn behind them.
        gl.glEnable( GL10.GL_BLEND );
        gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
        splashTexture.reload( );
	}
	
	/**
	 * Always returns false, whatever state loading is in.
	 */
	@Override
    public boolean handleBackPress( ) {
        return false;
    }
}
