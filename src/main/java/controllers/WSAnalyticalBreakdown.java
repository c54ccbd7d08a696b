/*
 * Play controller that exposes a buyer's analytical breakdown over authenticated web services:
 * reading it, deleting it and adding a part to it. Each action takes the user found in the request
 * attributes under OBAttrs.USER and checks that user's access to the buyer ID from the route. The
 * storage work goes to AnalyticalBreakDownService. BuyerService is used only to confirm that the
 * buyer exists before a part is added.
 */
package controllers;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.inject.Inject;
import com.drarotro.common.request.OBAttrs;
import com.drarotro.easycapture.core.accounting.analyticalBreakdown.AAnalyticalBreakdown;
import com.drarotro.easycapture.core.accounting.analyticalBreakdown.AVentilateGrid;
import com.drarotro.easycapture.core.accounting.analyticalBreakdown.Section;
import com.drarotro.easycapture.core.accounting.analyticalBreakdown.section.GroupSectionDetails;
import com.drarotro.easycapture.core.model.part.Buyer;
import com.drarotro.easycapture.core.model.users.OBUser;
import com.drarotro.easycapture.core.services.accounting.AnalyticalBreakDownService;
import com.drarotro.easycapture.core.services.corporate.BuyerService;

import controllers.authentication.BasicAuthenticationAction;

import models.request.OBObjectID;

import play.libs.Json;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.With;

public class WSAnalyticalBreakdown extends Controller {

	@Inject
	public WSAnalyticalBreakdown(BuyerService pBuyerService, AnalyticalBreakDownService pAnalyticalBreakdownService) {
		this.buyerService = pBuyerService;
		this.analyticalBreakDownService = pAnalyticalBreakdownService;
	}
	
	private final BuyerService buyerService;
	private final AnalyticalBreakDownService analyticalBreakDownService;
	
	@With(BasicAuthenticationAction.class)
	public Result getAnalyticalBreakdown(Http.Request request, OBObjectID buyerID) {
		OBUser user = request.attrs().get(OBAttrs.USER);
		
		// A refused access answers with a 500 and the same text as a missing buyer, so callers
		// cannot tell the two cases apart.
		if(!user.canAccessBuyer(buyerID.getId())) {
			return internalServerError("Buyer not found");
		}
		
		AAnalyticalBreakdown analyticalBreakdown = analyticalBreakDownService.getAnalyticalBreakDownByBuyer(buyerID.getId());
		if(analyticalBreakdown != null) {
			return ok(Json.toJson(analyticalBreakdown));
		}
		
		// When no breakdown is stored for the buyer, the answer is a 200 with an empty body rather
		// than an error.
		return ok("");
	}
	
	@With(BasicAuthenticationAction.class)
	public Result removeBuyerAnalyticalBreakdown(Http.Request request, OBObjectID buyerID){
		OBUser user = request.attrs().get(OBAttrs.USER);
		
		if(!user.canAccessBuyer(buyerID.getId())) {
			return internalServerError("Buyer not found");
		}
		
		// The service's return value is turned into text by string concatenation and sent as the
		// whole response body.
		return ok("" + analyticalBreakDownService.deleteAnalyticalBreakDownForBuyer(buyerID.getId()));
	}
	
	@With(BasicAuthenticationAction.class)
	public Result addAnalyticalBreakdownPartToBuyer(Http.Request request, OBObjectID buyerID) {
		// Every field of the body is optional: absent ones stay null, or false for mandatory, and
		// are passed on like that to the service.
		JsonNode json = request.body().asJson();
		
		AVentilateGrid ventilatedGrid = null;
		Section[] section = null;
		String planName = null, planCode = null, ventilationClass = null;
		boolean mandatory = false;
		GroupSectionDetails groupSectionDetails = null;
		
		// Test if JSON is missing
		if(json == null) {
			return badRequest("Expecting Json data");
		}
		
		// Object fields are mapped into their model types by Play's Json.fromJson; a present node
		// is skipped only when its JSON text is empty.
		if(json.get("ventilateGrid") != null && !json.get("ventilateGrid").toString().isEmpty()) {
			ventilatedGrid = Json.fromJson(json.get("ventilateGrid"), AVentilateGrid.class);
		}
		
		if(json.get("groupSectionDetails") != null && !json.get("groupSectionDetails").toString().isEmpty()) {
			groupSectionDetails = Json.fromJson(json.get("groupSectionDetails"), GroupSectionDetails.class);
		}
		
		if(json.get("section") != null && !json.get("section").toString().isEmpty()) {
			section = Json.fromJson(json.get("section"), Section[].class);
		}

		// Text fields are checked with hasNonNull, so an explicit JSON null or an empty string
		// leaves the value null.
		if(json.hasNonNull("planName") && !json.get("planName").asText().isEmpty()) {
			planName = json.get("planName").asText();
		}
		
		if(json.hasNonNull("planCode") && !json.get("planCode").asText().isEmpty()) {
			planCode = json.get("planCode").asText();
		}
		
		if(json.hasNonNull("ventilationClass") && !json.get("ventilationClass").asText().isEmpty()) {
			ventilationClass = json.get("ventilationClass").asText();	
		}
		
		// Any present mandatory node goes through Jackson's asBoolean, so the text "true" gives
		// true and an object node gives false.
		if(json.get("mandatory") != null) {
			mandatory = json.get("mandatory").asBoolean();
		}
		
		// The access check runs only after the whole body has been read; the part is added only
		// when the buyer both exists and is accessible to the user.
		OBUser user = request.attrs().get(OBAttrs.USER);
		Buyer buyer = buyerService.getBuyerByID(buyerID.getId());
		
		if(!user.canAccessBuyer(buyerID.getId()) || buyer == null) {
			return internalServerError("Buyer not found");
		}
		analyticalBreakDownService.addAnalyticalBreakdownPartToBuyer(buyerID.getId(), ventilationClass, planName, planCode, mandatory, groupSectionDetails, section, ventilatedGrid);
		
		return ok("OK");
	}		
	
}
