import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.name.Names;
import com.drarotro.common.utils.ProgressionIndicator;
import com.drarotro.easycapture.core.actors.FECAnalyzerActor;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoDatabase;
import com.typesafe.config.Config;

import java.util.concurrent.CompletableFuture;

import javax.inject.Singleton;

import play.inject.ApplicationLifecycle;
import play.libs.akka.AkkaGuiceSupport;

/**
 * Guice bindings of the application, loaded by Play at start.
 */
public class Module extends AbstractModule implements AkkaGuiceSupport {

	@Override
	protected void configure() {
		bindActor(FECAnalyzerActor.class, "FECAnalyzerActor");
		bind(ProgressionIndicator.class).annotatedWith(Names.named("FECAnalyzerProgressionIndicator")).toInstance(new ProgressionIndicator());
	}

	/**
	 * The database named by the "mongodb.uri" and "mongodb.database" settings.
	 */
	@Provides
	@Singleton
	MongoDatabase provideDatabase(Config pConfig, ApplicationLifecycle pLifecycle) {
		MongoClient client = MongoClients.create(pConfig.getString("mongodb.uri"));
		pLifecycle.addStopHook(() -> {
			client.close();
			return CompletableFuture.completedFuture(null);
		});
		return client.getDatabase(pConfig.getString("mongodb.database"));
	}
}
