/*
 * Same ordering along y: gravity.y -80 puts the lowest crates first, +80 the highest; differences
 * are rounded, so near-equal y ties.
 */
package com.bridetia.cratesondeck;

import java.util.Comparator;

public final class CrateYComparator implements Comparator<Crate> {
	
	/** Methods - Overrides **/

	@Override
    public final int compare(Crate obj1, Crate obj2) {

        return Math.round((obj1.position.y - obj2.position.y) * (BoardScreen.gravity.y / -80.0f));
    }
}
