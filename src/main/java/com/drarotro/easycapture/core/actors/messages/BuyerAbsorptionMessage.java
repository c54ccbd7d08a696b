package com.drarotro.easycapture.core.actors.messages;

import com.drarotro.easycapture.core.model.part.Buyer;

/**
 * Asks the DMS absorption to take in the documents of the buyer's DMS input folders. A prior
 * message (asked by a user) is handled before the periodic ones waiting.
 */
public class BuyerAbsorptionMessage {

	private final Buyer buyer;

	private boolean priorMessage;

	public BuyerAbsorptionMessage(Buyer pBuyer) {
		this.buyer = pBuyer;
	}

	public Buyer getBuyer() {
		return this.buyer;
	}

	public boolean isPriorMessage() {
		return this.priorMessage;
	}

	public void setPriorMessage(boolean pPriorMessage) {
		this.priorMessage = pPriorMessage;
	}
}
