/*
 * Serializable save data: unlocked levels and worlds, coins per level, the sound preference and
 * launch bookkeeping, beside the static soundEnabled flag the audio helpers read. Level indices
 * run over two 31-slot arrays that getCoins, setCoins, getLevel and unlockLevel map; unlockWorlds
 * opens each world whose REQCOINS entry the stored coin total meets and unlocks its first level.
 * setFields takes a loaded state's arrays by reference.
 */
package com.bridetia.cratesondeck;

import java.io.Serializable;

public class GameState implements Serializable {
	
	private static final long serialVersionUID = 1468288267541888063L;
	
	/** Fields **/
	
	public static boolean soundEnabled;
	
	/**
	 * Entries 1 to 4 are read by unlockWorlds; world 1 needs 0 coins, so it opens even with no
	 * coins.
	 */
	public final int[] REQCOINS = new int[] { 0, 0, 60, 120, 180 };
	
	public boolean levelunlocked1[] = new boolean[31];
	public boolean levelunlocked2[] = new boolean[31];
	
	public int[] coins1 = new int[levelunlocked1.length];
	public int[] coins2 = new int[levelunlocked2.length];
	
	public boolean[] worldunlocked = new boolean[5];
	/**
	 * Serialized copy of the static soundEnabled, which serialization skips; toggleMute keeps the
	 * two equal.
	 */
	public boolean soundState;
	
	public int numcoins;
	public int numLaunches;
	public int lastDate;
	public int daysPassed;
	public boolean isOld;
	
	
	/** Constructors **/
	
	public GameState()
	{
		soundEnabled = soundState = true;
		numcoins = numLaunches = lastDate = daysPassed = 0;
		isOld = false;
		unlockWorlds();
	}
	
	
	/** Methods - Public **/
	
	public int getCoinTotal()
	{
		// Also stores the sum in numcoins, which unlockWorlds compares, so call this before
		// unlockWorlds.
		numcoins = 0;
		for (int i = 0; i < coins1.length; i++) {
			numcoins += coins1[i];
		}
		for (int i = 0; i < coins2.length; i++) {
			numcoins += coins2[i];
		}
		return numcoins;
	}
	
	public int getCoins(int index)
	{
		// Index 0 to 30 uses the first arrays, 31 to 60 the second at index minus 30: 45 reads
		// coins2[15]; 61 and up gives 0.
		if (index < 31) {
			return coins1[index];
		} else if (index < 61) {
			return coins2[index - 30];
		} else {
			return 0;
		}
	}
	
	public boolean getLevel(int index)
	{
		if (index < 31) {
			return levelunlocked1[index];
		} else if (index < 61) {
			return levelunlocked2[index - 30];
		} else {
			return false;
		}
	}
	
	public void setCoins(int index, int numcoins)
	{
		if (index < 31) {
			coins1[index] = numcoins;
		} else if (index < 61) {
			coins2[index - 30] = numcoins;
		}
	}

	/**
	 * numcoins and daysPassed are not copied; numcoins can be rebuilt with getCoinTotal.
	 */
	public void setFields(GameState newGS)
	{
		soundState = newGS.soundState;
		levelunlocked1 = newGS.levelunlocked1;
		coins1 = newGS.coins1;
		worldunlocked = newGS.worldunlocked;
		levelunlocked2 = newGS.levelunlocked2;
		coins2 = newGS.coins2;
		isOld = newGS.isOld;
		numLaunches = newGS.numLaunches;
		lastDate = newGS.lastDate;
		
	}
	
	
	public void toggleMute() {

		if (soundEnabled) {
			soundEnabled = false;
			soundState = false;
			Assets.pauseMusic();
		} else {
			soundEnabled = true;
			soundState = true;
			Assets.playMusic(Assets.currentMusic);
		}
	}
	
	public void unlock() {
		
		for (int i = 0; i < worldunlocked.length; i++)
		{
			worldunlocked[i] = true;
		}
		
		for (int i = 0; i < levelunlocked1.length; i++)
		{
			levelunlocked1[i] = true;
		}
		
		for (int i = 0; i < levelunlocked2.length; i++)
		{
			levelunlocked2[i] = true;
		}
	}
	
	public void unlockLevel(int index) {
		
		if (index < 31)
		{
			levelunlocked1[index] = true;
		}
		else if (index < 61)
		{
			levelunlocked2[index - 30] = true;
		}
		
	}
	
	public void unlockWorlds() {
		
		for (int i = 1; i < worldunlocked.length; i++)
		{
			if (numcoins >= REQCOINS[i])
			{
				worldunlocked[i] = true;
			}
			
			if (worldunlocked[i])
			{
				// World 1 unlocks level 1 and world 2 level 31 (levelunlocked2[1]); worlds 3 and 4
				// give 61 and 91, which unlockLevel ignores.
				unlockLevel((i - 1) * 30 + 1);
			}
		}
	}
	
}
