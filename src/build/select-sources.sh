#!/usr/bin/env bash
# Copies the first-commit sources into the compile tree, leaving out the files that README.md lists
# between its "excluded:start" and "excluded:end" markers (lines of the form "- `path`: reason").
# usage: select-sources.sh README SRC_DIR OUT_DIR
set -euo pipefail
readme=$1 src=$2 out=$3
rm -rf "$out"; mkdir -p "$out"
cp -a "$src"/. "$out"/
sed -n '/<!-- excluded:start -->/,/<!-- excluded:end -->/p' "$readme" |
  sed -n 's/^- `\(src\/main\/java\/[^`]*\)`.*/\1/p' |
  while IFS= read -r f; do
    rm -f "$out/${f#src/main/java/}"
  done
