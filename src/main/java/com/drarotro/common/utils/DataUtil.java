package com.drarotro.common.utils;

import java.util.regex.Pattern;

/**
 * Reading and comparing values as the files and documents write them.
 */
public final class DataUtil {

	private static final Pattern AMOUNT = Pattern.compile("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");

	/** Below this, an amount counts as zero */
	private static final double ZERO_TOLERANCE = 0.001;

	private DataUtil() {
	}

	/**
	 * Reads an amount written with a comma or a point as decimal separator, with or without
	 * thousands separators (spaces, or the other mark): "1 234,56", "1.234,56", "1234.56".
	 *
	 * @return the amount, null when the text is not an amount
	 */
	public static Double parseStringAmountToDouble(String pAmount) {
		if (pAmount == null) {
			return null;
		}
		String amount = pAmount.trim().replaceAll("[\\s\\u00A0\\u202F']", "");
		int lastComma = amount.lastIndexOf(',');
		int lastPoint = amount.lastIndexOf('.');
		// The last mark is the decimal separator, the other one separates thousands
		if (lastComma > lastPoint) {
			amount = amount.replace(".", "").replace(',', '.');
		}
		else if (lastComma >= 0) {
			amount = amount.replace(",", "");
		}
		if (!AMOUNT.matcher(amount).matches()) {
			return null;
		}
		return Double.valueOf(amount);
	}

	/**
	 * @return true when the amount is zero, give or take rounding
	 */
	public static boolean almostZero(double pValue) {
		return Math.abs(pValue) < ZERO_TOLERANCE;
	}
}
