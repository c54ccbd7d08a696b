/*
 * Stores DocumentBean objects in the "documents" MongoDB collection; every read and write comes
 * from ADAO.
 */
package com.drarotro.easycapture.core.dao.bean;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.ADAO;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.mongodb.client.MongoDatabase;

import javax.inject.Singleton;

@Singleton
public class DocumentBeanDAO extends ADAO<DocumentBean> {

	@Inject
	public DocumentBeanDAO(MongoDatabase pDatabase) {
		super(pDatabase, "documents", DocumentBean.class);
	}
}
