package com.bridetia.cratesondeck;

/**
 * Draws the coin total for a range of levels as "earned / possible" in a fixed spot near the top
 * of the screen.
 */
public final class CoinCounter {
    com.bridetia.badlogic.math.Vector2 unitX;
    com.bridetia.badlogic.math.Vector2 unitY;
    com.bridetia.badlogic.math.Vector2 leftPos;
    com.bridetia.badlogic.gl.SpriteBatcher batcher;
    com.bridetia.badlogic.math.Vector2 rightPos;
    com.bridetia.badlogic.gl.TextureRegion leftCoin;
    com.bridetia.badlogic.gl.TextureRegion rightCoin;
    com.bridetia.badlogic.gl.TextureRegion middleCoin;

    public CoinCounter(com.bridetia.badlogic.gl.SpriteBatcher batcher) {
        this.batcher = batcher;
        unitX = new com.bridetia.badlogic.math.Vector2(1.0F, 0.0F);
        unitY = new com.bridetia.badlogic.math.Vector2(0.0F, 1.0F);
        leftPos = new com.bridetia.badlogic.math.Vector2(0.0F, 0.0F);
        rightPos = new com.bridetia.badlogic.math.Vector2(0.0F, 0.0F);
        this.leftCoin = Assets.emptyCoinRegion;
        middleCoin = this.leftCoin;
        rightCoin = this.leftCoin;
    }

    /**
     * Sums levels startLevel+1 to startLevel+count, and each level is worth at most 3 coins. For
     * example, count 10 gives a maximum of 30. A count of 0 draws "0" and "0".
     */
    public final void drawCoinTotal(GameState state, int startLevel, int count) {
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
