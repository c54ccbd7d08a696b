package com.drarotro.easycapture.core.dao.bean;

/**
 * The database failed to read or store what a DAO asked.
 */
public class DaoDatabaseException extends Exception {

	private static final long serialVersionUID = 1L;

	public DaoDatabaseException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}
}
