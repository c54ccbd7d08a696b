package com.drarotro.easycapture.core.services.accounting.analyze;

import com.drarotro.easycapture.core.accounting.accounts.Account;
import com.drarotro.easycapture.core.accounting.accounts.personal.PersonalAccount;
import com.drarotro.easycapture.core.accounting.entries.AccountEntry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The account entries of an FEC file on one third party's account, counted by shape: entries on
 * the same accounts with the same sides share one key (the first of them seen) and its count.
 */
public class FECThirdPartEntriesAnalyzer {

	private final PersonalAccount thirdpartAccount;

	private final Map<AccountEntry, Integer> accountEntries = new LinkedHashMap<>();

	public FECThirdPartEntriesAnalyzer(PersonalAccount pThirdpartAccount) {
		this.thirdpartAccount = pThirdpartAccount;
	}

	public PersonalAccount getThirdpartAccount() {
		return this.thirdpartAccount;
	}

	/**
	 * @return each shape's first entry and the number of entries of that shape, in the order the
	 *         shapes were first seen
	 */
	public Map<AccountEntry, Integer> getAccountEntries() {
		return this.accountEntries;
	}

	public void addAccountEntry(AccountEntry pAccountEntry) {
		List<String> shape = shape(pAccountEntry);
		for (Map.Entry<AccountEntry, Integer> counted : this.accountEntries.entrySet()) {
			if (shape(counted.getKey()).equals(shape)) {
				counted.setValue(counted.getValue() + 1);
				return;
			}
		}
		this.accountEntries.put(pAccountEntry, 1);
	}

	/**
	 * @return the entry's accounts and sides, whatever the order of its lines
	 */
	private static List<String> shape(AccountEntry pAccountEntry) {
		return pAccountEntry.getLineAccountEntries().stream().map(l -> accountKey(l.getAccount()) + "|" + l.getMeaning()).sorted().collect(Collectors.toList());
	}

	private static String accountKey(Account pAccount) {
		String key = pAccount.getType() + "|" + pAccount.getAccountNumber();
		return pAccount instanceof PersonalAccount ? key + "|" + ((PersonalAccount) pAccount).getGeneralAccountNumber() : key;
	}
}
