/*
 * Tests the analytical breakdown routes of one buyer with basic-authenticated admin requests. Each
 * POST adds a part, GET answers the parts in posting order under "parts", and DELETE answers
 * whether anything was removed. The second test covers refusals: a buyer id with no buyer gives
 * 500, and a POST without a body gives 400.
 */
package controllers;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

import play.libs.Json;
import play.test.Helpers;

public class WSAnalyticalBreakdownTest extends WithStandIns {

	private static final String URI = "/ws/analyticalBreakdown/65b000000000000000000001";

	@Test
	public void breakdownGetsTwoPartsIsReadAndRemoved() {
		// The body lists its sections under "section", yet the GET answer is read under
		// "sections", so one round trip checks both spellings.
		route(basic("POST", URI, "admin").bodyJson(Json.parse("{\"planName\":\"Sites\",\"planCode\":\"S1\",\"mandatory\":true,"
				+ "\"section\":[{\"code\":\"PAR\"}],\"ventilateGrid\":{\"percentages\":{\"PAR\":100}}}")));
		route(basic("POST", URI, "admin").bodyJson(Json.parse("{\"planName\":\"Jobs\",\"planCode\":\"J1\"}")));

		JsonNode parts = Json.parse(Helpers.contentAsString(route(basic("GET", URI, "admin")))).get("parts");
		assertEquals(2, parts.size());
		assertEquals("PAR", parts.get(0).get("sections").get(0).get("code").asText());
		assertEquals(100.0, parts.get(0).get("ventilateGrid").get("percentages").get("PAR").asDouble(), 0);
		assertEquals("J1", parts.get(1).get("planCode").asText());

		assertEquals("true", Helpers.contentAsString(route(basic("DELETE", URI, "admin"))));
		// Once the parts are deleted, GET answers an empty body and a second DELETE answers false,
		// as nothing is left to remove.
		assertEquals("", Helpers.contentAsString(route(basic("GET", URI, "admin"))));
		assertEquals("false", Helpers.contentAsString(route(basic("DELETE", URI, "admin"))));
	}

	@Test
	public void unknownOrForbiddenBuyerIsRefused() {
		String unknown = "/ws/analyticalBreakdown/65b000000000000000000009";
		assertEquals(Helpers.INTERNAL_SERVER_ERROR, route(basic("POST", unknown, "admin").bodyJson(Json.parse("{\"planName\":\"X\"}"))).status());
		assertEquals(Helpers.INTERNAL_SERVER_ERROR, route(basic("GET", unknown, "admin")).status());
		assertEquals(Helpers.BAD_REQUEST, route(basic("POST", URI, "admin")).status());
	}
}
