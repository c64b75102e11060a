#!/usr/bin/env bash
# Test: main.Main mirrors the stand-in's archive, keeping a file already there.
set -e
cd "$(dirname "$0")"
project=$PWD
mvn -q package dependency:copy-dependencies
java stubs/Igdc.java & server=$!
copy=$(mktemp -d)
trap 'kill $server; rm -rf "$copy"' EXIT
until curl -s localhost:8000 >/dev/null; do kill -0 $server; sleep 0.2; done
cd "$copy"
mkdir 01
echo mine > 01/results.txt
java -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8000 -cp "$project/target/classes:$project/target/dependency/*" main.Main
[ "$(cat 01/results.txt)" = mine ]
cp "$project/stubs/konkurses/01/results.txt" 01
diff -r "$project/stubs/konkurses" .
echo "1 passed, 0 failed"
