#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources): copies src/main/java to target/src, leaving out
# the files named in left-out.txt (first word of each line: a path under src/main/java), so that
# kotlinc and javac compile only the rest.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/src && mkdir -p target/src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > target/all-sources.txt
sed -e 's/#.*//' -e 's/[[:space:]].*//' left-out.txt | grep -v '^$' | sort -u > target/left-out-paths.txt
comm -23 target/all-sources.txt target/left-out-paths.txt > target/built-sources.txt
tar -C src/main/java -cf - -T "$PWD/target/built-sources.txt" | tar -C target/src -xf -
