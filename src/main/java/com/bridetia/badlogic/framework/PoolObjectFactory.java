/*
 * Creates a new object whenever a Pool is asked for one and has none free.
 */
package com.bridetia.badlogic.framework;

public interface PoolObjectFactory {
	public Object createObject();
}
