package com.drarotro.easycapture.core.model.licence;

/**
 * A licence of the application: the product it opens, who holds it and its activation key.
 */
public class LicenceInfo {

	private String id;

	private String product;

	private String holder;

	private String activationKey;

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getProduct() {
		return this.product;
	}

	public void setProduct(String pProduct) {
		this.product = pProduct;
	}

	public String getHolder() {
		return this.holder;
	}

	public void setHolder(String pHolder) {
		this.holder = pHolder;
	}

	public String getActivationKey() {
		return this.activationKey;
	}

	public void setActivationKey(String pActivationKey) {
		this.activationKey = pActivationKey;
	}

	/**
	 * @return true when the record is well-formed: its product, holder and activation key are given
	 */
	public boolean checkIsValid() {
		return isGiven(this.product) && isGiven(this.holder) && isGiven(this.activationKey);
	}

	private static boolean isGiven(String pValue) {
		return pValue != null && !pValue.isBlank();
	}
}
