package controllers;

import de.bwaldvogel.mongo.MongoServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import play.Application;
import play.inject.guice.GuiceApplicationBuilder;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;
import play.test.Helpers;

import stubs.MongoStandIn;

/**
 * Starts, for each test, the MongoDB stand-in with the start data of stubs/data on a free port and
 * the application pointed at it.
 */
public abstract class WithStandIns {

	protected MongoServer mongo;

	protected Application app;

	/** Files a test writes, deleted after it */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void startStandIns() throws Exception {
		this.mongo = MongoStandIn.start(0, "easycapture", new File("stubs/data"));
		this.app = configure(new GuiceApplicationBuilder()
				.configure("mongodb.uri", MongoStandIn.uri(this.mongo.getLocalAddress()))).build();
		Helpers.start(this.app);
	}

	/** Lets a test class add settings before the application is built */
	protected GuiceApplicationBuilder configure(GuiceApplicationBuilder pBuilder) {
		return pBuilder;
	}

	@After
	public void stopStandIns() {
		Helpers.stop(this.app);
		this.mongo.shutdownNow();
	}

	protected <T> T instanceOf(Class<T> pClass) {
		return this.app.injector().instanceOf(pClass);
	}

	protected Result route(Http.RequestBuilder pRequest) {
		return Helpers.route(this.app, pRequest);
	}

	/** A request signed with the HTTP Basic credentials of a start data user */
	protected static Http.RequestBuilder basic(String pMethod, String pUri, String pLogin) {
		String credentials = Base64.getEncoder().encodeToString((pLogin + ":" + pLogin).getBytes(StandardCharsets.UTF_8));
		return new Http.RequestBuilder().method(pMethod).uri(pUri).header(Http.HeaderNames.AUTHORIZATION, "Basic " + credentials);
	}

	/** Signs a start data user in from this console and answers its client ID */
	protected String signIn(String pLogin, String pConsoleID) {
		Result result = route(new Http.RequestBuilder().method("POST").uri("/ws/users/login").header("consoleID", pConsoleID)
				.bodyJson(Json.newObject().put("login", pLogin).put("password", pLogin)));
		return Helpers.contentAsString(result);
	}
}
