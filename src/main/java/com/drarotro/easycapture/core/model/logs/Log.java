/*
 * Records one user action as a plain bean. The five-argument constructor fills everything but the
 * id and stamps the current time, while the no-argument constructor and the setters let a stored
 * record be rebuilt field by field.
 */
package com.drarotro.easycapture.core.model.logs;

import java.util.GregorianCalendar;

/**
 * A trace of what a user did: the message, the kind of action, the topic it touched, its target
 * and when it happened.
 */
public class Log {

	public enum ACTION {
		ADD, UPDATE, DELETE
	}

	public enum TOPIC {
		APPLICATION, LICENCES, CONNECTORS, DOCUMENTS, DMS
	}

	/**
	 * Stays null from both constructors; only setId fills it.
	 */
	private String id;

	private String message;

	private ACTION action;

	private TOPIC topic;

	private String target;

	private String user;

	private GregorianCalendar date;

	/**
	 * Leaves every field null, the date included, so a record read back is filled only through the
	 * setters.
	 */
	public Log() {
	}

	public Log(String pMessage, ACTION pAction, TOPIC pTopic, String pTarget, String pUser) {
		this.message = pMessage;
		this.action = pAction;
		this.topic = pTopic;
		this.target = pTarget;
		this.user = pUser;
		// The time is taken when the object is built, not when it is stored, so a log built early
		// keeps that earlier time.
		this.date = new GregorianCalendar();
	}

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String pMessage) {
		this.message = pMessage;
	}

	public ACTION getAction() {
		return this.action;
	}

	public void setAction(ACTION pAction) {
		this.action = pAction;
	}

	public TOPIC getTopic() {
		return this.topic;
	}

	public void setTopic(TOPIC pTopic) {
		this.topic = pTopic;
	}

	public String getTarget() {
		return this.target;
	}

	public void setTarget(String pTarget) {
		this.target = pTarget;
	}

	public String getUser() {
		return this.user;
	}

	public void setUser(String pUser) {
		this.user = pUser;
	}

	public GregorianCalendar getDate() {
		return this.date;
	}

	public void setDate(GregorianCalendar pDate) {
		this.date = pDate;
	}
}
