package controllers.authentication;

import com.drarotro.common.SharedVariables;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import play.mvc.Action;
import play.mvc.Http;
import play.mvc.Result;

/**
 * Lets the request on only when its "clientID" header names a registered client; else answers 401.
 */
public class CheckAction extends Action.Simple {

	@Override
	public CompletionStage<Result> call(Http.Request request) {
		String clientID = request.header("clientID").orElse(null);
		if (SharedVariables.getInstance().decryptClientID(clientID) == null) {
			return CompletableFuture.completedFuture(unauthorized());
		}
		return delegate.call(request);
	}
}
