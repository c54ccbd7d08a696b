package controllers.authentication;

import com.drarotro.common.SharedVariables;
import com.drarotro.common.request.OBAttrs;
import com.drarotro.easycapture.core.model.users.OBUser;

import java.util.concurrent.CompletionStage;

import play.mvc.Action;
import play.mvc.Http;
import play.mvc.Result;

/**
 * Puts the user of the registered client named by the "clientID" header under OBAttrs.USER, null
 * when that client isn't registered, and lets the request on either way: the action decides what
 * an unknown caller gets.
 */
public class SimpleCheckAuthenticationAction extends Action.Simple {

	@Override
	public CompletionStage<Result> call(Http.Request request) {
		OBUser user = SharedVariables.getInstance().decryptClientID(request.header("clientID").orElse(null));
		return delegate.call(request.addAttr(OBAttrs.USER, user));
	}
}
