/*
 * On a buyer absorption message, walks each of the buyer's DMS input folders and skips items that
 * are not documents or whose DMS id is already stored. Every other item is downloaded into the
 * configured folder, and a new document bean is saved with its path and DMS id. A failed download
 * or write is logged and the walk goes on with the next item.
 */
package com.drarotro.easycapture.core.actors;

import akka.actor.AbstractActor;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.actors.messages.BuyerAbsorptionMessage;
import com.drarotro.easycapture.core.dao.bean.DocumentBeanDAO;
import com.drarotro.easycapture.core.input.DMSFolderInputWay;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.model.output.dms.DMSDocument;
import com.drarotro.easycapture.core.model.output.dms.DMSItem;
import com.drarotro.easycapture.core.model.part.Buyer;
import com.drarotro.easycapture.core.services.dms.IDMSService;
import com.mongodb.client.model.Filters;
import com.typesafe.config.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Takes in the documents of a buyer's DMS input folders: each DMS document not taken yet becomes a
 * stored document of the buyer, with its file (downloaded to the "dms.absorption.folder" setting's
 * folder) and its DMS id.
 */
public class DMSAbsorptionActor extends AbstractActor {

	private static final play.Logger.ALogger logger = play.Logger.of(DMSAbsorptionActor.class);

	private final IDMSService dmsService;

	private final DocumentBeanDAO documentBeanDAO;

	private final Path folder;

	@Inject
	public DMSAbsorptionActor(IDMSService pDMSService, DocumentBeanDAO pDocumentBeanDAO, Config pConfig) {
		this.dmsService = pDMSService;
		this.documentBeanDAO = pDocumentBeanDAO;
		// Read once at construction; getString throws when the setting is missing, so the actor
		// fails to start.
		this.folder = Paths.get(pConfig.getString("dms.absorption.folder"));
	}

	@Override
	public Receive createReceive() {
		return receiveBuilder().match(BuyerAbsorptionMessage.class, m -> absorb(m.getBuyer())).build();
	}

	private void absorb(Buyer pBuyer) {
		for (DMSFolderInputWay inputWay : pBuyer.getDMSFolderInput()) {
			for (DMSItem item : this.dmsService.getContentOfDMSFolder(inputWay.getDmsFolder())) {
				// The lookup is by DMS id alone, across all buyers, so rescanning a folder never
				// stores an item twice.
				if (!(item instanceof DMSDocument)
						|| this.documentBeanDAO.findOne(Filters.eq("documentOutputs.idDMS", item.getIDDMS())) != null) {
					continue;
				}
				try {
					Files.createDirectories(this.folder);
					// The DMS id prefix keeps items with the same name apart, and any character
					// other than a letter, digit, underscore, point or hyphen becomes an
					// underscore: id 42 named "a/b c.pdf" gives "42-a_b_c.pdf".
					Path file = this.folder.resolve((item.getIDDMS() + "-" + item.getName()).replaceAll("[^\\w.-]", "_"));
					this.dmsService.downloadDocument((DMSDocument) item, file);
					DocumentBean document = new DocumentBean();
					document.setBuyerID(pBuyer.getId());
					document.setFilePath(file.toString());
					// The duplicate check above finds this id on later scans.
					document.getDocumentOutputs().setIDDMS(item.getIDDMS());
					this.documentBeanDAO.save(document);
					logger.info("DMS document " + item.getIDDMS() + " absorbed for buyer " + pBuyer.getId() + " as " + document.getId());
				} catch (IOException e) {
					logger.warn("Can't absorb DMS document " + item.getIDDMS() + " for buyer " + pBuyer.getId(), e);
				}
			}
		}
	}
}
