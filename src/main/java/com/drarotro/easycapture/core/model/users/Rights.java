package com.drarotro.easycapture.core.model.users;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user may reach: the pages of the application and the buyers whose documents they handle.
 */
public class Rights {

	/**
	 * Pages of the application guarded by a right.
	 */
	public static final class PageRight {
		public enum PAGE_RIGHT {
			MANAGE_SESSION
		}

		private PageRight() {
		}
	}

	private List<PageRight.PAGE_RIGHT> pageRights = new ArrayList<>();

	private List<String> buyerIDs = new ArrayList<>();

	public List<PageRight.PAGE_RIGHT> getPageRights() {
		return this.pageRights;
	}

	public void setPageRights(List<PageRight.PAGE_RIGHT> pPageRights) {
		this.pageRights = pPageRights;
	}

	public List<String> getBuyerIDs() {
		return this.buyerIDs;
	}

	public void setBuyerIDs(List<String> pBuyerIDs) {
		this.buyerIDs = pBuyerIDs;
	}
}
