#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by maven-antrun-plugin (see pom.xml).
#   android.sh unpack BUILD_DIR           unzip each AAR that the dependency plugin copied
#   android.sh link BUILD_DIR FRAMEWORK   classes onto the class path, then aapt2 compile and link
#                                         of every res/ folder: R.java for the app and for each
#                                         library package, the resource APK, and the test config
#                                         that Robolectric reads.
set -euo pipefail
cmd=$1 B=$2
root=$(cd "$(dirname "$0")/.." && pwd)

case $cmd in
unpack)
  for kind in aars test-aars; do
    mkdir -p "$B/${kind%s}"
    for f in "$B/$kind"/*.aar; do
      [ -e "$f" ] || continue
      d="$B/${kind%s}/$(basename "$f" .aar)"
      [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
      rm -rf "$d" && unzip -q -o "$f" -d "$d"
    done
  done
  ;;
link)
  fw=$3
  mkdir -p "$B/classes" "$B/test-classes" "$B/flat"
  flats=() pkgs=()
  for d in "$B"/aar/*/; do
    d=${d%/} name=$(basename "$d")
    jar=$d/classes.jar
    [ -f "$d/classes-androidx.jar" ] && jar=$d/classes-androidx.jar
    for j in "$jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$B/classes" -x 'META-INF/*'
    done
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      flat=$B/flat/$name.flata
      [ -f "$flat" ] || aapt2 compile --dir "$d/res" -o "$flat"
      flats+=("$flat")
    fi
  done
  # Test-only AARs (androidx.test) that Robolectric needs: classes only.
  for d in "$B"/test-aar/*/; do
    name=$(basename "$d")
    [ -d "$B/aar/$name" ] || unzip -q -o "$d/classes.jar" -d "$B/test-classes" -x 'META-INF/*'
  done
  rm -f "$B/flat/app.flata"
  aapt2 compile --dir "$root/src/main/res" -o "$B/flat/app.flata"
  rm -rf "$B/generated-sources/r"
  mkdir -p "$B/generated-sources/r" "$root/src/main/assets"
  extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd: -)
  aapt2 link -I "$fw" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
    --java "$B/generated-sources/r" --custom-package com.xl.buildingmaterials \
    --extra-packages "$extra" -A "$root/src/main/assets" -o "$B/resources.ap_" \
    -R "${flats[@]}" -R "$B/flat/app.flata"
  mkdir -p "$B/test-config/com/android/tools"
  cat > "$B/test-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$B/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.xl.buildingmaterials
EOF
  ;;
esac
