#!/usr/bin/env bash
# Adds to build/excluded.txt every source file that fails to compile, round after round, until the rest compiles.
# Used to start the list and after a change; each later change takes out of the list the files it brings in.
set -uo pipefail
cd "$(dirname "$0")/.."
for round in $(seq 1 40); do
  if mvn -B -o compile -Dkapt.phase=none "$@" > target/exclude-failing.log 2>&1; then echo "compiles after $round round(s)"; exit 0; fi
  files=$(grep -oE "^\[ERROR\] (file://)?$PWD/target/src/[^:]+\.(kt|java)" target/exclude-failing.log | sed "s#.*/target/src/#src/main/java/#" | sort -u)
  if [ -z "$files" ]; then echo "the build fails outside src/main/java:"; grep ERROR target/exclude-failing.log | head -20; exit 1; fi
  echo "round $round: $(echo "$files" | wc -l) file(s) out"
  { grep '^#' build/excluded.txt; { grep -v '^#' build/excluded.txt; echo "$files"; } | sed '/^$/d' | sort -u; } > build/excluded.new
  mv build/excluded.new build/excluded.txt
done
exit 1
