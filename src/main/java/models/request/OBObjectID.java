package models.request;

import java.util.Optional;

import org.bson.types.ObjectId;

import play.mvc.PathBindable;

/**
 * Path parameter holding the hex text of an ObjectId. Text that is not an ObjectId is refused at
 * binding, so Play answers 400 before the action runs.
 */
public class OBObjectID implements PathBindable<OBObjectID> {

	private String id;

	public OBObjectID() {
	}

	public OBObjectID(String pID) {
		this.id = pID;
	}

	public String getId() {
		return this.id;
	}

	@Override
	public OBObjectID bind(String key, String txt) {
		if (!ObjectId.isValid(txt)) {
			throw new IllegalArgumentException("Invalid ObjectId for [" + key + "]: " + txt);
		}
		this.id = txt;
		return this;
	}

	@Override
	public String unbind(String key) {
		return this.id;
	}

	@Override
	public String javascriptUnbind() {
		return Optional.ofNullable(this.id).orElse("");
	}
}
