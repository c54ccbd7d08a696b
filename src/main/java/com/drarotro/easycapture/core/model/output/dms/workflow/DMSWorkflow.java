/*
 * Holds a DMS workflow's id and name together with its tasks; each task names the document it
 * works on.
 */
package com.drarotro.easycapture.core.model.output.dms.workflow;

import java.util.ArrayList;
import java.util.List;

/**
 * A workflow of the DMS and its tasks.
 */
public class DMSWorkflow {

	private String id;

	private String name;

	/**
	 * Starts empty; setTasks keeps the caller's list itself, so later changes to that list show
	 * here.
	 */
	private List<DMSTask> tasks = new ArrayList<>();

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String pName) {
		this.name = pName;
	}

	public List<DMSTask> getTasks() {
		return this.tasks;
	}

	public void setTasks(List<DMSTask> pTasks) {
		this.tasks = pTasks;
	}
}
