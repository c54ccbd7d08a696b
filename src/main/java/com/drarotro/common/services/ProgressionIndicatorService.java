package com.drarotro.common.services;

import com.drarotro.common.utils.ProgressionIndicator;

/**
 * A service whose long task is followed by a ProgressionIndicator.
 */
public abstract class ProgressionIndicatorService {

	private final ProgressionIndicator progressionIndicator;

	protected ProgressionIndicatorService(ProgressionIndicator pProgressionIndicator) {
		this.progressionIndicator = pProgressionIndicator;
	}

	public ProgressionIndicator getProgressionIndicator() {
		return this.progressionIndicator;
	}

	/**
	 * Resets the indicator when the token is TOKEN_ALL_USER or the one of the user who started the
	 * run.
	 *
	 * @return true when the indicator was reset
	 */
	public boolean forceProgressionToResetFromUser(String pTokenUserID) {
		if (pTokenUserID == null) {
			return false;
		}
		if (ProgressionIndicator.TOKEN_ALL_USER.equals(pTokenUserID) || pTokenUserID.equals(this.progressionIndicator.getTokenUserID())) {
			this.progressionIndicator.reset();
			return true;
		}
		return false;
	}
}
