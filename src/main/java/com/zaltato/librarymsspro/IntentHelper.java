/*
 * Process-wide key-to-object store, created on first use, for handing objects along by key; each
 * fetch is one-shot, removing the entry so a stored object can be read back once.
 */
package com.zaltato.librarymsspro;

import java.util.Hashtable;

public class IntentHelper {

	private static IntentHelper _instance = null;
	private Hashtable<String, Object> _hash;

	private IntentHelper() {
		_hash = new Hashtable<String, Object>();
	}

	private static IntentHelper getInstance() {
		if (_instance == null)
			_instance = new IntentHelper();
		return _instance;
	}

	public static void addObjectForKey(Object obj, String key) {
		IntentHelper h = getInstance();
		// Hashtable rejects null keys and values, so a null obj or key throws
		// NullPointerException; a repeated key replaces the earlier object.
		h._hash.put(key, obj);
	}

	/** Returns the object stored under the key and removes it. */
	public static Object getObjectForKey(String key) {
		IntentHelper h = getInstance();
		Object obj = h._hash.get(key);
		// Removing here means a second call with the same key returns null.
		h._hash.remove(key);
		return obj;
	}
}
