package com.bridetia.cratesondeck;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * The weak reference keeps queued messages from holding the activity alive. Codes 0, 1 and 2 route
 * to hideOverlays, restoreOverlays and askForRating.
 */
final class GameHandler extends Handler
{
	/**Fields**/
	WeakReference<BlockShiftGame> gameRef;
	
	GameHandler(BlockShiftGame game)
	{
		gameRef = new WeakReference<BlockShiftGame>(game);
	}
	
	@Override
	public final void handleMessage(Message m)
	{
		BlockShiftGame game = gameRef.get();
		// A message that outlives the collected activity has nothing left to act on.
		if (game == null) return;
		switch(m.what)
		{
		case 0:
			game.hideOverlays();
			break;
		case 1:
			game.restoreOverlays();
			break;
		case 2:
			game.askForRating();
			break;
		}
	}
}
