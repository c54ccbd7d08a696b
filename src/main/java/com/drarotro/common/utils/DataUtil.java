package com.drarotro.common.utils;

import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HexFormat;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Reading and comparing values as the files, documents and web services write them; facts about this
 * machine.
 */
public final class DataUtil {

	private static final Pattern AMOUNT = Pattern.compile("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");

	/** Below this, an amount counts as zero */
	private static final double ZERO_TOLERANCE = 0.001;

	/** Files holding the system's machine id, the first one found is used */
	private static final String[] MACHINE_ID_FILES = { "/etc/machine-id", "/var/lib/dbus/machine-id" };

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

	/**
	 * Reads a date sent in a JSON parameter, in ISO 8601 (a day, or a day and a time).
	 *
	 * @return the date, null when the text is empty
	 * @throws ParseException when the text is no date
	 */
	public static GregorianCalendar parseJsonDateParameter(String pDate) throws ParseException {
		if (pDate == null || pDate.isEmpty()) {
			return null;
		}
		GregorianCalendar date = new GregorianCalendar();
		date.setTime(new StdDateFormat().parse(pDate));
		return date;
	}

	/**
	 * This machine's identity, the same at every start: a digest of the system's machine id or, when
	 * there is none, of the hardware address of its first network interface.
	 *
	 * @return the identity in hexadecimal, null when the machine has neither
	 */
	public static String getMachineID() {
		byte[] source = null;
		for (String file : MACHINE_ID_FILES) {
			try {
				String machineID = Files.readString(Paths.get(file)).trim();
				if (!machineID.isEmpty()) {
					source = machineID.getBytes(StandardCharsets.UTF_8);
					break;
				}
			} catch (IOException e) {
				// not on this system: try the next one
			}
		}
		if (source == null) {
			try {
				source = NetworkInterface.networkInterfaces().sorted(Comparator.comparing(NetworkInterface::getName)).map(i -> {
					try {
						return i.isLoopback() ? null : i.getHardwareAddress();
					} catch (SocketException e) {
						return null;
					}
				}).filter(Objects::nonNull).findFirst().orElse(null);
			} catch (SocketException e) {
				return null;
			}
		}
		if (source == null) {
			return null;
		}
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(source));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
