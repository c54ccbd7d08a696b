package com.drarotro.easycapture.core.accounting.accounts.personal;

import com.drarotro.easycapture.core.accounting.accounts.Account;

/**
 * A third party's account: its own (auxiliary) number under a general (collective) account, as
 * FOURN1 under 401000.
 */
public class PersonalAccount extends Account {

	private String generalAccountNumber;

	public String getGeneralAccountNumber() {
		return this.generalAccountNumber;
	}

	public void setGeneralAccountNumber(String pGeneralAccountNumber) {
		this.generalAccountNumber = pGeneralAccountNumber;
	}

	@Override
	public ACCOUNT_TYPE getType() {
		return ACCOUNT_TYPE.PERSONAL;
	}

	/**
	 * Both the personal number and its general account must match.
	 */
	@Override
	public boolean isSameAccountNumber(String pAccountNumber, String pGeneralAccountNumber) {
		return sameNumber(getAccountNumber(), pAccountNumber) && sameNumber(this.generalAccountNumber, pGeneralAccountNumber);
	}

	public boolean isSameAccountNumber(PersonalAccount pAccount) {
		return pAccount != null && isSameAccountNumber(pAccount.getAccountNumber(), pAccount.getGeneralAccountNumber());
	}
}
