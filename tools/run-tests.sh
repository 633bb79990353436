#!/bin/bash
# Developer tool: builds into a private folder (so that several developers can work at once) and
# runs tests there. Test runs take a lock, since each run's backend stand-in listens on the port
# that the app's base_url_value names.
# Usage: bash tools/run-tests.sh /tmp/build-NAME -Dtest='SomeTest*'
set -u
cd "$(dirname "$0")/.."
D=$1; shift
mvn -B -q -Dkotlin.compiler.daemon=false -Dbuild.dir="$D" test-compile > "$D.compile.log" 2>&1 \
  || { grep -E "ERROR|error:" "$D.compile.log" | head -40; exit 1; }
flock /tmp/app-test.lock mvn -B -Dkotlin.compiler.daemon=false -Dbuild.dir="$D" surefire:test -Dsurefire.failIfNoSpecifiedTests=false "$@" > "$D.test.log" 2>&1
grep -E "Tests run:|FAIL" "$D.test.log" | tail -30
echo "reports: $D/surefire-reports (log: $D.test.log)"
