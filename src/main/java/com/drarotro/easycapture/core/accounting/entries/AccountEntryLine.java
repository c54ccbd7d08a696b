package com.drarotro.easycapture.core.accounting.entries;

import com.drarotro.easycapture.core.accounting.accounts.Account;

/**
 * One line of an account entry: an amount on one side of one account.
 */
public class AccountEntryLine {

	private Account account;

	private Meaning meaning;

	private double amount;

	public AccountEntryLine() {
	}

	public AccountEntryLine(AccountEntryLine pLine) {
		this.account = pLine.account;
		this.meaning = pLine.meaning;
		this.amount = pLine.amount;
	}

	public Account getAccount() {
		return this.account;
	}

	public void setAccount(Account pAccount) {
		this.account = pAccount;
	}

	public Meaning getMeaning() {
		return this.meaning;
	}

	public void setMeaning(Meaning pMeaning) {
		this.meaning = pMeaning;
	}

	public double getAmount() {
		return this.amount;
	}

	/**
	 * No amount counts as zero.
	 */
	public void setAmount(Double pAmount) {
		this.amount = pAmount == null ? 0d : pAmount;
	}
}
