package controllers;

import com.google.inject.Inject;
import com.drarotro.common.request.OBAttrs;
import com.drarotro.common.request.OBRequestInfo;
import com.drarotro.easycapture.core.model.exceptions.OBAlreadyProcessingException;
import com.drarotro.easycapture.core.model.users.OBUser;
import com.drarotro.easycapture.observices.TemplateAEBuilderService;

import controllers.authentication.BasicAuthenticationAction;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import play.Logger;
import play.libs.Files.TemporaryFile;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.With;

public class WSAccounts extends Controller {

	private static final Logger.ALogger logger = Logger.of(WSAccounts.class);

	private final TemplateAEBuilderService templateAEBuilderService;

	@Inject
	public WSAccounts(TemplateAEBuilderService pTemplateAEBuilderService) {
		this.templateAEBuilderService = pTemplateAEBuilderService;
	}

	/**
	 * Starts the analysis of an FEC file for a buyer's third parts. Multipart form: the file in
	 * "file", the buyer's id in "buyerID", and "overrideExistingTemplate" ("true" to replace the
	 * third parts' default templates that already have a binding). Its progression is the
	 * FEC_ANALYZER indicator.
	 *
	 * @return 200 once started, 400 on a missing part, 403 for a buyer the user may not access, 409
	 *         while an analysis runs
	 */
	@With(BasicAuthenticationAction.class)
	public Result analyzeFECFile(Http.Request request) {
		OBUser user = request.attrs().get(OBAttrs.USER);
		Http.MultipartFormData<TemporaryFile> body = request.body().asMultipartFormData();
		if (body == null) {
			return badRequest("Expecting multipart data");
		}
		Http.MultipartFormData.FilePart<TemporaryFile> filePart = body.getFile("file");
		if (filePart == null) {
			return badRequest("Missing file [file]");
		}
		Map<String, String[]> data = body.asFormUrlEncoded();
		String buyerID = firstValue(data, "buyerID");
		if (buyerID == null || buyerID.isEmpty()) {
			return badRequest("Missing parameter [buyerID]");
		}
		if (!user.canAccessBuyer(buyerID)) {
			return forbidden("No access to buyer " + buyerID);
		}
		boolean overrideExistingTemplate = Boolean.parseBoolean(firstValue(data, "overrideExistingTemplate"));

		// The upload's own file may go with the request: the analysis gets a copy, which it deletes
		File fecFile;
		try {
			fecFile = File.createTempFile("fec-", ".txt");
			filePart.getRef().copyTo(fecFile, true);
		} catch (IOException e) {
			logger.error("Fail to save the FEC file", e);
			return internalServerError("Fail to save the FEC file");
		}
		try {
			this.templateAEBuilderService.analyseFECFile(fecFile, buyerID, overrideExistingTemplate,
					new OBRequestInfo(user.getLogin(), request.header("consoleID").orElse("")));
		} catch (OBAlreadyProcessingException e) {
			if (!fecFile.delete()) {
				logger.warn("Fail to delete " + fecFile);
			}
			return status(CONFLICT, e.getMessage());
		}
		return ok();
	}

	private static String firstValue(Map<String, String[]> pData, String pKey) {
		String[] values = pData.get(pKey);
		return values == null || values.length == 0 ? null : values[0];
	}
}
