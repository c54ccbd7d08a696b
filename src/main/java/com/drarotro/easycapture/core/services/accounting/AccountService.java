package com.drarotro.easycapture.core.services.accounting;

import com.google.inject.Inject;
import com.drarotro.common.utils.DataUtil;
import com.drarotro.common.utils.ListOperationUtils;
import com.drarotro.easycapture.core.accounting.accounts.Account;
import com.drarotro.easycapture.core.accounting.accounts.personal.PersonalAccount;
import com.drarotro.easycapture.core.accounting.entries.AccountEntry;
import com.drarotro.easycapture.core.accounting.entries.AccountEntryLine;
import com.drarotro.easycapture.core.accounting.entries.TemplateAEPart;
import com.drarotro.easycapture.core.accounting.entries.TemplateAccountEntry;
import com.drarotro.easycapture.core.accounting.template.export.OBPairValue;
import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor.VALUE_TYPE;
import com.drarotro.easycapture.core.business.flatDetections.FlatDocumentIndexes;
import com.drarotro.easycapture.core.business.flatDetections.index.DocumentIndexInfo;
import com.drarotro.easycapture.core.dao.ADAO;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Singleton;

/**
 * The buyers' accounts, kept in the "accounts" collection, and the template account entries made
 * from account entries.
 */
@Singleton
public class AccountService extends ADAO<Account> {

	@Inject
	public AccountService(MongoDatabase pDatabase) {
		super(pDatabase, "accounts", Account.class);
	}

	/**
	 * @return the buyer's general and personal accounts
	 */
	public Iterable<Account> getAccountsByBuyerID(String pBuyerID) {
		return find(Filters.eq("buyerID", pBuyerID));
	}

	/**
	 * Each pair holds an entry as it was and as it must be: the template's parts on the lines of
	 * the first give way to parts on the lines of the second, each bound to the first amount index
	 * (not taken by another line yet) holding the line's amount, or unbound when no index does.
	 *
	 * @param pTemplateAccountEntry the template to change, null for a new one
	 * @return the changed or new template, for this buyer and document type
	 */
	public TemplateAccountEntry changeTemplateAccountEntries(TemplateAccountEntry pTemplateAccountEntry, List<OBPairValue<AccountEntry, AccountEntry>> pEntries,
			String pBuyerID, FlatDocumentIndexes pFlatDocumentIndexes, String pDocumentTypeID) {
		TemplateAccountEntry templateAccountEntry = pTemplateAccountEntry == null ? new TemplateAccountEntry() : pTemplateAccountEntry;
		templateAccountEntry.setBuyerID(pBuyerID);
		templateAccountEntry.setDocumentTypeID(pDocumentTypeID);
		List<DocumentIndexInfo> freeIndexes = new ArrayList<>();
		if (pFlatDocumentIndexes != null) {
			pFlatDocumentIndexes.getIndexInfos().stream().filter(i -> i.getValueType() == VALUE_TYPE.AMOUNT).forEach(freeIndexes::add);
		}
		for (OBPairValue<AccountEntry, AccountEntry> pair : pEntries) {
			for (AccountEntryLine oldLine : pair.getKey().getLineAccountEntries()) {
				templateAccountEntry.getTemplateAEParts().removeIf(p -> p.getMeaning() == oldLine.getMeaning() && sameAccount(p.getAccount(), oldLine.getAccount()));
			}
			for (AccountEntryLine line : pair.getValue().getLineAccountEntries()) {
				DocumentIndexInfo index = ListOperationUtils.firstOrDefault(freeIndexes, i -> {
					Double amount = DataUtil.parseStringAmountToDouble(i.getValue());
					return amount != null && DataUtil.almostZero(amount - line.getAmount());
				});
				freeIndexes.remove(index);
				templateAccountEntry.getTemplateAEParts().add(new TemplateAEPart(line.getAccount(), line.getMeaning(), index == null ? null : index.getId(), index == null ? 1 : index.getIdUnit()));
			}
		}
		return templateAccountEntry;
	}

	private static boolean sameAccount(Account pAccount, Account pOtherAccount) {
		if (pAccount instanceof PersonalAccount) {
			return pOtherAccount instanceof PersonalAccount && ((PersonalAccount) pAccount).isSameAccountNumber((PersonalAccount) pOtherAccount);
		}
		return pAccount != null && pOtherAccount != null && pAccount.isSameAccountNumber(pOtherAccount.getAccountNumber(), null)
				&& Objects.equals(pAccount.getType(), pOtherAccount.getType());
	}
}
