/*
 * Grid helpers for crates, whose cells are one crate size wide and counted from the inner edges of
 * BoardScreen's left wall and bottom, plus an overlap test across a list of crates.
 */
package com.bridetia.cratesondeck;

import com.bridetia.badlogic.math.OverlapTester;

import java.util.List;

public final class GridUtils {
	
	/** Methods - Public **/
	
	public static boolean isAligned(Crate item) {
        // Exact float remainders: with width 7 and wall width 3, x 13.5 gives 14 % 7 = 0 and
        // passes, while 13.4 fails.
        return (item.position.x + item.width / 2.0f - BoardScreen.leftWall.width) % item.width == 0.0f && (item.position.y + item.height / 2.0f - BoardScreen.bottom.height) % item.height == 0.0f;
    }

	public static boolean hasCollision(List<Crate> items) {

        // Each pair is tested once, checking the later crate's centre against the earlier one's
        // bounds; frozen crates are skipped, and fewer than two crates give false.
        for (int i = 0; i < items.size() - 1; i++) {
            Crate obj1 = items.get(i);

            if (obj1.frozen != 1) {
                for (int j = i + 1; j < items.size(); j++) {
                    Crate obj2 = items.get(j);

                    if (obj2.frozen != 1 && OverlapTester.pointInRectangle(obj1.bounds, obj2.position)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

	/**
	 * Snaps only the axis across gravity. With width 7, the left wall's inner edge at 3 and x 12.0,
	 * the right edge lies 12.5 past the wall, and 12.5 % 7 = 5.5 rounds up to 2 cells, giving x 13.5.
	 */
	public static void snapToGrid(Crate crate) {
        if (BoardScreen.gravity.y != 0.0f) {
            float x = (crate.position.x + crate.width / 2.0f) - BoardScreen.leftWall.width;
            float x2 = x % crate.width < crate.width / 2.0f ? (int)(x / crate.width) : (int)(x / crate.width) + 1;
            crate.position.x = x2 * crate.width + BoardScreen.leftWall.width - crate.width / 2.0f;
        } else {
            // With height 7 and bottom height 3, y 9.0 gives 9.5, whose remainder 2.5 is under
            // half a cell, so it rounds down to 1 cell: y 6.5.
            float y = (crate.position.y + crate.height / 2.0f) - BoardScreen.bottom.height;
            float y2 = y % crate.height < crate.height / 2.0f ? (int)(y / crate.height) : (int)(y / crate.height) + 1;
            crate.position.y = y2 * crate.height + BoardScreen.bottom.height - crate.height / 2.0f;
        }
    }
	
}
