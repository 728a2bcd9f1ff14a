/*
 * Base for one game screen: it keeps the owning Game, and subclasses supply per-frame update and
 * drawing, pausing, GL setup and the back-press answer.
 */
package com.bridetia.badlogic.framework;

public abstract class Screen {
	
	public int state;
	
	/** Fields **/
	
	protected final Game game;
	
	/** Constructors **/
	
	public Screen(Game game)
	{
		this.game = game;
	}
	
	/** Methods - Overrides **/
	
	public abstract void present();
	
	public abstract void update(float delta);
	
	public abstract void pause();
	
	public abstract void prepareGL();

	public abstract boolean handleBackPress();
}
