package com.drarotro.easycapture.core.actors;

import akka.actor.ActorSystem;
import akka.dispatch.PriorityGenerator;
import akka.dispatch.UnboundedStablePriorityMailbox;

import com.drarotro.easycapture.core.actors.messages.BuyerAbsorptionMessage;
import com.typesafe.config.Config;

/**
 * Mailbox of the DMS absorption: prior messages go before the others waiting, each kind in the
 * order it came.
 */
public class DMSAbsorptionMailbox extends UnboundedStablePriorityMailbox {

	public DMSAbsorptionMailbox(ActorSystem.Settings pSettings, Config pConfig) {
		super(new PriorityGenerator() {
			@Override
			public int gen(Object pMessage) {
				return pMessage instanceof BuyerAbsorptionMessage && ((BuyerAbsorptionMessage) pMessage).isPriorMessage() ? 0 : 1;
			}
		});
	}
}
