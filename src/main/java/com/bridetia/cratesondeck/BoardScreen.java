/*
 * Holds the shared board state for a crate-stacking level and the rules that move the crates;
 * subclasses supply level navigation. The crate list, gravity vector and four fixed wall
 * rectangles are static, so every instance sees the same board. update advances each crate, drops
 * crates that have finished exploding, then calls resolveOverlaps to keep crates inside the walls
 * and stack them along whichever gravity axis is nonzero. handleTouches drags one crate across the
 * gravity axis in whole-crate steps, undoing steps that GridUtils reports as colliding, and lets
 * go once nothing lies just beyond it. isSolved and isFailed then compare crate statuses with the
 * tile list.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.framework.Game;
import com.bridetia.badlogic.framework.Music;
import com.bridetia.badlogic.framework.TouchEvent;
import com.bridetia.badlogic.gl.Camera2D;
import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.badlogic.gl.Texture;
import com.bridetia.badlogic.math.OverlapTester;
import com.bridetia.badlogic.math.Rectangle;
import com.bridetia.badlogic.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BoardScreen {
	 public static int dragIndex;
	 public static int stepCount;
	 public List<Tile> links;
	 /**
	  * Static, so all instances share one crate list, and each constructor call replaces it with
	  * an empty one.
	  */
	 public static List<Crate> items;
	 /**
	  * The walls frame a 48 by 80 area: side walls are 3 thick and top and bottom 5, so crate
	  * centers stay between x 3 and 45 and y 5 and 75, each inset by half the crate's size.
	  */
	 public static final Rectangle leftWall = new Rectangle(0, 5, 3, 70);
	 public static final Rectangle rightWall = new Rectangle(45, 5, 3, 70);
	 public static final Rectangle top = new Rectangle(0, 75, 48, 5);
	 public static final Rectangle bottom = new Rectangle(0, 0, 48, 5);
	 /**
	  * Starts as a zero vector; only its sign and which component is nonzero matter here, because
	  * resolveOverlaps and the drag probe divide it by -80 to get a direction.
	  */
	 public static Vector2 gravity;
	 /**
	  * Rebuilt by startPlay as the crates whose status is -3; those crates also cannot be picked
	  * up by touch.
	  */
	 public static List<Crate> tempshapes;

	public Crate selected = null;
	 public Vector2 touchPoint;
	 public int placedCount;
	 public int status = 0;
	 public int count = 0;
	 public String text = "0";
	/**
	 * initPos is the dragged crate's last accepted coordinate on the drag axis, and space is the
	 * offset from it not yet committed; both return to 0 on release.
	 */
	public float initPos = 0, space = 0;
	 public int shiftCount = 0;
	 public Music music;
	 public int limit = 3;
	 public Texture deckTexture;
	 public int levelNumber;
	public BoardScreen(){
	gravity = new Vector2();
	dragIndex = 0;
	 links = new ArrayList<Tile>();
	 items = new ArrayList<Crate>();
	 touchPoint = new Vector2();
	 stepCount = 0;
	}
	public abstract void showLevelSelect(Game game);
	public abstract void restart(PlayScreen board);
	public abstract void transition(PlayScreen board, Game game);
	
	/**
	 * Caps deltaTime at 0.05, so one long frame moves crates by at most 0.05 seconds' worth. The
	 * loop runs backwards so that removing a finished crate does not shift the indices still to be
	 * visited.
	 */
	public static void update(float deltaTime){
		if (deltaTime > 0.05f)
			deltaTime = 0.05f;
		for (int i = items.size()-1; i >= 0;  i--) {
			Crate s = items.get(i);
				s.update(deltaTime);
				if (s.destroyed == 1 && s.elapsed > 0.96f)
					items.remove(s);
		}
		resolveOverlaps();
	}
	/**
	 * Stops at the first crate with any nonzero velocity component; an empty list gives false.
	 */
	public static boolean anyMoving() {
		boolean moving = false;
		for (int i = 0; i < items.size(); i++) {
			Crate e = items.get(i);
			if (e.velocity.x != 0 || e.velocity.y != 0) {
				moving = true;
				break;
			}

		}
		return moving;
	}
	/**
	 * True if any crate still in the list has destroyed set to 1; update removes such crates only
	 * once their elapsed time passes 0.96.
	 */
	public static boolean anyExploding() {
		boolean selected = false;
		for (int i = 0; i < items.size(); i++) {
			Crate e = items.get(i);
			if (e.destroyed == 1) {
				selected = true;
				break;
			}

		}
				return selected;
	}
	
	/**
	 * First clamps each crate's center inside the walls, calling settle whenever it moves one.
	 * Then it sorts items in place along the gravity axis and separates overlapping unfrozen
	 * pairs. If both gravity components are nonzero, only the vertical branch runs. Because the
	 * sort reorders the shared list, indices taken from items before this call may point at other
	 * crates afterwards.
	 */
	private static void resolveOverlaps(){
		
		// keep every crate inside the walls
		for(int i = 0; i < items.size(); i++){
			Crate s = items.get(i);
			// Example: a crate of width 6 at x 4 is under the limit 3 + 3 = 6, so it moves to x 6.
			if(s.position.x < leftWall.width + s.width/2){
				s.position.x = leftWall.width + s.width/2;
				s.settle();
			}
			if(s.position.x > rightWall.lowerLeft.x - s.width/2){
				s.position.x = rightWall.lowerLeft.x - s.width/2;
				s.settle();
			}
			if(s.position.y < bottom.height + s.height/2){
				s.position.y = bottom.height + s.height/2;
				s.settle();
			}
			if(s.position.y > top.lowerLeft.y - s.height/2){
				s.position.y = top.lowerLeft.y - s.height/2;
				s.settle();
			}

			}
			// stack overlapping crates along the gravity axis
			if(gravity.y != 0){
			Collections.sort(items, new CrateYComparator());
			int largeList = items.size()-1;
			for(int i = 0; i < largeList; i++){
				Crate shape1 = items.get(i);
				if(shape1.frozen != 1){for(int j = i+1; j < items.size(); j++){
					Crate shape2 = items.get(j); if(shape2.frozen != 1){
					float distX = Math.abs(shape1.position.x - shape2.position.x);
					// A pair counts as one column only when their centers differ by less than
					// shape1's width minus 0.1; with width 6 a gap of 5.95 does not count, so
					// crates standing side by side are left alone.
					if(distX < shape1.width-0.1f){
					// Assumes gravity of size 80, so g is +1 or -1. For example, with gravity.y =
					// -80, height 10, y1 = 18 and y2 = 10, distY is 8 and shape1 moves to y 20, on
					// top.
					float g = gravity.y/-80f;
					float distY = g * (shape1.position.y - shape2.position.y);
					if(distY < shape1.height && distY > 0){
						shape1.position.y = shape2.position.y + g * shape1.height;
						shape1.settle();}
					else if(distY > -shape1.height && distY < 0){
						shape2.position.y = shape1.position.y + g * shape1.height;
						shape2.settle();}
					
					// Same gravity coordinate with different x means the two overlap side by side;
					// diff / distX is +1 or -1. Example: x1 12, x2 10, width 6, shape1 aligned:
					// shape2 moves to 12 - 6 = 6 and takes shape1's x velocity. If shape1 is not
					// aligned, it is the one pushed instead.
					if(distY == 0 && distX != 0){
						float diff = shape1.position.x - shape2.position.x;
						if (GridUtils.isAligned(shape1)){
							shape2.position.x = shape1.position.x - (diff / distX ) * shape1.width;
							shape2.velocity.x = shape1.velocity.x;
						}
						else{
							shape1.position.x = shape2.position.x + (diff / distX ) * shape1.width;
							shape1.velocity.x = shape2.velocity.x;
						}
					}
					
				}}}
				
			}}}
			else if(gravity.x != 0){
				// The same stacking with the axes swapped, for sideways gravity; this branch runs
				// only when gravity.y is 0.
				Collections.sort(items, new CrateXComparator());
				int largeList = items.size()-1;
				for(int i = 0; i < largeList; i++){
					Crate shape1 = items.get(i);
					if(shape1.frozen != 1){for(int j = i+1; j < items.size(); j++){
						Crate shape2 = items.get(j); if(shape2.frozen != 1){
						float distY = Math.abs(shape1.position.y - shape2.position.y);
						if(distY < shape1.height-0.1f){
						float g = gravity.x/-80f;
						float distX = g * (shape1.position.x - shape2.position.x);
						if(distX < shape1.width && distX > 0){
							shape1.position.x = shape2.position.x + g * shape1.width;
							shape1.settle();}
						else if(distX > -shape1.width && distX < 0){
							shape2.position.x = shape1.position.x + g * shape1.width;
							shape2.settle();
							}
						
						if(distX == 0 && distY != 0){
							float diff = shape1.position.y - shape2.position.y;
							if (GridUtils.isAligned(shape1)){
								shape2.position.y = shape1.position.y - (diff / distY ) * shape1.height;
								shape2.velocity.y = shape1.velocity.y;
							}
							else{
								shape1.position.y = shape2.position.y + (diff / distY ) * shape1.height;
								shape1.velocity.y = shape2.velocity.y;
							}
						}
						
					}}}
					
				}}}
			}




	
	/**
	 * Rebuilds tempshapes from the crates with status -3, then plays the level music at volume
	 * 0.8. If that track is already current, only the volume is reset; otherwise the current track
	 * is stopped first. music must be set in that case, since its isLoaded field is read.
	 */
	public final void startPlay() {
		
		List<Crate> target = new ArrayList<Crate>();
		for (int j = 0; j < items.size(); j++) {
			Crate e = items.get(j);
			if (e.status == -3)
				target.add(e);
		}
		tempshapes = target;
		if (Assets.currentMusic == music) {
			Assets.setMusicVolume(0.8f);
			Assets.playMusic(Assets.currentMusic);
		} else {
			Assets.stopMusic();
			if (music.isLoaded)
				music.setVolume(0.8f);
			Assets.playMusic(music);
		
		}
	}
	/**
	 * Type 0 picks the first crate under the touch that is neither status -3 nor frozen, type 2
	 * moves it, and type 1 snaps and releases it.
	 */
	public final void handleTouches(List<TouchEvent> evnts, Camera2D camera) {
		int len = evnts.size();
		
		for (int i = 0; i < len; i++) {
			TouchEvent event = evnts.get(i);

			// This if covers the whole switch, so an event with positive delay does nothing at
			// all.
			if (event.delay <= 0)

			switch (event.type) {

			case 0: // touch down
				if (selected == null) {
					touchPoint.set(event.x, event.y);
					camera.touchToWorld(touchPoint);
					for (int s = 0; s < items.size(); s++) {
						Crate shape = items.get(s);
						if (OverlapTester.pointInRectangle(shape.bounds,
								touchPoint) && shape.status != -3
								&& shape.frozen != 1) {
							selected = shape;
							// The drag axis lies across gravity: x when gravity is vertical,
							// otherwise y. space becomes the touch's offset from the center, so
							// the crate jumps to the touch point.
							if (gravity.y != 0) {
								initPos = selected.position.x;
								space = touchPoint.x - initPos;
								selected.position.x = initPos + space;
							} else {
								initPos = selected.position.y;
								space = touchPoint.y - initPos;
								selected.position.y = initPos + space;
							}
							resolveOverlaps();
							break;
						}
					}
				}
				break;

			case 1: // touch up

				// On release the crate is separated from others, snapped if GridUtils finds it off
				// the grid, and updated before selected is cleared.
				if (selected != null) {

					resolveOverlaps();
					if (!GridUtils.isAligned(selected))
						GridUtils.snapToGrid(selected);
					Assets.playSound(Assets.soundSnap01);
					selected.update(0);
					selected = null;
					initPos = 0;
					space = 0;

				}
				break;

			case 2: // touch dragged
				if (selected != null) {
					touchPoint.set(event.x, event.y);
					camera.touchToWorld(touchPoint);
					if (gravity.y != 0) {

						// space becomes the touch's distance from initPos. At a full crate width
						// or more, it is cut to exactly one width in that direction and tried.
						// Example: width 6, initPos 12, touch at 19.5: space 7.5 becomes 6 and the
						// crate moves to 18. If hasCollision then reports a hit it goes back to
						// 12; if not, 18 becomes the new initPos. Below one width the crate simply
						// follows the touch.
						space = space + (touchPoint.x - selected.position.x);
						float tSpaceX = Math.abs(space);

						if (tSpaceX >= selected.width) {
							space = space / tSpaceX * selected.width;
							selected.position.x = initPos + space;
							selected.update(0);

							if (GridUtils.hasCollision(items))
								selected.position.x = initPos;
							else {
								initPos += space;
								space = 0;
							}
						} else
							selected.position.x = initPos + space;

					} else {

						space = space + (touchPoint.y - selected.position.y);
						float tSpaceY = Math.abs(space);

						if (tSpaceY >= selected.height) {
							space = space / tSpaceY * selected.height;
							selected.position.y = initPos + space;
							selected.update(0);
							if (GridUtils.hasCollision(items))
								selected.position.y = initPos;
							else {
								initPos += space;
								space = 0;
							}
						} else
							selected.position.y = initPos + space;

					}
					selected.update(0);
					resolveOverlaps();
					// probe just past the crate in the gravity direction; if nothing is there, drop it
					Crate shapeToCheck = selected;
					int bl = 0;
					if(gravity.y != 0){
						// Probes a tenth of a crate past its leading edge in the gravity
						// direction. With height 6, gravity.y = -80 and speedScale 1, that is y -
						// 3.6.
						float acheck = shapeToCheck.position.y - (shapeToCheck.height/2 + shapeToCheck.height/10)*gravity.y/-80 *shapeToCheck.speedScale;
						for(int j = 0; j < items.size(); j++){
							Crate s = items.get(j);
							if(s.frozen != 1){
							// Tests two points 0.3 in from each side edge on the probe line. An
							// unfrozen crate containing either point, or a probe beyond the bottom
							// or top wall, marks the crate as supported (bl = 1).
							if(OverlapTester.pointInRectangle(s.bounds, shapeToCheck.position.x - shapeToCheck.width/2 + 0.3f, acheck)
									||OverlapTester.pointInRectangle(s.bounds, shapeToCheck.position.x + shapeToCheck.width/2 - 0.3f, acheck)
							        ||acheck < bottom.height || acheck > top.lowerLeft.y){
									bl = 1;
									break;
							}}
						}
					}
					else{
						float acheck = shapeToCheck.position.x - (shapeToCheck.width/2 + shapeToCheck.width/10)*gravity.x/-80 *shapeToCheck.speedScale;
						for(int j = 0; j < items.size(); j++){
							Crate s = items.get(j);
							if(s.frozen != 1){
							if(OverlapTester.pointInRectangle(s.bounds, acheck, shapeToCheck.position.y - shapeToCheck.height/2 + 0.3f)
									|| OverlapTester.pointInRectangle(s.bounds, acheck, shapeToCheck.position.y + shapeToCheck.height/2 - 0.3f)
							        ||acheck < leftWall.width || acheck > rightWall.lowerLeft.x){
									bl = 1;
									break;
							}}
						}
					}
					// With nothing beyond it, the crate is snapped and released at once, so the
					// drag ends even though the finger is still down.
					if(bl == 0){
					GridUtils.snapToGrid(selected);
					Assets.playSound(Assets.soundSnap01);
					selected = null;
					initPos = 0;
					space = 0;

						}
				}

				break;
			}

		}

	}
	/**
	 * Empty by default, like drawForeground; subclasses may override them to draw extra layers.
	 */
	public void drawBackground(SpriteBatcher glGraphics){
		
	}
	public void drawForeground(SpriteBatcher glGraphics){
		
	}
	/**
	 * For each tile, counts every crate whose status equals the tile type and whose center equals
	 * the tile center exactly, as float equality. The level is solved, with status set to 1, when
	 * that count equals the number of tiles, so an empty tile list counts as solved. count is
	 * reset on both paths.
	 */
	public final boolean isSolved() {
		for (int l = 0; l < links.size(); l++) {
			Tile p = links.get(l);
			
			for (int s = 0; s < items.size(); s++) {
				Crate shape = items.get(s);
				if (p.type == shape.status) {
					
					if(p.center.x == shape.position.x && p.center.y == shape.position.y)
					count++;
				}
			}

		}
		if (count == links.size()) {
			status = 1;
			count = 0;
			return true;
		}
		else{
			count = 0;
		return false;}
	}

	/**
	 * A crate counts as placed when its own status is positive, or failing that when its partner's
	 * status is positive. Failure, with status set to 2, means fewer placed crates than tiles.
	 * placedCount is a field, and only the passing path resets it to 0.
	 */
	public final boolean isFailed(){
		for(int j = 0; j < items.size(); j++){
			Crate s = items.get(j);
			if(s.status > 0)
				placedCount++;
			else if(s.partner != null)
				if(s.partner.status > 0)
					placedCount++;
		}
		if(placedCount < links.size()){
			status = 2;
			return true;
		}
		else{
			placedCount = 0;
		return false;
		}
	}

	}
