/*
 * Supplies a fresh TouchEvent each time the touch handler's Pool has no recycled event to reuse.
 */
package com.bridetia.badlogic.framework;

final class TouchEventFactory implements PoolObjectFactory {

	final TouchHandler touchHandler;
	
	TouchEventFactory(TouchHandler handler)
	{
		touchHandler =  handler;
	}
	
	@Override
	public final Object createObject()
	{
		return new TouchEvent();
	}

}
