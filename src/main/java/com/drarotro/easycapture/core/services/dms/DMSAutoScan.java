package com.drarotro.easycapture.core.services.dms;

import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.actor.Cancellable;

import com.google.inject.Inject;
import com.drarotro.common.SharedVariables;
import com.drarotro.easycapture.core.actors.messages.BuyerAbsorptionMessage;
import com.drarotro.easycapture.core.dao.bean.DMSConfigDAO;
import com.drarotro.easycapture.core.dao.corporate.BuyerDAO;
import com.drarotro.easycapture.core.model.output.dms.DMSConfig;
import com.drarotro.easycapture.core.model.part.Buyer;
import com.typesafe.config.Config;

import java.time.Duration;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CompletableFuture;

import javax.inject.Named;
import javax.inject.Singleton;

import play.inject.ApplicationLifecycle;

/**
 * The DMS auto scan: while it runs, every buyer with DMS input folders is absorbed every
 * "dms.autoScan.interval". It follows the DMS configuration's notifications: DMS_CONFIG_AUTO_SCAN
 * starts it, DMS_CONFIG_MANUAL_SCAN stops it, DMS_CONFIG_UPDATED starts it again with the new
 * settings when it runs. At start, the stored configuration's autoScan decides.
 */
@Singleton
public class DMSAutoScan implements Observer {

	private final ActorSystem actorSystem;

	private final ActorRef dmsAbsorption;

	private final BuyerDAO buyerDAO;

	private final Duration interval;

	private Cancellable scan;

	@Inject
	public DMSAutoScan(ActorSystem pActorSystem, @Named("DMSAbsorption") ActorRef pDMSAbsorption, DMSConfigDAO pDMSConfigDAO,
			BuyerDAO pBuyerDAO, Config pConfig, ApplicationLifecycle pLifecycle) {
		this.actorSystem = pActorSystem;
		this.dmsAbsorption = pDMSAbsorption;
		this.buyerDAO = pBuyerDAO;
		this.interval = pConfig.getDuration("dms.autoScan.interval");
		SharedVariables.getInstance().addObserver(this);
		pLifecycle.addStopHook(() -> {
			SharedVariables.getInstance().deleteObserver(this);
			stop();
			return CompletableFuture.completedFuture(null);
		});
		DMSConfig dmsConfig = pDMSConfigDAO.getDMSConfig();
		if (dmsConfig != null && dmsConfig.getAutoScan()) {
			start();
		}
	}

	@Override
	public void update(Observable pObservable, Object pArg) {
		if ("DMS_CONFIG_AUTO_SCAN".equals(pArg)) {
			start();
		} else if ("DMS_CONFIG_MANUAL_SCAN".equals(pArg)) {
			stop();
		} else if ("DMS_CONFIG_UPDATED".equals(pArg) && isRunning()) {
			stop();
			start();
		}
	}

	public synchronized boolean isRunning() {
		return this.scan != null;
	}

	private synchronized void start() {
		if (this.scan == null) {
			this.scan = this.actorSystem.scheduler().scheduleWithFixedDelay(Duration.ZERO, this.interval, this::absorbAll,
					this.actorSystem.dispatcher());
		}
	}

	private synchronized void stop() {
		if (this.scan != null) {
			this.scan.cancel();
			this.scan = null;
		}
	}

	private void absorbAll() {
		for (Buyer buyer : this.buyerDAO.getAll()) {
			if (buyer.getDMSFolderInput() != null && !buyer.getDMSFolderInput().isEmpty()) {
				this.dmsAbsorption.tell(new BuyerAbsorptionMessage(buyer), ActorRef.noSender());
			}
		}
	}
}
