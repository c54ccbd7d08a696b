package com.drarotro.easycapture.core.template;

import com.google.inject.Inject;
import com.drarotro.common.services.ProgressionIndicatorService;
import com.drarotro.common.utils.ListOperationUtils;
import com.drarotro.common.utils.ProgressionIndicator;
import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor;
import com.drarotro.easycapture.core.model.output.dms.metadatas.DMSMetadata;
import com.drarotro.easycapture.core.model.output.dms.type.DMSType;
import com.drarotro.easycapture.core.model.output.dms.type.DMSTypeBind;
import com.drarotro.easycapture.core.services.dms.IDMSService;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import org.bson.Document;
import org.bson.types.ObjectId;

/**
 * Loads the templates; its long task is followed by an indicator of its own. The template index
 * updates still to be made are recorded in the "templateIndexUpdates" collection.
 */
@Singleton
public class TemplateLoader extends ProgressionIndicatorService {

	private final MongoCollection<Document> indexUpdateLedger;

	private final TemplateDao templateDao;

	private final IDMSService dmsService;

	@Inject
	public TemplateLoader(MongoDatabase pDatabase, TemplateDao pTemplateDao, IDMSService pDMSService) {
		super(new ProgressionIndicator());
		this.indexUpdateLedger = pDatabase.getCollection("templateIndexUpdates");
		this.templateDao = pTemplateDao;
		this.dmsService = pDMSService;
	}

	/**
	 * Forgets every pending template index update.
	 */
	public void forceResetIndexUpdateLedger() {
		this.indexUpdateLedger.deleteMany(new Document());
	}

	/**
	 * Gives the document type's generic template (made, and set on the type, when it has none) an
	 * extractor for each metadata of the DMS type, as the DMS has it now, that none of its
	 * extractors has the name of.
	 *
	 * @return the DMS type bound to the template's extractors for the document type, null when the
	 *         DMS doesn't give the type
	 * @throws UnknownHostException
	 *             when the DMS's host can't be found
	 */
	public DMSTypeBind addExtractorsFromDMSType(DMSType pDMSType, DocumentType pDocumentType) throws UnknownHostException {
		DMSType dmsType = this.dmsService.readDMSType(pDMSType.getId());
		if (dmsType == null) {
			return null;
		}
		Template template = this.templateDao.getByID(pDocumentType.getGenericTemplateID());
		if (template == null) {
			template = new Template();
			template.setParentID(pDocumentType.getId());
		}
		List<String> addedExtractorIDs = new ArrayList<>();
		for (DMSMetadata metadata : dmsType.getMetadatas()) {
			if (ListOperationUtils.firstOrDefault(template.getExtractors(), e -> metadata.getName().equalsIgnoreCase(e.getName())) == null) {
				DocIndexExtractor extractor = new DocIndexExtractor();
				extractor.setId(ObjectId.get().toHexString());
				extractor.setName(metadata.getName());
				template.getExtractors().add(extractor);
				addedExtractorIDs.add(extractor.getId());
			}
		}
		this.templateDao.save(template);
		if (!addedExtractorIDs.isEmpty()) {
			// the template's documents have new indexes to fill
			this.indexUpdateLedger.insertOne(new Document("templateID", template.getId()).append("extractorIDs", addedExtractorIDs));
		}
		pDocumentType.setGenericTemplateID(template.getId());
		return this.dmsService.buildDMSTypeBind(template.getExtractorsMultiplyByGroupIteration(), dmsType, null, pDocumentType);
	}
}
