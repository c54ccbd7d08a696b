package com.drarotro.easycapture.core.services.db;

import com.drarotro.common.utils.PROGRESSION_STATUS;

import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An export of the database: what was asked (the folder, which records are archived, up to which
 * dates, of which buyer), then the run's state and outcome. The export's thread writes it while the
 * status requests read it.
 */
public class DbExportResult {

	private final String exportFolder;

	private final boolean archiveLogs;

	private final boolean archiveBundles;

	private final boolean archiveDocs;

	private final GregorianCalendar docsDateTo;

	private final GregorianCalendar bundlesDateTo;

	private final String buyerID;

	private PROGRESSION_STATUS status = PROGRESSION_STATUS.NOT_STARTED;

	private GregorianCalendar startDate;

	private GregorianCalendar endDate;

	/** Number of records written, by collection */
	private final Map<String, Integer> exported = new LinkedHashMap<>();

	/** Number of records moved out of the database, by collection */
	private final Map<String, Long> archived = new LinkedHashMap<>();

	/** Why the export failed, null when it did not */
	private String error;

	public DbExportResult(String pExportFolder, boolean pArchiveLogs, boolean pArchiveBundles, boolean pArchiveDocs,
			GregorianCalendar pDocsDateTo, GregorianCalendar pBundlesDateTo, String pBuyerID) {
		this.exportFolder = pExportFolder;
		this.archiveLogs = pArchiveLogs;
		this.archiveBundles = pArchiveBundles;
		this.archiveDocs = pArchiveDocs;
		this.docsDateTo = pDocsDateTo;
		this.bundlesDateTo = pBundlesDateTo;
		this.buyerID = pBuyerID;
	}

	synchronized void start() {
		this.status = PROGRESSION_STATUS.IN_PROGRESS;
		this.startDate = new GregorianCalendar();
	}

	synchronized void addExported(String pCollection, int pCount) {
		this.exported.put(pCollection, pCount);
	}

	synchronized void addArchived(String pCollection, long pCount) {
		this.archived.put(pCollection, pCount);
	}

	/**
	 * Ends the run, failed when pError is not null.
	 */
	synchronized void terminate(String pError) {
		this.error = pError;
		this.endDate = new GregorianCalendar();
		this.status = PROGRESSION_STATUS.TERMINATED;
	}

	public String getExportFolder() {
		return this.exportFolder;
	}

	public boolean isArchiveLogs() {
		return this.archiveLogs;
	}

	public boolean isArchiveBundles() {
		return this.archiveBundles;
	}

	public boolean isArchiveDocs() {
		return this.archiveDocs;
	}

	public GregorianCalendar getDocsDateTo() {
		return this.docsDateTo;
	}

	public GregorianCalendar getBundlesDateTo() {
		return this.bundlesDateTo;
	}

	public String getBuyerID() {
		return this.buyerID;
	}

	public synchronized PROGRESSION_STATUS getStatus() {
		return this.status;
	}

	public synchronized GregorianCalendar getStartDate() {
		return this.startDate;
	}

	public synchronized GregorianCalendar getEndDate() {
		return this.endDate;
	}

	public synchronized Map<String, Integer> getExported() {
		return new LinkedHashMap<>(this.exported);
	}

	public synchronized Map<String, Long> getArchived() {
		return new LinkedHashMap<>(this.archived);
	}

	public synchronized String getError() {
		return this.error;
	}
}
