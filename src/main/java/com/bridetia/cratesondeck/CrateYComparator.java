package com.bridetia.cratesondeck;

import java.util.Comparator;

public final class CrateYComparator implements Comparator {
	
	/** Methods - Overrides **/

	@Override
    public final int compare(Object o1, Object o2) {
        Crate obj1 = (Crate) o1;
        Crate obj2 = (Crate) o2;

        // With gravity.y at -80 this orders by ascending y. Rounding makes gaps under 0.5 compare
        // equal.
        return Math.round((obj1.position.y - obj2.position.y) * (BoardScreen.gravity.y / -80.0f));
    }
}
