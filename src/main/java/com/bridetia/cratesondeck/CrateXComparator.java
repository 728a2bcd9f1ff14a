/*
 * Orders crates so those furthest along gravity's x come first: gravity.x -80 sorts by rising x,
 * +80 by falling x, and 0 ties all.
 */
package com.bridetia.cratesondeck;

import java.util.Comparator;

public final class CrateXComparator implements Comparator<Crate> {
	
	/** Methods - Overrides **/

    @Override
    public final int compare(Crate obj1, Crate obj2) {
        
        return Math.round((obj1.position.x - obj2.position.x) * (BoardScreen.gravity.x / -80.0f));
    }
}
