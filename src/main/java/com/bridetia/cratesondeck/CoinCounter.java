/*
 * Draws a coin tally for a run of levels as earned coins, a separator, the maximum and a coin
 * icon, all at fixed positions through the batcher given at construction.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.gl.SpriteBatcher;
import com.bridetia.badlogic.gl.TextureRegion;
import com.bridetia.badlogic.math.Vector2;

public final class CoinCounter {
    Vector2 unitX;
    Vector2 unitY;
    Vector2 leftPos;
    SpriteBatcher batcher;
    Vector2 rightPos;
    TextureRegion leftCoin;
    TextureRegion rightCoin;
    TextureRegion middleCoin;

    public CoinCounter(SpriteBatcher batcher) {
        this.batcher = batcher;
        unitX = new Vector2(1.0F, 0.0F);
        unitY = new Vector2(0.0F, 1.0F);
        leftPos = new Vector2(0.0F, 0.0F);
        rightPos = new Vector2(0.0F, 0.0F);
        this.leftCoin = Assets.emptyCoinRegion;
        middleCoin = this.leftCoin;
        rightCoin = this.leftCoin;
    }

    public final void drawCoinTotal(GameState state, int startLevel, int count) {
        // The maximum allows 3 coins per level, and levels startLevel + 1 through startLevel +
        // count are summed, so startLevel 0 with count 10 totals levels 1 to 10 against a maximum
        // of 30.
        int maxCoins = count * 3;

        int coins = 0;
        for (int i = 1; i <= count; i++) {
            coins += state.getCoins(startLevel + i);
        }
        Assets.gameFont.drawText(batcher, coins + "", 31.0f, 76.1f, 3.2f, 1);
        batcher.drawSprite(33.8f, 76.1f, 2f, 4f, Assets.coinSeparator);

        Assets.gameFont.drawText(batcher, maxCoins + "", 36.2f, 76.1f, 3.2f, 0);
        batcher.drawSprite(43.0f, 76.1f, 4f, 4f, Assets.coinIcon);
    }
}
