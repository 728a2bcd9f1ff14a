// Stand-in for the outside download SDK's progress helper: only the shared instance is offered.
package com.download;

public class progressbase {
	static progressbase _instance = null;

	public static progressbase instance() {
		if (_instance == null) _instance = new progressbase();
		return _instance;
	}
}
