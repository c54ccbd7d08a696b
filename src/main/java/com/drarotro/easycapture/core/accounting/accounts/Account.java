package com.drarotro.easycapture.core.accounting.accounts;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.drarotro.easycapture.core.accounting.accounts.personal.PersonalAccount;

/**
 * A general account of a buyer's chart of accounts. The "type" property keeps the kind of account,
 * so that a PersonalAccount is read back as one.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", defaultImpl = Account.class)
@JsonSubTypes({ @JsonSubTypes.Type(value = Account.class, name = "GENERAL"), @JsonSubTypes.Type(value = PersonalAccount.class, name = "PERSONAL") })
public class Account {

	public enum ACCOUNT_TYPE {
		GENERAL, PERSONAL
	}

	private String id;

	private String buyerID;

	private String accountNumber;

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getBuyerID() {
		return this.buyerID;
	}

	public void setBuyerID(String pBuyerID) {
		this.buyerID = pBuyerID;
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	public void setAccountNumber(String pAccountNumber) {
		this.accountNumber = pAccountNumber;
	}

	public ACCOUNT_TYPE getType() {
		return ACCOUNT_TYPE.GENERAL;
	}

	/**
	 * A general account answers to its own number only: a line naming a general (collective)
	 * number besides is a third party's.
	 *
	 * @param pAccountNumber the number of the account
	 * @param pGeneralAccountNumber the general account of a personal account, null for a general one
	 */
	public boolean isSameAccountNumber(String pAccountNumber, String pGeneralAccountNumber) {
		return pGeneralAccountNumber == null && sameNumber(this.accountNumber, pAccountNumber);
	}

	/**
	 * Numbers are compared without their surrounding blanks and case.
	 */
	protected static boolean sameNumber(String pNumber, String pOtherNumber) {
		return pNumber != null && pOtherNumber != null && pNumber.trim().equalsIgnoreCase(pOtherNumber.trim());
	}
}
