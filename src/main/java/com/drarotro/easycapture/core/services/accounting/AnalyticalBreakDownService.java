package com.drarotro.easycapture.core.services.accounting;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.accounting.analyticalBreakdown.AAnalyticalBreakdown;
import com.drarotro.easycapture.core.accounting.analyticalBreakdown.AVentilateGrid;
import com.drarotro.easycapture.core.accounting.analyticalBreakdown.Section;
import com.drarotro.easycapture.core.accounting.analyticalBreakdown.section.GroupSectionDetails;
import com.drarotro.easycapture.core.dao.ADAO;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.util.Arrays;

import javax.inject.Singleton;

/**
 * Keeps the buyers' analytical breakdowns in the "analyticalBreakdowns" collection, one per buyer.
 */
@Singleton
public class AnalyticalBreakDownService extends ADAO<AAnalyticalBreakdown> {

	@Inject
	public AnalyticalBreakDownService(MongoDatabase pDatabase) {
		super(pDatabase, "analyticalBreakdowns", AAnalyticalBreakdown.class);
	}

	/**
	 * @return the buyer's breakdown, null when it has none
	 */
	public AAnalyticalBreakdown getAnalyticalBreakDownByBuyer(String pBuyerID) {
		return findOne(Filters.eq("buyerID", pBuyerID));
	}

	/**
	 * @return true when the buyer had a breakdown
	 */
	public boolean deleteAnalyticalBreakDownForBuyer(String pBuyerID) {
		return this.collection.deleteMany(Filters.eq("buyerID", pBuyerID)).getDeletedCount() > 0;
	}

	/**
	 * Adds one plan to the buyer's breakdown, which is created with its first plan.
	 */
	public void addAnalyticalBreakdownPartToBuyer(String pBuyerID, String pVentilationClass, String pPlanName, String pPlanCode,
			boolean pMandatory, GroupSectionDetails pGroupSectionDetails, Section[] pSections, AVentilateGrid pVentilateGrid) {
		AAnalyticalBreakdown breakdown = getAnalyticalBreakDownByBuyer(pBuyerID);
		if (breakdown == null) {
			breakdown = new AAnalyticalBreakdown();
			breakdown.setBuyerID(pBuyerID);
		}
		AAnalyticalBreakdown.Part part = new AAnalyticalBreakdown.Part();
		part.setVentilationClass(pVentilationClass);
		part.setPlanName(pPlanName);
		part.setPlanCode(pPlanCode);
		part.setMandatory(pMandatory);
		part.setGroupSectionDetails(pGroupSectionDetails);
		if (pSections != null) {
			part.setSections(Arrays.asList(pSections));
		}
		part.setVentilateGrid(pVentilateGrid);
		breakdown.getParts().add(part);
		save(breakdown);
	}
}
