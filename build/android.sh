#!/usr/bin/env bash
# Build step, run by Maven in generate-sources (see pom.xml): the AARs that maven-dependency-plugin
# copied to target/aar/main and target/aar/test are unpacked, their classes.jar (and libs/*.jar) go
# to target/classes and to target/aar/test-classes (which surefire adds to the test class path),
# and aapt compiles src/main/res with the support libraries' res/ into target/resources.ap_,
# writing the R classes to target/generated-sources/r.
# Play services AARs give their classes only. Robolectric finds the resources and the manifest
# through com/android/tools/test_config.properties on the test class path.
# Usage: android.sh AAPT FRAMEWORK_RES_APK
set -euo pipefail
aapt=$1
framework=$2
cd "$(dirname "$0")/.."
target=$PWD/target
work=$target/aar/unpacked
rm -rf "$work" "$target/aar/test-classes" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # AAR CLASSES_DIR: unpacks AAR to $work and its classes to CLASSES_DIR
  local dir=$work/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  echo "$dir"
}

res=()
packages=()
for aar in "$target"/aar/main/*.aar; do
  dir=$(unpack "$aar" "$target/classes")
  case $(basename "$aar") in com.google.android.gms.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f | head -1)" ]; then
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
for aar in "$target"/aar/test/*.aar; do
  unpack "$aar" "$target/aar/test-classes" > /dev/null
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
"$aapt" package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=melvato.gpxviewer
PROPS
