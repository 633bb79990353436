#!/bin/bash
# Resource and class-path step of the Maven build (bound to `initialize` in pom.xml).
# 1. target/src-main: the sources of src/main/java less the paths in build-excludes.txt.
# 2. Each library AAR (target/aar-dl) is unzipped to target/aars/<name>; its classes go to
#    target/classes so Kotlin, javac and Robolectric see them.
# 3. aapt2 (Maven's com.android.tools.build:aapt2, x86_64; run through qemu-x86_64 elsewhere)
#    compiles every library's res and src/main/res + stubs/lib/res, and links them against
#    Debian's framework-res.apk with --stable-ids from the committed R classes, so every resource
#    keeps its committed id. Library R classes and core.R go to target/generated-sources/aapt.
# 4. Robolectric's test_config.properties points at the linked resources.
# Argument: the build folder (default target/).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=${1:-$ROOT/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=hu.brarodor.android.loginetwebshop.penguin.pharmacy

# 1. filtered sources
rm -rf "$T/src-main"
mkdir -p "$T"
cp -al src/main/java "$T/src-main" 2>/dev/null || cp -a src/main/java "$T/src-main"
if [ -f build-excludes.txt ]; then
  while IFS= read -r line; do
    line="${line%%#*}"; line="$(echo "$line" | xargs)"
    [ -z "$line" ] && continue
    (cd "$T/src-main" && for f in $line; do rm -rf -- "$f"; done)
  done < build-excludes.txt
fi

# 2. AARs
mkdir -p "$T/aars" "$T/classes" "$T/aar-classes"
for aar in "$T"/aar-dl/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  if [ ! -f "$T/classes/.aar-$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      for out in "$T/classes" "$T/aar-classes"; do
        [ -f "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' 'module-info.class' -d "$out" 2>/dev/null || [ $? -eq 11 ]; }
      done
    done
    touch "$T/classes/.aar-$name"
  fi
done

# 3. aapt2
AAPT2_BIN=$T/aapt2-bin/aapt2
chmod +x "$AAPT2_BIN"
if [ "$(uname -m)" = "x86_64" ]; then AAPT2=("$AAPT2_BIN"); else AAPT2=(qemu-x86_64 "$AAPT2_BIN"); fi
FLAT=$T/aapt/flat
mkdir -p "$FLAT"
LINK_R=()
EXTRA=hu.brarodor.android.loginetwebshop.core
for dir in "$T"/aars/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$FLAT/$name.zip" ] || "${AAPT2[@]}" compile --dir "$dir/res" -o "$FLAT/$name.zip"
    LINK_R+=(-R "$FLAT/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(python3 -c "import re,sys;print(re.search(r'package=\"([^\"]+)\"',open(sys.argv[1]).read()).group(1))" "$dir/AndroidManifest.xml")
    EXTRA="$EXTRA:$pkg"
  fi
done
for res in stubs/lib/res src/main/res; do
  if [ -d "$res" ] && [ -n "$(ls -A "$res")" ]; then
    out="$FLAT/app-$(echo "$res" | tr / _).zip"
    rm -f "$out"
    "${AAPT2[@]}" compile --dir "$res" -o "$out"
    LINK_R+=(-R "$out")
  fi
done
python3 tools/stable-ids.py "$T/aapt/ids.txt"
GEN=$T/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
"${AAPT2[@]}" link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --min-sdk-version 21 --target-sdk-version 29 --auto-add-overlay -A src/main/assets \
  "${LINK_R[@]}" --stable-ids "$T/aapt/ids.txt" --extra-packages "$EXTRA" \
  --java "$GEN" -o "$T/app.ap_"
# The committed R classes stay; drop the generated copies of them.
for p in penguin/pharmacy shopwidgetcollection coreinterface coreutil shared sharedPreferences; do
  rm -f "$GEN/hu/brarodor/android/loginetwebshop/$p/R.java"
done

# 4. Robolectric configuration
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$T/app.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
CFG
touch "$T/kcheck-ready"
