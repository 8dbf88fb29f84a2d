#!/usr/bin/env bash
# Starts the app on this machine: builds it, starts the backend stand-in on a free loopback port
# and runs the app under Robolectric from its launcher activity. Commands on standard input drive it
# (type "help" for the list); the screen is printed after each.
#   BUILD_DIR=target-x ./start.sh     build in another folder
#   SKIP_BUILD=1 ./start.sh           run what was built last
#   JAVA_OPTS=-Ddevice.location=LAT,LNG ./start.sh   where the phone is (default: Alexanderplatz, Berlin)
#   BACKEND_OPTS=-Dbackend.min-version=99 ./start.sh  switches of the backend stand-in (see README)
set -euo pipefail
cd "$(dirname "$0")"
BUILD_DIR="${BUILD_DIR:-target}"
REPO="${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}"
MVN=(mvn -B -q -Dstyle.color=never "-Dbuild.dir=$PWD/$BUILD_DIR" "-Dmaven.repo.local=$REPO")

if [ -z "${SKIP_BUILD:-}" ]; then
  echo "building ..."
  "${MVN[@]}" test-compile dependency:build-classpath "-Dmdep.outputFile=$PWD/$BUILD_DIR/classpath.txt"
fi
CP="$BUILD_DIR/test-classes:$BUILD_DIR/classes:$(cat "$BUILD_DIR/classpath.txt")"

# the backend stand-in; port 0 = a free port, its first line names the URL
LOG="$BUILD_DIR/backend.log"
: >"$LOG"
java -cp "$CP" ${BACKEND_OPTS:-} backend.BackendServer 0 >"$LOG" 2>&1 &
BACKEND=$!
trap 'kill "$BACKEND" 2>/dev/null || true' EXIT
URL=""
for _ in $(seq 1 100); do
  URL="$(sed -n 's/^backend listening on //p' "$LOG" | head -n 1)"
  [ -n "$URL" ] && break
  kill -0 "$BACKEND" 2>/dev/null || { cat "$LOG"; exit 1; }
  sleep 0.1
done
[ -n "$URL" ] || { echo "the backend stand-in did not start"; cat "$LOG"; exit 1; }
echo "backend stand-in: $URL (requests logged to $LOG)"

echo "the app's log: $BUILD_DIR/app.log"
java -cp "$CP" \
  -Dbackend.base.url="$URL" \
  -Dhost.log="$BUILD_DIR/app.log" \
  -Drobolectric.usePreinstrumentedJars=false \
  -Dmaven.repo.local="$REPO" \
  ${JAVA_OPTS:-} \
  host.HostDriver
