package com.drarotro.easycapture.core.template;

import com.google.inject.Inject;
import com.drarotro.common.services.ProgressionIndicatorService;
import com.drarotro.common.utils.ProgressionIndicator;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;

import javax.inject.Singleton;

import org.bson.Document;

/**
 * Loads the templates; its long task is followed by an indicator of its own. The template index
 * updates still to be made are recorded in the "templateIndexUpdates" collection.
 */
@Singleton
public class TemplateLoader extends ProgressionIndicatorService {

	private final MongoCollection<Document> indexUpdateLedger;

	@Inject
	public TemplateLoader(MongoDatabase pDatabase) {
		super(new ProgressionIndicator());
		this.indexUpdateLedger = pDatabase.getCollection("templateIndexUpdates");
	}

	/**
	 * Forgets every pending template index update.
	 */
	public void forceResetIndexUpdateLedger() {
		this.indexUpdateLedger.deleteMany(new Document());
	}
}
