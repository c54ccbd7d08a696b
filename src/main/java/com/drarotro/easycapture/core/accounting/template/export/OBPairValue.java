/*
 * Pairs a key and a value whose references are fixed at construction; either may be null.
 */
package com.drarotro.easycapture.core.accounting.template.export;

/**
 * Two values that go together.
 */
public class OBPairValue<K, V> {

	private final K key;

	private final V value;

	public OBPairValue(K pKey, V pValue) {
		this.key = pKey;
		this.value = pValue;
	}

	public K getKey() {
		return this.key;
	}

	public V getValue() {
		return this.value;
	}
}
