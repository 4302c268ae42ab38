#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources:
#   android-prep.sh <basedir> <target> <app.package> [<aar-name-prefix whose res/ is not linked> ...]
# (androidx.core / androidx.appcompat: their res/ repeat support 28's attrs with other formats, aapt refuses both;
#  their R classes are still written, from the support resources of the same names)
# target/aar-files/*.aar were copied there by dependency:copy-dependencies (includeTypes=aar).
# 1. unzip each AAR; its classes.jar (and libs/*.jar) into target/classes -> on javac's and surefire's class path
# 2. aapt links app res + every AAR's res: target/generated-sources/r/**/R.java (app + one R per AAR package)
#    and target/resources.ap_ (binary resources for Robolectric)
# 3. target/test-classes/com/android/tools/test_config.properties tells Robolectric where they are
set -euo pipefail
base=$1; out=$2; pkg=$3; shift 3; skip=("$@")
fw=/usr/share/android-framework-res/framework-res.apk      # Debian package android-framework-res
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(); pkgs=()
for f in "$out"/aar-files/*.aar; do
  d="$out/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    keep=1; for s in "${skip[@]}"; do if [[ $(basename "$d") == "$s"* ]]; then keep=0; fi; done
    if [ $keep = 1 ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$pkg" | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
