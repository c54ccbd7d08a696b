package com.drarotro.easycapture.core.business.flatDetections.index;

/**
 * What indexes and article lines share: the unit they belong to (from 1) and whether the user
 * locked their value.
 */
public abstract class AIndexInfo {

	private int idUnit = 1;

	private boolean lockValue;

	public int getIdUnit() {
		return this.idUnit;
	}

	public void setIdUnit(int pIdUnit) {
		this.idUnit = pIdUnit;
	}

	public boolean getLockValue() {
		return this.lockValue;
	}

	public void setLockValue(boolean pLockValue) {
		this.lockValue = pLockValue;
	}
}
