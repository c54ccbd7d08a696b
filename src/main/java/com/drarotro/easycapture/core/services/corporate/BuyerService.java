package com.drarotro.easycapture.core.services.corporate;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.corporate.BuyerDAO;
import com.drarotro.easycapture.core.model.part.Buyer;

import javax.inject.Singleton;

@Singleton
public class BuyerService {

	private final BuyerDAO buyerDAO;

	@Inject
	public BuyerService(BuyerDAO pBuyerDAO) {
		this.buyerDAO = pBuyerDAO;
	}

	/**
	 * @return the buyer, null when there is none with this id
	 */
	public Buyer getBuyerByID(String pBuyerID) {
		return this.buyerDAO.getByID(pBuyerID);
	}
}
