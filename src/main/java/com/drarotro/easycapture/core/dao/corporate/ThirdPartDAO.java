/*
 * Stores ThirdPart objects in the "thirdParts" collection through ADAO and finds a buyer's third
 * parts on one account. The buyer and deletion filters run in the database; the account match runs
 * in memory.
 */
package com.drarotro.easycapture.core.dao.corporate;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.accounting.accounts.personal.PersonalAccount;
import com.drarotro.easycapture.core.dao.ADAO;
import com.drarotro.easycapture.core.model.part.ThirdPart;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Singleton;

import org.bson.conversions.Bson;

@Singleton
public class ThirdPartDAO extends ADAO<ThirdPart> {

	@Inject
	public ThirdPartDAO(MongoDatabase pDatabase) {
		super(pDatabase, "thirdParts", ThirdPart.class);
	}

	/**
	 * @param pActiveOnly true to leave out the deleted third parts
	 * @return the buyer's third parts on this account
	 */
	public Iterable<ThirdPart> getThirdpartsFromAccount(String pBuyerID, PersonalAccount pAccount, boolean pActiveOnly) {
		Bson filter = Filters.eq("buyerID", pBuyerID);
		if (pActiveOnly) {
			// MongoDB's ne matches a document whose deleted field is false, holds any other value,
			// or is missing.
			filter = Filters.and(filter, Filters.ne("deleted", true));
		}
		List<ThirdPart> thirdParts = find(filter);
		// Each loaded third part is kept when isSameAccountNumber accepts its account; a null
		// account gives an empty list.
		return thirdParts.stream().filter(t -> pAccount != null && pAccount.isSameAccountNumber(t.getAccount())).collect(Collectors.toList());
	}

	public ThirdPart saveThirdPart(ThirdPart pThirdPart) {
		return save(pThirdPart);
	}
}
