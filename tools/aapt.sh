#!/usr/bin/env bash
# Android resource step of a Maven build without Gradle and without the Android SDK.
# Run by exec-maven-plugin in the generate-sources phase, from ${project.basedir}:
#   bash tools/aapt.sh "<compile-scope AARs, ':'-separated>" "<runtime/test-only AARs, ':'-separated>"
# (both lists come from maven-dependency-plugin:build-classpath, in Maven's classpath order)
#
# It
#  1. unzips every AAR into target/aar/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/classes (compile-scope AARs) or target/test-classes (runtime/test-only AARs),
#     so kotlinc, javac and surefire see those classes with no classpath configuration;
#  2. rewrites three aapt2-only spellings into what aapt v1 accepts, in copies of the res/
#     dirs (target/aapt/res for src/main/res, target/aar/*/res for the AARs);
#  3. runs aapt (Debian package "aapt", v1) over src/main/res + stubs/res + every AAR's res/, giving
#     - target/generated-sources/aapt/<pkg>/R.java for the project's package and for every
#       AAR package that has resources (AAR classes load <their pkg>.R at run time),
#     - target/aapt/resources.ap_ : the binary resources + assets APK that Robolectric reads;
#  4. writes com/android/tools/test_config.properties into target/test-classes: Robolectric
#     4.18.1 reads android_merged_manifest, android_resource_apk, android_custom_package from it.
# Requires: apt-get install aapt android-framework-res unzip
set -euo pipefail

MAIN_AARS=${1:-}
TEST_AARS=${2:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
T=target
GEN=$T/generated-sources/aapt
OUT=$T/aapt
CONFIG=$T/test-classes/com/android/tools/test_config.properties
STAMP=$T/classes/META-INF/aar-classes.txt   # lives in target/classes: deleting that dir forces a rerun

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "aapt.sh: $tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "aapt.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# Up to date when the checkout path and the AAR lists are unchanged and no input file is newer than the stamp.
inputs=("$MANIFEST" "$0")
for p in src/main/res src/main/assets stubs/res; do if [ -e "$p" ]; then inputs+=("$p"); fi; done
if [ -f "$STAMP" ] && [ -f "$CONFIG" ] && [ -d "$GEN" ] \
   && [ "$(cat "$STAMP")" = "$PWD|$MAIN_AARS|$TEST_AARS" ] \
   && [ -z "$(find "${inputs[@]}" -newer "$STAMP" -print -quit)" ]; then
  echo "aapt.sh: up to date"
  exit 0
fi

# Start clean: no class of an older AAR version may survive in the class dirs.
rm -rf "$GEN" "$OUT" "$T/aar" "$T/classes" "$T/test-classes"
mkdir -p "$GEN" "$OUT/assets" "$T/classes/META-INF" "$(dirname "$CONFIG")"

# aapt2-only spellings -> aapt v1 spellings (same meaning), applied to copies, never to src/:
#   <id name="x"/>                       -> <item type="id" name="x"/>
#   <attr format="f" name="android:x"/>  -> <attr name="android:x"/>  (format given on a framework attr)
#   "@id/x" in layouts, xml/, ...        -> "@+id/x"  (aapt v1 has no forward references to ids)
normalise() {
  find "$1" -path '*/values*/*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

res_args=()
if [ -d src/main/res ]; then        # first -S wins: the project's res override the AARs'
  cp -r src/main/res "$OUT/res"
  normalise "$OUT/res"
  res_args+=(-S "$OUT/res")
fi
if [ -d stubs/res ]; then           # then the stand-ins' res (vendor resources the code names)
  cp -r stubs/res "$OUT/stubres"
  normalise "$OUT/stubres"
  res_args+=(-S "$OUT/stubres")
fi
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$OUT/assets/"; fi
packages=(com.baijiayun.livebase)   # the stand-in SDK's R (stubs/res)

unpack() {   # $1: ':'-separated AAR paths (dependents before their dependencies), $2: class dir
  local aar d jar pkg
  local IFS=:
  for aar in $1; do
    [ -n "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      normalise "$d/res"
      res_args+=(-S "$d/res")
      pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      if [ -n "$pkg" ]; then packages+=("$pkg"); fi
    fi
    if [ -d "$d/assets" ]; then cp -rn "$d/assets/." "$OUT/assets/"; fi   # -n: first one wins, like -S
  done
}
unpack "$MAIN_AARS" "$T/classes"
unpack "$TEST_AARS" "$T/test-classes"
# keep the class dirs plain class path entries (a stray module-info would confuse javac/kotlinc)
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions" \
       "$T/test-classes/module-info.class" "$T/test-classes/META-INF/versions"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  -A "$OUT/assets" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
cat > "$CONFIG" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$OUT/resources.ap_
android_custom_package=$pkg
EOF
echo "$PWD|$MAIN_AARS|$TEST_AARS" > "$STAMP"
echo "aapt.sh: R.java for $pkg + ${#packages[@]} AAR packages; resources.ap_ from $(( ${#res_args[@]} / 2 )) res dirs"
