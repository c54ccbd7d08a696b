#!/usr/bin/env bash
# Builds the service, starts the stand-ins of stubs/ and then the server on 127.0.0.1:${HTTP_PORT:-9000}.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
CP="target/classes:target/test-classes:$(cat target/classpath.txt)"
MONGO_PORT=${MONGO_PORT:-27017}
java -cp "$CP" stubs.MongoStandIn "$MONGO_PORT" easycapture stubs/data &
PIDS=$!
trap 'kill $PIDS 2>/dev/null' EXIT
for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/"$MONGO_PORT") 2>/dev/null && break; sleep 0.2; done
DMS_PORT=${DMS_PORT:-8089}
java -cp "$CP" stubs.DMSStandIn "$DMS_PORT" stubs/dms-data.json &
PIDS="$PIDS $!"
for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/"$DMS_PORT") 2>/dev/null && break; sleep 0.2; done
java -cp "$CP" -Dhttp.address=127.0.0.1 -Dhttp.port="${HTTP_PORT:-9000}" -Dpidfile.path=/dev/null \
	-Dmongodb.uri="mongodb://127.0.0.1:$MONGO_PORT" play.core.server.ProdServerStart
