/*
 * Receives AnalyzeFecFile messages and hands each one's file, buyer id and override flag to the
 * template builder service. Akka delivers the messages to the actor one after another. A
 * RuntimeException from the service is logged and closes the service's progression indicator.
 */
package com.drarotro.easycapture.core.actors;

import akka.actor.AbstractActor;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.actors.messages.FECAnalyzerActorMessage;
import com.drarotro.easycapture.observices.TemplateAEBuilderService;

import play.Logger;

/**
 * Runs the FEC analyses away from the requests, one at a time.
 */
public class FECAnalyzerActor extends AbstractActor {

	private static final Logger.ALogger logger = Logger.of(FECAnalyzerActor.class);

	private final TemplateAEBuilderService templateAEBuilderService;

	@Inject
	public FECAnalyzerActor(TemplateAEBuilderService pTemplateAEBuilderService) {
		this.templateAEBuilderService = pTemplateAEBuilderService;
	}

	@Override
	public Receive createReceive() {
		// Any other message type goes unmatched, and Akka treats it as unhandled.
		return receiveBuilder().match(FECAnalyzerActorMessage.AnalyzeFecFile.class, this::analyze).build();
	}

	/**
	 * A failed analysis still ends its run.
	 */
	private void analyze(FECAnalyzerActorMessage.AnalyzeFecFile pMessage) {
		// Only RuntimeException is caught; an Error still reaches the actor's supervisor.
		try {
			this.templateAEBuilderService.analyseFECFileAsync(pMessage.getFile(), pMessage.getBuyerID(), pMessage.isOverrideExistingTemplate());
		} catch (RuntimeException e) {
			logger.error("FEC analysis failed", e);
			this.templateAEBuilderService.getProgressionIndicator().terminate();
		}
	}
}
