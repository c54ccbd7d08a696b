package com.drarotro.easycapture.core.services.corporate;

import com.google.inject.Inject;
import com.drarotro.common.services.ProgressionIndicatorService;
import com.drarotro.common.utils.ProgressionIndicator;

import javax.inject.Singleton;

/**
 * Services on the types of third parts; their long task is followed by an indicator of its own.
 */
@Singleton
public class ThirdPartTypeService extends ProgressionIndicatorService {

	@Inject
	public ThirdPartTypeService() {
		super(new ProgressionIndicator());
	}
}
