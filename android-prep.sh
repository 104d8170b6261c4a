#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied every
# AAR dependency (transitive ones too) to target/aar/{main,test}/. Unpacks them; puts their
# classes into target/classes (main) or target/test-classes (test), i.e. on every class path;
# runs Debian's aapt (v1) on the app's res + all main AARs' res, giving R.java for the app and
# for every library package (same ids) and target/resources.ap_; points Robolectric at it.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
res=() pkgs=""
for scope in main test; do
  classes=$T/classes; [ $scope = test ] && classes=$T/test-classes
  mkdir -p "$classes"
  for aar in "$T"/aar/$scope/*.aar; do
    d=$T/aar/x/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
    done
    if [ $scope = main ]; then
      if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
      pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    fi
  done
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${pkgs#:}"
mkdir -p "$T/test-classes/com/android/tools"
echo "android_resource_apk=$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
