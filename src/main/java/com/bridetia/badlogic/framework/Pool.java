package com.bridetia.badlogic.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Free list of reusable objects. obtain hands back the most recently freed one, and free keeps at
 * most 100, dropping the rest.
 */
public final class Pool {

	private final List freeObjects;
	private final PoolObjectFactory factory; // to create the objects
	private final int maxSize; // MAX number of objects in pool

	public Pool(PoolObjectFactory factory) {
		this.factory = factory;
		maxSize = 100;
		freeObjects = new ArrayList(100);
	}

	public final Object obtain() { // returns a pooled object
		// Taking from the end of the ArrayList avoids shifting elements.
		Object object = freeObjects.size() == 0 ? factory.createObject() :  freeObjects.remove(freeObjects.size() - 1);
		return object; // or create a new object if pool is empty
	}

	public final void free(Object object) { // place the freed object in the pool if there is room
		if (freeObjects.size() < maxSize) {
			freeObjects.add(object);
		}
	}
}
