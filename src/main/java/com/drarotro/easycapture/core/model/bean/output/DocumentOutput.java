package com.drarotro.easycapture.core.model.bean.output;

import com.drarotro.easycapture.core.model.output.OutputType;
import com.drarotro.easycapture.core.model.output.dms.DMSComment;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * What became of a document on each of its outputs.
 */
public class DocumentOutput {

	/**
	 * State of a document on one output. The names are part of the web services' paths.
	 */
	public enum STATE {
		WAITING, IN_PROGRESS, SUCCESS, ERROR
	}

	private Map<OutputType, STATE> states = new EnumMap<>(OutputType.class);

	private String idDMS;

	private List<DMSComment> waitingCommentToBeSent = new ArrayList<>();

	public Map<OutputType, STATE> getStates() {
		return this.states;
	}

	public void setStates(Map<OutputType, STATE> pStates) {
		this.states = pStates;
	}

	/**
	 * @return the document's id in the DMS, null while it is not there
	 */
	@JsonProperty("idDMS")
	public String getIDDMS() {
		return this.idDMS;
	}

	@JsonProperty("idDMS")
	public void setIDDMS(String pIDDMS) {
		this.idDMS = pIDDMS;
	}

	/**
	 * @return the comments written while the document was not in the DMS, sent when it gets there
	 */
	public List<DMSComment> getWaitingCommentToBeSent() {
		return this.waitingCommentToBeSent;
	}

	public void setWaitingCommentToBeSent(List<DMSComment> pWaitingCommentToBeSent) {
		this.waitingCommentToBeSent = pWaitingCommentToBeSent;
	}
}
