/*
 * Holds one floor tile: its type, centre and a 7 by 7 bounds rectangle centred there.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.math.Rectangle;
import com.bridetia.badlogic.math.Vector2;

public final class Tile {
    Vector2 center;
    int type;
    float width = 7.0f;
    float height = 7.0f;
    Rectangle bounds;

    public Tile(float x, float y, int type) {
        center = new Vector2(x, y);
        // Field initializers run before this body, so width and height are already 7; a tile at
        // (10, 20) spans 6.5 to 13.5 by 16.5 to 23.5.
        bounds = new Rectangle(x - (width / 2.0f), y - (height / 2.0f), width, height);
        this.type = type;
    }
}
