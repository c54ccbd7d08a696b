package com.drarotro.easycapture.core.dao.licence;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.ADAO;
import com.drarotro.easycapture.core.dao.bean.DaoDatabaseException;
import com.drarotro.easycapture.core.model.licence.LicenceInfo;
import com.drarotro.easycapture.core.model.licence.LicencesInfo;
import com.mongodb.MongoException;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.util.List;

import javax.inject.Singleton;

/**
 * Keeps the application's licences in the "licences" collection, one per product.
 */
@Singleton
public class LicencesInfoDAO extends ADAO<LicenceInfo> {

	@Inject
	public LicencesInfoDAO(MongoDatabase pDatabase) {
		super(pDatabase, "licences", LicenceInfo.class);
	}

	/**
	 * @return the stored licences, null when there is none
	 */
	public LicencesInfo getLicencesInfo() {
		List<LicenceInfo> licences = getAll();
		return licences.isEmpty() ? null : new LicencesInfo(licences);
	}

	/**
	 * Stores the licence in place of the stored licence of the same product, if any.
	 *
	 * @return true when the licence is stored
	 * @throws DaoDatabaseException when the database fails
	 */
	public boolean editLicence(LicenceInfo pLicence) throws DaoDatabaseException {
		try {
			LicenceInfo stored = findOne(Filters.eq("product", pLicence.getProduct()));
			pLicence.setId(stored == null ? null : stored.getId());
			save(pLicence);
			return getByID(pLicence.getId()) != null;
		} catch (MongoException e) {
			throw new DaoDatabaseException("Cannot store the licence of " + pLicence.getProduct(), e);
		}
	}
}
