#!/bin/bash
# Developer tool: compiles the whole tree (src/main/java, stubs/lib/java, generated sources) with the
# Kotlin compiler into a private folder, without touching Maven's target/classes, and writes every
# error to /tmp/kcheck-<name>.log. Needs one Maven run first (target/classpath.txt, target/aar-classes).
# Usage: bash tools/kcheck.sh <name> [extra source dirs...]
set -u
cd "$(dirname "$0")/.."
NAME=${1:-default}; shift || true
M2=${HOME}/.m2/repository
KV=2.2.21
if [ ! -f /tmp/kc/cp.txt ]; then
  mkdir -p /tmp/kc
  cat > /tmp/kc/pom.xml <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>
<artifactId>kc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>
<artifactId>kotlin-compiler-embeddable</artifactId><version>$KV</version></dependency></dependencies></project>
POM
  (cd /tmp/kc && mvn -q dependency:build-classpath -Dmdep.outputFile=/tmp/kc/cp.txt >/dev/null)
fi
CP=$(tr ':' '\n' < target/classpath.txt | grep -v '\.aar$' | paste -sd:)
CP="target/aar-classes:$CP"
OUT=/tmp/kcheck-$NAME
rm -rf "$OUT"; mkdir -p "$OUT"
SRC=(src/main/java)
for d in stubs/lib/java target/generated-sources/aapt target/generated-sources/glide "$@"; do [ -d "$d" ] && SRC+=("$d"); done
# at most 3 compiles at once
while :; do
  for i in 1 2 3; do
    exec 9>/tmp/kcheck-slot-$i
    if flock -n 9; then
      java -Xmx3g -cp "$(cat /tmp/kc/cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
        -d "$OUT" -jvm-target 17 -nowarn -Xnullability-annotations=@android.annotation:warn -no-stdlib -no-reflect \
        -Xplugin=$M2/org/jetbrains/kotlin/kotlin-parcelize-compiler/$KV/kotlin-parcelize-compiler-$KV.jar \
        -cp "$CP" "${SRC[@]}" > /tmp/kcheck-$NAME.log 2>&1
      rc=$?
      flock -u 9
      grep -c ': error: ' /tmp/kcheck-$NAME.log | sed 's/^/errors: /'
      echo "log: /tmp/kcheck-$NAME.log (rc=$rc)"
      exit 0
    fi
  done
  sleep 5
done
