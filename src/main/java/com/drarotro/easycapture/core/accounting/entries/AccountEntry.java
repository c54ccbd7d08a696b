package com.drarotro.easycapture.core.accounting.entries;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.drarotro.common.utils.DataUtil;
import com.drarotro.easycapture.core.accounting.accountingEnvironment.Ledger;
import com.drarotro.easycapture.core.accounting.accounts.personal.PersonalAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * An account entry of a buyer in one ledger: lines whose debits and credits balance.
 */
public class AccountEntry {

	private String buyerID;

	private Ledger ledger;

	private List<AccountEntryLine> lineAccountEntries = new ArrayList<>();

	public AccountEntry() {
	}

	/**
	 * A copy whose lines can be changed without touching the original's.
	 */
	public AccountEntry(AccountEntry pAccountEntry) {
		this.buyerID = pAccountEntry.buyerID;
		this.ledger = pAccountEntry.ledger;
		for (AccountEntryLine line : pAccountEntry.lineAccountEntries) {
			this.lineAccountEntries.add(new AccountEntryLine(line));
		}
	}

	public String getBuyerID() {
		return this.buyerID;
	}

	public void setBuyerID(String pBuyerID) {
		this.buyerID = pBuyerID;
	}

	public Ledger getLedger() {
		return this.ledger;
	}

	public void setLedger(Ledger pLedger) {
		this.ledger = pLedger;
	}

	public List<AccountEntryLine> getLineAccountEntries() {
		return this.lineAccountEntries;
	}

	public void setLineAccountEntries(List<AccountEntryLine> pLineAccountEntries) {
		this.lineAccountEntries = pLineAccountEntries;
	}

	/**
	 * @return the account of the first line on a third party's account, null when there is none
	 */
	@JsonIgnore
	public PersonalAccount getPersonalAccount() {
		for (AccountEntryLine line : this.lineAccountEntries) {
			if (line.getAccount() instanceof PersonalAccount) {
				return (PersonalAccount) line.getAccount();
			}
		}
		return null;
	}

	/**
	 * @return true when the entry has lines and its debits equal its credits
	 */
	@JsonIgnore
	public boolean isBalanced() {
		double balance = 0;
		for (AccountEntryLine line : this.lineAccountEntries) {
			balance += line.getMeaning() == Meaning.DEBIT ? line.getAmount() : -line.getAmount();
		}
		return !this.lineAccountEntries.isEmpty() && DataUtil.almostZero(balance);
	}
}
