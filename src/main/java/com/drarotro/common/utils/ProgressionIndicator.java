package com.drarotro.common.utils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.drarotro.common.request.OBRequestInfo;

/**
 * Progress of a long task that only one run may hold at a time: its status, its current and
 * maximum items, and the token of the user who started it.
 */
public class ProgressionIndicator {

	/** Token that stands for every user: it may reset any run */
	public static final String TOKEN_ALL_USER = "ALL_USER";

	private PROGRESSION_STATUS status = PROGRESSION_STATUS.NOT_STARTED;

	private long maxItems;

	private long currentItem;

	private String tokenUserID;

	/**
	 * @return the token of the user signed in with this login from this console
	 */
	public static String generateTokenUserID(String pConsoleID, String pLogin) {
		return pConsoleID + "|" + pLogin;
	}

	/**
	 * Takes the indicator for a new run.
	 *
	 * @return false while another run holds it
	 */
	public synchronized boolean start() {
		if (this.status == PROGRESSION_STATUS.IN_PROGRESS) {
			return false;
		}
		this.status = PROGRESSION_STATUS.IN_PROGRESS;
		this.currentItem = 0;
		this.maxItems = 0;
		this.tokenUserID = null;
		return true;
	}

	/**
	 * Ends the run: the indicator may be started again.
	 */
	public synchronized void terminate() {
		this.status = PROGRESSION_STATUS.TERMINATED;
	}

	/**
	 * Forgets the run, whatever its state.
	 */
	public synchronized void reset() {
		this.status = PROGRESSION_STATUS.NOT_STARTED;
		this.currentItem = 0;
		this.maxItems = 0;
		this.tokenUserID = null;
	}

	public PROGRESSION_STATUS getStatus() {
		return this.status;
	}

	public void setStatus(PROGRESSION_STATUS pStatus) {
		this.status = pStatus;
	}

	public long getMaxItems() {
		return this.maxItems;
	}

	public void setMaxItems(long pMaxItems) {
		this.maxItems = pMaxItems;
	}

	public long getCurrentItem() {
		return this.currentItem;
	}

	public void setCurrentItem(long pCurrentItem) {
		this.currentItem = pCurrentItem;
	}

	@JsonIgnore
	public String getTokenUserID() {
		return this.tokenUserID;
	}

	public void setTokenUserID(String pTokenUserID) {
		this.tokenUserID = pTokenUserID;
	}

	/**
	 * The run belongs to the user who made this request.
	 */
	public void setTokenUserID(OBRequestInfo pRequestInfo) {
		this.tokenUserID = pRequestInfo == null ? null : generateTokenUserID(pRequestInfo.getConsoleID(), pRequestInfo.getLogin());
	}
}
