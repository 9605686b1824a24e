#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the Android libraries (AARs) that
# maven-dependency-plugin copied into target/aar, puts their classes into target/classes (test-only
# ones into target/test-classes), and runs
# Debian's aapt once over the app's resources and every AAR's resources to make R and the resource
# table that Robolectric reads (target/resources.ap_, named in test_config.properties).
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target="$top/target"
classes="$target/classes"
mkdir -p "$classes" "$target/generated-sources/r" "$target/aar-unpacked"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aar-unpacked/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# Test-only AARs (Robolectric's androidx.test) go to target/test-classes.
mkdir -p "$target/test-classes"
for aar in "$target"/aar-test/*.aar; do
    [ -e "$aar" ] && [ ! -e "$target/aar/$(basename "$aar")" ] || continue
    unzip -q -o -p "$aar" classes.jar > "$target/aar-unpacked/test-$(basename "$aar" .aar).jar"
    unzip -q -o "$target/aar-unpacked/test-$(basename "$aar" .aar).jar" -d "$target/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
rm -f "$target/generated-sources/r/com/selrotix/tanwinpb/Manifest.java"  # the project keeps its own Manifest
mkdir -p "$classes/com/android/tools"
{
    echo "android_resource_apk=$target/resources.ap_"
    echo "android_merged_manifest=$top/src/main/AndroidManifest.xml"
    if [ -d "$top/src/main/assets" ]; then echo "android_merged_assets=$top/src/main/assets"; fi
} > "$classes/com/android/tools/test_config.properties"
