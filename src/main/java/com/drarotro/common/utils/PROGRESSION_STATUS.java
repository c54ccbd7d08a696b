package com.drarotro.common.utils;

/**
 * State of a long task followed by a ProgressionIndicator.
 */
public enum PROGRESSION_STATUS {
	NOT_STARTED, IN_PROGRESS, TERMINATED
}
