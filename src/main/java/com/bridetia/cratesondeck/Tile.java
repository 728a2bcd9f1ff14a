package com.bridetia.cratesondeck;

public final class Tile {
    com.bridetia.badlogic.math.Vector2 center;
    int type;
    float width = 7.0f;
    float height = 7.0f;
    com.bridetia.badlogic.math.Rectangle bounds;

    /**
     * The bounds form a 7×7 square centred on (x,y). For example, (10,20) gives a corner at
     * (6.5,16.5).
     */
    public Tile(float x, float y, int type) {
        center = new com.bridetia.badlogic.math.Vector2(x, y);
        bounds = new com.bridetia.badlogic.math.Rectangle(x - (width / 2.0f), y - (height / 2.0f), width, height);
        this.type = type;
    }
}
