#!/usr/bin/env bash
# Android side of the Maven build (phase generate-sources):
#  1. target/included-src: src/main/java less the pom's not-yet-built list (links), which both compilers read;
#  2. the AARs that Maven copied to target/aars/{main,test}: their classes onto the class paths, their res/ to aapt;
#  3. Debian's aapt makes R.java and target/resources.ap_ from the manifest, src/main/res and the AARs' res;
#  4. the test_config.properties through which Robolectric finds the manifest and the resources.
# Usage: android-res.sh BASEDIR APP_PACKAGE NOT_YET_BUILT_LIST
set -euo pipefail
base=$1 pkg=$2 list=${3:-}
t=$base/target
cd "$base"

# 1. The source tree the compilers read.
rm -rf "$t/included-src"
mkdir -p "$t/included-src"
excluded=$(printf '%s\n' "$list" | sed 's/^[[:space:]]*//; s/[[:space:]]*$//' | grep -v '^$' | sort -u || true)
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | comm -23 - <(printf '%s\n' "$excluded") \
  | while read -r f; do
      mkdir -p "$t/included-src/$(dirname "$f")"
      ln -s "$base/src/main/java/$f" "$t/included-src/$f"
    done

# 2. The AARs.
unpack() { # $1 = aars dir, $2 = classes dir
  local d a name
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    name=$(basename "$a" .aar)
    d=$t/aar/$name
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
      # Built against the old support library (android.support.*, no androidx): Jetifier rewrites it to AndroidX.
      if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -a 'android/support/' >/dev/null \
        && ! unzip -p "$d/classes.jar" | grep -a 'androidx/' >/dev/null; then
        "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$t/jetifier/*" "$base/src/build/Jetify.java" "$a" "$d.jetified.aar"
        rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$d.jetified.aar" -d "$d"
      fi
    fi
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$2"; fi
    for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip -q -o "$j" -d "$2"; fi; done
  done
}
unpack "$t/aars/main" "$t/classes"
unpack "$t/aars/test" "$t/test-classes"

# aapt v1 cannot read some aapt2-era values: rewrite them in a copy.
res_args=()
for a in "$t"/aars/main/*.aar; do
  [ -e "$a" ] || continue
  name=$(basename "$a" .aar); d=$t/aar/$name
  if [ -d "$d/res" ]; then
    rm -rf "$t/aar-res/$name"; mkdir -p "$t/aar-res"; cp -r "$d/res" "$t/aar-res/$name"
    find "$t/aar-res/$name" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
      -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
      -e 's|(<attr) format="[^"]*" (name="android:[^"]*")|\1 \2|g' \
      -e 's|(<attr name="android:[^"]*") format="[^"]*"|\1|g'
    res_args+=(-S "$t/aar-res/$name")
  fi
done

# Forward @id/ references (material's layouts and the app's) need the id declared somewhere.
mkdir -p "$t/aapt-ids/res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@id/[A-Za-z0-9_.]+' src/main/res "$t/aar-res" 2>/dev/null | sed 's|@id/||' | sort -u \
    | sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'
} > "$t/aapt-ids/res/values/ids.xml"

# 3. aapt.
rm -rf "$t/generated-sources/aapt" "$t/aapt-symbols"; mkdir -p "$t/generated-sources/aapt" "$t/aapt-symbols"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -S "$t/aapt-ids/res" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/aapt" -F "$t/resources.ap_" --output-text-symbols "$t/aapt-symbols"
# Each library's R class holds just the symbols of its own R.txt, with the ids aapt gave them
# (aapt's --extra-packages would write the whole R into every package).
for a in "$t"/aars/main/*.aar; do
  [ -e "$a" ] || continue
  d=$t/aar/$(basename "$a" .aar)
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && echo "$p $d/R.txt"
done | python3 "$base/src/build/library-r.py" "$t/aapt-symbols/R.txt" "$t/generated-sources/aapt"

# 4. Robolectric's view of the app.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
EOF
