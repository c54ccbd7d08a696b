package com.drarotro.easycapture.core.services.accounting;

import com.google.inject.Inject;
import com.drarotro.common.utils.DataUtil;
import com.drarotro.common.utils.ListOperationUtils;
import com.drarotro.easycapture.core.accounting.accountingEnvironment.Ledger;
import com.drarotro.easycapture.core.accounting.accounts.personal.PersonalAccount;
import com.drarotro.easycapture.core.accounting.entries.AccountEntry;
import com.drarotro.easycapture.core.accounting.entries.AccountEntryLine;
import com.drarotro.easycapture.core.accounting.entries.TemplateAEPart;
import com.drarotro.easycapture.core.business.flatDetections.FlatDocumentIndexes;
import com.drarotro.easycapture.core.business.flatDetections.index.IndexInfo;
import com.drarotro.easycapture.core.dao.corporate.BuyerDAO;
import com.drarotro.easycapture.core.dao.corporate.ThirdPartDAO;
import com.drarotro.easycapture.core.dao.template.DocumentTypeDAO;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.model.part.Buyer;
import com.drarotro.easycapture.core.model.part.ThirdPart;
import com.drarotro.easycapture.core.template.DocumentType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/**
 * Makes account entries from a document's indexes and a template account entry's parts.
 */
@Singleton
public class AccountEntryBuilderService {

	private final BuyerDAO buyerDAO;

	private final ThirdPartDAO thirdPartDAO;

	private final DocumentTypeDAO documentTypeDAO;

	@Inject
	public AccountEntryBuilderService(BuyerDAO pBuyerDAO, ThirdPartDAO pThirdPartDAO, DocumentTypeDAO pDocumentTypeDAO) {
		this.buyerDAO = pBuyerDAO;
		this.thirdPartDAO = pThirdPartDAO;
		this.documentTypeDAO = pDocumentTypeDAO;
	}

	/**
	 * Gathers what generating needs.
	 *
	 * @param pBean the document, whose stored indexes serve when pFlatDocumentIndexes is null
	 * @param pThirdPartID the third party whose account goes on the parts on a personal account
	 * @param pDocumentTypeID the document's type, whose ledger type gives the ledger
	 * @param pLedger the entries' ledger; null for the buyer's ledger of the document type's ledger
	 *            type
	 */
	public AEBuilderParams build(DocumentBean pBean, FlatDocumentIndexes pFlatDocumentIndexes, String pBuyerID, String pThirdPartID,
			String pDocumentTypeID, List<TemplateAEPart> pParts, Ledger pLedger) {
		AEBuilderParams params = new AEBuilderParams();
		params.setDocumentBean(pBean);
		params.setFlatDocumentIndexes(pFlatDocumentIndexes);
		params.setBuyerID(pBuyerID);
		params.setThirdPart(this.thirdPartDAO.getByID(pThirdPartID));
		params.setTemplateAEParts(pParts);
		Ledger ledger = pLedger;
		if (ledger == null) {
			Buyer buyer = this.buyerDAO.getByID(pBuyerID);
			DocumentType documentType = this.documentTypeDAO.getByID(pDocumentTypeID);
			if (buyer != null && documentType != null && documentType.getLedgerTypeID() != null) {
				ledger = ListOperationUtils.firstOrDefault(buyer.getLedgers(), l -> documentType.getLedgerTypeID().equals(l.getLedgerType()));
			}
		}
		params.setLedger(ledger);
		return params;
	}

	/**
	 * Each part bound to an index holding an amount gives a line of that amount on the part's
	 * account and side; the third party's own account replaces a part's personal account. Unbound
	 * parts, and parts whose index has no amount, give no line.
	 *
	 * @return the generated entry, balanced or not; none when no line could be made
	 */
	public List<AccountEntry> generateAccountEntry(AEBuilderParams pParams) {
		List<AccountEntry> accountEntries = new ArrayList<>();
		FlatDocumentIndexes indexes = pParams.getFlatDocumentIndexes();
		if (indexes == null && pParams.getDocumentBean() != null) {
			indexes = pParams.getDocumentBean().getFlatDocumentIndexes();
		}
		if (indexes == null || pParams.getTemplateAEParts() == null) {
			return accountEntries;
		}
		ThirdPart thirdPart = pParams.getThirdPart();
		AccountEntry accountEntry = new AccountEntry();
		accountEntry.setBuyerID(pParams.getBuyerID());
		accountEntry.setLedger(pParams.getLedger());
		for (TemplateAEPart part : pParams.getTemplateAEParts()) {
			IndexInfo index = part.getIndexID() == null ? null : indexes.getIndexInfoByID(part.getIndexID(), part.getIdUnit());
			Double amount = index == null ? null : DataUtil.parseStringAmountToDouble(index.getValue());
			if (amount == null) {
				continue;
			}
			AccountEntryLine line = new AccountEntryLine();
			boolean thirdPartLine = part.getAccount() instanceof PersonalAccount && thirdPart != null && thirdPart.getAccount() != null;
			line.setAccount(thirdPartLine ? thirdPart.getAccount() : part.getAccount());
			line.setMeaning(part.getMeaning());
			line.setAmount(amount);
			accountEntry.getLineAccountEntries().add(line);
		}
		if (!accountEntry.getLineAccountEntries().isEmpty()) {
			accountEntries.add(accountEntry);
		}
		return accountEntries;
	}
}
