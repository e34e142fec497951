#!/bin/bash
# Builds each C replacement in stubs/native into target/native/lib<name>.so (java.library.path).
set -e
cd "$(dirname "$0")/.."
t=${1:-target}
jh=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
mkdir -p $t/native
for c in stubs/native/*.c; do
  [ -e "$c" ] || continue
  n=$(basename "$c" .c)
  gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o $t/native/lib$n.so "$c" -lm -lpthread
done
