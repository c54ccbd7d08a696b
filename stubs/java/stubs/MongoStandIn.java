package stubs;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoDatabase;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.bson.BsonArray;
import org.bson.BsonValue;
import org.bson.Document;

/**
 * Stand-in for the MongoDB server, which can't be had here: an in-memory mongo-java-server bound to
 * 127.0.0.1, loaded with the start data of stubs/data (one file per collection, named after it,
 * holding an array of documents in MongoDB's extended JSON).
 */
public final class MongoStandIn {

	private MongoStandIn() {
	}

	/**
	 * Starts the server on this port (0 for a free one) and loads the start data into the database.
	 */
	public static MongoServer start(int pPort, String pDatabase, File pDataFolder) throws IOException {
		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind("127.0.0.1", pPort);
		InetSocketAddress address = server.getLocalAddress();
		try (MongoClient client = MongoClients.create(uri(address))) {
			MongoDatabase database = client.getDatabase(pDatabase);
			File[] files = pDataFolder.listFiles((dir, name) -> name.endsWith(".json"));
			for (File file : files == null ? new File[0] : files) {
				String collection = file.getName().substring(0, file.getName().length() - ".json".length());
				BsonArray documents = BsonArray.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
				List<Document> toInsert = documents.stream().map(BsonValue::asDocument)
						.map(d -> Document.parse(d.toJson())).collect(Collectors.toList());
				if (!toInsert.isEmpty()) {
					database.getCollection(collection).insertMany(toInsert);
				}
			}
		}
		return server;
	}

	public static String uri(InetSocketAddress pAddress) {
		return "mongodb://127.0.0.1:" + pAddress.getPort();
	}

	/**
	 * Arguments: the port (27017 by default), the database name and the data folder.
	 */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
		String database = args.length > 1 ? args[1] : "easycapture";
		File data = new File(args.length > 2 ? args[2] : "stubs/data");
		MongoServer server = start(port, database, data);
		System.out.println("MongoDB stand-in listening on " + uri(server.getLocalAddress()));
		Runtime.getRuntime().addShutdownHook(new Thread(server::shutdownNow));
	}
}
