/*
 * Holds a buyer's analytical breakdown through getters and setters: its id, its buyer id and a
 * list of plan parts. Each part keeps a plan's name, code, ventilation class, mandatory flag,
 * section group, sections and ventilation grid. Getters hand out the stored lists themselves, so a
 * caller that adds to them changes this object.
 */
package com.drarotro.easycapture.core.accounting.analyticalBreakdown;

import com.drarotro.easycapture.core.accounting.analyticalBreakdown.section.GroupSectionDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytical breakdown of a buyer: one part per analytical plan.
 */
public class AAnalyticalBreakdown {

	/**
	 * One analytical plan of the breakdown.
	 */
	public static class Part {

		private String planName;

		private String planCode;

		private String ventilationClass;

		/**
		 * False until set.
		 */
		private boolean mandatory;

		/**
		 * Stays null until set; the ventilation grid below does the same.
		 */
		private GroupSectionDetails groupSectionDetails;

		/**
		 * Starts empty rather than null, but setSections may still store null here, and
		 * getSections then returns it.
		 */
		private List<Section> sections = new ArrayList<>();

		private AVentilateGrid ventilateGrid;

		public String getPlanName() {
			return this.planName;
		}

		public void setPlanName(String pPlanName) {
			this.planName = pPlanName;
		}

		public String getPlanCode() {
			return this.planCode;
		}

		public void setPlanCode(String pPlanCode) {
			this.planCode = pPlanCode;
		}

		public String getVentilationClass() {
			return this.ventilationClass;
		}

		public void setVentilationClass(String pVentilationClass) {
			this.ventilationClass = pVentilationClass;
		}

		public boolean isMandatory() {
			return this.mandatory;
		}

		public void setMandatory(boolean pMandatory) {
			this.mandatory = pMandatory;
		}

		public GroupSectionDetails getGroupSectionDetails() {
			return this.groupSectionDetails;
		}

		public void setGroupSectionDetails(GroupSectionDetails pGroupSectionDetails) {
			this.groupSectionDetails = pGroupSectionDetails;
		}

		public List<Section> getSections() {
			return this.sections;
		}

		public void setSections(List<Section> pSections) {
			this.sections = pSections;
		}

		public AVentilateGrid getVentilateGrid() {
			return this.ventilateGrid;
		}

		public void setVentilateGrid(AVentilateGrid pVentilateGrid) {
			this.ventilateGrid = pVentilateGrid;
		}
	}

	private String id;

	private String buyerID;

	/**
	 * Starts empty; setParts stores the given list itself, so later changes to the caller's list
	 * show here.
	 */
	private List<Part> parts = new ArrayList<>();

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getBuyerID() {
		return this.buyerID;
	}

	public void setBuyerID(String pBuyerID) {
		this.buyerID = pBuyerID;
	}

	public List<Part> getParts() {
		return this.parts;
	}

	public void setParts(List<Part> pParts) {
		this.parts = pParts;
	}
}
