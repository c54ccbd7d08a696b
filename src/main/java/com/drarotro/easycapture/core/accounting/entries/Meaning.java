package com.drarotro.easycapture.core.accounting.entries;

/**
 * The side of an account entry line.
 */
public enum Meaning {
	DEBIT, CREDIT
}
