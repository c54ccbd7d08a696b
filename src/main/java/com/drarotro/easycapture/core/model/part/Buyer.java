package com.drarotro.easycapture.core.model.part;

import com.drarotro.easycapture.core.accounting.accountingEnvironment.Ledger;

import java.util.ArrayList;
import java.util.List;

/**
 * A buyer: the company whose documents are captured.
 */
public class Buyer {

	private String id;

	private String name;

	private List<Ledger> ledgers = new ArrayList<>();

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String pName) {
		this.name = pName;
	}

	public List<Ledger> getLedgers() {
		return this.ledgers;
	}

	public void setLedgers(List<Ledger> pLedgers) {
		this.ledgers = pLedgers;
	}
}
