package com.drarotro.common.request;

import com.drarotro.easycapture.core.model.users.OBUser;

import play.libs.typedmap.TypedKey;

/**
 * Typed request attributes set by the authentication actions.
 */
public final class OBAttrs {

	/** The user making the request */
	public static final TypedKey<OBUser> USER = TypedKey.create("user");

	private OBAttrs() {
	}
}
