package com.drarotro.easycapture.core.accounting.analyticalBreakdown;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How an amount is spread over the sections of a plan: the percentage given to each section code.
 */
public class AVentilateGrid {

	private String name;

	private Map<String, Double> percentages = new LinkedHashMap<>();

	public String getName() {
		return this.name;
	}

	public void setName(String pName) {
		this.name = pName;
	}

	public Map<String, Double> getPercentages() {
		return this.percentages;
	}

	public void setPercentages(Map<String, Double> pPercentages) {
		this.percentages = pPercentages;
	}
}
