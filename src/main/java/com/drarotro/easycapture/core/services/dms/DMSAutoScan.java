/*
 * Schedules repeated absorption of the buyers' DMS input folders and turns that schedule on and
 * off from notifications on the shared observable. The constructor registers as observer, adds a
 * stop hook that unregisters and cancels, and reads the stored configuration asynchronously. The
 * start, stop and update methods all lock this instance, so the scheduled task field only changes
 * under one monitor. The notified flag lets a notification that arrives before that read win over
 * the stored setting.
 */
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

	private static final play.Logger.ALogger logger = play.Logger.of(DMSAutoScan.class);

	private final ActorSystem actorSystem;

	private final ActorRef dmsAbsorption;

	private final BuyerDAO buyerDAO;

	private final Duration interval;

	private Cancellable scan;

	/**
	 * Set by any notification; once set, the startup read no longer starts the scan, so a setting
	 * that was notified first is not overruled by the stored one.
	 */
	private boolean notified;

	@Inject
	public DMSAutoScan(ActorSystem pActorSystem, @Named("DMSAbsorption") ActorRef pDMSAbsorption, DMSConfigDAO pDMSConfigDAO,
			BuyerDAO pBuyerDAO, Config pConfig, ApplicationLifecycle pLifecycle) {
		this.actorSystem = pActorSystem;
		this.dmsAbsorption = pDMSAbsorption;
		this.buyerDAO = pBuyerDAO;
		// Read once; the typesafe Config throws when the key is missing or is not a duration,
		// which makes construction fail.
		this.interval = pConfig.getDuration("dms.autoScan.interval");
		SharedVariables.getInstance().addObserver(this);
		// The observer is removed before cancelling, so later notifications no longer reach update
		// and can't schedule again after shutdown.
		pLifecycle.addStopHook(() -> {
			SharedVariables.getInstance().deleteObserver(this);
			stop();
			return CompletableFuture.completedFuture(null);
		});
		// the stored configuration is read once the application is up, unless a notification came first
		CompletableFuture.runAsync(() -> {
			DMSConfig dmsConfig = pDMSConfigDAO.getDMSConfig();
			synchronized (this) {
				if (!this.notified && dmsConfig != null && dmsConfig.getAutoScan()) {
					start();
				}
			}
		}, this.actorSystem.dispatcher()).exceptionally(e -> {
			logger.error("Can't read the DMS configuration to start the auto scan", e);
			return null;
		});
	}

	@Override
	public synchronized void update(Observable pObservable, Object pArg) {
		this.notified = true;
		if ("DMS_CONFIG_AUTO_SCAN".equals(pArg)) {
			start();
		} else if ("DMS_CONFIG_MANUAL_SCAN".equals(pArg)) {
			stop();
		} else if ("DMS_CONFIG_UPDATED".equals(pArg) && isRunning()) {
			// Restarting cancels the current schedule and begins a new one, which runs an
			// absorption at once.
			stop();
			start();
		}
	}

	private synchronized boolean isRunning() {
		return this.scan != null;
	}

	private synchronized void start() {
		if (this.scan == null) {
			// Duration.ZERO runs the first absorption at once, and with a fixed delay the interval
			// counts from the end of one run. The null check makes a second start do nothing.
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
				// One message per buyer with a non-empty input folder; the absorption itself
				// happens in the actor, so this loop only reads buyers and sends.
				this.dmsAbsorption.tell(new BuyerAbsorptionMessage(buyer), ActorRef.noSender());
			}
		}
	}
}
