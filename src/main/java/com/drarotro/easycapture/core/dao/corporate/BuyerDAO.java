/*
 * Stores Buyer objects in the "buyers" MongoDB collection; every read and write comes from ADAO.
 */
package com.drarotro.easycapture.core.dao.corporate;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.ADAO;
import com.drarotro.easycapture.core.model.part.Buyer;
import com.mongodb.client.MongoDatabase;

import javax.inject.Singleton;

@Singleton
public class BuyerDAO extends ADAO<Buyer> {

	@Inject
	public BuyerDAO(MongoDatabase pDatabase) {
		super(pDatabase, "buyers", Buyer.class);
	}
}
