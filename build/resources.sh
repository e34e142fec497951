#!/bin/bash
# Unpacks the AARs that dependency:copy put in target/aar, then packages the
# app's resources with theirs through Debian's aapt and makes the R classes of every package.
set -e
cd "$(dirname "$0")/.."
t=${1:-target}
for f in $t/aar/*.aar; do
  [ -e "$f" ] || continue
  d=${f%.*}
  [ -d "$d" ] || { mkdir -p "$d"; unzip -oq "$f" -d "$d"; }
done
# ActionBarSherlock (whose abs__ and Sherlock ids the record holds) declares some attributes that
# appcompat and design declare too, with other formats: its declarations reuse theirs.
abs=$t/aar/actionbarsherlock/res/values/values.xml
[ -f $abs ] && python3 - $abs <<'PY'
import re, sys
p = sys.argv[1]; s = open(p).read()
for n in ("background", "navigationMode", "displayOptions", "itemBackground", "actionBarSize",
          "windowMinWidthMajor", "windowMinWidthMinor"):
    s = re.sub(r'\n    <attr name="%s"[^>]*?(/>|>.*?</attr>)' % n, '', s, flags=re.S)
    s = re.sub(r'<attr name="%s"[^>/]*(/>|>.*?</attr>)' % n, '<attr name="%s"/>' % n, s, flags=re.S)
open(p, "w").write(s)
PY
res="-S src/main/res"
pkgs="com.brivivan.android.pc:com.garlator.downloads:com.garlator.sharelogin"
for d in $t/aar/*/; do
  [ -d "$d/res" ] || continue
  res="$res -S $d/res"
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs="$pkgs:$p"
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ \
  -J $t/generated-sources/r --extra-packages "$pkgs"
# The R classes are compiled here, straight into the classes folder: the first commit's R files,
# which the compiler excludes, stand at the same paths in the sources.
mkdir -p $t/classes
javac -nowarn -source 8 -target 8 -d $t/classes $(find $t/generated-sources/r -name '*.java') 2>&1 | grep -v '^warning\|^Note\|^1 warning' || true
