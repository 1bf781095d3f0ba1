#!/usr/bin/env bash
# Start command: builds, starts the backend stand-in and launches the app under Robolectric
# (src/test/java/com/velvania/shopper/StartApp.kt); prints the screen and saves a screenshot.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@" >target/start.log 2>&1 || { cat target/start.log; exit 1; }
cat target/start-screen.txt
echo "Screenshot: target/start-screen.png"
