package com.drarotro.easycapture.core.services.dms;

import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor;
import com.drarotro.easycapture.core.model.output.dms.DMSComment;
import com.drarotro.easycapture.core.model.output.dms.DMSConfig;
import com.drarotro.easycapture.core.model.output.dms.DMSDocument;
import com.drarotro.easycapture.core.model.output.dms.DMSFolder;
import com.drarotro.easycapture.core.model.output.dms.DMSItem;
import com.drarotro.easycapture.core.model.output.dms.metadatas.DMSMetadataValue;
import com.drarotro.easycapture.core.model.output.dms.type.DMSType;
import com.drarotro.easycapture.core.model.output.dms.type.DMSTypeBind;
import com.drarotro.easycapture.core.model.output.dms.workflow.DMSTaskValidation;
import com.drarotro.easycapture.core.model.output.dms.workflow.DMSWorkflow;
import com.drarotro.easycapture.core.model.part.ThirdPartType;
import com.drarotro.easycapture.core.model.users.DMSUser;
import com.drarotro.easycapture.core.model.users.OBUser;
import com.drarotro.easycapture.core.template.DocumentType;

import java.io.IOException;
import java.net.UnknownHostException;
import java.nio.file.Path;
import java.util.List;

/**
 * What the application asks of the DMS. The DMS is reached with the configuration given to
 * {@link #initDMSConfig(DMSConfig)}, or else the stored one.
 */
public interface IDMSService {

	/**
	 * Makes the DMS be reached with this configuration from now on.
	 */
	void initDMSConfig(DMSConfig pDMSConfig);

	/**
	 * @return the stored configuration, null when there is none
	 */
	DMSConfig getDBDMSConfig();

	/**
	 * Stores the configuration as the only one.
	 *
	 * @param pInitService
	 *            true to make the DMS be reached with it from now on
	 */
	void saveDMSConfig(DMSConfig pDMSConfig, boolean pInitService);

	/**
	 * @return true when the DMS answers and takes the configured credentials
	 */
	boolean checkConnexion();

	/**
	 * @return the DMS's types with their metadata, empty when the DMS can't give them
	 */
	List<DMSType> getDMSTypes();

	/**
	 * @return the type with its metadata, null when the DMS doesn't give it
	 */
	DMSType getDMSType(String pIDType);

	/**
	 * @return the type with its metadata as the DMS has it now, null when the DMS doesn't give it
	 * @throws UnknownHostException
	 *             when the DMS's host can't be found
	 */
	DMSType readDMSType(String pIDType) throws UnknownHostException;

	/**
	 * Creates the bound type, with its metadata, in the DMS.
	 *
	 * @return the binding with the ids the DMS gave, null when the DMS created nothing
	 */
	DMSTypeBind saveType(DMSTypeBind pDMSTypeBind);

	/**
	 * Binds each metadata of the DMS type to the first extractor not bound yet that has its name
	 * (ignoring case), for that third part type and document type. A group's extractors come once
	 * per iteration, so metadata of the same name take the group's units in turn.
	 *
	 * @return the binding, where a metadata no extractor has the name of is bound to none
	 */
	DMSTypeBind buildDMSTypeBind(List<DocIndexExtractor> pExtractors, DMSType pDMSType, ThirdPartType pThirdPartType, DocumentType pDocumentType);

	/**
	 * @return the DMS's users
	 */
	Iterable<DMSUser> getDMSUsers();

	/**
	 * @return the folders and documents in the folder (in the root folder for null), empty when
	 *         the DMS can't give them
	 */
	List<DMSItem> getContentOfDMSFolder(DMSFolder pDMSFolder);

	/**
	 * @return the new folder, null when the DMS created nothing
	 */
	DMSItem createFolder(DMSFolder pDMSParentFolder, String pName, OBUser pUser);

	/**
	 * @return the renamed item, null when the DMS renamed nothing
	 */
	DMSItem renameDMSItem(DMSItem pDMSItem, String pName, OBUser pUser);

	/**
	 * Writes the DMS document's file to this path.
	 */
	void downloadDocument(DMSDocument pDMSDocument, Path pPath) throws IOException;

	/**
	 * Uploads the document's file to the DMS as this type with these metadata values, then sends
	 * the comments that waited for it.
	 *
	 * @throws IOException
	 *             when the document or its file can't be found, or the DMS doesn't take it
	 */
	void sendManually(String pIDDMSType, String pIDDocument, List<DMSMetadataValue> pValues, OBUser pUser) throws IOException;

	/**
	 * @return the comments of the DMS document
	 */
	List<DMSComment> getDMSCommentsFromDocument(String pIDDMS);

	/**
	 * Adds the comment on the document, or on the workflow task when one is given. On a document
	 * not yet in the DMS, the comment waits on it.
	 *
	 * @return the HTTP status the DMS answered
	 */
	int addNewComment(String pIDDocument, DMSComment pDMSComment, DMSUser pUser, String pIDTask);

	/**
	 * @return true when the DMS took the new text
	 */
	boolean editComment(DMSComment pDMSComment, DMSUser pUser);

	/**
	 * @return true when the DMS deleted every comment
	 */
	boolean deleteDMSComments(List<String> pIDs, DMSUser pUser);

	/**
	 * @return the DMS's workflows with their tasks
	 */
	List<DMSWorkflow> getWorkflows();

	/**
	 * Approves or rejects the task in the DMS in the user's name.
	 *
	 * @return the validation as the DMS took it, null when it didn't
	 */
	DMSTaskValidation handleExternTaskValidation(OBUser pUser, DMSTaskValidation pDMSTaskValidation);
}
