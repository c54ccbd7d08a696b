package com.drarotro.easycapture.core.accounting.accountingEnvironment;

/**
 * A journal of a buyer's accounting: its code, as the accounting files write it, and the id of its
 * ledger type (purchases, sales, ...).
 */
public class Ledger {

	private String code;

	private String ledgerType;

	public String getCode() {
		return this.code;
	}

	public void setCode(String pCode) {
		this.code = pCode;
	}

	/**
	 * @return the id of the ledger type
	 */
	public String getLedgerType() {
		return this.ledgerType;
	}

	public void setLedgerType(String pLedgerType) {
		this.ledgerType = pLedgerType;
	}
}
