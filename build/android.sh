#!/usr/bin/env bash
# Build step for the Android parts that Maven can't do itself (run by exec-maven-plugin in
# generate-sources): unpacks the AARs fetched by maven-dependency-plugin (their classes into the
# class path, KEEPING META-INF/*.kotlin_module), compiles every resource with Debian's aapt into
# R classes for the app, the base library and each library package, and writes the
# test_config.properties through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
A=$T/aar
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/src-main
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $A/x

unpack() { # $1 aar, $2 class output dir
  local n; n=$(basename "$1" .aar); local d=$A/x/$n
  if [ ! -f "$d/.done" ] || [ "$1" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
    # aapt v1 can't read two forms that newer AARs use in their values
    for f in "$d"/res/values*/*.xml; do
      [ -f "$f" ] || continue
      sed -i -E 's#<id name="([^"]*)"[ ]*/>#<item type="id" name="\1"/>#g;
                 s#(<attr name="android:[^"]*")[ ]+format="[^"]*"#\1#g;
                 s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' "$f"
    done
    # nor an @id that is declared further down the layout
    for f in "$d"/res/layout*/*.xml; do [ -f "$f" ] && sed -i 's#"@id/#"@+id/#g' "$f"; done
    touch "$d/.done"
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" 
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" ; done
  true
}

RES=(-S src/main/res)
PKGS=com.syvedex.base
for aar in $A/main/*.aar; do
  unpack "$aar" $T/classes
  d=$A/x/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
for aar in $A/test/*.aar; do unpack "$aar" $T/test-classes; done

mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PKGS"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.syvedex.shop
PROPS
