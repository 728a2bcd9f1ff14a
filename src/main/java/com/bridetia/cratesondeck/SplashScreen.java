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

/**
 * Shows the splash image while the shared assets load, then switches to MenuScreen once just over
 * four seconds have passed.
 */
public final class SplashScreen extends Screen {
    GLGraphics graphics;
	SpriteBatcher batcher;
	
	boolean loadRequested;
	boolean loaded;
	float elapsed;
	
    Texture splashTexture;
    
	TextureRegion splashRegion;

	public SplashScreen( Game game ) {
        super( game );
        graphics = game.getGLGraphics( );
        batcher = new SpriteBatcher( graphics, 20 );
        loadRequested = false;
        loaded = false;
        elapsed = 0;
        // This texture is the only asset the screen owns itself; everything else is stored in the
        // static Assets fields.
        splashTexture = new Texture( game, "Splash Screen.png" );
		// The 480x800 pixel region maps onto the 48x80 unit view set up in dispose, so one unit is
		// 10 pixels of the image.
		splashRegion = new TextureRegion( splashTexture, 0, 0, 480, 800 );
    }

	@Override
	public void pause() {
		
	}

	@Override
	public void resume( ) {
		// The sprite is centred at (24, 40) and sized 48x80, so it covers the whole 0..48 by 0..80
		// view set up in dispose.
		GL10 gl = graphics.getGL( );
        gl.glClear( GL10.GL_COLOR_BUFFER_BIT );
        batcher.beginBatch( splashTexture );
        batcher.drawSprite( 24, 40, 48, 80, splashRegion );
        batcher.endBatch( );
	}

