#!/bin/bash
# Unpacks the AARs that Maven copied into <build>/aar onto the class path (<build>/classes), and has Debian's aapt
# make R for the app and each library, and the resource APK that Robolectric loads.
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
build=${1:-$root/target}
classes=$build/classes
mkdir -p "$classes" "$build/generated-sources/r" "$build/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$build"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$build/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  if [ ! -f "$classes/.aar-$name" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$classes"
    done
    touch "$classes/.aar-$name"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$build/generated-sources/r" \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F "$build/resources.ap_"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.valnedor.nutrition
PROPS
