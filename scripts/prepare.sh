#!/usr/bin/env bash
# Run by Maven (initialize): copies the sources that compile (src/main/java less build/excluded.txt)
# to target/src, puts each AAR's classes on the class path (target/classes), and runs Debian's aapt
# over the app's and the libraries' res to write the R classes and the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi

# 1. the sources in the build
rm -rf $T/src && mkdir -p $T/src $T/aar-classes
{ grep -v '^\s*#' build/excluded.txt || true; } | sed '/^\s*$/d' | sort -u > $T/excluded.sorted
find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort | comm -23 - $T/excluded.sorted > $T/included.txt
sed 's#^src/main/java/##' $T/included.txt | (cd src/main/java && tar cf - -T -) | (cd $T/src && tar xf -)

# 2. the libraries' classes and res
RES=() PKGS=()
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    # aapt v1 reads ids declared the aapt2 way (<id name=.../>) only as <item type="id" .../>
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/aar-classes
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# the class path starts from the libraries alone, so no class of an earlier build stands in for a left-out file
rm -rf $T/classes $T/kotlin-classes && mkdir -p $T/classes && cp -r $T/aar-classes/. $T/classes/

# 3. R and the resource apk
mkdir -p $T/generated-sources/r $T/kotlin-classes src/main/assets stubs/src/main/java stubs/server/src/main/java
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -A src/main/assets -I "$FW" -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.apk
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.healthandfitness.android.luckysteps
PROPS