	@Override
	public void update( float deltaTime ) {

		// The first update only requests loading; the assets are loaded on the next one.
		if( loadRequested && !loaded ) {
            Game game = this.game;

			// Every texture is created before any region, font or animation that reads it from
			// Assets, so keep these lines above that code.
			Assets.textureA = new Texture( game, "Deck Day.png" );
            Assets.textureB = new Texture( game, "Deck Night.png" );
            Assets.textureC = new Texture( game, "Deck Ghost.png" );
            Assets.textureD = new Texture( game, "Title.png" );
            Assets.textureE = new Texture( game, "WorldSelect.png" );
			Assets.textureF = new Texture( game, "GameAtlas.png" );
			Assets.textureG = new Texture( game, "MenuAtlas.png" );
			Assets.textureH = new Texture( game, "Menu.png" );
			Assets.textureI = new Texture( game, "MenuComplete.png" );
			Assets.textureJ = new Texture( game, "HelpAtlas.png" );

			Assets.spriteK = new TextureRegion( Assets.textureD, 0, 0, 480, 800 );
			Assets.spriteL = new TextureRegion( Assets.textureA, 334, 801, 107, 44 );
			Assets.spriteM = new TextureRegion( Assets.textureA, 113, 801, 78, 78 );
			Assets.spriteN = new TextureRegion( Assets.textureA, 363, 978, 143, 45 );
			Assets.spriteO = new TextureRegion( Assets.textureB, 71, 989, 28, 23 );
			Assets.spriteP = new TextureRegion( Assets.textureB, 121, 975, 49, 40 );
			Assets.spriteQ = new TextureRegion( Assets.textureB, 196, 963, 73, 60 );
			Assets.spriteR = new TextureRegion( Assets.textureB, 279, 943, 99, 80 );
			Assets.spriteS = new TextureRegion( Assets.textureB, 385, 920, 127, 104 );

			Assets.spriteT = new TextureRegion( Assets.textureE, 0, 808, 470, 216 );
			Assets.panelRegion = new TextureRegion( Assets.textureH, 0, 0, 480, 324 );

			Assets.crateType1 = new TextureRegion( Assets.textureF, 0, 0, 70, 70 );
			Assets.crateType2 = new TextureRegion( Assets.textureF, 70, 0, 70, 70 );
			Assets.crateType3 = new TextureRegion( Assets.textureF, 140, 0, 70, 70 );
			Assets.crateType4 = new TextureRegion( Assets.textureF, 210, 0, 70, 70 );
			Assets.crateType5 = new TextureRegion( Assets.textureF, 280, 0, 70, 70 );
			Assets.plainCrate = new TextureRegion( Assets.textureF, 350, 0, 70, 70 );
			Assets.solidCrate = new TextureRegion( Assets.textureF, 420, 0, 70, 70 );

			Assets.blockCrate = new TextureRegion( Assets.textureF, 0, 70, 70, 70 );
			Assets.shapeD = new TextureRegion( Assets.textureF, 421, 141, 70, 70 );

			Assets.directionOverlay = new TextureRegion( Assets.textureF, 70, 253, 70, 70 );
			Assets.directionCrate = new TextureRegion( Assets.textureF, 0, 253, 70, 70 );
			Assets.frozenBlockCrate = new TextureRegion( Assets.textureF, 70, 70, 70, 70 );
			Assets.countdownCrate = new TextureRegion( Assets.textureF, 140, 70, 70, 70 );
			Assets.tileType1 = new TextureRegion( Assets.textureF, 211, 71, 68, 68 );
			Assets.tileType2 = new TextureRegion( Assets.textureF, 281, 71, 68, 68 );
			Assets.tileType3 = new TextureRegion( Assets.textureF, 351, 71, 68, 68 );
			Assets.tileType4 = new TextureRegion( Assets.textureF, 421, 71, 68, 68 );
			Assets.tileType5 = new TextureRegion( Assets.textureF, 281, 141, 68, 68 );

			Assets.shapeN = new TextureRegion( Assets.textureF, 211, 212, 70, 70 );
			Assets.shapeO = new TextureRegion( Assets.textureF, 282, 212, 70, 70 );
			Assets.shapeP = new TextureRegion( Assets.textureF, 353, 212, 70, 70 );
			Assets.shapeQ = new TextureRegion( Assets.textureF, 424, 212, 70, 70 );
			Assets.shapeR = new TextureRegion( Assets.textureF, 351, 141, 70, 70 );

			Assets.pauseButton = new TextureRegion( Assets.textureF, 54, 190, 50, 50 );
			Assets.shapeT = new TextureRegion( Assets.textureF, 0, 191, 54, 49 );
			Assets.shapeU = new TextureRegion( Assets.textureF, 0, 140, 240, 50 );
			Assets.limitLabel = new TextureRegion( Assets.textureF, 360, 398, 103, 46 );
			Assets.counterBox = new TextureRegion( Assets.textureF, 355, 463, 157, 47 );

			Assets.shapeX = new TextureRegion( Assets.textureG, 0, 0, 75, 80 );
			Assets.shapeY = new TextureRegion( Assets.textureG, 76, 0, 75, 80 );
			Assets.hudMark = new TextureRegion( Assets.textureG, 152, 0, 75, 80 );
			Assets.levelRegion = new TextureRegion( Assets.textureG, 228, 0, 70, 68 );

			Assets.levelPressedRegion = new TextureRegion( Assets.textureG, 299, 0, 70, 68 );
			Assets.lockedLevelRegion = new TextureRegion( Assets.textureG, 370, 0, 70, 68 );
			Assets.shapeAi = new TextureRegion( Assets.textureG, 441, 0, 70, 68 );

			Assets.backIconRegion = new TextureRegion( Assets.textureG, 0, 82, 51, 50 );
			Assets.soundOnRegion = new TextureRegion( Assets.textureG, 52, 82, 51, 50 );
			Assets.soundOffRegion = new TextureRegion( Assets.textureG, 104, 82, 51, 50 );
			Assets.rightIconRegion = new TextureRegion( Assets.textureG, 156, 82, 51, 50 );

			Assets.slotOneIconRegion = new TextureRegion( Assets.textureG, 0, 134, 51, 50 );
			Assets.slotTwoIconRegion = new TextureRegion( Assets.textureG, 52, 134, 51, 50 );
			Assets.slotThreeIconRegion = new TextureRegion( Assets.textureG, 104, 134, 50, 50 );
			Assets.slotThreeAltIconRegion = new TextureRegion( Assets.textureG, 155, 134, 50, 50 );

			Assets.shapeAh = new TextureRegion( Assets.textureG, 0, 185, 51, 50 );
			Assets.largeCrateRegion = new TextureRegion( Assets.textureG, 224, 192, 193, 100 );
			Assets.smallCrateRegion = new TextureRegion( Assets.textureG, 225, 296, 114, 83 );
			Assets.mediumCrateRegion = new TextureRegion( Assets.textureG, 374, 422, 138, 90 );

			Assets.roundButtonRegion = new TextureRegion( Assets.textureG, 435, 69, 75, 80 );
			Assets.roundButtonPressedRegion = new TextureRegion( Assets.textureG, 435, 150, 75, 80 );
			Assets.coinRegion = new TextureRegion( Assets.textureG, 435, 231, 70, 70 );
			Assets.emptyCoinRegion = new TextureRegion( Assets.textureG, 435, 301, 70, 70 );

			Assets.wideButtonRegion = new TextureRegion( Assets.textureG, 0, 303, 200, 80 );
			Assets.wideButtonPressedRegion = new TextureRegion( Assets.textureG, 0, 384, 200, 80 );

			Assets.coinIcon = new TextureRegion( Assets.textureG, 213, 412, 30, 30 );
			Assets.coinSeparator = new TextureRegion( Assets.textureG, 270, 401, 23, 45 );

			Assets.shapeAy = new TextureRegion( Assets.textureJ, 255, 0, 257, 130 );
			Assets.leftButton = new TextureRegion( Assets.textureJ, 69, 0, 70, 70 );
			Assets.leftButtonPressed = new TextureRegion( Assets.textureJ, 139, 0, 70, 70 );
			Assets.shapeAz = new TextureRegion( Assets.textureJ, 180, 130, 257, 130 );
			Assets.leftIcon = new TextureRegion( Assets.textureJ, 180, 265, 51, 50 );
			Assets.rightIcon = new TextureRegion( Assets.textureJ, 231, 265, 51, 50 );
			Assets.sideArrow = new TextureRegion( Assets.textureJ, 282, 265, 51, 50 );
			Assets.panelF = new TextureRegion( Assets.textureJ, 333, 265, 51, 50 );
			Assets.dialogPanel = new TextureRegion( Assets.textureJ, 0, 125, 180, 193 );
			Assets.panelH = new TextureRegion( Assets.textureJ, 0, 0, 67, 100 );
			Assets.panelI = new TextureRegion( Assets.textureJ, 386, 265, 50, 50 );

			Assets.rightButton = new TextureRegion( Assets.textureJ, 442, 178, 70, 70 );
			Assets.rightButtonPressed = new TextureRegion( Assets.textureJ, 442, 248, 70, 70 );

			// There are twelve 70x70 frames: seven along y 323 (x from 0 to 420) and five along y
			// 393 (x from 0 to 280).
			Assets.menu = new Animation( new TextureRegion[] {
										new TextureRegion( Assets.textureF, 0,	323, 70, 70 ),
										new TextureRegion( Assets.textureF, 70,	323, 70, 70 ),
										new TextureRegion( Assets.textureF, 140,	323, 70, 70 ),
										new TextureRegion( Assets.textureF, 210,	323, 70, 70 ),
										new TextureRegion( Assets.textureF, 280,	323, 70, 70 ),
										new TextureRegion( Assets.textureF, 350,	323, 70, 70 ),
										new TextureRegion( Assets.textureF, 420,	323, 70, 70 ),
										new TextureRegion( Assets.textureF, 0,	393, 70, 70 ),
										new TextureRegion( Assets.textureF, 70,	393, 70, 70 ),
										new TextureRegion( Assets.textureF, 140,	393, 70, 70 ),
										new TextureRegion( Assets.textureF, 210,	393, 70, 70 ),
										new TextureRegion( Assets.textureF, 280,	393, 70, 70 ) } );

			Assets.gameFont = new Font( Assets.textureF, 466, 10, 31, 45, 48 );
			Assets.fontN = new Font( Assets.textureJ, 320, 16, 32, 48, 32 );
			Assets.fontO = new Font( Assets.textureA, 832, 16, 32, 48, 32 );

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

			// Looping and the 0.8 volume are applied only to a track that reports loaded, so a
			// failed track is never configured.
			Assets.menuMusic = game.getAudio( ).newMusic( "Main Theme.mp3" );

			if( Assets.menuMusic.isLoaded ) {
				Assets.menuMusic.setLooping( );
				Assets.menuMusic.setVolume( 0.8f );
			}

			// This opens the same file as menuMusic but creates a separate Music object.
			Assets.gameMusic = game.getAudio( ).newMusic( "Main Theme.mp3" );

			if( Assets.gameMusic.isLoaded ) {
				Assets.gameMusic.setLooping( );
				Assets.gameMusic.setVolume( 0.8f );
			}

			Assets.lastMusic = game.getAudio( ).newMusic( "At Sea.mp3" );

			if( Assets.lastMusic.isLoaded ) {
				Assets.lastMusic.setLooping( );
				Assets.lastMusic.setVolume( 0.8f );
			}

			// If any of the three tracks failed, this reports it once, and loading still finishes
			// with loaded set below.
			if( !Assets.menuMusic.isLoaded || !Assets.gameMusic.isLoaded ||!Assets.lastMusic.isLoaded ) {
				game.onMusicLoadFailed( );
			}
            
			// Setting loaded stops this branch from running again, so this screen instance loads
			// the assets only once.
			loaded = true;
		} else {
			// This branch runs on the first update and on every update after loading, but only the
			// first one sets the request.
			if( !loaded ) {
				loadRequested = true;
			}
		}
		
		// The timer starts at the first update and includes the frame that does the loading.
		elapsed += deltaTime;

        // The test is strictly greater, so at exactly 4.0 seconds the splash is still shown.
        if( elapsed > 4 ) {
            game.setScreen( new MenuScreen( game ) );
        }
	}

	@Override
	public void dispose( ) {
		// This sets up the state the splash drawing relies on: a full-surface viewport, a 48x80
		// orthographic projection, 2D textures and alpha blending. It then reloads the splash
		// texture.
		GL10 gl = graphics.getGL( );
        gl.glViewport( 0, 0, graphics.getWidth( ), graphics.getHeight( ) );
        gl.glMatrixMode( GL10.GL_PROJECTION );
        gl.glLoadIdentity( );
		gl.glOrthof( 0, 48, 0, 80, -1, 1 );
        gl.glMatrixMode( GL10.GL_MODELVIEW );
		gl.glLoadIdentity( );
        gl.glEnable( GL10.GL_TEXTURE_2D );
        gl.glEnable( GL10.GL_BLEND );
        gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
        splashTexture.reload( );
	}
	
	@Override
    public boolean handleBackPress( ) {
        return false;
    }
}
